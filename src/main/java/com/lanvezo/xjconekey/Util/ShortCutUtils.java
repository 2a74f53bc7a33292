/*
 * Creates home-screen shortcuts that open IntentActivity with extras flag "executeAuto" and
 * autoID. On Android 8.0 and up it asks ShortcutManager to pin a shortcut whose id is autoName. On
 * older versions it broadcasts the launcher's INSTALL_SHORTCUT intent instead. The two public
 * overloads differ only in the icon: a caller bitmap scaled to 128×128, or the qjicon drawable.
 */
package com.lanvezo.xjconekey.Util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.lanvezo.xjconekey.Activity.IntentActivity;
import com.lanvezo.xjconekey.R;

import java.util.Arrays;

public class ShortCutUtils {


    /**
     * 添加bitmap图标的快捷方式
     *
     * @param mContext
     * @param name     显示在桌面的名字
     * @param autoName 快捷方式ID
     * @param bitmap
     */
    public static void addShortcut(Activity mContext, String name, String autoName, Bitmap bitmap) {
        // On Android O and above, nothing is added when the launcher does not support pin
        // requests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0以上快捷方式
            addShortCutBitmap(mContext, name, autoName, bitmap);

        } else {
            try {
                Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                // false asks the launcher not to add a second shortcut with the same name and
                // intent.
                addIntent.putExtra("duplicate", false);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
                // The icon bitmap is reduced to 128×128 before it goes into the broadcast.
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap1);
                Intent myIntent = new Intent("android.intent.action.MAIN");
                // Same extras as the pinned path, so both kinds of shortcut give IntentActivity
                // the same flag and id.
                myIntent.putExtra("flag", "executeAuto");
                myIntent.putExtra("autoID", autoName);
                myIntent.setClass(mContext, IntentActivity.class);
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);
                mContext.sendBroadcast(addIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the bitmap overload, but the icon is the qjicon drawable, passed as a resource.
     */
    public static void addShortcut(Activity mContext, String name, String autoName) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0以上快捷方式
            addShortCut(mContext, name, autoName);

        } else {
            try {
                Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                addIntent.putExtra("duplicate", false);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
                Intent.ShortcutIconResource iconRes =
                        Intent.ShortcutIconResource.fromContext(mContext, R.drawable.qjicon);

                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                Intent myIntent = new Intent("android.intent.action.MAIN");
                myIntent.putExtra("flag", "executeAuto");
                myIntent.putExtra("autoID", autoName);
                myIntent.setClass(mContext, IntentActivity.class);
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);
                mContext.sendBroadcast(addIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Builds a pinned shortcut with the qjicon drawable; it does nothing when the launcher cannot
     * pin.
     */
    private static void addShortCut(Context mContext, String name, String autoName) {
        //stay in contact with system service
        ShortcutManager shortcutManager = mContext.getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent addShortcutIntent = new Intent(mContext, IntentActivity.class);

            // ShortcutInfo requires its intent to have an action, and setIntent rejects one
            // without it.
            addShortcutIntent.setAction("android.intent.action.VIEW");
            addShortcutIntent.putExtra("flag", "executeAuto");
            addShortcutIntent.putExtra("autoID", autoName);

            // autoName is the shortcut id, so a later request with the same autoName refers to the
            // same shortcut.
            ShortcutInfo info = new ShortcutInfo.Builder(mContext, autoName)
                    .setIcon(Icon.createWithResource(mContext, R.drawable.qjicon))
                    .setShortLabel(name)
                    .setIntent(addShortcutIntent)
                    .build();

// mRequestCode  一般传值为0
            Intent pinnedShortcutCallbackIntent = new Intent(mContext, IntentActivity.class);
            // This PendingIntent is the callback that requestPinShortcut sends after the pin
            // succeeds; newer Android requires each PendingIntent to state its mutability, hence
            // FLAG_IMMUTABLE.
            PendingIntent successCallback = PendingIntent.getBroadcast(mContext, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            shortcutManager.requestPinShortcut(info, successCallback.getIntentSender());


            try {
                // Updates label, icon and intent if a shortcut with this id already exists;
                // failures are caught, so the pin request above still stands.
                shortcutManager.updateShortcuts(Arrays.asList(info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as addShortCut, except the icon is the caller's bitmap scaled to 128×128.
     */
    private static void addShortCutBitmap(Context mContext, String name, String autoName, Bitmap bitmap) {
        //stay in contact with system service
        ShortcutManager shortcutManager = mContext.getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent addShortcutIntent = new Intent(mContext, IntentActivity.class);

            addShortcutIntent.setAction("android.intent.action.VIEW");
            addShortcutIntent.putExtra("flag", "executeAuto");
            addShortcutIntent.putExtra("autoID", autoName);
            Bitmap used = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
            ShortcutInfo info = new ShortcutInfo.Builder(mContext, autoName)
                    .setIcon(Icon.createWithBitmap(used))
                    .setShortLabel(name)
                    .setIntent(addShortcutIntent)
                    .build();

// mRequestCode  一般传值为0
            Intent pinnedShortcutCallbackIntent = new Intent(mContext, IntentActivity.class);
            PendingIntent successCallback = PendingIntent.getBroadcast(mContext, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            shortcutManager.requestPinShortcut(info, successCallback.getIntentSender());


            try {
                shortcutManager.updateShortcuts(Arrays.asList(info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
