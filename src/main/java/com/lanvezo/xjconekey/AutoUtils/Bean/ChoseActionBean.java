/*
 * Holds the description of one selectable action: its group and action enums, display name,
 * remark, image resource id, capability and VIP flags, minimum Android version and a detail flag.
 * The constructor fills those nine values in one call, while the icon string and Drawable stay
 * null until their own setters are called. Every field can be replaced afterwards through its
 * setter, and no setter checks its input.
 */
package com.lanvezo.xjconekey.AutoUtils.Bean;

import android.graphics.drawable.Drawable;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.AutoUtils.Enum.GroupEnum;

public class ChoseActionBean {
    private GroupEnum groupType;//分组类型
    private ActionEnum actionType;//动作类型
    private String actionName;//动作名字
    private String actionRemark;//动作描述
    private int actionImg;//动作图标
    private boolean isAs;//是否支持执行和检查
    private boolean isVip;//是否是VIP功能
    /**
     * Stored exactly as the constructor or setter receives it; nothing in this class compares it
     * with the running device's version.
     */
    private int AndroidOS;//安卓开始支持的版本
    private boolean hasDetail;
    /**
     * Not set by the constructor, so it stays null until setAutoIconString is called.
     */
    private String autoIconString;
    /**
     * Also skipped by the constructor; getDrawable returns null until setDrawable stores one, and
     * the same Drawable object passed in is kept.
     */
    private Drawable mDrawable;

    public String getAutoIconString() {
        return autoIconString;
    }

    public void setAutoIconString(String autoIconString) {
        this.autoIconString = autoIconString;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    /**
     * Takes every field except the icon string and the Drawable, storing each argument without
     * null or range checks, so a null enum or name is kept as is.
     */
    public ChoseActionBean(GroupEnum groupType, ActionEnum actionType, String actionName,
                           String actionRemark, int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail) {
        this.groupType = groupType;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupEnum groupType) {
        this.groupType = groupType;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public void setActionType(ActionEnum actionType) {
        this.actionType = actionType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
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

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
