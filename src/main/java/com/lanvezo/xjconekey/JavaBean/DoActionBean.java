/*
 * Wraps one ActionBean reference in its own type; the constructor and setter store the passed
 * reference directly, without a copy or null check.
 */
package com.lanvezo.xjconekey.JavaBean;

import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;

public class DoActionBean {

    private ActionBean mActionBean;

    public DoActionBean(ActionBean actionBean) {
        mActionBean = actionBean;
    }

    public com.lanvezo.xjconekey.JavaBean.SQL.ActionBean getActionBean() {
        return mActionBean;
    }

    public void setActionBean(com.lanvezo.xjconekey.JavaBean.SQL.ActionBean actionBean) {
        mActionBean = actionBean;
    }
}
