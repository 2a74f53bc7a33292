package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;

public class SearchOneFileBeanRes {

    private int errcode;
    private String errmsg;
    private FileBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public FileBean getData() {
        return data;
    }
}
