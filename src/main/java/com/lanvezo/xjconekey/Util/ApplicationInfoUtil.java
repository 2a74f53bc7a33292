package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class ApplicationInfoUtil {

    /**
     * 根据包名获取应用图标，未安装返回 null
     */
    public static Drawable findAppIcon(Context context, String packName) {
        try {
            return context.getPackageManager().getApplicationIcon(packName);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return null;
        }
    }
}
