package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;

import java.util.List;

public class SearchUserFileResBean {

    private int errcode;
    private String errmsg;
    private List<FileBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<FileBean> getData() {
        return data;
    }
}
