package com.lanvezo.xjconekey.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.EditColorActivity;
import com.lanvezo.xjconekey.Adapter.ChoseGotoActionAdapter;
import com.lanvezo.xjconekey.Adapter.ColorAdapter;
import com.lanvezo.xjconekey.Adapter.SwitchActionAdapter;
import com.lanvezo.xjconekey.Adapter.UserChoseAdapter;
import com.lanvezo.xjconekey.AutoUtils.Bean.ChoseActionBean;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.AutoUtils.Enum.GroupEnum;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.DialogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SendMsgGetActionListBean;
import com.lanvezo.xjconekey.JavaBean.TextUserName;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.EditImgUtils;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.View.MyButtomView;
import com.lanvezo.xjconekey.View.MyGridView;
import com.lanvezo.xjconekey.inteface.OnActionBeanListener;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.inteface.OnDetailBeanListener;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加动作：按分组列出所有动作类型，选中后生成 ActionBean；有属性的动作先填写属性(choseActionType)
 */
public class ActionDialog {
    private static final ActionDialog ourInstance = new ActionDialog();
    //Goto 选择跳转动作时，编辑页通过它回传当前的动作列表（见 AddOneKeyActionActivity）
    public static OnActionListenerRes mOnActionListenerRes;
    private Dialog mDialog;

