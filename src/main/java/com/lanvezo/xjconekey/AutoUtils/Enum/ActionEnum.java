package com.lanvezo.xjconekey.AutoUtils.Enum;

import com.lanvezo.xjconekey.R;

/**
 * 全部动作类型：ActionBean.actionType 存的就是这里的名字
 * 参数：分组、名字、描述、图标、是否需要无障碍、是否VIP、安卓开始支持的版本、是否有属性(DetailBean)
 */
public enum ActionEnum {

    //动作模拟
    ACTION_CLICK_NORMAL(GroupEnum.ACTION, "普通点击", "点击屏幕指定坐标", R.drawable.click01, true, false, 24, true),
    ACTION_CLICK_PLUS(GroupEnum.ACTION, "强模拟点击", "加强模拟点击屏幕指定坐标", R.drawable.group_click, true, false, 24, true),
    ACTION_LONG_CLICK(GroupEnum.ACTION, "长按", "长按屏幕指定坐标", R.drawable.group_click, true, false, 24, true),
    ACTION_SWIPE(GroupEnum.ACTION, "滑动", "从一个坐标滑动到另一个坐标", R.drawable.group_click, true, false, 24, true),
    ACTION_DRAP(GroupEnum.ACTION, "拖动", "按住一个坐标拖动到另一个坐标", R.drawable.group_click, true, false, 24, true),
    ACTION_BACK(GroupEnum.ACTION, "返回", "模拟返回键", R.drawable.key_back, true, false, 21, false),
    ACTION_HOME(GroupEnum.ACTION, "回到桌面", "模拟主页键", R.drawable.key_home, true, false, 21, false),
    ACTION_RECENT(GroupEnum.ACTION, "最近任务", "模拟最近任务键", R.drawable.key_task, true, false, 21, false),
    ACTION_POWER(GroupEnum.ACTION, "电源菜单", "模拟长按电源键", R.drawable.group_click, true, false, 21, false),
    ACTION_NOTIC_DOWN(GroupEnum.ACTION, "下拉通知栏", "展开通知栏", R.drawable.group_click, false, false, 21, false),
    ACTION_NOTIC_UP(GroupEnum.ACTION, "收起通知栏", "收起通知栏", R.drawable.group_click, false, false, 21, false),
    ACTION_CLEAR(GroupEnum.ACTION, "清理后台", "打开最近任务并点击清理", R.drawable.group_click, true, false, 21, false),
    ACTION_SCREEN_ON(GroupEnum.ACTION, "点亮屏幕", "唤醒并点亮屏幕", R.drawable.group_click, false, false, 21, false),
    ACTION_SCREEN_LOCK(GroupEnum.ACTION, "锁屏", "关闭屏幕", R.drawable.group_click, true, false, 28, false),
    ACTION_CLICK_RECT(GroupEnum.ACTION, "区域点击", "在指定区域内点击", R.drawable.group_click, true, false, 24, true),
    ACTION_CLICK_POINTS(GroupEnum.ACTION, "同时点击", "多个坐标同时点击", R.drawable.group_click, true, false, 24, true),
    ACTION_CLICK_LIST_POINTS(GroupEnum.ACTION, "依次点击", "多个坐标依次点击", R.drawable.group_click, true, false, 24, true),
    ACTION_SWIPE_PATH(GroupEnum.ACTION, "滑动路径", "按多个坐标组成的路径滑动", R.drawable.group_click, true, false, 24, true),
    ACTION_SWIPE_BIG(GroupEnum.ACTION, "大滑", "在指定区域内大幅滑动", R.drawable.group_click, true, false, 24, true),
    ACTION_SWIPE_SMALL(GroupEnum.ACTION, "小滑", "在指定区域内小幅滑动", R.drawable.group_click, true, false, 24, true),

