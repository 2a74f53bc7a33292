/*
 * Decides whether a touch sequence counts as a tap and runs the configured action when it does.
 * DOWN stores the start point. Any MOVE that goes past the system touch slop on either axis marks
 * the gesture as moved. On UP the callback runs only when no move was marked and the lift point is
 * still within slop. onTouch returns false only for an UP that follows a marked move; every other
 * path returns true.
 */
package com.lorradex.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lorradex.action.ActionConfig;
import com.lorradex.action.ActionHandler;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.layout.LayoutNode;

@KeepMetadata(values = {0, 1, 57, 3})
public class TapDetector {
    public Context context;
    public final int touchSlop;
    public boolean moved;
    public float downX, downY;
    public ActionConfig actionData;

    public TapDetector(Context context, ActionConfig actionData) {
        this.context = context;
        this.actionData = actionData;
        // The slop comes from the system and is already scaled to screen density, so the threshold
        // is in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouch(ActionHandler callback, LayoutNode node, MotionEvent event) {
        // getAction keeps the pointer index bits, so extra-finger events such as
        // ACTION_POINTER_DOWN match no case and fall through to return true.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = event.getX();
                float currY = event.getY();
                // For example, with slop 24 and DOWN at x=100, a MOVE to x=124 gives 24 >= 24 and
                // marks the gesture as moved.
                if (Math.abs(currX - downX) >= touchSlop || Math.abs(currY - downY) >= touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // The flag is reset here so the next gesture starts unmarked.
                if (moved) {
                    moved = false;
                    return false;
                }
                currX = event.getX();
                currY = event.getY();
                // This also catches a finger that lifted far from the start point without any MOVE
                // beyond slop being seen.
                if (Math.abs(currX - downX) >= touchSlop || Math.abs(currY - downY) >= touchSlop) {
                    moved = false;
                    return true;
                }
                // With no callback the case breaks out, and the method still returns true.
                if (callback != null) {
                    callback.handle(actionData, node, node);
                    return true;
                }
                break;
        }
        return true;
    }
}
