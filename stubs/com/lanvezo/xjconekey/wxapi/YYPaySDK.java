/*
 * 替身（stand-in）：代替厂商的支付与微信登录 SDK wxapi.YYPaySDK（无公开来源，支付/登录服务不重建）。
 * 永远回答“未登录、不是会员”；checkLogin/checkVIP 把用户带到不能登录/支付的 LoginActivity/PayVIPActivity。
 * 会员限制照常生效：只有测试自己调用 setVipForTest 才能打开会员。
 */
package com.lanvezo.xjconekey.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private static boolean mVipForTest;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    public void init(Context context) {
    }

    //未登录：前往登录页，返回 true（调用方就此返回）
    public boolean checkLogin(Context context) {
        skip(context, LoginActivity.class);
        return true;
    }

    public void loginOut() {
    }

    public void showSureDialog(Context context, boolean cancle, String title, String msg, boolean defaultColor, boolean alignCenter, String leftText, String rightText, final OnResultClickListener onResultClickListener) {
        LayoutDialogUtil.showSureDialog(context, cancle, title, msg, defaultColor, alignCenter, leftText, rightText, new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean click) {
                onResultClickListener.result(click);
            }
        });
    }

    //不是会员：提示后前往开通会员页
    public static void checkVIP(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        skip(context, PayVIPActivity.class);
    }

    public static boolean getVip(Context context) {
        return mVipForTest;
    }

    //只供测试调用
    public static void setVipForTest(boolean vip) {
        mVipForTest = vip;
    }

    public static boolean getLoginByWx(Context context) {
        return false;
    }

    public static String getOffTime(Context context) {
        return "";
    }

    public static String getSessionID(Context context) {
        return "";
    }

    public static String getWxImg(Context context) {
        return "";
    }

    public static String getWxNickName(Context context) {
        return "";
    }

    private static void skip(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnResultClickListener {
        void result(boolean click);
    }
}
