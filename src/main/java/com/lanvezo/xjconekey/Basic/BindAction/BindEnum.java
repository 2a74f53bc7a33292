/*
 * Catalogue of triggers that can be bound to actions, grouped by BindTypeEnum into floating-ball
 * gestures, keys and quick entries. Each constant carries a label, detail text, icon, several
 * flags, a minimum number and optional help text and help image, all read through getters. Setters
 * change the one shared constant, so a change is seen by every screen that reads it.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import com.lanvezo.xjconekey.R;

public enum BindEnum {

    /**
     * Float constants all pass showHelp false, empty help text and helpImg 0, so they carry no
     * help content.
     */
    B_FLOAT_CLICK(BindTypeEnum.Float, "点击悬浮球", "", R.drawable.click01, false, false, 21, true, false, "", 0),
    B_FLOAT_LEFT(BindTypeEnum.Float, "左滑悬浮球", "", R.drawable.direct_left, false, false, 21, true, false, "", 0),
    B_FLOAT_RIGHT(BindTypeEnum.Float, "右滑悬浮球", "", R.drawable.direct_right, false, false, 21, true, false, "", 0),
    B_FLOAT_UP(BindTypeEnum.Float, "上滑悬浮球", "", R.drawable.direct_up, false, false, 21, true, false, "", 0),
    B_FLOAT_DOWN(BindTypeEnum.Float, "下滑悬浮球", "", R.drawable.direct_down, false, false, 21, true, false, "", 0),


    /**
     * B_AS_BUTTOM is the only Key constant with isAs false and the only one with a help image; the
     * other Key constants set isAs true.
     */
    B_AS_BUTTOM(BindTypeEnum.Key, "无障碍小人按钮", "", R.drawable.as_bt, false, false, 21, true, true, "1.需要安卓8.0以上，无障碍正常开启；\n2.手机右下角会出现一个无障碍小人图标；\n3.点击此图标，可以触发已经绑定的动作。", R.drawable.bbg_as),
    B_VOLUME_ADD(BindTypeEnum.Key, "短按音量+", "", R.drawable.add_volume, true, false, 21, true, true, "1.需要开启无障碍;\n2.短按音量+即可触发", 0),
    B_VOLUME_ADD_LONG(BindTypeEnum.Key, "长按按音量+", "", R.drawable.add_volume, true, false, 21, true, true, "1.需要开启无障碍;\n2.长按音量+即可触发", 0),
    B_VOLUME_DES(BindTypeEnum.Key, "短按音量-", "", R.drawable.cutdown_volume, true, false, 21, true, true, "1.需要开启无障碍;\n2.短按音量-即可触发", 0),
    B_VOLUME_DES_LONG(BindTypeEnum.Key, "长按按音量-", "", R.drawable.cutdown_volume, true, false, 21, true, true, "1.需要开启无障碍;\n2.长按音量-即可触发", 0),

    B_HOME_LONG(BindTypeEnum.Key, "长按主页键", "", R.drawable.key_home, true, false, 21, true, true, "1.需要开启无障碍;\n2.长按主页键即可触发\n3.注：部分手机可能不支持", 0),
    B_BACK_LONG(BindTypeEnum.Key, "长按返回键", "", R.drawable.key_back, true, false, 21, true, true, "1.需要开启无障碍;\n2.长按返回键即可触发\n3.注：部分手机可能不支持", 0),
    B_RECENT_LONG(BindTypeEnum.Key, "长按最近任务键", "", R.drawable.key_task, true, false, 21, true, true, "1.需要开启无障碍;\n2.长按菜单键即可触发\n3.注：部分手机可能不支持", 0),

    /**
     * Both Quicker constants have isAs false, showHelp true and a help image.
     */
    B_TITLE_SERVICE(BindTypeEnum.Quicker, "快捷图标", "", R.drawable.quicker, false, false, 21, true, true, "1.下拉通知栏；\n2.找到【一键直达绑定】；\n3.点击此图标，可以触发已经绑定的动作。", R.drawable.bbg_notic),
    B_SHORTCUT(BindTypeEnum.Quicker, "长按应用图标", "", R.drawable.sbind, false, false, 21, true, true, "1.打开手机桌面；\n2.长按应用图标，可以触发已经绑定的动作。", R.drawable.bbg_long);

    private BindTypeEnum bindTypeEnum;
    private String bindName;
    private String bindDetail;
    private int bindImg;
    /**
     * True for exactly seven constants: the four volume entries and the three long-press key
     * entries.
     */
    private boolean isAs;
    /**
     * Every constant passes false for isVip, 21 for AndroidOS and true for hasDetail.
     */
    private boolean isVip;
    private int AndroidOS;
    private boolean hasDetail;
    private boolean showHelp;
    private String helpText;
    /**
     * Nonzero only for B_AS_BUTTOM, B_TITLE_SERVICE and B_SHORTCUT.
     */
    private int helpImg;

    /**
     * Arguments map in order onto the eleven fields and are stored without checks.
     */
    BindEnum(BindTypeEnum bindTypeEnum, String bindName, String bindDetail, int bindImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail, boolean showHelp, String helpText, int helpImg) {
        this.bindTypeEnum = bindTypeEnum;
        this.bindName = bindName;
        this.bindDetail = bindDetail;
        this.bindImg = bindImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
        this.showHelp = showHelp;
        this.helpText = helpText;
        this.helpImg = helpImg;
    }

    public BindTypeEnum getBindTypeEnum() {
        return bindTypeEnum;
    }

    public void setBindTypeEnum(BindTypeEnum bindTypeEnum) {
        this.bindTypeEnum = bindTypeEnum;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindDetail() {
        return bindDetail;
    }

    public void setBindDetail(String bindDetail) {
        this.bindDetail = bindDetail;
    }

    public int getBindImg() {
        return bindImg;
    }

    public void setBindImg(int bindImg) {
        this.bindImg = bindImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    /**
     * Writes the capitalised field AndroidOS, whose name differs from the parameter only by case.
     */
    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public boolean isShowHelp() {
        return showHelp;
    }

    public void setShowHelp(boolean showHelp) {
        this.showHelp = showHelp;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getHelpImg() {
        return helpImg;
    }

    public void setHelpImg(int helpImg) {
        this.helpImg = helpImg;
    }
}
