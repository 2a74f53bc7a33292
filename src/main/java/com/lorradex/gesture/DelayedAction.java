/*
 * Runs one configured action a set time after it is scheduled. schedule reads "delay" from the
 * config params, resolves it against the node's binding data, parses it as milliseconds and posts
 * message 1001 on a handler built on the main looper with this object as its listener. When that
 * message reaches onMessage, the config's "type" picks the path: "onAnimation" plays an animator
 * set on the node named by "nodeId", and any other type goes to the callback. That means
 * setCallback has to be called before the delay ends, or the non-animation path does nothing.
 */
package com.lorradex.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorradex.action.ActionConfig;
import com.lorradex.action.ActionHandler;
import com.lorradex.action.AnimatorRunner;
import com.lorradex.action.AnimatorSpec;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.io.ValueResolver;
import com.lorradex.layout.LayoutNode;
import com.lorradex.process.Logger;
import com.lorradex.util.MessageHandler;

import org.json.JSONObject;

@KeepMetadata(values = {0, 1, 57, 26})
public class DelayedAction implements MessageHandler.Listener {
    public int delayMillis;
    public Context context;
    public ActionConfig config;
    public LayoutNode node;
    public Handler handler = new MessageHandler(Looper.getMainLooper(), this);
    public ActionHandler callback;

    public DelayedAction(Context ctx, ActionConfig cfg, LayoutNode n) {
        this.context = ctx;
        this.config = cfg;
        this.node = n;
    }

    public void setCallback(ActionHandler cb) { this.callback = cb; }

    public void schedule() {
        if (config == null) return;
        JSONObject params = config.getParams();
        String delayStr = ValueResolver.resolve(params.optString("delay"), node.getBindingData());
        try {
            // A value that does not parse as an int is logged and nothing is posted, so the action
            // never runs.
            delayMillis = Integer.parseInt(delayStr);
            // For example, a resolved "500" fires about 500 ms later. Android treats a negative
            // delay as zero.
            handler.sendEmptyMessageDelayed(1001, delayMillis);
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onMessage(Message msg) {
        // Other message codes are ignored, so only the one posted by schedule does anything.
        if (msg.what != 1001) return;
        JSONObject params = config.getParams();
        String value = params.optString("type");
        boolean onAnim = TextUtils.equals(value, "onAnimation");
        if (onAnim) {
            // Play the configured animation on the referenced node
            String targetId = params.optString("nodeId");
            // The search starts from the tree's root, so the target can sit anywhere in the
            // layout. An unknown id does nothing.
            LayoutNode target = node.getRoot(node).findById(targetId);
            if (target != null) {
                AnimatorSpec animation = AnimatorSpec.parse(params.optJSONObject("animatorSet"), target);
                AnimatorRunner runner = new AnimatorRunner(target.getView(), animation);
                runner.start();
            }
        } else if (callback != null) {
            callback.handle(config, node, node);
        }
        // If schedule ran more than once, the first message to arrive clears the ones still
        // queued, so the action runs once.
        handler.removeMessages(1001);
    }
}
