package com.lorradex.hdt;

import android.os.Looper;
import com.lorradex.he.KeepMetadata;
import com.lorradex.uxt.LooperHost;
import com.lorradex.uxt.LooperHostProvider;
import com.lorradex.wu.DispatcherConfig;

@KeepMetadata(value = {0, 1, 1710, 13})
public class LogDispatcher {

    public final LooperHostProvider provider;
    public final DispatcherConfig config;
    public volatile LogThread worker;

    public LogDispatcher(LooperHostProvider provider, DispatcherConfig config) {
        this.provider = provider;
        this.config = config;
    }

    public LogThread obtainWorker() {
        // Volatile makes the unlocked read see a fully built thread; at most one LogThread is
        // created.
        if (worker == null) {
            synchronized (this) {
                if (worker == null) {
                    worker = new LogThread();
                }
            }
        }
        return worker;
    }

    // Uses the host's looper when it has one; otherwise starts a dedicated thread
    // that calls onReady() once its looper is prepared.
    public void start() {
        LooperHost core = provider.getHost();
        if (core == null || core.getLooper() == null) {
            // Set before start so onLooperPrepared sees it; a second start() throws
            // IllegalThreadStateException.
            obtainWorker().setOwner(this);
            obtainWorker().start();
        } else {
            onReady();
        }
    }


    public Looper obtainLooper() {
        LooperHost core = provider.getHost();
        if (core == null || core.getLooper() == null) {
            // Blocks until the worker's looper is ready; null if start() never ran.
            return obtainWorker().getLooper();
        }

        return core.getLooper();
    }

    // Called once a looper is available; subclasses hook in here.
    public void onReady() {

    }

}
