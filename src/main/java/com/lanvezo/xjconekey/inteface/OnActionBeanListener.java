package com.lanvezo.xjconekey.inteface;

import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;

/**
 * 选择动作的回调：选中的动作，取消为 null
 */
public interface OnActionBeanListener {
    void result(ActionBean actionBean);
}
