package com.lanvezo.xjconekey.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanvezo.xjconekey.AD.MyApp;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息：设备ID、品牌、型号、系统版本、APP版本
 */
public class PhoneUtil {

    private static String mDevID;

    /**
     * 设备唯一ID（Android 10 起读不到 IMEI，用 ANDROID_ID；取不到时生成一个并保存）
     */
    public static String getIMEI(Context context) {
        if (TextUtils.isEmpty(mDevID)) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences sp = context.getSharedPreferences("PhoneUtil", 0);
                id = sp.getString("devID", "");
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    sp.edit().putString("devID", id).commit();
                }
            }
            mDevID = id;
        }
        return mDevID;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商（小写，如 xiaomi、huawei）
     */
    public static String getPhoneCompany() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * Android 系统版本，如 "14"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * APP 版本名
     */
    public static String getAPPVersion() {
        try {
            Context context = MyApp.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersion() {
        return getAPPVersion();
    }
}
