/*
 * Carries three string keys: the comment id, the file id and the app package name. Each is null
 * until set, and the setters do no checks.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Msg;

public class DelMsgBean {

    private String comment_id;
    private String file_id;
    private String app_packname;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
