/*
 * Opens or collapses the system status-bar panel by calling StatusBarManager methods through
 * reflection, choosing the method name by API level. Any failure is printed and swallowed, so
 * callers get no signal that nothing happened.
 */
package com.lanvezo.xjconekey.Notic;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class StabarUtils {
    public static void closeNotification(Context context) {
        try {
            // If the service is null, getClass throws NullPointerException, which the catch below
            // absorbs.
            Object statusBarManager = context.getSystemService("statusbar");

            Method collapse;
            if(Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展开通知栏
     */
    public static void expandNotification(Context context) {
        Object service = context.getSystemService("statusbar");
        if (service == null) {
            return;
        } else {
            try {
                // The method is looked up on the named class rather than on service.getClass(), so
                // it has to exist on StatusBarManager itself.
                Class<?> clazz = Class.forName("android.app.StatusBarManager");
                Method expand;
                if(Build.VERSION.SDK_INT <= 16) {
                    expand = clazz.getMethod("expand");
                } else {
                    expand = clazz.getMethod("expandSettingsPanel");
                }

                expand.setAccessible(true);
                expand.invoke(service);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
