/*
 * Wraps one AutoBean reference so it can be passed as a single object; the constructor and setter
 * store the given reference as is, null included.
 */
package com.lanvezo.xjconekey.JavaBean;

import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;

public class AutoRunBean {

    private AutoBean mAutoBean;

    public AutoRunBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }

    public com.lanvezo.xjconekey.JavaBean.SQL.AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(com.lanvezo.xjconekey.JavaBean.SQL.AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}
