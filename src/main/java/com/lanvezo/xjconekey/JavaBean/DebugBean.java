/*
 * Collects eleven values, six Strings and five booleans, in one object that is filled in field by
 * field through its setters; nothing is validated or converted.
 */
package com.lanvezo.xjconekey.JavaBean;

public class DebugBean {
    /**
     * No constructor is declared, so a new instance starts with every String field null and every
     * boolean false until the setters run.
     */
    private String userID;
    private String phoneBrand;
    private String phoneModel;
    private String AndroidVersion;
    private String appVersion;
    private String OCRNum;
    private boolean isVIP;
    private boolean LockOcrState;
    private boolean LockUerState;
    private boolean permissionFloat;
    private boolean permissionAs;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment reaches the
     * field without needing this.
     */
    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOCRNum() {
        return OCRNum;
    }

    public void setOCRNum(String OCRNum) {
        this.OCRNum = OCRNum;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isLockOcrState() {
        return LockOcrState;
    }

    /**
     * Same case-only name difference as in setAndroidVersion, so no this. is needed.
     */
    public void setLockOcrState(boolean lockOcrState) {
        LockOcrState = lockOcrState;
    }

    public boolean isLockUerState() {
        return LockUerState;
    }

    public void setLockUerState(boolean lockUerState) {
        LockUerState = lockUerState;
    }

    public boolean isPermissionFloat() {
        return permissionFloat;
    }

    public void setPermissionFloat(boolean permissionFloat) {
        this.permissionFloat = permissionFloat;
    }

    public boolean isPermissionAs() {
        return permissionAs;
    }

    public void setPermissionAs(boolean permissionAs) {
        this.permissionAs = permissionAs;
    }
}
