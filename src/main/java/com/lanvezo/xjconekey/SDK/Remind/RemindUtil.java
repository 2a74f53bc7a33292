/*
 * Turns a spoken Chinese reminder sentence into a reminder date, time and text, shows an overlay
 * dialog where the user can adjust them, and stores the result. Remind reads relative day words,
 * "N小时" or "N分钟" offsets, or clock times such as "8:30" or "八点三十". It strips the matched fragments
 * from the sentence and passes the rest to showDialog. On confirm, showDialog writes a "yyyy-MM-dd
 * HH:mm:ss" timer string to RemindBeanSqlUtil, posts a ChangeRemindBean event, restarts
 * VoiceAlarmUtil so the entry is watched, and opens RemindListActivity. filterAndSortList keeps
 * only reminders not yet due, ordered by that same timer format.
 */
package com.lanvezo.xjconekey.SDK.Remind;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.ChangeRemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RemindUtil {
    /**
     * 过滤提醒列表中的旧数据，并按照时间排序
     */
    public static List<RemindBean> filterAndSortList(List<RemindBean> list){
       // Builds a new list, so the caller's list is left unchanged; an entry whose timer fails to
       // parse is dropped, because the ParseException skips the add.
       List<RemindBean> resultList = new ArrayList<>();
        // 遍历原始列表
        for (RemindBean remindBean : list) {
            try {
                String timer = remindBean.getTimer();
                // 将时间字符串转换为时间戳
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(timer);
                // The cutoff is inclusive: a reminder whose time equals the current millisecond is
                // kept.
                long timestamp = date.getTime();

                // 判断时间是否大于等于当前时间
                if (timestamp >= System.currentTimeMillis()) {
                    // 将满足条件的元素添加到结果列表中
                    resultList.add(remindBean);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 对结果列表按照时间进行从小到大排序
        Collections.sort(resultList, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean o1, RemindBean o2) {
                // Orders by parsed instant, earliest first; if either timer fails to parse, the
                // pair counts as equal (return 0), and the stable sort keeps their relative order.
                try {
                    String timer1 = o1.getTimer();
                    String timer2 = o2.getTimer();

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date date1 = format.parse(timer1);
                    Date date2 = format.parse(timer2);

                    if (date1.getTime() > date2.getTime()) {
                        return 1;
                    } else if (date1.getTime() == date2.getTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return resultList;
    }



    /**
     * Text fragments matched by Remind: relative hours, relative minutes, an "h:m" clock, an "N点"
     * hour and a "点N" minute. Remind removes each of them from the sentence to get the reminder
     * text.
     */
    private static String group_hour_later="";
    private static String group_min_later="";
    private static String group_timer_num="";
    private static String group_hour="";
    private static String group_min="";

    /**
     * 从语音内容中解析提醒时间和内容，并弹出编辑弹窗
     */
    public static void Remind(Context context,String content){
        // Starts from the current moment. Day, month and year words below shift c, while hour and
        // minute are kept in locals and applied together at the end.
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        Log.d("ActionMethod",""+"year:"+year+"年"+month+"月"+date+"日 "+hour+":"+minute);
        // Only the first word that matches in this chain moves the date. Out-of-range values such
        // as DATE 33 are rolled into the next month by the lenient Calendar.
        if(content.contains("明年")){
            c.set(Calendar.YEAR, year+1);
        }else if(content.contains("后年")){
            c.set(Calendar.YEAR, year+2);
        }else if(content.contains("下个月")||content.contains("下月")){
            c.set(Calendar.MONTH, month + 1);
        }else if(content.contains("下一周")||content.contains("下周")){
            c.set(Calendar.DATE, date + 7);
        }
        else if(content.contains("明天")){
            c.set(Calendar.DATE, date+1);
        }else if(content.contains("大后天")){
            c.set(Calendar.DATE, date+3);
        }else if(content.contains("后天")){
            c.set(Calendar.DATE, date+2);
        }
        // A relative hour offset takes precedence over minutes and clock times. E.g. "三小时后" at
        // 22:10 gives hour 25, which the lenient Calendar turns into 01:10 the next day.
        if(content.contains("小时")){
            Pattern p = Pattern.compile("([一二三四五六七八九十]{1,3}|[0-9]{1,2})小时");
            Matcher m = p.matcher(content);
            if (m.find())//匹配现在时间后
            {
                group_hour_later = m.group();
                // ResloveNum strips "小时" and converts the Chinese or Arabic number; the parsed
                // offset is added to the current hour.
                hour += Integer.parseInt(ResloveNum("小时",group_hour_later));
            }

        }
        else if(content.contains("分钟")){
            Pattern p = Pattern.compile("([一二三四五六七八九十]{1,3}|[0-9]{1,2})分钟");
            Matcher m = p.matcher(content);
            if (m.find())//匹配现在时间后
            {
                group_min_later = m.group();
                // Minutes are added the same way. E.g. "十五分钟" at 10:50 gives minute 65, which
                // becomes 11:05.
                minute += Integer.parseInt(ResloveNum("分钟",group_min_later));
            }

        }else{
            // These defaults keep the current hour and minute when the sentence holds no clock
            // time.
            String group01=""+hour;
            String group03=""+minute;
            // An "h:m" clock time, e.g. "8:30", wins over the "N点" forms below.
            Pattern p1 = Pattern.compile("([0-9]{1,2}):([0-9]{1,2})");
            Matcher m1 = p1.matcher(content);
            if (m1.find()) {
                group_timer_num = m1.group();
                Log.d("ActionMethod","group01:"+group_timer_num);
                String[] split = group_timer_num.split(":");
                if (split.length==2){
                    group01=split[0];
                    group03=split[1];
                }

            } else {
                // An "N点" hour sets the minute to zero unless the "点N" pattern below also matches.
                // E.g. "八点三十" gives group01 "8" and then group03 "30".
                Pattern p2 = Pattern.compile("([一二三四五六七八九十]{1,3}|[0-9]{1,2})点");
                Matcher m2 = p2.matcher(content);
                if (m2.find()) {
                    group_hour = m2.group();
                    Log.d("ActionMethod","group02:"+group_hour);
                    group01 = ResloveNum("点",group_hour);
                    group03 = "0";
                }
                Pattern p3 = Pattern.compile("点([一二三四五六七八九十]{1,3}|[0-9]{1,2})");
                Matcher m3 = p3.matcher(content);
                if (m3.find()) {
                    group_min = m3.group();
                    Log.d("ActionMethod","group03:"+group_min);
                    group03 = ResloveNum("点",group_min);
                }

            }
            Log.d("Remind",group01+":"+group03);

            hour = Integer.parseInt(group01);
            minute = Integer.parseInt(group03);

            // Values are capped at 24 and 60 rather than rejected. With the lenient Calendar, hour
            // 24 becomes 00:00 of the following day and minute 60 becomes the next hour.
            if(hour>24){
                hour=24;
            }
            if(minute>60){
                minute=60;
            }
        }



        // Applies the shifted year, month and date together with the computed hour and minute.
        // Seconds keep the value from Calendar.getInstance, and that value ends up in the saved
        // timer string.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), hour, minute);

        // The reminder text is the sentence minus the matched time fragments and every "后". E.g.
        // "二小时后开会" becomes "开会".
        String result = content
                .replace(group_hour_later, "")
                .replace(group_min_later, "")
                .replace(group_timer_num, "")
                .replace(group_hour, "")
                .replace(group_min, "")
                .replace("后","")
                .trim();

        // With leftover text, the parsed time and text prefill the dialog; otherwise the dialog
        // opens at the current time with an empty text box for manual entry.
        if(!TextUtils.isEmpty(result)){
            Log.d("RemindUtil",TimeUtils.getDataTime(c));
            Random rd = new Random();
            int numRandom = rd.nextInt(10000);//生成0-10000之间的随机数

            String ID = TimeUtils.createID();
            int mon = c.get(Calendar.MONTH) + 1;
            String mo = "" + mon;
            String Month = mo.length() == 1 ? "0" + mo : mo;
            //小时
            String ho = "" + c.get(Calendar.HOUR_OF_DAY);
            String Hour = ho.length() == 1 ? "0" + ho : ho;
            //分
            String mi = "" + c.get(Calendar.MINUTE);
            String Minute = mi.length() == 1 ? "0" + mi : mi;
            int Year = c.get(Calendar.YEAR);//年
            // The ID built here is passed along, but with flag "new" showDialog creates its own ID
            // when saving.
            showDialog("new", ID, c, result);

        }else{
            //弹窗手动记录
            showDialog("new", TimeUtils.createID(), Calendar.getInstance(), "");
        }


    }
    /**
     * 编辑弹窗
     *
     */
    public static void showDialog(String flag, String remindID, Calendar calendar, String reminderDetail) {
        // The dialog is a system overlay on the application context, so it needs the
        // floating-window permission. Without it, the user is sent to the settings screen and
        // nothing is shown.
        if (!YYPerUtils.hasOp()) {
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
            return;
        }
        try {
            // R.layout.dialog_remind must provide the five view IDs looked up below. If one is
            // missing, the exception is caught at the end and no dialog appears.
            Dialog mDialog = LayoutDialogUtil.createSysDailog(MyApp.getContext(), R.layout.dialog_remind);
            EditText id_edit = (EditText) mDialog.findViewById(R.id.id_edit);//提醒内容
            TextView id_data = (TextView) mDialog.findViewById(R.id.id_data);//日期
            TextView id_time = (TextView) mDialog.findViewById(R.id.id_time);//时间
            TextView id_cancel = (TextView) mDialog.findViewById(R.id.id_cancel);//取消
            TextView id_sure = (TextView) mDialog.findViewById(R.id.id_sure);//确定
            // Calendar.MONTH is zero-based, hence the +1 for display; hour and minute are
            // zero-padded to two digits.
            id_data.setText("日期：" + calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH) + 1)+"月"+(calendar.get(Calendar.DATE))+"日");
            String ho = "" + calendar.get(Calendar.HOUR_OF_DAY);
            String Hour = ho.length() == 1 ? "0" + ho : ho;
            //分
            String mi = "" + calendar.get(Calendar.MINUTE);
            String Minute = mi.length() == 1 ? "0" + mi : mi;
            id_time.setText("时间：" + Hour + ":" + Minute);
            // The pickers write straight into the passed Calendar, so the confirm handler reads
            // whatever the user last picked.
            id_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(MyApp.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            // DatePicker reports a zero-based month (i1), which Calendar.set takes
                            // directly; only the label adds 1.
                            calendar.set(i, i1, i2);
                            id_data.setText("日期：" + i+"年"+(i1 + 1)+"月"+i2+"日");
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                    // A picker started from the application context needs an overlay window type:
                    // TYPE_APPLICATION_OVERLAY from API 26, and TYPE_SYSTEM_ALERT before it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        datePickerDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        datePickerDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                    datePickerDialog.show();
                }
            });
            id_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimePickerDialog timePickerDialog = new TimePickerDialog(MyApp.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {
                            // Only hour and minute change; the date and seconds already in the
                            // Calendar stay.
                            calendar.set(Calendar.HOUR_OF_DAY, i);
                            calendar.set(Calendar.MINUTE, i1);
                            id_time.setText("时间：" + i + ":" + i1);
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                    if (Build.VERSION.SDK_INT >= 26) {
                        timePickerDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        timePickerDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                    timePickerDialog.show();
                }
            });
            id_edit.setText(reminderDetail);
            //设置光标到文本末尾处
            id_edit.setSelection(reminderDetail.length());
            id_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            id_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed text must be non-empty; otherwise a warning is shown and the
                    // dialog stays open.
                    String remindDetail = id_edit.getText().toString().trim();
                    if (TextUtils.isEmpty(remindDetail)) {
                        ToastUtil.warning("提醒内容不能为空！");
                        return;
                    }
                    //月
                    String mo = "" + (calendar.get(Calendar.MONTH) + 1);
                    String Month = mo.length() == 1 ? "0" + mo : mo;
                    //天
                    String da = "" + calendar.get(Calendar.DATE);
                    String Date = da.length() == 1 ? "0" + da : da;
                    //小时
                    String ho = "" + calendar.get(Calendar.HOUR_OF_DAY);
                    String Hour = ho.length() == 1 ? "0" + ho : ho;
                    //分
                    String mi = "" + calendar.get(Calendar.MINUTE);
                    String Minute = mi.length() == 1 ? "0" + mi : mi;
                    Date time = calendar.getTime();
                    // Matches the pattern filterAndSortList parses. VoiceAlarmUtil posts a
                    // reminder only when TimeUtils.getCurrentTime equals this string exactly.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timer = formatter.format(time);
                    // Any other flag saves nothing but still closes the dialog, restarts the timer
                    // and opens the list.
                    switch (flag) {
                        case "new":
                            // A new reminder gets a fresh ID from TimeUtils.createID, not
                            // remindID. It gets type "remind", the type VoiceAlarmUtil loads.
                            RemindBean remindBean = new RemindBean(null, TimeUtils.createID(), "remind", timer, remindDetail, false);
                            RemindBeanSqlUtil.getInstance().add(remindBean);
                            //更新数据库的数据
                            List<RemindBean> alarmAIBeanList = RemindBeanSqlUtil.getInstance().searchAllType();
                            // ChangeRemindBean(true) tells EventBus subscribers that the reminder
                            // data changed.
                            EventBus.getDefault().post(new ChangeRemindBean(true));
                            break;
                        case "edit":
                            // Looks up the stored reminder by remindID, updates its time and text,
                            // and saves it back through add.
                            RemindBean alarmAIBean = RemindBeanSqlUtil.getInstance().searchByID(remindID);
                            alarmAIBean.setTimer(timer);
                            alarmAIBean.setRemindDetail(remindDetail);
                            RemindBeanSqlUtil.getInstance().add(alarmAIBean);
                            //更新数据库的数据
                            List<RemindBean> alarmAIs = RemindBeanSqlUtil.getInstance().searchAllType();
                            EventBus.getDefault().post(new ChangeRemindBean(true));
                            break;
                        default:
                            break;
                    }
                    mDialog.dismiss();
                    //重启定时器
                    VoiceAlarmUtil.setTimerAlarm();
                    Intent i = new Intent(MyApp.getContext(), RemindListActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(i);
                }
            });
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged; the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    /**
     * 处理中文数字
     */
    private static String ResloveNum(String type,String h){
        // Strips the unit word and all spaces. When MathUtils.HasDigit reports a digit, the
        // remainder is returned as is, e.g. "15" from "15分钟".
        String time=h.replace(type, "").trim().replace(" ", "");
        if(MathUtils.HasDigit(time)){
            return time;
        }
        // Chinese numbers are read by length. "八" gives 8, "十二" gives 10 plus 2 = 12, "二十" gives
        // 10 times 2 = 20, and "二十三" gives 10 times 2 plus 3 = 23; an empty remainder gives "0".
        int len=time.length();
        String hh="0";
        switch (len){
            case 0:
                hh="0";
                break;
            case 1:
                int num=ToNum(time);
                hh=num+"";
                break;
            case 2:
                //两位
                String group1=time.substring(0,1);
                String group2=time.substring(1, 2);
                if(group1.equals("十")){
                    hh=(10+ToNum(group2))+"";
                }else{
                    hh=(10*ToNum(group1))+"";
                }
                break;
            case 3:
                group1=time.substring(0,1);
                String group3=time.substring(2, 3);
                hh=(10*ToNum(group1)+ToNum(group3))+"";
                break;
        }
        return hh;
    }

    /**
     * Maps 一 to 九 onto 1 to 9. Any other text, including "十", yields 10, which is how a lone "十"
     * reads as ten.
     */
    private static int ToNum(String h){
        Log.d("ActionMethod","转换数字："+h);
        switch (h){
            case "一":
                return 1;

            case "二":
                return 2;

            case "三":
                return 3;

            case "四":
                return 4;

            case "五":
                return 5;

            case "六":
                return 6;

            case "七":
                return 7;

            case "八":
                return 8;

            case "九":
                return 9;

            default:
                return 10;
        }
    }


}