    //每种动作需要填写的属性：DoActionUtils 执行时读取的 DetailBean 字段
    private static final String[][] FIELDS = {
            {"ACTION_CLICK_NORMAL,ACTION_CLICK_PLUS,ACTION_LONG_CLICK", "pointX0,pointY0,offsetX,offsetY,druation,repeat,delayTime"},
            {"ACTION_SWIPE", "pointX0,pointY0,pointX1,pointY1,offsetX,offsetY,druation,repeat"},
            {"ACTION_DRAP", "pointX0,pointY0,pointX1,pointY1,druation,repeat"},
            {"ACTION_CLICK_RECT", "mRect,druation,repeat"},
            {"ACTION_CLICK_POINTS", "mPointBeanList"},
            {"ACTION_CLICK_LIST_POINTS", "mPointBeanList,repeat,delayTime"},
            {"ACTION_SWIPE_PATH", "mPointBeanList,druation"},
            {"ACTION_SWIPE_BIG,ACTION_SWIPE_SMALL", "mRect"},
            {"APP_OPEN,APP_OPEN_NEW,APP_CLOSE,APP_UNINSTALL,APP_MANAGER", "appName,packName"},
            {"IMG_CLICK", "imgString,picLike,viewLimitType,mRect"},
            {"IMG_DRAP", "imgString,picLike,pointX0,pointY0,viewLimitType,mRect"},
            {"IMG_IF", "imgString,picLike,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"IMG_CLICK_ALL", "imgString,picLike,viewLimitType,mRect"},
            {"IMG_WAIT", "imgString,picLike,timeout,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"IMG_COLOR_IF", "mStringList,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"IMG_COLOR_WAIT", "mStringList,timeout,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"LOGIC_DELAY", "MinNum,MaxNum"},
            {"LOGIC_FOR,LOGIC_FOR_RANDOM", "repeat,mActionBeanList"},
            {"LOGIC_IF,VIBRARY_JUDGE", "vibrary01,vibrarySign,vibrary02,mActionBeanList,mElseActionBeanList"},
            {"LOGIC_WHILE", "vibrary01,vibrarySign,vibrary02,mActionBeanList"},
            {"LOGIC_SWITCH", "vibrary01,mActionBeanList,mElseActionBeanList"},
            {"VIBRARY_SET_ADD1,VIBRARY_SET_DES1,VIBRARY_SET_FAN", "vibrary01"},
            {"VIBRARY_SET_RECT", "vibrary01,mRect"},
            {"USER_SURE", "mDialogBean,mActionBeanList,mElseActionBeanList"},
            {"USER_INPUT", "mDialogBean,vibrary01"},
            {"SYSTEM_FLOAT,SYSTEM_WIFI,SYSTEM_BLUE,SYSTEM_LIGHT,SYSTEM_GPRS,SYSTEM_NOTC", "isOpen"},
            {"SYSTEM_VOLUME_NUM,SYSTEM_SCREEN_NUM,TIP_RING,TIP_VIBRARY,TIP_LED,TIP_ALARM", "progress"},
            {"TEXT_CLICK", "text,viewLimitType,viewLimitValue,mRect"},
            {"TEXT_CLICK_ALL", "text,offsetX,offsetY,druation"},
            {"TEXT_IF", "text,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"TEXT_WAIT", "text,timeout,viewLimitType,mRect,mActionBeanList,mElseActionBeanList"},
            {"TEXT_INPUT", "text,value,isCover"},
            {"TEXT_INPUT_HTTP", "text,isPost,value,isCover"},
            {"TEXT_INPUT_FROM,TEXT_INPUT_LIBRARY,TEXT_INPUT_LIBRARY_RANDOM", "mStringList"},
            {"USER_CHOSE", "mStringList,mActionBeanList"},
            {"TEXT_INPUT_LIBRARY_USERNAME", "mUserNameList"},
            {"TIME_LOCAL,TIME_BEIJIN", "startTime,endTime,mActionBeanList,mElseActionBeanList"},
            {"TIME_LOCAL_WAIT,TIME_BEIJIN_WAIT", "startTime,timeout,mActionBeanList,mElseActionBeanList"},
            {"TIP_LOG,TIP_TOAST", "text,logLevel"},
            {"TIP_DIALOG_IMG_ONE,TIP_SPEAK,TIP_MUSIC,TOOL_QQ,TOOL_CALL,TOOL_URL_SCHEME,TOOL_SYS_INTENT,TOOL_WEB", "text"},
            {"VIEW_FIND_PACKNAME,VIEW_FIND_ACTIVITY", "text,mActionBeanList,mElseActionBeanList"},
            {"TOOL_AUTO_USER", "mAutoList"},
            {"VIBRARY_SET", "vibrary01,text"},
            {"VIBRARY_SET_HTTP", "vibrary01,text,isPost"},
            {"VIEW_CLICK_ID", "viewID,repeat,offsetX,offsetY,druation,viewLimitType,viewLimitValue,mRect"},
            {"VIEW_LONG_CLICK_ID", "viewID,offsetX,offsetY,viewLimitType,viewLimitValue,mRect"},
            {"VIEW_CLICK_ALL_ID", "viewID,viewLimitType,viewLimitValue,mRect,mActionBeanList"},
            {"VIEW_INPUT", "viewID,text,viewLimitType,viewLimitValue,mRect"},
            {"VIEW_CHECKED,VIEW_UNCHECKED", "viewID,isChecked,text,viewLimitType,viewLimitValue,mRect"},
            {"VIEW_LISTVIEW", "viewID,text,mActionBeanList"},
            {"VIEW_FIND_TEXT", "viewID,text,mActionBeanList,mElseActionBeanList"},
            {"VIEW_FIND_CHECK", "viewID,isChecked,mActionBeanList,mElseActionBeanList"},
            {"VIEW_WAIT_ID_CLICK", "viewID,timeout"},
            {"VIEW_WAIT_ID_IF", "viewID,timeout,mActionBeanList,mElseActionBeanList"},
            {"VIEW_WAIT_ID_TEXT", "viewID,text,timeout,mActionBeanList,mElseActionBeanList"},
            {"VIEW_WAIT_PACKNAME,VIEW_WAIT_ACTIVITY", "text,timeout,mActionBeanList,mElseActionBeanList"},
    };

    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        String[] labels = {"pointX0=X坐标", "pointY0=Y坐标", "pointX1=终点X坐标", "pointY1=终点Y坐标", "offsetX=X偏移量",
                "offsetY=Y偏移量", "druation=按住/滑动时长(毫秒)", "repeat=重复次数(-1为无限)", "delayTime=间隔时间(毫秒)",
                "mRect=范围：左,上,右,下", "mPointBeanList=坐标列表：每行一个 x,y", "appName=应用名称", "packName=应用包名",
                "imgString=目标图片(已截取)", "picLike=相似度(0-100)", "viewLimitType=限制类型：0无 1文字 2区域 3第几个",
                "viewLimitValue=限制内容", "mStringList=列表：每行一项", "timeout=超时时间(毫秒)", "MinNum=最小延时(毫秒)",
                "MaxNum=最大延时(毫秒)", "vibrary01=变量名称", "vibrarySign=比较符号：= > < != >= <=", "vibrary02=比较的变量名称",
                "isOpen=打开", "progress=数值", "text=内容", "value=第几个输入框", "isCover=覆盖原有文字", "isPost=POST方式",
                "mUserNameList=用户名库：每行一个 用户名,密码", "startTime=开始时间(HH:mm:ss)", "endTime=结束时间(HH:mm:ss)",
                "logLevel=等级：0普通 1警告 2错误 3成功", "mAutoList=自动化ID：每行一个", "viewID=控件ID", "isChecked=选中",
                "mDialogBean=对话框：每行依次为 标题、内容、确定按钮、取消按钮", "mActionBeanList=执行的动作",
                "mElseActionBeanList=否则执行的动作"};
        for (String label : labels) {
            LABELS.put(label.substring(0, label.indexOf('=')), label.substring(label.indexOf('=') + 1));
        }
    }

    public static ActionDialog getInstance() {
        return ourInstance;
    }

    private ActionDialog() {
    }

    /**
     * 选择动作：收藏的动作在“我的收藏”分组，嵌套动作分组列出所有自动化
     */
    public void choseAction(Context context, int type, OnActionBeanListener onActionBeanListener) {
        hide();
        List<Object> list = new ArrayList<>();//GroupEnum 为分组标题，ChoseActionBean 为动作
        for (GroupEnum groupEnum : GroupEnum.values()) {
            List<ChoseActionBean> groupList = new ArrayList<>();
            if (groupEnum == GroupEnum.AUTO) {
                for (AutoBean autoBean : AutoBeanSqlUtil.getInstance().searchAll()) {
                    ChoseActionBean choseActionBean = new ChoseActionBean(GroupEnum.AUTO, ActionEnum.AUTO_NAME,
                            autoBean.getAutoName(), autoBean.getAutoID(), R.drawable.auto_play, false, false, 21, false);
                    choseActionBean.setAutoIconString(autoBean.getAutoIcon());
                    groupList.add(choseActionBean);
                }
            }
            for (ActionEnum action : ActionEnum.values()) {
                boolean inGroup = action != ActionEnum.AUTO_NAME && (groupEnum == GroupEnum.LOVE
                        ? DataUtil.getLoveAction(context, action.toString()) : action.getGroupType() == groupEnum);
                if (inGroup) {
                    groupList.add(new ChoseActionBean(action.getGroupType(), action, action.getActionName(), action.getActionRemark(),
                            action.getActionImg(), action.isAs(), action.isVip(), action.getAndroidOS(), action.isHasDetail()));
                }
            }
            if (groupList.size() > 0) {
                list.add(groupEnum);
                list.addAll(groupList);
            }
        }

        mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_list);
        ListView listView = mDialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ChoseAdapter(context, list, onActionBeanListener));
        mDialog.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * 选中一个动作：生成 ActionBean，有属性的先填写属性
     */
    private void chose(ChoseActionBean choseActionBean, final OnActionBeanListener onActionBeanListener) {
        ActionEnum actionEnum = choseActionBean.getActionType();
        final ActionBean actionBean = new ActionBean(TimeUtils.createID(), actionEnum.toString(), choseActionBean.getActionName(),
                "", ActionData.mNowAddAutoID, 0, false, 0, TimeUtils.getCurrentTime(), true, actionEnum.isAs(), null, "");
        DetailBean detailBean = new DetailBean();
        if (actionEnum == ActionEnum.AUTO_NAME) {
            detailBean.setAutoID(choseActionBean.getActionRemark());
        }
        detailBean.setHasBreak(actionEnum == ActionEnum.LOGIC_WHILE);//条件循环：满足条件时循环(DoActionUtils.checkBreak)
        List<String> fields = getFields(actionEnum);
        if (fields.contains("pointX0")) {//坐标从瞄准图标(FloatEnum.actionView)的中心开始
            detailBean.setPointX0(FloatEnum.getFloatStartX("actionView") + FloatEnum.actionView.getWidth() / 2);
            detailBean.setPointY0(FloatEnum.getFloatStartY("actionView") + FloatEnum.actionView.getHeight() / 2);
        }
        if (fields.contains("picLike")) {//相似度默认与跟踪点击一致
            detailBean.setPicLike(DataUtil.getTrackClick(MyApp.getContext()));
        }
        if (actionEnum.isHasDetail()) {
            choseActionType(actionEnum, detailBean, 1, new OnDetailBeanListener() {
                @Override
                public void result(boolean isSure, DetailBean backBean) {
                    if (isSure) {
                        actionBean.setJsonDetail(new Gson().toJson(backBean));
                        onActionBeanListener.result(actionBean);
                    }
                }
            });
        } else {
            actionBean.setJsonDetail(new Gson().toJson(detailBean));
            onActionBeanListener.result(actionBean);
        }
    }

    /**
     * 填写动作的属性：颜色条件先去取色(EditColorActivity)，找图先截取目标图片，Goto 先选择跳转的动作
     */
    public void choseActionType(final ActionEnum actionEnum, DetailBean oldBean, int type, final OnDetailBeanListener onDetailBeanListener) {
        final DetailBean detailBean = oldBean == null ? new DetailBean() : oldBean;
        final List<String> fields = getFields(actionEnum);
        if (actionEnum == ActionEnum.LOGIC_GOTO) {
            choseGoto(detailBean, onDetailBeanListener);
        } else if (actionEnum == ActionEnum.IMG_COLOR_IF || actionEnum == ActionEnum.IMG_COLOR_WAIT) {
            ColorAdapter.mOnResultColor = new ColorAdapter.OnResultColor() {
                @Override
                public void result(String color) {
                    ColorAdapter.mOnResultColor = null;
                    if (!TextUtils.isEmpty(color)) {
                        List<String> colorList = detailBean.getStringList() == null ? new ArrayList<String>() : detailBean.getStringList();
                        colorList.add(color);
                        detailBean.setStringList(colorList);
                    }
                    showDetail(actionEnum, detailBean, fields, onDetailBeanListener);
                }
            };
            //取色页面在一张截图上取色
            YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                @Override
                public void result(boolean isSuccess, Bitmap bitmap) {
                    if (isSuccess) {
                        Intent intent = new Intent(MyApp.getContext(), EditColorActivity.class);
                        intent.putExtra("imgPath", ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getContext().startActivity(intent);
                    }
                }
            });
        } else if (fields.contains("imgString")) {
            EditImgUtils.getInstance().edit(MyApp.getContext(), detailBean.getImgString(), 0, new OnBasicListener() {
                @Override
                public void result(boolean success, String imgString) {
                    detailBean.setImgString(imgString);
                    showDetail(actionEnum, detailBean, fields, onDetailBeanListener);
                }
            });
        } else {
            showDetail(actionEnum, detailBean, fields, onDetailBeanListener);
        }
    }

