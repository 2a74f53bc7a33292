/*
 * Records the motion events of a gesture received on a layout node, shifted into window
 * coordinates, and replays them later through the view's root so the views beneath can receive the
 * same gesture. A DOWN drops any earlier recording. scheduleReplay posts a runnable on the main
 * looper that, after 300 ms, adds each event's downTime_pointerId key to dispatchedKeys,
 * dispatches the event from the root, recycles it and then empties the list. isDispatched checks
 * an event against those keys, so a caller can tell that an event was already replayed.
 */
package com.lorradex.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.layout.LayoutNode;

import java.util.List;

@KeepMetadata(values = {0, 1, 57, 23})
public class TouchReplayer {

    // The list holds copies obtained by this class. They are recycled during replay.
    public List<MotionEvent> pendingEvents = new java.util.ArrayList<>();
    // Keys ("downTime_pointerId") of events that were already replayed
    public java.util.Set<String> dispatchedKeys = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    public String currentTag = "GesThrough_";

    public void recordEvent(LayoutNode node, MotionEvent event) {
        if (node == null || event == null || pendingEvents == null) return;
        View v = node.getView();
        String tag = node.getNodeId();
        recordEventAt(v, tag, event);
    }

    public void recordEventAt(View v, String tag, MotionEvent event) {
        if (v == null || event == null || pendingEvents == null) return;
        currentTag = "GesThrough_" + tag;
        int[] viewLocation = new int[2];
        // The window position is added because the replay goes through the root view, not the
        // original view.
        v.getLocationInWindow(viewLocation);
        int offsetX = viewLocation[0];
        int offsetY = viewLocation[1];
        // A new DOWN starts a new gesture, so drop the previous one
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clearPending();
        }
        // Keep a copy shifted into window coordinates
        MotionEvent clone = MotionEvent.obtain(event);
        // For example, a view at window (0, 200) turns a touch at local (10, 20) into (10, 220).
        clone.offsetLocation(offsetX, offsetY);
        pendingEvents.add(clone);

    }

    public boolean isDispatched(MotionEvent event) {
        if (event == null || dispatchedKeys == null) return false;
        // The key uses the pointer that performed the action, which matches how the replay loop
        // builds its keys.
        int index = event.getActionIndex();
        int pid = event.getPointerId(index);
        String key = event.getDownTime() + "_" + pid;
        return dispatchedKeys.contains(key);
    }

    public void scheduleReplayFor(LayoutNode node) {
        if (pendingEvents.isEmpty() || dispatchedKeys == null) return;
        if (node == null || node.getView() == null || node.getView().getRootView() == null) return;
        View v = node.getView();
        scheduleReplay(v);
    }

    public void scheduleReplay(View v) {
        if (pendingEvents.isEmpty() || dispatchedKeys == null) return;
        if (v == null || v.getRootView() == null) return;
        View root = v.getRootView();
        int size = pendingEvents.size();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable ;
        runnable = new Runnable() {
            @Override
            public void run() {
                // This runs 300 ms later, so it replays the list as it is at that moment, not as
                // it was when scheduled.
                for (MotionEvent evt : pendingEvents) {
                    if (evt == null) continue;
                    int idx = evt.getActionIndex();
                    int p = evt.getPointerId(idx);
                    String key = evt.getDownTime() + "_" + p;
                    // The key is added before dispatch, so any handler reached by this dispatch
                    // already sees the event as replayed.
                    dispatchedKeys.add(key);
                    root.dispatchTouchEvent(evt);
                    // A recycled copy must not be touched again, which is why the list is cleared
                    // right after the loop.
                    evt.recycle();
                }
                clearPending();
            }
        };
        handler.postDelayed(runnable, 300L);
    }

    public void clearPending() { if (pendingEvents != null) pendingEvents.clear(); }
}
