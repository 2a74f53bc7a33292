/*
 * Fixed set of three binding types, each holding a display title, a description, a drawable
 * resource id and a flag for showing a settings entry. Float is the only constant with that flag
 * set to true. Each enum constant is a single shared instance, so any setter call changes that
 * value everywhere the constant is used for the rest of the process.
 */
package com.lanvezo.xjconekey.Basic.BindAction;

import com.lanvezo.xjconekey.R;

public enum BindTypeEnum {

    Float("悬浮球绑定", "无需打开APP，在手机任意界面，点击悬浮球、左滑悬浮球、右滑悬浮球……即可触发已经绑定的动作。", R.drawable.bind_float_bg, true),
    Key("按键绑定", "可通过手机实体按键触发动作，如：短按音量键、长按音量键、长按返回键、长按任务键、长按Home键等。", R.drawable.bind_key_bg, false),
    Quicker("快捷操作", "可以通过下拉任务栏点击快捷图标、摇一摇手机或长按应用图标等操作，来触发已经绑定的动作", R.drawable.bind_hand_bg, false);

    private String name;
    private String detail;
    private int img;
    private boolean showSetting;

    BindTypeEnum(String name, String detail, int img, boolean showSetting) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.showSetting = showSetting;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isShowSetting() {
        return showSetting;
    }

    public void setShowSetting(boolean showSetting) {
        this.showSetting = showSetting;
    }
}
