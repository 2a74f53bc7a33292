/*
 * Share categories, each constant holding one display label; the setter overwrites that label on
 * the shared constant for every caller.
 */
package com.lanvezo.xjconekey.AutoUtils.Enum;

public enum ShareTypeEnum {

    Hot("热门"),
    TOOL("导航"),
    AI("音乐"),
    NEWS("资讯"),
    APP("应用"),
    Other("其他");

    private String shareTypeName;


    ShareTypeEnum(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }
}
