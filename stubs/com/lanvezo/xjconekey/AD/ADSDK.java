/*
 * 替身（stand-in）：代替厂商的广告 SDK 门面 AD.ADSDK（无公开来源，广告服务不重建）。
 * 不展示任何广告，直接回报广告结束，流程照常继续。
 * HOST 读系统属性 xjconekey.server（与 HttpUtilXYPro.URL 同一个设置），默认为原厂服务器地址。
 */
package com.lanvezo.xjconekey.AD;

import android.content.Context;

public class ADSDK {
    public static String HOST = System.getProperty("xjconekey.server", "https://www.server.example/").replaceAll("/$", "");
    public static String appFlag = "xjconekey";//应用标识：热词列表路径、微信昵称前缀
    public static boolean mIsGDT = false;//是否广点通渠道
    public static String nowCheckVersion = "";//审核版本标识（含 "KV" 为审核版）

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
    }

    //不展示广告，直接回报结束
    public void showAD(Context context, boolean isFlash, OnADFinishListener onADFinishListener) {
        if (onADFinishListener != null) {
            onADFinishListener.result(true);
        }
    }

    public interface OnADFinishListener {
        void result(boolean finish);
    }
}
