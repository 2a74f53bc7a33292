package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

public class SearchUserFile {

    private String dev_id;
    private String app_packname;
    private String file_type;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
