/*
 * Makes every ViewBridgeCallback event run its superclass implementation on the main thread, and
 * keeps its creation time for Timestamped. Each override compares Looper.myLooper() with the main
 * Looper. On a match it calls super synchronously. Otherwise it posts a Runnable to MainHandler
 * that repeats the call later, so the caller returns before the event is handled.
 */
package com.lorradex.callback2;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.bridge.ViewBridge;
import com.lorradex.callback.ViewBridgeCallback;
import com.lorradex.core.MainHandler;
import com.lorradex.meta.KeepMetadata;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 172, 15})
public class MainThreadViewBridgeCallback extends ViewBridgeCallback implements Timestamped {

    // Fixed at construction in epoch milliseconds and exposed through getTimestamp.
    public long createdAt = System.currentTimeMillis();

    public MainThreadViewBridgeCallback(Function<SparseArray<Object>, Object> callback) {
        super(callback);
    }

    @Override
    public void onError(final int code, final String msg) {
        // A null message is replaced with a fixed default text before branching, so the superclass
        // always receives a string from this override.
        final String finalMsg = msg == null ? "未知异常" : msg;
        // A thread without a looper gets null from myLooper(), which differs from the main Looper,
        // so it posts as well.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, finalMsg);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadViewBridgeCallback.super.onError(code, finalMsg);
                }
            });
        }
    }

    @Override
    public void onLoaded(final ViewBridge adbridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(adbridge);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches the parent directly, so the posted task
                    // does not re-enter this override's thread check.
                    MainThreadViewBridgeCallback.super.onLoaded(adbridge);
                }
            });
        }
    }

    @Override
    public void onComplete() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onComplete();
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadViewBridgeCallback.super.onComplete();
                }
            });
        }
    }

    @Override
    public void onReady(final ViewBridge adbridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onReady(adbridge);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadViewBridgeCallback.super.onReady(adbridge);
                }
            });
        }
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
