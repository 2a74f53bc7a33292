package com.lanvezo.xjconekey.JavaBean.SQL;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;

/**
 * 自动化里的一个动作：以JSON存进AutoBean.actionList（ActionBean_Converter），也作EventBus事件
 */
public class ActionBean {
    private String actionID;
    private String actionType;//ActionEnum的名字
    private String actionName;
    private String actionRemark;
    private String autoID;
    private int delayTime;
    private boolean isMsUnit;//延时单位是否为毫秒
    private int sortNum;
    private String createTime;
    private boolean enable;
    private boolean isAs;//是否需要无障碍
    private String jsonDetail;//DetailBean的JSON
    private String caseValue;//switch/菜单匹配值

    public ActionBean(String actionID, String actionType, String actionName, String actionRemark,
                      String autoID, int delayTime, boolean isMsUnit, int sortNum, String createTime,
                      boolean enable, boolean isAs, String jsonDetail, String caseValue) {
        this.actionID = actionID;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.autoID = autoID;
        this.delayTime = delayTime;
        this.isMsUnit = isMsUnit;
        this.sortNum = sortNum;
        this.createTime = createTime;
        this.enable = enable;
        this.isAs = isAs;
        this.jsonDetail = jsonDetail;
        this.caseValue = caseValue;
    }

    public ActionBean() {
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionType(ActionEnum actionEnum) {
        this.actionType = actionEnum.name();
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

    public String getAutoID() {
        return autoID;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isMsUnit() {
        return isMsUnit;
    }

    public void setMsUnit(boolean msUnit) {
        isMsUnit = msUnit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isAs() {
        return isAs;
    }

    public String getJsonDetail() {
        return jsonDetail;
    }

    public void setJsonDetail(String jsonDetail) {
        this.jsonDetail = jsonDetail;
    }

    public String getCaseValue() {
        return caseValue;
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }
}
