package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

public class DelFileBean {

    private String file_id;
    private String dev_id;
    private String app_packname;

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
