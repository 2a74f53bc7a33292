package com.syvolin.intentsdklibrary;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class CheckUtil {

    public static  boolean checkOp(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager aom = (AppOpsManager) (context.getSystemService(Context.APP_OPS_SERVICE));
            try {
                Class clazz = Class.forName(aom.getClass().getName());
                Method checkOpNoThrowMethod = clazz.getDeclaredMethod("checkOp", new Class[]{int.class, int.class, String.class});
                /** 24  AppOpsManager.OP_SYSTEM_ALERT_WINDOW 里面有很多权限，如果有需要，可以自己查看 */
                int result = (int) checkOpNoThrowMethod.invoke(aom, 24, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    // To check if service is enabled
    public static  boolean isServiceOpen(Context context, String packageName) {

        String service = packageName + "/com.syvolin.intentsdklibrary.SDK.Action.Accessibility";
        int accessibilityEnabled = 0;

        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

            if (accessibilityEnabled == 1) {
                String settingValue = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue);
                    while (mStringColonSplitter.hasNext()) {
                        String accessibilityService = mStringColonSplitter.next();

                        if (accessibilityService.equalsIgnoreCase(service)) {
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

    public static  boolean checkXiaoMiOP(Context mContext){
        AppOpsManager ops = (AppOpsManager) mContext.getSystemService((Context.APP_OPS_SERVICE));
        boolean canShowFloatWindow=false;
            try {
                Method method = ops.getClass().getMethod("checkOpNoThrow",new Class[]{ int.class, int.class, String.class });
                // 10021 为小米系统自定义的 op
                canShowFloatWindow = ((int)method.invoke(ops, 10021, android.os.Process.myUid(),mContext.getPackageName())==0);
            } catch (Exception e) {
                canShowFloatWindow=false;
            }
        return canShowFloatWindow;
    }
}
