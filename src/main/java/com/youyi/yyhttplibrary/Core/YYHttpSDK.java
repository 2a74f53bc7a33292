package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * 厂商后台的客户端：本APP只初始化，不发请求，故无需记下版本渠道与设备号
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String checkVersion, String deviceId) {
    }
}
