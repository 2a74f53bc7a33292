/*
 * Brings NativeAdCallback error and loaded events onto the main thread before the superclass
 * handles them, and stores its creation time. On the main Looper the override calls super right
 * away. From another thread it posts a Runnable to MainHandler that makes the same qualified super
 * call.
 */
package com.lorradex.callback2;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.bridge.NativeAd;
import com.lorradex.callback.NativeAdCallback;
import com.lorradex.core.MainHandler;
import com.lorradex.meta.KeepMetadata;

import java.util.List;
import java.util.function.Function;

@KeepMetadata(value = {0, 1, 172, 39})
public class MainThreadNativeAdCallback extends NativeAdCallback implements Timestamped {

    public long createdAt = System.currentTimeMillis();

    public MainThreadNativeAdCallback(Function<SparseArray<Object>, Object> callback) {
        super(callback);
    }

    @Override
    public void onError(final int code, final String msg) {
        // A null message is mapped to a fixed default text before dispatch, so super never
        // receives null here.
        final String finalMsg = msg == null ? "未知异常" : msg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, finalMsg);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadNativeAdCallback.super.onError(code, finalMsg);
                }
            });
        }
    }

    @Override
    public void onLoaded(final List<NativeAd> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(list);
        } else {
            // Posting captures the list reference unchanged, so no snapshot is taken at this
            // point.
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadNativeAdCallback.super.onLoaded(list);
                }
            });
        }
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
