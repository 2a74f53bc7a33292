package com.syvolin.intentsdklibrary.Utils;

import android.app.NotificationManager;
import android.content.Context;

public class NoticUtil {

    /**
     * 本应用的通知是否已允许
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}
