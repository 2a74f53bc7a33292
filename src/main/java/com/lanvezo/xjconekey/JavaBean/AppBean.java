package com.lanvezo.xjconekey.JavaBean;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用信息（由 LoopUtils.getAllAPP 从 YYSDK 的应用列表转换而来，经 EventBus 回传）
 */
public class AppBean {

    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    private Drawable appIcon;

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
