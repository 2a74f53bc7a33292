/*
 * Makes sure every AdBridgeCallback event reaches the superclass implementation on the main
 * thread. Each override compares the current Looper with the main Looper. On the main thread it
 * calls super at once. On any other thread it posts a Runnable to MainHandler that makes the same
 * call later, so the caller returns before the event is handled. The instance also keeps its
 * creation time for Timestamped.
 */
package com.lorradex.callback2;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.bridge.AdBridge;
import com.lorradex.callback.AdBridgeCallback;
import com.lorradex.core.MainHandler;
import com.lorradex.meta.KeepMetadata;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 172, 145})
public class MainThreadAdBridgeCallback extends AdBridgeCallback implements Timestamped {

    // Set once when the instance is built and returned unchanged by getTimestamp.
    public long createdAt = System.currentTimeMillis();

    public MainThreadAdBridgeCallback(Function<SparseArray<Object>, Object> callback) {
        super(callback);
    }

    @Override
    public void onError(final int code, final String msg) {
        // A null message is swapped for a fixed default text before either path runs, so the
        // superclass never receives null from here.
        final String finalMsg = msg == null ? "未知异常" : msg;
        // Looper.myLooper() returns null on a thread without a looper, so such callers also take
        // the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, finalMsg);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call goes straight to the parent's method, so the posted
                    // task does not run this thread check again.
                    MainThreadAdBridgeCallback.super.onError(code, finalMsg);
                }
            });
        }
    }

    @Override
    public void onLoaded(final AdBridge adbridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(adbridge);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadAdBridgeCallback.super.onLoaded(adbridge);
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
                    MainThreadAdBridgeCallback.super.onComplete();
                }
            });
        }
    }

    @Override
    public void onReady(final AdBridge adbridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onReady(adbridge);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadAdBridgeCallback.super.onReady(adbridge);
                }
            });
        }
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
