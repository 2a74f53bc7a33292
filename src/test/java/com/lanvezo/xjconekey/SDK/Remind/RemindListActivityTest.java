package com.lanvezo.xjconekey.SDK.Remind;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.APPSettingActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindListActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    //提醒：设置 → 提醒 → 添加（悬浮窗弹窗，空内容不保存）→ 选时间 → 确定入库并刷新列表 → 到点弹出提醒
    @Test
    public void addedReminderIsListedAndPopsUpAtItsTime() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MyApp.getInstance().init();
        TestStatics.reset();
        Activity setting = Robolectric.buildActivity(APPSettingActivity.class).setup().get();
        setting.findViewById(R.id.id_alarm_list).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(RemindListActivity.class.getName(), intent.getComponent().getClassName());
        RemindListActivity list = Robolectric.buildActivity(RemindListActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.id_listview);
        assertEquals(0, listView.getAdapter().getCount());

        list.findViewById(R.id.id_add_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.id_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("提醒内容不能为空！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, reminds().size());

        ((EditText) dialog.findViewById(R.id.id_edit)).setText("喝水");
        dialog.findViewById(R.id.id_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("时间：7:5", ((TextView) dialog.findViewById(R.id.id_time)).getText().toString());
        dialog.findViewById(R.id.id_sure).performClick();
        ShadowLooper.idleMainLooper();

        List<RemindBean> reminds = reminds();
        assertEquals(1, reminds.size());
        assertEquals("喝水", reminds.get(0).getRemindDetail());
        assertTrue(reminds.get(0).getTimer(), reminds.get(0).getTimer().substring(11).startsWith("07:05:"));
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals(RemindListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        //选择器只到分钟：把这条提醒改到两秒后，再加一条三秒后的；删掉前一条后定时器只发出后一条
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        RemindBean remind = reminds.get(0);
        remind.setTimer(format.format(System.currentTimeMillis() + 2000));
        RemindBeanSqlUtil.getInstance().add(remind);
        RemindBeanSqlUtil.getInstance().add(new RemindBean(null, "r2", "remind", format.format(System.currentTimeMillis() + 3000), "吃药", false));
        VoiceAlarmUtil.setTimerAlarm();
        list.showListView();
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.id_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Dialog alert = null;
        for (int i = 0; i < 120 && alert == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest.isShowing() && "提醒".equals(((TextView) latest.findViewById(R.id.tv_title)).getText().toString())) {
                alert = latest;
            }
        }
        VoiceAlarmUtil.cancelTimer();
        assertEquals("吃药", ((TextView) alert.findViewById(R.id.id_content)).getText().toString());
    }

    private static List<RemindBean> reminds() {
        return RemindBeanSqlUtil.getInstance().searchAllByType("remind");
    }
}
