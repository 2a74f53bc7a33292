// 替代 com.zhy:okhttputils 的 StringCallback：响应体作为字符串交给 onResponse。
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, Handler handler) throws Exception {
        return response.body().string();
    }
}
