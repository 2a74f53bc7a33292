// 厂商 HTTP 客户端库（yyhttplibrary）的初始化入口，照调用方 MyApp.init 写成。
// init 为空：本APP的请求都走 stubs/ 里替代 okhttputils 的 OkHttpUtils，它不需要这里的设置。
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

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
