/*
 * Holds the fields of one comment as a mutable bean: a comment id and text, an integer
 * comment_start, a time string, and the file, developer and app ids or names stored with it. Only
 * the implicit no-argument constructor exists, so every field starts null or 0 and is filled one
 * setter at a time. Nothing is validated or derived.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Msg;

public class AddMsgBean {

    private String comment_id;
    private String comment_msg;
    /**
     * This is a primitive int, so an instance whose setter was never called reads 0 rather than
     * null, and a caller cannot tell unset from an explicit 0.
     */
    private int comment_start;
    /**
     * Kept as a plain string; no format is parsed or checked here.
     */
    private String comment_time;
    private String file_id;
    private String dev_id;
    private String app_name;
    private String app_packname;
    private String app_version;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_msg() {
        return comment_msg;
    }

    public void setComment_msg(String comment_msg) {
        this.comment_msg = comment_msg;
    }

    public int getComment_start() {
        return comment_start;
    }

    public void setComment_start(int comment_start) {
        this.comment_start = comment_start;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
