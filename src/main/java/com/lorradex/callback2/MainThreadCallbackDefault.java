/*
 * Moves AdStatusCallback events onto the main thread before the superclass handles them, and keeps
 * its creation time for Timestamped. onStatus makes its thread test with
 * ThreadChecker.isMainThread and hands off through ThreadDispatcher.runOnMain. The other three
 * overrides compare Looper.myLooper() with the main Looper and post a Runnable to MainHandler.
 * When a Looper-based override is called on the main thread, it calls super synchronously.
 */
package com.lorradex.callback2;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.bridge.AdBundle;
import com.lorradex.bridge.AdStatus;
import com.lorradex.callback.AdStatusCallback;
import com.lorradex.core.MainHandler;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.thread.ThreadDispatcher;
import com.lorradex.util.ThreadChecker;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 172, 3})
public class MainThreadCallbackDefault extends AdStatusCallback implements Timestamped {

    // Captured at construction in epoch milliseconds and returned as-is by getTimestamp.
    public long createdAt = System.currentTimeMillis();


    public MainThreadCallbackDefault(Function<SparseArray<Object>, Object> callback) {
        super(callback);
    }
    @Override
    public void onStatus(final AdStatus status) {
        if (ThreadChecker.isMainThread()) {
            super.onStatus(status);
        } else {
            ThreadDispatcher.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Targets the parent's implementation rather than this override, so the thread
                    // check is not repeated.
                    MainThreadCallbackDefault.super.onStatus(status);
                }
            });
        }
    }
    @Override
    public void onBundle(final AdBundle bundle) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onBundle(bundle);
        } else {
            // A thread without a looper has a null myLooper(), which never equals the main Looper,
            // so it posts too.
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadCallbackDefault.super.onBundle(bundle);
                }
            });
        }
    }
    @Override
    public void onStatusComplete(final AdStatus status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStatusComplete(status);
        } else {
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadCallbackDefault.super.onStatusComplete(status);
                }
            });
        }
    }
    @Override
    public void onStatusWithBundle(final AdStatus status,final AdBundle bundle) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStatusWithBundle(status,bundle);
        } else {
            // Both arguments are captured together, so the posted task delivers the same status
            // and bundle pair that was passed in.
            MainHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadCallbackDefault.super.onStatusWithBundle(status,bundle);
                }
            });
        }
    }
    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
