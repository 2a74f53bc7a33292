package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * 厂商后台的客户端：记下APP的版本渠道与设备号，供之后的请求带上
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private Context mContext;
    private String mCheckVersion;
    private String mDeviceId;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String checkVersion, String deviceId) {
        mContext = context.getApplicationContext();
        mCheckVersion = checkVersion;
        mDeviceId = deviceId;
    }
}
