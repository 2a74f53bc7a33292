/*
 * Deprecated contract for a factory that, given a context and layout node, builds an animation
 * controller that can start, stop, seek by progress and report frame indexes.
 */
package com.lorradex.gesture;

import android.content.Context;

import com.lorradex.layout.LayoutNode;

@Deprecated
public interface GestureProvider {
    interface FrameListener {
        void onFrame(int frameIndex);
    }
    interface AnimationController {
        void start();
        void setProgress(float progress);
        void setListener(FrameListener l);
        void stop();
    }
    AnimationController createController(Context context, LayoutNode node);
}
