package com.lanvezo.xjconekey.JavaBean.XyProBean.User;

public class DBean {

    private String dev_id;

    public DBean(String dev_id) {
        this.dev_id = dev_id;
    }
}
