package com.lanvezo.xjconekey.JavaBean;

/**
 * 请求把当前编辑中的动作列表回传给 ActionDialog
 */
public class SendMsgGetActionListBean {
}
