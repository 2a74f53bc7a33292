/*
 * A HandlerThread that calls onReady() on its owning LogDispatcher once its looper exists.
 */
package com.lorradex.hdt;

import android.os.HandlerThread;
import com.lorradex.he.KeepMetadata;

@KeepMetadata(value = {0, 1, 1710, 24})
public class LogThread extends HandlerThread {

    public LogDispatcher owner;

    public LogThread() {
        super("csj_openlog");
    }

    public void setOwner(LogDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Owner is read once so the check and the call see the same value; with no owner set,
        // nothing is notified.
        LogDispatcher current = owner;
        if (current != null) {
            current.onReady();
        }
    }
}