    private static List<String> getFields(ActionEnum actionEnum) {
        for (String[] row : FIELDS) {
            if (Arrays.asList(row[0].split(",")).contains(actionEnum.toString())) {
                return new ArrayList<>(Arrays.asList(row[1].split(",")));
            }
        }
        return new ArrayList<>();
    }

    /**
     * 每个字段一个输入框（布尔值为勾选框），确定后写回 DetailBean
     */
    private void showDetail(ActionEnum actionEnum, final DetailBean detailBean, List<String> fields, final OnDetailBeanListener onDetailBeanListener) {
        Context context = MyApp.getContext();
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_action_detail);
        LinearLayout layout = dialog.findViewById(R.id.id_action_detail_layout);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(actionEnum.getActionName());
        final Map<Field, View> inputMap = new LinkedHashMap<>();
        try {
            for (String name : fields) {
                Field field = DetailBean.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(detailBean);
                TextView label = new TextView(context);
                label.setText(LABELS.get(name));
                layout.addView(label);
                if (name.equals("imgString")) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageBitmap(ImgUtil.stringToBitMap((String) value));
                    layout.addView(imageView);
                    continue;
                }
                if (name.endsWith("ActionBeanList")) {//要执行的动作列表，Switch 的每个动作带 case 值
                    List<ActionBean> list = value == null ? new ArrayList<ActionBean>() : new ArrayList<>((List<ActionBean>) value);
                    SwipeMenuRecyclerView recyclerView = new SwipeMenuRecyclerView(context);
                    final RecyclerView.Adapter adapter = actionEnum == ActionEnum.LOGIC_SWITCH && name.equals("mActionBeanList")
                            ? new SwitchActionAdapter(recyclerView, list) : new UserChoseAdapter(recyclerView, list);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setTag(list);
                    TextView add = new TextView(context);
                    add.setText("+ 添加动作");
                    add.setPadding(20, 20, 20, 20);
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
                                @Override
                                public void result(ActionBean bean) {
                                    hide();
                                    if (adapter instanceof SwitchActionAdapter) {
                                        ((SwitchActionAdapter) adapter).addBean(bean);
                                    } else {
                                        ((UserChoseAdapter) adapter).addBean(bean);
                                    }
                                }
                            });
                        }
                    });
                    layout.addView(recyclerView);
                    layout.addView(add);
                    inputMap.put(field, recyclerView);
                    continue;
                }
                View input;
                if (field.getType() == boolean.class) {
                    CheckBox checkBox = new CheckBox(context);
                    checkBox.setChecked((Boolean) value);
                    input = checkBox;
                } else {
                    EditText editText = new EditText(context);
                    if (field.getType() == int.class) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    }
                    editText.setText(toText(value));
                    input = editText;
                }
                layout.addView(input);
                inputMap.put(field, input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                try {
                    for (Map.Entry<Field, View> entry : inputMap.entrySet()) {
                        View input = entry.getValue();
                        entry.getKey().set(detailBean, input instanceof CheckBox ? ((CheckBox) input).isChecked()
                                : input instanceof RecyclerView ? input.getTag()
                                : fromText(entry.getKey(), ((EditText) input).getText().toString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                onDetailBeanListener.result(true, detailBean);
            }
        });
    }

    /**
     * Goto：向编辑页要当前的动作列表，再选择要跳转到的动作
     */
    private void choseGoto(final DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener) {
        mOnActionListenerRes = new OnActionListenerRes() {
            @Override
            public void result(List<ActionBean> list) {
                mOnActionListenerRes = null;
                Context context = MyApp.getContext();
                final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_action_detail);
                LinearLayout layout = dialog.findViewById(R.id.id_action_detail_layout);
                MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
                buttomView.setTitle(ActionEnum.LOGIC_GOTO.getActionName());
                MyGridView gridView = new MyGridView(context);
                gridView.setNumColumns(1);
                final ChoseGotoActionAdapter adapter = new ChoseGotoActionAdapter(list, detailBean.getGotoAction());
                gridView.setAdapter(adapter);
                layout.addView(gridView);
                buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSureClick(View view) {
                        if (adapter.getChoseActionBean() == null) {
                            ToastUtil.warning("您还没选择哦！");
                            return;
                        }
                        dialog.dismiss();
                        detailBean.setGotoAction(adapter.getChoseActionBean());
                        onDetailBeanListener.result(true, detailBean);
                    }
                });
            }
        };
        EventBus.getDefault().post(new SendMsgGetActionListBean());
    }

    private static String toText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Rect) {
            Rect rect = (Rect) value;
            return rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
        }
        if (value instanceof VibraryBean) {
            return ((VibraryBean) value).getVibraryName();
        }
        if (value instanceof DialogBean) {
            DialogBean dialogBean = (DialogBean) value;
            return dialogBean.getTitle() + "\n" + dialogBean.getContent() + "\n" + dialogBean.getSure() + "\n" + dialogBean.getCancel();
        }
        if (value instanceof List) {
            List<String> lines = new ArrayList<>();
            for (Object item : (List<?>) value) {
                if (item instanceof PointBean) {
                    lines.add(((PointBean) item).getX() + "," + ((PointBean) item).getY());
                } else if (item instanceof TextUserName) {
                    lines.add(((TextUserName) item).getUserName() + "," + ((TextUserName) item).getPassword());
                } else {
                    lines.add(String.valueOf(item));
                }
            }
            return TextUtils.join("\n", lines);
        }
        return String.valueOf(value);
    }

    private static Object fromText(Field field, String text) {
        Class<?> type = field.getType();
        if (type == int.class) {
            return toInt(text);
        }
        if (type == Rect.class) {
            String[] s = text.split(",");
            return s.length == 4 ? new Rect(toInt(s[0]), toInt(s[1]), toInt(s[2]), toInt(s[3])) : null;
        }
        if (type == VibraryBean.class) {
            return VibraryBeanSqlUtil.getInstance().searchByName(text.trim());
        }
        if (type == DialogBean.class) {
            String[] s = (text + "\n\n\n").split("\n", -1);
            DialogBean dialogBean = new DialogBean();
            dialogBean.setTitle(s[0]);
            dialogBean.setContent(s[1]);
            dialogBean.setSure(TextUtils.isEmpty(s[2]) ? "确定" : s[2]);
            dialogBean.setCancel(TextUtils.isEmpty(s[3]) ? "取消" : s[3]);
            return dialogBean;
        }
        if (type == List.class) {
            List<Object> list = new ArrayList<>();
            for (String line : text.split("\n")) {
                String[] s = line.trim().split(",");
                if (TextUtils.isEmpty(line.trim())) {
                    continue;
                }
                if (field.getName().equals("mPointBeanList")) {
                    if (s.length == 2) {
                        list.add(new PointBean(toInt(s[0]), toInt(s[1])));
                    }
                } else if (field.getName().equals("mUserNameList")) {
                    list.add(new TextUserName(s[0].trim(), s.length > 1 ? s[1].trim() : ""));
                } else {
                    list.add(line.trim());
                }
            }
            return list;
        }
        return text;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class ChoseAdapter extends BaseAdapter {
        private Context mContext;
        private List<Object> mList;
        private OnActionBeanListener mOnActionBeanListener;

        public ChoseAdapter(Context context, List<Object> list, OnActionBeanListener onActionBeanListener) {
            mContext = context;
            mList = list;
            mOnActionBeanListener = onActionBeanListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = mList.get(position);
            if (item instanceof GroupEnum) {//分组标题
                TextView groupView = new TextView(mContext);
                groupView.setText(((GroupEnum) item).getGroupName());
                groupView.setPadding(20, 20, 20, 10);
                return groupView;
            }
            final ChoseActionBean choseActionBean = (ChoseActionBean) item;
            View view = View.inflate(mContext, R.layout.item_chose, null);
            ImageView icon = view.findViewById(R.id.id_img);
            ImageView autoIcon = view.findViewById(R.id.auto_icon);
            TextView name = view.findViewById(R.id.id_name);
            view.findViewById(R.id.id_checked).setVisibility(View.GONE);
            view.findViewById(R.id.id_unchecked).setVisibility(View.GONE);
            String autoIconString = choseActionBean.getAutoIconString();
            if (TextUtils.isEmpty(autoIconString)) {
                autoIcon.setVisibility(View.GONE);
                icon.setImageResource(choseActionBean.getActionImg());
            } else {
                icon.setVisibility(View.GONE);
                autoIcon.setImageBitmap(ImgUtil.stringToBitMap(autoIconString));
            }
            name.setText(choseActionBean.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chose(choseActionBean, mOnActionBeanListener);
                }
            });
            return view;
        }
    }

    public interface OnActionListenerRes {
        void result(List<ActionBean> list);
    }
}
