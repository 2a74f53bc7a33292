/*
 * Pairs one AutoBean with a list of ActionBean entries in a single holder. Both values are stored
 * as passed, with no null check or copy, so later changes a caller makes to that list show through
 * getActionBeanList.
 */
package com.lanvezo.xjconekey.JavaBean;

import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;

import java.util.List;

public class AutoSaveBean {

    private AutoBean mAutoBean;
    /**
     * The list is the caller's own object and may be null or empty.
     */
    private List<ActionBean> mActionBeanList;

    public AutoSaveBean(com.lanvezo.xjconekey.JavaBean.SQL.AutoBean autoBean, List<ActionBean> actionBeanList) {
        mAutoBean = autoBean;
        mActionBeanList = actionBeanList;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList) {
        mActionBeanList = actionBeanList;
    }
}
