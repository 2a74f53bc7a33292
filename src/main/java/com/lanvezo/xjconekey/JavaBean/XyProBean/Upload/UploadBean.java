/*
 * Describes one uploaded file: its names, type, image url, share type, action count, detail, size,
 * point cost, password and time. It also holds the app name, package and version, and the
 * developer's id, phone and a size string. Its only constructor takes all eighteen fields, so an
 * instance cannot be built empty and every value, nulls included, must be supplied up front. After
 * that, getters and setters read and replace single fields with no checks or derived values.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

public class UploadBean {

    /**
     * file_name : 平台友好型名称
     * file_show_name : 前台显示名称
     * file_type : 上传文件类型
     * file_img_url : 前台显示的图片的url地址
     * file_share_type : 分享类型
     * file_action_num : 文件下载点赞数
     * file_detail : 文件介绍信息
     * file_size : 文件大小
     * file_point : 下载一次收取积分
     * file_password : 解压密码
     * file_time : 文件的上传时间
     */

    private String file_id;
    private String file_name;
    private String file_show_name;
    private String file_type;
    private String file_img_url;
    /**
     * The share type is a String, with no set of allowed values enforced here.
     */
    private String file_share_type;
    /**
     * This int is taken as given; nothing here increments it or keeps it non-negative.
     */
    private int file_action_num;
    private String file_detail;
    /**
     * The size is a free-form String; no unit or numeric form is checked here.
     */
    private String file_size;
    /**
     * An int with no range check, so zero or a negative value is stored as passed.
     */
    private int file_point;
    /**
     * Stored as given and returned unchanged by getFile_password.
     */
    private String file_password;
    /**
     * The upload time is kept as the string given, with no format check.
     */
    private String file_time;
    private String app_name;
    private String app_packname;
    private String app_version;
    private String dev_id;
    private String dev_phone;
    /**
     * A String like the other developer fields; nothing ties it to file_size or computes it.
     */
    private String dev_size;

    /**
     * Parameters follow the field order, and file_action_num and file_point are the only ints.
     * Swapping two of the sixteen String arguments therefore compiles and silently stores values
     * in the wrong fields.
     */
    public UploadBean(String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_size = file_size;
        this.file_point = file_point;
        this.file_password = file_password;
        this.file_time = file_time;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_phone = dev_phone;
        this.dev_size = dev_size;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public int getFile_action_num() {
        return file_action_num;
    }

    public void setFile_action_num(int file_action_num) {
        this.file_action_num = file_action_num;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public void setFile_detail(String file_detail) {
        this.file_detail = file_detail;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getFile_point() {
        return file_point;
    }

    public void setFile_point(int file_point) {
        this.file_point = file_point;
    }

    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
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

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