    //应用程序
    APP_OPEN(GroupEnum.APP, "打开应用", "打开指定应用", R.drawable.app_open, false, false, 21, true),
    APP_OPEN_NEW(GroupEnum.APP, "重启应用", "重新启动指定应用", R.drawable.group_app, false, false, 21, true),
    APP_CLOSE(GroupEnum.APP, "关闭应用", "强行停止指定应用", R.drawable.group_app, true, false, 21, true),
    APP_UNINSTALL(GroupEnum.APP, "卸载应用", "卸载指定应用", R.drawable.group_app, false, false, 21, true),
    APP_MANAGER(GroupEnum.APP, "应用管理界面", "打开指定应用的管理界面", R.drawable.group_app, false, false, 21, true),

    //嵌套动作
    AUTO_NAME(GroupEnum.AUTO, "执行自动化", "执行另一个自动化", R.drawable.auto_play, false, false, 21, false),

    //图片颜色
    IMG_CLICK(GroupEnum.IMG, "点击图片", "找到图片后点击", R.drawable.group_img, true, false, 24, true),
    IMG_CLICK_ALL(GroupEnum.IMG, "遍历图片", "点击所有找到的图片", R.drawable.group_img, true, false, 24, true),
    IMG_DRAP(GroupEnum.IMG, "拖动图片", "把找到的图片拖动到目标坐标", R.drawable.group_img, true, false, 24, true),
    IMG_IF(GroupEnum.IMG, "判断图片", "判断屏幕上是否有图片", R.drawable.group_img, false, false, 21, true),
    IMG_WAIT(GroupEnum.IMG, "等待图片", "等待屏幕上出现图片", R.drawable.group_img, false, false, 21, true),
    IMG_COLOR_IF(GroupEnum.IMG, "判断颜色", "判断屏幕上是否有颜色", R.drawable.group_img, false, false, 21, true),
    IMG_COLOR_WAIT(GroupEnum.IMG, "等待颜色", "等待屏幕上出现颜色", R.drawable.group_img, false, false, 21, true),

    //流程控制
    LOGIC_DELAY(GroupEnum.LOGIC, "随机延时", "在范围内随机延时", R.drawable.group_logic, false, false, 21, true),
    LOGIC_PAUSE(GroupEnum.LOGIC, "暂停自动化", "暂停正在执行的自动化", R.drawable.group_logic, false, false, 21, false),
    LOGIC_RESUME(GroupEnum.LOGIC, "继续自动化", "继续已暂停的自动化", R.drawable.group_logic, false, false, 21, false),
    LOGIC_STOP(GroupEnum.LOGIC, "停止自动化", "停止正在执行的自动化", R.drawable.group_logic, false, false, 21, false),
    LOGIC_IF(GroupEnum.LOGIC, "条件判断", "如果满足条件则执行", R.drawable.group_logic, false, false, 21, true),
    LOGIC_FOR(GroupEnum.LOGIC, "循环", "重复执行一组动作", R.drawable.group_logic, false, false, 21, true),
    LOGIC_FOR_RANDOM(GroupEnum.LOGIC, "随机循环", "随机次数重复执行一组动作", R.drawable.group_logic, false, false, 21, true),
    LOGIC_WHILE(GroupEnum.LOGIC, "条件循环", "满足条件时循环执行", R.drawable.group_logic, false, false, 21, true),
    LOGIC_SWITCH(GroupEnum.LOGIC, "Switch", "按变量的值执行对应动作", R.drawable.group_logic, false, false, 21, true),
    LOGIC_GOTO(GroupEnum.LOGIC, "Goto", "跳转到指定动作", R.drawable.group_logic, false, false, 21, true),

