/*
 * Pairs an int type code with one AutoBean reference, both set in the constructor and replaceable
 * through setters.
 */
package com.lanvezo.xjconekey.JavaBean;

import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;

public class DoAutoBean {

    /**
     * Any int is accepted; no range or allowed set of values is enforced here.
     */
    private int type ;
    private AutoBean mAutoBean;

    public DoAutoBean(int type ,com.lanvezo.xjconekey.JavaBean.SQL.AutoBean autoBean) {
        this.type = type;
        mAutoBean = autoBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public com.lanvezo.xjconekey.JavaBean.SQL.AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(com.lanvezo.xjconekey.JavaBean.SQL.AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}
