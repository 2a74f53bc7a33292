/*
 * Shows and manages a single floating button drawn over other apps through the WindowManager. Its
 * size, opacity, color, mode and last position are kept in the private preferences file
 * FloatData_1. show checks the overlay permission with checkOp and, when it is missing, opens the
 * system settings screen instead of drawing anything. The view, its layout params and the
 * WindowManager are static fields shared by every method, so one button exists per process and
 * hide must run before a new one can be added. updateSize and updateAlaph save the new value first
 * and then apply it to the live view; changeColor saves, then rebuilds the button through hide and
 * show.
 */
package com.alnonix.floatviewsdklibrary.SDK;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import com.alnonix.floatviewsdklibrary.View.FloatView;
import com.alnonix.floatviewsdklibrary.View.WrapFloatView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class YYFloatButton {

    /**
     * Cached by getWindowManager from the first Context it is given; updateSize applies layout
     * changes through this field.
     */
    private static WindowManager mWindowManager;
    /**
     * Set to the same cached manager on every show; hide removes the view only when this is
     * non-null.
     */
    private static WindowManager windowManager;
    /**
     * Built once and never cleared, not even by hide, so a later show reuses the size and position
     * it already holds.
     */
    private static WindowManager.LayoutParams layoutParams = null;
    /**
     * Set when a button is created and reset to null by hide; isShowing reports whether it is
     * non-null.
     */
    private static WrapFloatView floatview = null;
    public static boolean mLongPress = false;

    /**
     * Adds the button only when none is showing, so a second call while one exists does nothing.
     * Without overlay permission it opens the settings screen and returns, so the caller must call
     * show again after the user grants it.
     */
    public static void show(Context mContext) {
        if (!checkOp(mContext)) {
            gotoFloatPermissionSetting(mContext);
            return;
        }
        try {

            windowManager = getWindowManager(mContext);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();// 屏幕宽度
            int screenHeight = windowManager.getDefaultDisplay().getHeight();// 屏幕高度
            if (floatview == null) {
                floatview = new WrapFloatView(mContext);
                if (layoutParams == null) {
                    layoutParams = new WindowManager.LayoutParams();

                    // From API 26 the older overlay window types are rejected for apps, so
                    // TYPE_APPLICATION_OVERLAY is used there.
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    layoutParams.format = PixelFormat.RGBA_8888;
                    // Touches outside the button pass to the windows below, and the button never
                    // takes key focus, so the app underneath stays usable.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    // The saved size is a percent of 500 px: the default 50 gives a 250 x 250
                    // window, and updateSize keeps the percent within 10 to 100, that is 50 to 500
                    // px.
                    int w = getFloatViewSize(mContext);
                    layoutParams.width = 500 * w / 100;
                    layoutParams.height = 500 * w / 100;
                    int lastX = getLastX(mContext);
                    int lastY = getLastY(mContext);
                    // 0,0 is the stored default and means no position has been saved yet; the
                    // button then starts at the right edge, half way down, e.g. x 1080 and y 960
                    // on a 1080 x 1920 screen. A real saved position of 0,0 is treated the same
                    // way.
                    if (0 == lastX && 0 == lastY) {
                        layoutParams.x = screenWidth;
                        layoutParams.y = screenHeight / 2;
                    } else {
                        layoutParams.x = lastX;
                        layoutParams.y = lastY;
                    }
                }
                // Opacity is a percent, default 80, rounded to one decimal: 80 gives 0.8 and 73
                // gives 0.7. Locale.US fixes the decimal point as a dot so Float.parseFloat can
                // read the text in any locale.
                int a = getFloatViewAlaph(mContext);
                DecimalFormat fnum = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                float alpha = Float.parseFloat(fnum.format(a / 100f));
                floatview.setAlpha(alpha);
                floatview.setParams(layoutParams);
                windowManager.addView(floatview, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hide();
            newFloatView(mContext);
        }
    }

    /**
     * Retry path used only from show's catch block: the same steps as show without the permission
     * check, and a second failure is only printed.
     */
    private static void newFloatView(Context mContext) {
        try {
            windowManager = getWindowManager(mContext);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();// 屏幕宽度
            int screenHeight = windowManager.getDefaultDisplay().getHeight();// 屏幕高度
            if (floatview == null) {
                floatview = new WrapFloatView(mContext);
                // Params are built only while still null; if show already built them, they are
                // reused unchanged, including their window type.
                if (layoutParams == null) {
                    layoutParams = new WindowManager.LayoutParams();

                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        // Below API 26 this path picks TYPE_PHONE, where show picks
                        // TYPE_SYSTEM_ALERT.
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    int w = getFloatViewSize(mContext);
                    layoutParams.width = 500 * w / 100;
                    layoutParams.height = 500 * w / 100;
                    int lastX = getLastX(mContext);
                    int lastY = getLastY(mContext);
                    if (0 == lastX && 0 == lastY) {
                        layoutParams.x = screenWidth;
                        layoutParams.y = screenHeight / 2;
                    } else {
                        layoutParams.x = lastX;
                        layoutParams.y = lastY;
                    }
                }
                int a = getFloatViewAlaph(mContext);
                DecimalFormat fnum = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                float alpha = Float.parseFloat(fnum.format(a / 100f));
                floatview.setAlpha(alpha);
                floatview.setParams(layoutParams);
                windowManager.addView(floatview, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改按钮尺寸大小
     */
    public static void updateSize(Context mContext, int size) {
        // Clamps the percent to 10..100 and saves it before touching the view, so the value
        // persists even when no button is showing; e.g. 60 gives a 300 x 300 px window.
        try {
            if (size <= 10) {
                size = 10;
            }
            if (size >= 100) {
                size = 100;
            }
            setFloatViewSize(mContext, size);
            try {
                layoutParams.width = 500 * size / 100;
                layoutParams.height = 500 * size / 100;
                // If show never built the params, the failure is caught just below, and the saved
                // size is read when show builds them.
                mWindowManager.updateViewLayout(floatview, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改按钮透明度
     */
    public static void updateAlaph(Context mContext, int alaph) {
        // Values at or below 10 become 5 and values at or above 100 become 100 before saving; the
        // live view then gets the value rounded to one decimal, e.g. 73 becomes 0.7.
        try {
            if (alaph <= 10) {
                alaph = 5;
            }
            if (alaph >= 100) {
                alaph = 100;
            }
            setFloatViewAlaph(mContext, alaph);
            try {
                DecimalFormat fnum = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                float alpha = Float.parseFloat(fnum.format(alaph / 100f));
                // With no button present this throws into the inner catch; the saved value is
                // still read by the next show.
                floatview.setAlpha(alpha);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改按钮颜色
     */
    public static void changeColor(Context mContext, int color) {
        // Saves the color, then removes and re-creates the button through show, so the permission
        // check runs again and a fresh view is built.
        try {
            setFloatViewColor(mContext, color);
            hide();
            show(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏悬浮框
     */
    public static void hide() {
        // Removes the button from its window when one exists; the layout params stay, so the next
        // show puts it back at the same size and place.
        try {
            if (floatview != null) {
                if (windowManager != null) {
                    windowManager.removeView(floatview);
                }
                floatview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前界面是否有悬浮框
     */
    public static boolean isShowing() {
        // Reports only whether the static view reference is set.
        return floatview != null;
    }

    /**
     * 获得WindowManager
     */
    private static WindowManager getWindowManager(Context context) {

        // Only the first Context passed in is used to look up the service; later calls return that
        // cached manager.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * Callback type stored by setmOnDirectListenerRightTime; it carries a pressed flag together
     * with a FloatView.Mode.
     */
    public interface OnDirectListenerRightTime {
        void result(boolean isPressed, FloatView.Mode mode);
    }

    public interface OnDirectListener {
        void result(FloatView.Mode mode);
    }

    /**
     * Replaces any listener set before; a single static listener is kept for the whole process.
     */
    public static void setOnDirectListener(OnDirectListener onDirectListener) {
        mOnDirectListener = onDirectListener;
    }

    /**
     * Each preference helper below uses the private file FloatData_1 and writes with commit, which
     * finishes the write before returning, so a getter called next sees the new value.
     */
    public static void setFloatMode(Context mContext, boolean mode) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putBoolean("getFloatMode", mode).commit();
    }

    public static boolean getFloatMode(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getBoolean("getFloatMode", false);
    }

    public static void setFloatViewSize(Context mContext, int m) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putInt("setFloatViewSize", m).commit();
    }

    /**
     * Returns 50 percent when no size has been saved.
     */
    public static int getFloatViewSize(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getInt("setFloatViewSize", 50);
    }

    public static void setFloatViewAlaph(Context mContext, int a) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putInt("setFloatViewAlaph", a).commit();
    }

    /**
     * Returns 80 percent opacity when nothing has been saved.
     */
    public static int getFloatViewAlaph(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getInt("setFloatViewAlaph", 80);
    }

    public static void setFloatViewColor(Context mContext, int resid) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putInt("setFloatViewColorNew", resid).commit();
    }

    /**
     * Returns 1 until a color is saved.
     */
    public static int getFloatViewColor(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getInt("setFloatViewColorNew", 1);
    }

    public static void setLastX(Context mContext, int m) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putInt("setLastX", m).commit();
    }

    /**
     * Returns 0 when nothing is saved; show takes 0 here together with 0 from getLastY as the
     * no-position case.
     */
    public static int getLastX(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getInt("setLastX", 0);
    }

    public static void setLastY(Context mContext, int m) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        spf.edit().putInt("setLastY", m).commit();
    }

    public static int getLastY(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("FloatData_1", Context.MODE_PRIVATE);
        return spf.getInt("setLastY", 0);
    }

    public static OnDirectListener mOnDirectListener;

    public static void setmOnDirectListenerRightTime(OnDirectListenerRightTime pmOnDirectListenerRightTime) {
        mOnDirectListenerRightTime = pmOnDirectListenerRightTime;
    }

    public static OnDirectListenerRightTime mOnDirectListenerRightTime;

    /**
     * Answers whether the app may draw overlays: API 23 and later ask Settings.canDrawOverlays,
     * API 19 to 22 ask AppOpsManager through reflection, and older versions always return true.
     */
    public static boolean checkOp(Context context) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (version >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // A missing app-ops service is treated as allowed.
            if (manager == null) {
                return true;
            }
            try {
                // Reflection reads the service name and MODE_ALLOWED from the platform classes,
                // then calls checkOp for the calling uid and this package; any mode other than
                // MODE_ALLOWED, or any exception, yields false.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }
                String str = (String) object;
                Object obj = clazz.getMethod("getSystemService", String.class).invoke(context, str);
                clazz = Class.forName("android.app.AppOpsManager");
                Field field2 = clazz.getDeclaredField("MODE_ALLOWED");
                field2.setAccessible(true);
                Method method = clazz.getMethod("checkOp", Integer.TYPE, Integer.TYPE,
                        String.class);
                Object object2 = method.invoke(obj, 24, Binder.getCallingUid(),
                        context.getPackageName());
                return ((int) object2) == field2.getInt(clazz);
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Opens the system screen for granting overlay permission to this package.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start it; a failure, such as no activity
     * handling the action, is only printed.
     */
    public static void gotoFloatPermissionSetting(Context mContext) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
