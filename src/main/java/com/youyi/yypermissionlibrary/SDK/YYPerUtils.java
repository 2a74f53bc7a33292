package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查与申请：悬浮窗、通知、存储、修改系统设置、相机、拨号
 */
public class YYPerUtils {
    private static final String[] SD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 悬浮窗权限
     */
    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(mContext);
    }

    public static void openOp() {
        openSetting(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName())));
    }

    /**
     * 通知权限
     */
    public static boolean hasNotic() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    public static void openNotic() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
        }
        openSetting(intent);
    }

    /**
     * 存储权限
     */
    public static boolean hasSD() {
        return hasPermissions(mContext, SD);
    }

    /**
     * 修改系统设置的权限
     */
    public static boolean hasSystemSetting() {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(mContext);
    }

    public static void sdThree(Context context, String reason, OnPerListener onPerListener) {
        request(context, reason, SD, onPerListener);
    }

    /**
     * 读取图片的权限（13以上为媒体图片权限）
     */
    public static void sdMIThree(Context context, String reason, OnPerListener onPerListener) {
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : SD;
        request(context, reason, permissions, onPerListener);
    }

    public static void cameraThree(Context context, String reason, OnPerListener onPerListener) {
        request(context, reason, new String[]{Manifest.permission.CAMERA}, onPerListener);
    }

    public static void callThree(Context context, String reason, OnPerListener onPerListener) {
        request(context, reason, new String[]{Manifest.permission.CALL_PHONE}, onPerListener);
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //已有权限直接回调，否则说明用途后向用户申请
    private static void request(Context context, String reason, String[] permissions, final OnPerListener onPerListener) {
        if (hasPermissions(context, permissions)) {
            onPerListener.result(true, "已授权");
            return;
        }
        YYResultActivity.start(context, null, permissions, reason, new YYResultActivity.OnResultListener() {
            @Override
            public void result(int resultCode, Intent data) {
                boolean granted = resultCode == Activity.RESULT_OK;
                onPerListener.result(granted, granted ? "已授权" : "权限被拒绝");
            }
        });
    }

    private static void openSetting(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
