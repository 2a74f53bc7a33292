package com.lanvezo.xjconekey.JavaBean;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用信息（由 LoopUtils.getAllAPP 从 YYSDK 的应用列表转换而来，经 EventBus 回传）
 */
public class AppBean extends com.youyi.yyviewsdklibrary.Bean.AppBean {

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        super(appName, packageName, versionName, versionCode, appIcon);
    }
}
