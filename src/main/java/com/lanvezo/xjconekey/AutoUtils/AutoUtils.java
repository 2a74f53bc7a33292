/*
 * Helper routines for the one-key automation editor. getRemark turns a stored ActionBean into the
 * one-line summary shown for it: it parses the action type into ActionEnum and the JSON detail
 * into DetailBean, then formats the fields that type uses. Other methods sort actions by sort
 * number, find an action's index in its automation, open the add-action screen, and decide
 * ownership by comparing stored user or device IDs with the phone's IMEI. showAutoZxing builds a
 * QR-code dialog whose payload is a JSON ZxingBean and shares a snapshot of it. All members are
 * static and keep no state of their own; database lookups go through the AutoBeanSqlUtil
 * singleton, and the running automation ID is read from SDK.nowAutoID.
 */
package com.lanvezo.xjconekey.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.ZxingBean;
import com.lanvezo.xjconekey.OneKeyAction.AddOneKeyActionActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.SDK.SDK;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoUtils {

    /**
     * Builds the summary for one action. A non-empty user remark always wins. Otherwise, types
     * whose ActionEnum says they have no detail get the placeholder prompt, and the rest are
     * formatted from the parsed detail. Any failure along the way lands in the catch, which
     * returns the remark as text. Such failures include an unknown action type, malformed JSON, a
     * null detail or a missing nested object.
     */
    public static String getRemark(ActionBean bean) {
        try {
            // Enum.valueOf needs the stored type string to match a constant name exactly. An
            // unknown name throws IllegalArgumentException and a null one throws
            // NullPointerException; the catch below handles both.
            ActionEnum actionEnum = Enum.valueOf(ActionEnum.class, bean.getActionType());
            // Parsing happens before the remark check, so bad JSON still reaches the catch, which
            // returns the same remark anyway. Gson returns null for a null or empty detail string,
            // which only fails later when a case dereferences actionBean.
            DetailBean actionBean = new Gson().fromJson(bean.getJsonDetail(), DetailBean.class);
            String remark = bean.getActionRemark();
            if (!TextUtils.isEmpty(remark)) {
                return remark;
            }
            // Types flagged as having no detail never read the parsed DetailBean, so they get the
            // "tap here to add a remark" prompt without touching its fields.
            if (!actionEnum.isHasDetail()) {
                return "点击此处可备注";
            }
            switch (actionEnum) {
                case TIP_LOG://普通日志
                    // Log levels 0, 1 and 2 map to normal, warning and error. Every other value,
                    // for example 3 or -1, is labelled as a success log.
                    switch (actionBean.getLogLevel()) {
                        case 0://普通
                            return "普通日志：" + actionBean.getText();
                        case 1://警告
                            return "警告日志：" + actionBean.getText();
                        case 2://错误
                            return "错误日志：" + actionBean.getText();
                        default:
                            return "成功日志：" + actionBean.getText();
                    }
                case TIP_TOAST://普通Toast
                    // Same level mapping as the log case, but worded as reminders: level 2 with
                    // text "x" gives "错误提醒：x".
                    switch (actionBean.getLogLevel()) {
                        case 0://普通
                            return "普通提醒：" + actionBean.getText();
                        case 1://警告
                            return "警告提醒：" + actionBean.getText();
                        case 2://错误
                            return "错误提醒：" + actionBean.getText();
                        default:
                            return "成功提醒：" + actionBean.getText();
                    }
                case TIP_DIALOG_IMG_NEW:
                    return ActionEnum.TIP_DIALOG_IMG_NEW.getActionName();
                case TIP_DIALOG_IMG_ONE://显示图片
                    return "显示图片：" + actionBean.getText();
                case TIP_SPEAK://播报
                    return "播报内容：" + actionBean.getText();
                case TIP_RING://响铃
                    // Ring, vibration and alarm read the progress value as seconds, while the
                    // flashlight case below reads it as a count of flashes.
                    return "响铃时间：" + actionBean.getProgress() + "秒";
                case TIP_VIBRARY://震动
                    return "震动时间：" + actionBean.getProgress() + "秒";
                case TIP_ALARM://声光报警
                    return "声光报警时间：" + actionBean.getProgress() + "秒";
                case TIP_LED://手电筒闪烁
                    return "手电筒闪烁：" + actionBean.getProgress() + "次";

                case TOOL_SYS_INTENT://系统intent
                    return "系统intent：" + actionBean.getText();
                case TOOL_AUTO_USER://使用别人的自动化后
                    // Counts the automations carried in the detail; a null list throws and falls
                    // to the catch.
                    return "显示：" + actionBean.getAutoList().size() + "个自动化";
                case TOOL_WEB://打开网页
                    return "打开网页：" + actionBean.getText();
                case TOOL_QQ://打开QQ聊天
                    return "QQ号码：" + actionBean.getText();
                case TOOL_CALL://打电话
                    return "电话号码：" + actionBean.getText();
                case TOOL_URL_SCHEME://URL Scheme
                    return "URL Scheme：" + actionBean.getText();

                case SYSTEM_FLOAT://悬浮球
                    // The system switches share one pattern: isOpen true picks the "turn on"
                    // wording and false picks "turn off". For the notification shade it means pull
                    // down versus collapse.
                    return actionBean.isOpen() ? "打开悬浮球" : "关闭悬浮球";
                case SYSTEM_WIFI://WIFI
                    return actionBean.isOpen() ? "打开wifi" : "关闭wifi";
                case SYSTEM_BLUE://蓝牙
                    return actionBean.isOpen() ? "打开蓝牙" : "关闭蓝牙";
                case SYSTEM_GPS://GPS
                    return actionBean.isOpen() ? "打开GPS" : "关闭GPS";
                case SYSTEM_GPRS://数据
                    return actionBean.isOpen() ? "打开数据" : "关闭数据";
                case SYSTEM_LIGHT://手电筒
                    return actionBean.isOpen() ? "打开手电筒" : "关闭手电筒";
                case SYSTEM_FLY://飞行模式
                    return actionBean.isOpen() ? "打开飞行模式" : "关闭飞行模式";
                case SYSTEM_NFC://NFC
                    return actionBean.isOpen() ? "打开NFC" : "关闭NFC";
                case SYSTEM_NOTC://通知栏
                    return actionBean.isOpen() ? "下拉通知栏" : "收取通知栏";
                case SYSTEM_VOLUME_NUM://音量大小
                    return "音量大小：" + actionBean.getProgress();
                case SYSTEM_SCREEN_NUM://屏幕亮度
                    return "屏幕亮度：" + actionBean.getProgress();

                case VIBRARY_SET://设置变量
                    // Variable cases read names through getVibrary01 and getVibrary02. If the
                    // detail lacks either object, the NullPointerException is caught and the
                    // remark is returned instead.
                    return "设置变量:" + actionBean.getVibrary01().getVibraryName() + "=" + actionBean.getText();
                case VIBRARY_SET_RECT://匹配区域文字给变量
                    return "设置区域文字到变量:" + actionBean.getVibrary01().getVibraryName();
                case VIBRARY_SET_HTTP://匹配网络文字给变量
                    // The request method label comes from isPost, so a GET entry with text "u" and
                    // variable v reads "Get网址:u，设置到变量:v".
                    return (actionBean.isPost() ? "Post网址:" : "Get网址:") + actionBean.getText() + "，设置到变量:" + actionBean.getVibrary01().getVibraryName();
                case VIBRARY_SET_ADD1://数字增加1
                    return "设置变量:" + actionBean.getVibrary01().getVibraryName() + "+1";
                case VIBRARY_JUDGE://判断
                    return "比较变量" + actionBean.getVibrary01().getVibraryName() + actionBean.getVibrarySign() + actionBean.getVibrary02().getVibraryName();
                case VIBRARY_SET_DES1://数字减少1
                    return "设置变量:" + actionBean.getVibrary01().getVibraryName() + "-1";
                case VIBRARY_SET_FAN://结果取反

                    return "设置变量:" + actionBean.getVibrary01().getVibraryName() + "取反";

                case LOGIC_GOTO://go
                    // The goto target is a whole nested ActionBean. Its name is always shown, and
                    // its own remark is added in parentheses only when non-empty, so name "Click"
                    // with remark "login" gives "Goto动作：Click(login)".
                    ActionBean goToActionBean = actionBean.getGotoAction();
                    String temetSuiRemark = goToActionBean.getActionRemark();
                    return "Goto动作：" + goToActionBean.getActionName() + (TextUtils.isEmpty(temetSuiRemark) ? "" : "(" + temetSuiRemark + ")");
                case LOGIC_IF://条件：如果
                    // The condition reads as variable one, the sign string, then variable two; for
                    // example a, ">" and b give "如果a>b时满足条件".
                    return "如果" + actionBean.getVibrary01().getVibraryName() + actionBean.getVibrarySign() + actionBean.getVibrary02().getVibraryName() + "时满足条件";
                case LOGIC_SWITCH:
                    // The switch summary counts the case actions held in the nested action list.
                    return "switch:" + actionBean.getVibrary01().getVibraryName() + ",case列表：" + actionBean.getActionBeanList().size() + "个";
                case LOGIC_FOR://循环
                case LOGIC_FOR_RANDOM://循环随机
                    // Plain and random loops share one summary: the number of nested actions plus
                    // the repeat count.
                    return "for循环动作数量" + actionBean.getActionBeanList().size() + "个，循环次数" + actionBean.getRepeat() + "次";
                case LOGIC_WHILE://条件循环
                    return "当满足" + actionBean.getVibrary01().getVibraryName() + actionBean.getVibrarySign() + actionBean.getVibrary02().getVibraryName() + "，则执行" + actionBean.getActionBeanList().size() + "个动作";
                case LOGIC_DELAY://延时
                    // The delay is shown as the configured min-to-max range in milliseconds; for
                    // example 100 and 500 give "随机延时:100～500ms".
                    return "随机延时:" + actionBean.getMinNum() + "～" + actionBean.getMaxNum() + "ms";
                case USER_CHOSE://等待用户选择菜单
                    return "等待用户选择菜单列表，当前共有" + actionBean.getStringList().size() + "个菜单选择";
                case USER_INPUT://等待用户输入变量
                    return "等待用户输入内容，然后填充到变量：" + actionBean.getVibrary01().getVibraryName();
                case USER_SURE://等待用户确定
                    // The confirm-dialog summary needs the dialog content and both branch lists,
                    // so a null else list makes the whole summary fall back to the remark.
                    return "对话框内容：" + actionBean.getDialogBean().getContent() + "，确定后执行：" + actionBean.getActionBeanList().size() + "个动作,取消后执行：" + actionBean.getElseActionBeanList().size() + "个动作";

                case TIME_LOCAL://本地时间判断
                    // Local and Beijing time checks print the start and end time as stored. The
                    // wait variants print only the start time and a timeout in milliseconds.
                    return "判断手机时间:" + actionBean.getStartTime() + "至" + actionBean.getEndTime();
                case TIME_LOCAL_WAIT://等待手机时间
                    return "等待手机时间:" + actionBean.getStartTime() + "，超时时间:" + actionBean.getTimeout() + "ms";
                case TIME_BEIJIN://北京时间判断
                    return "判断北京时间:" + actionBean.getStartTime() + "至" + actionBean.getEndTime();
                case TIME_BEIJIN_WAIT://等待北京时间
                    return "等待北京时间:" + actionBean.getStartTime() + "，超时时间:" + actionBean.getTimeout() + "ms";

                //控件操作
                case VIEW_WAIT_ID_CLICK://等待指定ID后点击
                case VIEW_WAIT_ID_IF://等待指定ID后判断
                    // Both wait-for-ID variants share the ID and timeout summary.
                    return "等待的ID：" + actionBean.getViewID() + ",超时时间:" + actionBean.getTimeout() + "ms";
                case VIEW_WAIT_ID_TEXT://等待指定ID的文字
                    return "等待的ID：" + actionBean.getViewID() + ",等待文字：" + actionBean.getText() + ",超时时间:" + actionBean.getTimeout() + "ms";
                case VIEW_WAIT_PACKNAME://等待指定包名后执行
                    return "等待的包名：" + actionBean.getText() + ",超时时间:" + actionBean.getTimeout() + "ms";
                case VIEW_WAIT_ACTIVITY://等待指定页面后执行
                    return "等待的页面：" + actionBean.getText() + ",超时时间:" + actionBean.getTimeout() + "ms";
                case VIEW_FIND_PACKNAME://判断指定包名后执行
                    return "判断的包名：" + actionBean.getText();
                case VIEW_FIND_ACTIVITY://判断指定页面后执行
                    return "判断的页面：" + actionBean.getText();
                case VIEW_CLICK_ID://点击ID
                    // The view limit type selects the extra detail: 3 shows the index limit, 2 the
                    // rectangle, 1 the text filter, and any other value only the ID and repeat
                    // count.
                    switch (actionBean.getViewLimitType()) {
                        case 3:
                            return "点击ID：" + actionBean.getViewID() + "," + actionBean.getRepeat() + "次,限制第:" + actionBean.getViewLimitValue() + "个";
                        case 2:
                            return "点击ID：" + actionBean.getViewID() + "," + actionBean.getRepeat() + "次,限制区域:" + getRectString(actionBean.getRect());
                        case 1:
                            return "点击ID：" + actionBean.getViewID() + "," + actionBean.getRepeat() + "次,限制文字:" + actionBean.getViewLimitValue();
                        default:
                            return "点击ID：" + actionBean.getViewID() + "," + actionBean.getRepeat() + "次";
                    }

                case VIEW_CLICK_ALL_ID://全屏点击ID
                    // Full-screen traversal has no index limit, so only 2 and 1 add detail; 3 goes
                    // to the default branch.
                    switch (actionBean.getViewLimitType()) {
                        case 2:
                            return "遍历ID：" + actionBean.getViewID() + ",限制区域:" + getRectString(actionBean.getRect());
                        case 1:
                            return "遍历ID：" + actionBean.getViewID() + ",限制文字:" + actionBean.getViewLimitValue();
                        default:
                            return "遍历ID：" + actionBean.getViewID();
                    }

                case VIEW_LONG_CLICK_ID://长按ID
                    switch (actionBean.getViewLimitType()) {
                        case 3:
                            return "长按ID：" + actionBean.getViewID() + ",限制第:" + actionBean.getViewLimitValue() + "个";
                        case 2:
                            return "长按ID：" + actionBean.getViewID() + ",限制区域:" + getRectString(actionBean.getRect());
                        case 1:
                            return "长按ID：" + actionBean.getViewID() + ",限制文字:" + actionBean.getViewLimitValue();
                        default:
                            return "长按ID：" + actionBean.getViewID();
                    }
                case VIEW_INPUT://输入ID
                    switch (actionBean.getViewLimitType()) {
                        case 2:
                            return "输入ID：" + actionBean.getViewID() + ",输入文字：" + actionBean.getText() + ",限制区域:" + getRectString(actionBean.getRect());
                        case 1:
                            return "输入ID：" + actionBean.getViewID() + ",输入文字：" + actionBean.getText() + ",限制文字:" + actionBean.getViewLimitValue();
                        default:
                            return "输入ID：" + actionBean.getViewID() + ",输入文字：" + actionBean.getText();
                    }
                case VIEW_CHECKED://控件选中
                case VIEW_UNCHECKED://控件取消选中
                    switch (actionBean.getViewLimitType()) {
                        case 2:
                            return "控件ID：" + actionBean.getViewID() + ",限制区域:" + getRectString(actionBean.getRect());
                        case 1:
                            return "控件ID：" + actionBean.getViewID() + ",限制文字:" + actionBean.getViewLimitValue();
                        default:
                            return "控件ID：" + actionBean.getViewID();
                    }
                case VIEW_FIND_TEXT://判断文字
                    return "控件ID：" + actionBean.getViewID() + ",判断文字：" + actionBean.getText();
                case VIEW_LISTVIEW://遍历列表
                    switch (actionBean.getViewLimitType()) {
                        case 2:
                            // List traversal always appends the entry count taken from the text
                            // and the number of nested actions, whatever the limit type.
                            return "控件ID：" + actionBean.getViewID() + ",限制区域:" + getRectString(actionBean.getRect()) + ",遍历条目：" + actionBean.getText() + "条，动作数量：" + actionBean.getActionBeanList().size();
                        case 1:
                            return "控件ID：" + actionBean.getViewID() + ",限制文字:" + actionBean.getViewLimitValue() + ",遍历条目：" + actionBean.getText() + "条，动作数量：" + actionBean.getActionBeanList().size();
                        default:
                            return "控件ID：" + actionBean.getViewID() + ",遍历条目：" + actionBean.getText() + "条，动作数量：" + actionBean.getActionBeanList().size();
                    }
                case VIEW_FIND_CHECK://判断ID选中后执行
                    // isOpen here is the state to test for, shown as 开 or 关.
                    return "控件ID：" + actionBean.getViewID() + ",判断状态：" + (actionBean.isOpen() ? "开" : "关");

                //app操作
                case APP_OPEN://打开应用
                    // App cases name the target by its stored app name inside 【】 brackets.
                    return "打开应用【" + actionBean.getAppName() + "】";
                case APP_CLOSE://关闭应用
                    return "关闭应用【" + actionBean.getAppName() + "】";
                case APP_UNINSTALL://卸载应用
                    return "卸载应用【" + actionBean.getAppName() + "】";
                case APP_OPEN_NEW://重启应用
                    return "重启应用【" + actionBean.getAppName() + "】";
                case APP_MANAGER://应用管理界面
                    return "打开应用【" + actionBean.getAppName() + "】管理界面";

                //图片操作
                case IMG_CLICK://点击图片
                    // For image actions, any non-zero limit type means a region search and 0 means
                    // full screen. Similarity is shown as a percentage threshold.
                    if (actionBean.getViewLimitType() != 0)
                        return "区域点击图片：" + actionBean.getRepeat() + "次，相似度>=" + actionBean.getPicLike() + "%";
                    else
                        return "全屏点击图片：" + actionBean.getRepeat() + "次，相似度>=" + actionBean.getPicLike() + "%";
                case IMG_CLICK_ALL://遍历图片
                    if (actionBean.getViewLimitType() != 0)
                        return "点击图片：相似度>=" + actionBean.getPicLike() + "%(区域)";
                    else
                        return "点击图片：相似度>=" + actionBean.getPicLike() + "%(全屏)";
                case IMG_DRAP://拖动图片
                    if (actionBean.getViewLimitType() != 0)
                        return "拖动图片：目标坐标(" + actionBean.getPointX0() + "," + actionBean.getPointY0() + ")，相似度>=" + actionBean.getPicLike() + "%(区域)";
                    else
                        return "拖动图片：目标坐标(" + actionBean.getPointX0() + "," + actionBean.getPointY0() + ")，相似度>=" + actionBean.getPicLike() + "%(全屏)";
                case IMG_IF://判断图片
                    if (actionBean.getViewLimitType() != 0)
                        return "判断图片：相似度>=" + actionBean.getPicLike() + "%(区域)";
                    else
                        return "判断图片：相似度>=" + actionBean.getPicLike() + "%(全屏)";
                case IMG_COLOR_IF://判断颜色
                    if (actionBean.getViewLimitType() != 0)
                        return "判断颜色：" + actionBean.getStringList().size() + "种(区域)";
                    else
                        return "判断颜色：" + actionBean.getStringList().size() + "种(全屏)";
                case IMG_WAIT://等待图片
                    if (actionBean.getViewLimitType() != 0)
                        return "等待图片：超时时间:" + actionBean.getTimeout() + "ms,相似度>=" + actionBean.getPicLike() + "%(区域)";
                    else
                        return "等待图片：超时时间:" + actionBean.getTimeout() + "ms,相似度>=" + actionBean.getPicLike() + "%(全屏)";
                case IMG_COLOR_WAIT://判断颜色
                    if (actionBean.getViewLimitType() != 0)
                        return "判断颜色：" + actionBean.getStringList().size() + "种(区域),超时时间:" + actionBean.getTimeout() + "ms";
                    else
                        return "判断颜色：" + actionBean.getStringList().size() + "种(全屏),超时时间:" + actionBean.getTimeout() + "ms";


                //滑动/长按
                case ACTION_CLICK_NORMAL://普通点击
                case ACTION_CLICK_PLUS://强模拟点击
                case ACTION_LONG_CLICK://长按
                    // Normal, strong and long clicks share one summary of point, repeat count and
                    // duration.
                    return "位置" + actionBean.getPointX0() + "," + actionBean.getPointY0() + "," + actionBean.getRepeat() + "次," + actionBean.getDruation() + "ms";
                case ACTION_SWIPE://滑动
                    return "从(" + actionBean.getPointX0() + "," + actionBean.getPointY0() + ")滑动到(" + actionBean.getPointX1() + "," + actionBean.getPointY1() + ")," + actionBean.getDruation() + "ms," + actionBean.getRepeat() + "次";
                case ACTION_DRAP://拖动
                    return "从(" + actionBean.getPointX0() + "," + actionBean.getPointY0() + ")拖动到(" + actionBean.getPointX1() + "," + actionBean.getPointY1() + ")," + actionBean.getDruation() + "ms," + actionBean.getRepeat() + "次";
                case ACTION_CLICK_RECT://区域点击
                    // This case formats the rectangle directly rather than through getRectString,
                    // so a null rect throws here and the catch returns the remark.
                    return "区域(" + actionBean.getRect().left + "," + actionBean.getRect().top + "," + actionBean.getRect().right + "," + actionBean.getRect().bottom + ")," + actionBean.getRepeat() + "次";
                case ACTION_SWIPE_SMALL://小滑
                case ACTION_SWIPE_BIG://大滑
                    // Small and large swipes show only their area, and getRectString turns a null
                    // rect into fixed text instead of throwing.
                    return "区域(" + getRectString(actionBean.getRect());
                case ACTION_CLICK_POINTS://同时点击
                    // Simultaneous and sequential clicks and swipe paths are summarized by their
                    // number of points; the path case also shows its duration.
                    return "同时点击：" + actionBean.getPointBeanList().size() + "个点";
                case ACTION_CLICK_LIST_POINTS://依次点击
                    return "依次点击：" + actionBean.getPointBeanList().size() + "个点";
                case ACTION_SWIPE_PATH://滑动路径
                    return "滑动路径：" + actionBean.getPointBeanList().size() + "个点，耗时：" + actionBean.getDruation() + "ms";

                //文本操作
                case TEXT_INPUT_LIBRARY://文本库
                case TEXT_INPUT_LIBRARY_RANDOM://文本库随机
                case TEXT_INPUT_FROM://从文本文件
                    // Three text-library sources are summarized by the size of the same string
                    // list. The username source keeps its entries in a separate list.
                    return "文本库条数：" + actionBean.getStringList().size() + "条";
                case TEXT_INPUT_LIBRARY_USERNAME://用户名
                    return "文本库条数：" + actionBean.getUserNameList().size() + "条";
                case TEXT_INPUT_HTTP://网络文本库
                    // The input-box index is shown only when not covering; with isCover true the
                    // text ends at "(覆盖)".
                    return (actionBean.isPost() ? "Post网址:" : "Get网址:") + actionBean.getText() + (actionBean.isCover() ? "(覆盖)" : "(不覆盖),第" + actionBean.getValue() + "个输入框");

                case TEXT_CLICK://点击文本
                    // Here limit type 2 means the index limit and 1 the region, a different
                    // numbering from the view-ID cases above.
                    switch (actionBean.getViewLimitType()) {
                        case 2:
                            return "点击文字：" + actionBean.getText() + "," + actionBean.getRepeat() + "次,限制第:" + actionBean.getViewLimitValue() + "个";
                        case 1:
                            return "点击文字：" + actionBean.getText() + "," + actionBean.getRepeat() + "次,限制区域:" + getRectString(actionBean.getRect());
                        default:
                            return "点击文字：" + actionBean.getText() + "," + actionBean.getRepeat() + "次";
                    }
                case TEXT_CLICK_ALL://遍历文字
                    return "点击文字：" + actionBean.getText();
                case TEXT_WAIT://等待文字
                    switch (actionBean.getViewLimitType()) {
                        case 1:
                            return "区域等待文字：" + actionBean.getText() + ",超时时间:" + actionBean.getTimeout() + "ms";
                        case 0:
                            return "全屏等待文字：" + actionBean.getText() + ",超时时间:" + actionBean.getTimeout() + "ms";
                    }
                case TEXT_IF://判断文字
                    switch (actionBean.getViewLimitType()) {
                        case 1:
                            return "区域判断文字：" + actionBean.getText();
                        case 0:
                            return "全屏判断文字：" + actionBean.getText();
                    }
                case TEXT_INPUT://输入文字
                    return "输入文字：" + actionBean.getText() + (actionBean.isCover() ? "(覆盖)" : "(不覆盖),第" + actionBean.getValue() + "个输入框");

                case TIP_MUSIC://播放音乐
                    return "播放音乐：" + actionBean.getText();
                // Any enum constant not listed above, including ones that have detail, gets the
                // placeholder prompt.
                default:
                    return "点击此处可备注";
            }
        } catch (Exception e) {
            // String concatenation turns a null remark into the text "null" rather than throwing.
            e.printStackTrace();
            return "" + bean.getActionRemark();
        }
    }

    /**
     * Formats a rectangle as (left,top,right,bottom), for example (0,100,720,400). A null rect
     * yields the "区域为null" text, so region summaries never throw on a missing area.
     */
    private static String getRectString(Rect rect) {
        return rect != null ? "(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")" : "区域为null";
    }

    /**
     * Opens AddOneKeyActionActivity for one automation, passing its ID, name and group as the
     * extras autoID, autoName and groupID.
     */
    public static void gotAddActionActivity(Context context, String autoId, String autoName, String groupID) {
        Intent intent = new Intent(context, AddOneKeyActionActivity.class);
        intent.putExtra("autoID", autoId);
        intent.putExtra("autoName", autoName);
        intent.putExtra("groupID", groupID);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity. Here the flag is added only when the caller passes a MyApp context.
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sorts the given list in place by ascending sort number. Collections.sort is stable, so
     * actions with equal numbers keep their current order; a null list or null element throws.
     */
    public static void sortList(List<ActionBean> autoConfigXML) {
        //按排序号升序排列
        Collections.sort(autoConfigXML, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
                // Explicit comparisons avoid subtracting sort numbers, which could overflow for
                // far-apart values.
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Tells whether an action belongs to the automation now running. With no running automation,
     * every action counts as belonging. Otherwise the action's automation is loaded from the
     * database by ID: a missing row gives false, and only an automation whose stored ID equals
     * SDK.nowAutoID gives true.
     */
    public static boolean isInsignAction(ActionBean actionBean) {
        if (TextUtils.isEmpty(SDK.nowAutoID))
            return true;

        AutoBean autoBean = com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil.getInstance().searchByID(actionBean.getAutoID());

        if (autoBean == null) {
            return false;
        }
        if (autoBean.getAutoID().equals(SDK.nowAutoID)) {
            return true;
        }
        return false;
    }

    /**
     * 获取该动作在自动化中的位置
     *
     * @param actionBean
     * @return
     */
    public static int getActionNum(ActionBean actionBean) {
        // The result is the zero-based index in the stored list, matched by action ID; for actions
        // A, B, C, passing C gives 2. Zero is also returned when the automation is missing, its
        // list is null or empty, or no ID matches, so callers cannot tell these cases from the
        // first action.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(actionBean.getAutoID());
        if (autoBean == null) {
            return 0;
        }
        List<ActionBean> actionBeanList = autoBean.getActionList();
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (int i = 0; i < actionBeanList.size(); i++) {
                ActionBean actionBean1 = actionBeanList.get(i);
                // Action IDs are compared with equals, so a stored action with a null ID throws
                // here.
                if (actionBean1.getActionID().equals(actionBean.getActionID())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The owner, whose user ID equals this phone's IMEI, may always edit; anyone else may edit
     * only when the automation has no password. An owner's automation with password "x" is
     * editable, while a stranger's with the same password is not.
     */
    public static boolean canEdit(AutoBean autoBean) {
        String password = autoBean.getPassword();
        if (autoBean.getUserID().equals(PhoneUtil.getIMEI(MyApp.getContext())))
            return true;//是自己的自动化
        if (TextUtils.isEmpty(password)) {//没有密码
            return true;
        } else {
            return false;
        }
    }

    /**
     * Upload permission follows exactly the same rule as canEdit: owner by IMEI, or no password
     * set.
     */
    public static boolean canUpLoad(AutoBean autoBean) {
        String password = autoBean.getPassword();
        if (autoBean.getUserID().equals(PhoneUtil.getIMEI(MyApp.getContext())))
            return true;//是自己的自动化
        if (TextUtils.isEmpty(password)) {//没有密码
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks a file as this phone's own upload when its device ID equals the IMEI. Any exception,
     * such as a null device ID, is logged and the result defaults to false.
     */
    public static boolean isSelfData(FileBean fileBean){
        try {
            if (fileBean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {//本手机上传的，直接返回成功
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows a dialog with a QR code for sharing one automation. Confirming saves a picture of the
     * code layout and shares it; cancel only closes the dialog.
     */
    public static void showAutoZxing(Context context,String title,String autoName,String type,String dowstpath){
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_zxing_auto);
        ImageView iamage = (ImageView) dialog.findViewById(R.id.id_img);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.id_code_layout);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_detail = (TextView) dialog.findViewById(R.id.tv_detail);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        tv_detail.setText("动作名称：" + autoName + "\n\n使用方式：请使用《一键直达》APP扫描下载即可");

        //生成二维码
        ZxingBean zxingBean = new ZxingBean();
        // The type tag, download type and file path describe what to download; the brand, model
        // and IMEI fields identify the sharing device.
        zxingBean.setType("ZXING_TYPE_AUTO");
        zxingBean.setDownType(type);
        zxingBean.setFileName(dowstpath);
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));

        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
        // The JSON text is encoded at size 500 with the app icon as logo. If no bitmap comes back,
        // the ImageView keeps whatever the layout gave it.
        Bitmap logoBitmap1 = ZxingSdk.createQRCode(new Gson().toJson(zxingBean), 500, logoBitmap);
        if (logoBitmap1 != null) {
            iamage.setImageBitmap(logoBitmap1);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot captures the whole code layout view rather than the ImageView
                // alone. It is saved as a JPG named with the IMEI followed by "ZxingCodeAuto".
                Bitmap bitmap = ImgUtil.viewToBitmap(layout);
                String imgPath = ImgUtil.saveBitmpToAPPFileJPG(bitmap, PhoneUtil.getIMEI(context) + "ZxingCodeAuto");
                // The saved path is handed to MyApp's share helper before the dialog is dismissed.
                MyApp.getInstance().shareImg(MyApp.getContext(),imgPath);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Joins automation names with commas, adding the separator after every name but the last.
     * Names A, B, C give "A,B,C", a single name comes back alone, and an empty list gives an empty
     * string.
     */
    public static String findName(List<AutoBean> autoBeanList){
        StringBuffer buffer = new StringBuffer();
            for (int i=0;i<autoBeanList.size();i++){
            buffer.append(autoBeanList.get(i).getAutoName());
            if (i!=autoBeanList.size()-1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
