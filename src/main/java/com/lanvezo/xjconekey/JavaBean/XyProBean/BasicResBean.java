package com.lanvezo.xjconekey.JavaBean.XyProBean;

/**
 * 服务器的返回：errcode == 1 为成功
 */
public class BasicResBean {

    private int errcode;
    private String errmsg;
    private Object data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Object getData() {
        return data;
    }
}