    //系统设置
    SYSTEM_FLOAT(GroupEnum.SYSTEM, "悬浮球", "打开或关闭悬浮球", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_WIFI(GroupEnum.SYSTEM, "WIFI", "打开或关闭WIFI", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙", "打开或关闭蓝牙", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电筒", "打开或关闭手电筒", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_GPS(GroupEnum.SYSTEM, "GPS", "打开或关闭GPS", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_GPRS(GroupEnum.SYSTEM, "移动数据", "打开或关闭移动数据", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_FLY(GroupEnum.SYSTEM, "飞行模式", "打开或关闭飞行模式", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_NFC(GroupEnum.SYSTEM, "NFC", "打开或关闭NFC", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_NOTC(GroupEnum.SYSTEM, "通知栏", "下拉或收起通知栏", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "设置音量大小", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "设置屏幕亮度", R.drawable.group_setting, false, false, 21, true),
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "切换到静音模式", R.drawable.group_setting, false, false, 24, false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "震动模式", "切换到震动模式", R.drawable.group_setting, false, false, 24, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "切换到响铃加震动模式", R.drawable.group_setting, false, false, 24, false),
    SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "系统设置", "打开系统设置界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "WIFI设置", "打开WIFI设置界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "飞行模式设置", "打开飞行模式设置界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "开发者选项", "打开开发者选项界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "存储设置", "打开存储设置界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "应用列表", "打开应用管理列表界面", R.drawable.group_setting, false, false, 21, false),
    SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "无障碍设置", "打开无障碍设置界面", R.drawable.group_setting, false, false, 21, false),

    //文字相关
    TEXT_CLICK(GroupEnum.TEXT, "点击文字", "找到文字后点击", R.drawable.group_text, true, false, 21, true),
    TEXT_CLICK_ALL(GroupEnum.TEXT, "遍历文字", "点击所有找到的文字", R.drawable.group_text, true, false, 21, true),
    TEXT_IF(GroupEnum.TEXT, "判断文字", "判断屏幕上是否有文字", R.drawable.group_text, true, false, 21, true),
    TEXT_WAIT(GroupEnum.TEXT, "等待文字", "等待屏幕上出现文字", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT(GroupEnum.TEXT, "输入文字", "在输入框输入文字", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT_HTTP(GroupEnum.TEXT, "网络文本库", "输入网址返回的文字", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT_FROM(GroupEnum.TEXT, "表单输入", "按顺序填写多个输入框", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT_RANDOM_INT(GroupEnum.TEXT, "输入随机数字", "输入6位随机数字", R.drawable.group_text, true, false, 21, false),
    TEXT_INPUT_RANDOM_STRING(GroupEnum.TEXT, "输入随机字符", "输入6位随机字符", R.drawable.group_text, true, false, 21, false),
    TEXT_INPUT_LIBRARY(GroupEnum.TEXT, "文本库", "依次输入文本库里的文字", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT_LIBRARY_RANDOM(GroupEnum.TEXT, "随机文本库", "随机输入文本库里的文字", R.drawable.group_text, true, false, 21, true),
    TEXT_INPUT_LIBRARY_USERNAME(GroupEnum.TEXT, "用户名库", "依次输入用户名", R.drawable.group_text, true, false, 21, true),

    //时间判断
    TIME_LOCAL(GroupEnum.TIME, "手机时间判断", "判断手机时间是否在范围内", R.drawable.group_time, false, false, 21, true),
    TIME_LOCAL_WAIT(GroupEnum.TIME, "等待手机时间", "等到手机时间后执行", R.drawable.group_time, false, false, 21, true),
    TIME_BEIJIN(GroupEnum.TIME, "北京时间判断", "判断北京时间是否在范围内", R.drawable.group_time, false, false, 21, true),
    TIME_BEIJIN_WAIT(GroupEnum.TIME, "等待北京时间", "等到北京时间后执行", R.drawable.group_time, false, false, 21, true),

    //提示动作
    TIP_LOG(GroupEnum.TIP, "写日志", "记录一条日志", R.drawable.group_tip, false, false, 21, true),
    TIP_TOAST(GroupEnum.TIP, "弹出提示", "弹出一条Toast提示", R.drawable.group_tip, false, false, 21, true),
    TIP_DIALOG_IMG_NEW(GroupEnum.TIP, "显示最新图片", "弹出相册里最新的图片", R.drawable.group_tip, false, false, 21, false),
    TIP_DIALOG_IMG_ONE(GroupEnum.TIP, "显示图片", "弹出指定的图片", R.drawable.group_tip, false, false, 21, true),
    TIP_SPEAK(GroupEnum.TIP, "语音播报", "朗读指定的文字", R.drawable.group_tip, false, false, 21, true),
    TIP_RING(GroupEnum.TIP, "响铃", "响铃指定秒数", R.drawable.group_tip, false, false, 21, true),
    TIP_VIBRARY(GroupEnum.TIP, "震动", "震动指定秒数", R.drawable.group_tip, false, false, 21, true),
    TIP_LED(GroupEnum.TIP, "手电筒闪烁", "手电筒闪烁指定次数", R.drawable.group_tip, false, false, 21, true),
    TIP_MUSIC(GroupEnum.TIP, "播放音乐", "播放指定的音乐", R.drawable.group_tip, false, false, 21, true),
    TIP_ALARM(GroupEnum.TIP, "声光报警", "响铃加闪光报警", R.drawable.group_tip, false, false, 21, true),

    //实用工具
    TOOL_SHORTCUT_APP(GroupEnum.TOOL, "全屏截图", "截取全屏并保存到相册", R.drawable.group_tool, false, false, 21, false),
    TOOL_SHORTCUT_APP_SHARE(GroupEnum.TOOL, "全屏截图(分享)", "截取全屏并分享", R.drawable.group_tool, false, false, 21, false),
    TOOL_SHORTCUT_RECT_SHARE(GroupEnum.TOOL, "区域截图(分享)", "截取区域并分享", R.drawable.group_tool, false, false, 21, false),
    TOOL_AUTO_USER(GroupEnum.TOOL, "显示指定自动化", "显示选定的自动化列表", R.drawable.group_tool, false, false, 21, true),
    TOOL_AUTOLIST(GroupEnum.TOOL, "显示所有自动化", "显示全部自动化列表", R.drawable.group_tool, false, false, 21, false),
    TOOL_VIEW(GroupEnum.TOOL, "界面分析", "分析当前界面的控件", R.drawable.group_tool, true, false, 21, false),
    TOOL_QQ(GroupEnum.TOOL, "QQ聊天", "打开与指定QQ号的聊天", R.drawable.group_tool, false, false, 21, true),
    TOOL_CALL(GroupEnum.TOOL, "拨打电话", "拨打指定电话号码", R.drawable.group_tool, false, false, 21, true),
    TOOL_URL_SCHEME(GroupEnum.TOOL, "URL Scheme", "打开指定的URL Scheme", R.drawable.group_tool, false, false, 21, true),
    TOOL_SYS_INTENT(GroupEnum.TOOL, "系统Intent", "打开指定的系统Intent", R.drawable.group_tool, false, false, 21, true),
    TOOL_WEB(GroupEnum.TOOL, "打开网页", "打开指定网址", R.drawable.group_tool, false, false, 21, true),
    TOOL_GIF(GroupEnum.TOOL, "制作GIF", "选择图片制作GIF动图", R.drawable.group_tool, false, false, 21, false),
    TOOL_ZXING_RESLOVE(GroupEnum.TOOL, "二维码识别", "扫描识别二维码", R.drawable.group_tool, false, false, 21, false),
    TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "打开微信扫一扫", R.drawable.group_tool, false, false, 21, false),
    TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "打开支付宝扫一扫", R.drawable.group_tool, false, false, 21, false),
    TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收款码", "打开支付宝收款码", R.drawable.group_tool, false, false, 21, false),
    TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付款码", "打开支付宝付款码", R.drawable.group_tool, false, false, 21, false),

    //交互动作
    USER_SURE(GroupEnum.USER, "等待用户确定", "弹窗等待用户确定或取消", R.drawable.group_user, false, false, 21, true),
    USER_INPUT(GroupEnum.USER, "等待用户输入", "弹窗等待用户输入并存到变量", R.drawable.group_user, false, false, 21, true),
    USER_CHOSE(GroupEnum.USER, "等待用户选择", "弹出菜单等待用户选择", R.drawable.group_user, false, false, 21, true),

    //变量操作
    VIBRARY_SET(GroupEnum.VIBRARY, "设置变量", "给变量设置值", R.drawable.group_variable, false, false, 21, true),
    VIBRARY_SET_RECT(GroupEnum.VIBRARY, "区域文字给变量", "把区域内的文字设置到变量", R.drawable.group_variable, true, false, 21, true),
    VIBRARY_SET_HTTP(GroupEnum.VIBRARY, "网络文字给变量", "把网址返回的文字设置到变量", R.drawable.group_variable, false, false, 21, true),
    VIBRARY_SET_ADD1(GroupEnum.VIBRARY, "变量加1", "数字变量增加1", R.drawable.group_variable, false, false, 21, true),
    VIBRARY_SET_DES1(GroupEnum.VIBRARY, "变量减1", "数字变量减少1", R.drawable.group_variable, false, false, 21, true),
    VIBRARY_SET_FAN(GroupEnum.VIBRARY, "变量取反", "布尔变量结果取反", R.drawable.group_variable, false, false, 21, true),
    VIBRARY_JUDGE(GroupEnum.VIBRARY, "比较变量", "比较两个变量后执行", R.drawable.group_variable, false, false, 21, true),

    //控件操作
    VIEW_CLICK_ID(GroupEnum.VIEW, "点击ID", "点击指定ID的控件", R.drawable.group_view, true, false, 21, true),
    VIEW_LONG_CLICK_ID(GroupEnum.VIEW, "长按ID", "长按指定ID的控件", R.drawable.group_view, true, false, 21, true),
    VIEW_CLICK_ALL_ID(GroupEnum.VIEW, "遍历ID", "点击所有指定ID的控件", R.drawable.group_view, true, false, 21, true),
    VIEW_INPUT(GroupEnum.VIEW, "输入ID", "在指定ID的输入框输入文字", R.drawable.group_view, true, false, 21, true),
    VIEW_CHECKED(GroupEnum.VIEW, "控件选中", "选中指定ID的控件", R.drawable.group_view, true, false, 21, true),
    VIEW_UNCHECKED(GroupEnum.VIEW, "控件取消选中", "取消选中指定ID的控件", R.drawable.group_view, true, false, 21, true),
    VIEW_LISTVIEW(GroupEnum.VIEW, "遍历列表", "对列表的每个条目执行动作", R.drawable.group_view, true, false, 21, true),
    VIEW_FIND_TEXT(GroupEnum.VIEW, "判断ID文字", "判断指定ID控件的文字", R.drawable.group_view, true, false, 21, true),
    VIEW_FIND_CHECK(GroupEnum.VIEW, "判断ID选中", "判断指定ID控件是否选中", R.drawable.group_view, true, false, 21, true),
    VIEW_FIND_PACKNAME(GroupEnum.VIEW, "判断包名", "判断当前应用的包名", R.drawable.group_view, true, false, 21, true),
    VIEW_FIND_ACTIVITY(GroupEnum.VIEW, "判断页面", "判断当前页面", R.drawable.group_view, true, false, 21, true),
    VIEW_WAIT_ID_CLICK(GroupEnum.VIEW, "等待ID后点击", "等待指定ID出现后点击", R.drawable.group_view, true, false, 21, true),
    VIEW_WAIT_ID_IF(GroupEnum.VIEW, "等待ID后判断", "等待指定ID出现后判断", R.drawable.group_view, true, false, 21, true),
    VIEW_WAIT_ID_TEXT(GroupEnum.VIEW, "等待ID的文字", "等待指定ID出现指定文字", R.drawable.group_view, true, false, 21, true),
    VIEW_WAIT_PACKNAME(GroupEnum.VIEW, "等待包名", "等待指定包名的应用出现", R.drawable.group_view, true, false, 21, true),
    VIEW_WAIT_ACTIVITY(GroupEnum.VIEW, "等待页面", "等待指定页面出现", R.drawable.group_view, true, false, 21, true);

    private GroupEnum groupType;
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;
    private boolean isVip;
    private int AndroidOS;
    private boolean hasDetail;

    ActionEnum(GroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
