/*
 * Reports whether an accessibility service named by its component string is enabled, by reading
 * the secure system settings.
 */
package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class ServiceUtil {
    private static final String TAG = "ServiceUtil";
    public static boolean isServiceOpen(Context mContext,String moudleName) {
        try {
            // A missing setting throws SettingNotFoundException, which the catch turns into false.
            int accessibilityEnabled = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            // Only 1, accessibility on, leads to reading the service list.
            if (accessibilityEnabled == 1) {
                String settingValue = Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    // The value lists enabled components separated by colons: "a/.X:b/.Y" splits
                    // into "a/.X" and "b/.Y".
                    splitter.setString(settingValue);
                    while (splitter.hasNext()) {
                        String accessibilityService = splitter.next();
                        LogUtil.d(TAG, accessibilityService);
                        //moudleName 需与已开启的无障碍服务组件名一致（忽略大小写）
                        if (accessibilityService.equalsIgnoreCase(moudleName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
