// 替代 com.zhy:okhttputils 2.5.x 的 Callback：在工作线程解析响应，结果由 RequestCall 交回主线程。
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * 在工作线程解析响应；进度通过 handler 回到主线程
     */
    public abstract T parseNetworkResponse(Response response, Handler handler) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public void inProgress(float progress, long total) {
    }
}
