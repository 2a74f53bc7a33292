package com.lanvezo.xjconekey.JavaBean.XyProBean.Msg;

public class SearchMsgListBean {

    private String file_id;
    private String app_packname;

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
