/*
 * Holds a check result for one file: the file id, an integer check state, a check message and the
 * app package name. Fields start null or 0, and the setters store values unchecked.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

public class CheckFileBean {

    private String file_id;
    /**
     * This int reads 0 if never set, which cannot be told apart from an explicit 0.
     */
    private int file_check_state;
    private String file_check_msg;
    private String app_packname;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public String getFile_check_msg() {
        return file_check_msg;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
