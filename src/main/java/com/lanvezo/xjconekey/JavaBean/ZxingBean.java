package com.lanvezo.xjconekey.JavaBean;

/**
 * 二维码内容（Gson）：ZXING_TYPE_USER 为设备名片，ZXING_TYPE_AUTO 为可下载的自动化文件
 */
public class ZxingBean {

    private String type;
    private String userBrand;
    private String userModel;
    private String userID;
    private String fileName;
    private String downType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }
}
