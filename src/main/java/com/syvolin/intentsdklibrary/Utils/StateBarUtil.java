package com.syvolin.intentsdklibrary.Utils;

import android.content.Context;

import org.opencv.ImgSDK.TrackSDK;

public class StateBarUtil {

    /**
     * 状态栏高度（同 TrackSDK.getStatusBarHeight）
     */
    public static int getStatusBarHeight(Context context) {
        return TrackSDK.getStatusBarHeight(context);
    }
}
