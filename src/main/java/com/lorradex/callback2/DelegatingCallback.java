/*
 * Forwards Loader.Listener events to a wrapped delegate and records every success with
 * ResultRecorder first. Errors pass straight through on the calling thread. A success is either
 * delivered inline or handed to ThreadDispatcher, depending on the value given to setMode and on
 * bit 0 of the ConfigStore flags.
 */
package com.lorradex.callback2;

import com.lorradex.config.ConfigStore;
import com.lorradex.core.Loader;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.stats.ResultRecorder;
import com.lorradex.thread.ThreadDispatcher;
import com.lorradex.ui.LoadRequest;
import com.lorradex.ui.LoadResult;

@KeepMetadata(value = {0, 1, 172, 23})
public class DelegatingCallback implements Loader.Listener {

    // Stays 0 until setMode is called, and only the values 3 and 4 change how onSuccess delivers.
    public int mode;
    // May be null, and then both callbacks drop the event, though onSuccess still records it.
    public Loader.Listener delegate;

    public DelegatingCallback(Loader.Listener callback) {
        this.delegate = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onError(final int code, final String msg, final LoadRequest request) {
        if (delegate != null) {
            delegate.onError(code, msg, request);
        }
    }

    @Override
    public void onSuccess(final LoadResult result, final LoadRequest request) {
        ResultRecorder.record(result);
        boolean interceptable = mode == 3 || mode == 4;
        // Modes 3 and 4 are posted only while bit 0 of the flags is clear; every other mode is always posted
        boolean dispatched = !interceptable || (ConfigStore.getInstance().getFlags() & 0x01) != 0x01;

        if (!dispatched) {
            // Reached only for mode 3 or 4 with flag bit 0 set, and the delegate runs
            // synchronously on the caller's thread.
            if (delegate != null) {
                delegate.onSuccess(result, request);
            }
        } else {
            if (delegate != null) {
                final boolean allow = interceptable;
                // The task reads the delegate field when it runs, not when it is created.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        delegate.onSuccess(result, request);
                    }
                };
                // For example, mode 4 with flags 0x02 runs on main, and mode 1 with any flags goes
                // through runAsync.
                if (allow) {
                    ThreadDispatcher.runOnMain(task);
                } else {
                    ThreadDispatcher.runAsync(task);
                }
            }
        }
    }

}
