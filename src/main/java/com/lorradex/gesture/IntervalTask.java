/*
 * Runs the configured action after an interval, either once or again and again. schedule resolves
 * "interval" against the node's binding data, parses it as milliseconds, reads "repeat" and posts
 * message 1001 on a main-looper handler that has this object as its listener. Each time 1001
 * arrives, onMessage calls the callback and then either posts the same message again or clears the
 * queue.
 */
package com.lorradex.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorradex.action.ActionConfig;
import com.lorradex.action.ActionHandler;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.io.ValueResolver;
import com.lorradex.layout.LayoutNode;
import com.lorradex.process.Logger;
import com.lorradex.util.MessageHandler;

import org.json.JSONObject;

@KeepMetadata(values = {0, 1, 57, 15})
public class IntervalTask implements MessageHandler.Listener {
    public Context context;
    public ActionConfig config;
    public LayoutNode node;
    public boolean repeat;
    public int intervalMillis;
    public Handler handler = new MessageHandler(Looper.getMainLooper(), this);
    public ActionHandler callback;

    public IntervalTask(Context ctx, ActionConfig cfg, LayoutNode n) {
        this.context = ctx;
        this.config = cfg;
        this.node = n;
    }

    public void setCallback(ActionHandler cb) { this.callback = cb; }

    public void schedule() {
        if (config == null) return;
        JSONObject params = config.getParams();
        // With no "interval" key, the default "8000" gives 8 seconds.
        String intervalStr = ValueResolver.resolve(params.optString("interval", "8000"), node.getBindingData());
        try {
            intervalMillis = Integer.parseInt(intervalStr);
            // repeat is only updated when the interval parses. A missing key reads as false.
            repeat = params.optBoolean("repeat");
            handler.sendEmptyMessageDelayed(1001, intervalMillis);
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what != 1001) return;
        if (callback != null) {
            callback.handle(config, node, node);
        }
        if (repeat) {
            // With interval 2000 and repeat true, the callback runs at roughly 2 s, 4 s, 6 s and
            // so on, each message posting the next one.
            handler.sendEmptyMessageDelayed(1001, intervalMillis);
        } else {
            // Clears any extra queued copies, so a one-shot task fires once even if schedule was
            // called again.
            handler.removeMessages(1001);
        }
    }
}
