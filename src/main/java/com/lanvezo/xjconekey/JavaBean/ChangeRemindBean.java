package com.lanvezo.xjconekey.JavaBean;

/**
 * 提醒列表有变化，通知 RemindListActivity 刷新
 */
public class ChangeRemindBean {

    private boolean isChange;

    public ChangeRemindBean(boolean isChange) {
        this.isChange = isChange;
    }
}
