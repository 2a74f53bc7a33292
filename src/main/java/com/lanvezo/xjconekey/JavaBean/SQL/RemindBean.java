/*
 * Plain data holder for one reminder row, mapped by RemindBeanDao and managed through
 * RemindBeanSqlUtil.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

public class RemindBean {
    private Long id;
    /**
     * Stored in the UNIQUE REMIND_ID column and used by RemindBeanSqlUtil to find and delete a
     * reminder.
     */
    private String remindID;
    /**
     * RemindBeanSqlUtil.searchAllRemindFalse selects rows whose type equals "remind".
     */
    private String remindType;
    private String timer;
    private String remindDetail;
    /**
     * Stored as 1 or 0; searchAllRemindFalse returns the remind-type rows where this is false.
     */
    private boolean hasRemind;

    /**
     * Argument order matches the column order RemindBeanDao.readEntity reads.
     */
    public RemindBean(Long id, String remindID, String remindType, String timer,
                      String remindDetail, boolean hasRemind) {
        this.id = id;
        this.remindID = remindID;
        this.remindType = remindType;
        this.timer = timer;
        this.remindDetail = remindDetail;
        this.hasRemind = hasRemind;
    }

    public RemindBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemindID() {
        return remindID;
    }

    public void setRemindID(String remindID) {
        this.remindID = remindID;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getRemindDetail() {
        return remindDetail;
    }

    public void setRemindDetail(String remindDetail) {
        this.remindDetail = remindDetail;
    }

    public boolean getHasRemind() {
        return hasRemind;
    }

    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }
}
