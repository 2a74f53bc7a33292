/*
 * Carries a single AutoBean reference; the constructor and setAutoBean store what they are given
 * as is, so a null AutoBean is kept unchanged.
 */
package com.lanvezo.xjconekey.JavaBean;

import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;

public class InsignAutoBean {

    private AutoBean mAutoBean;

    public InsignAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public com.lanvezo.xjconekey.JavaBean.SQL.AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(com.lanvezo.xjconekey.JavaBean.SQL.AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}
