/*
 * Turns click and touch events on a view into ad shows, and records how the gesture went. onTouch
 * fills the shared TouchState with the device, tool, source, positions and times. It also keeps a
 * per-action TouchSample, and on release or cancel it decides whether to call the abstract showAd.
 * The displacement accumulators and the down time are static, so every instance shares them. The
 * slop threshold is read once, when the class loads. Components such as the TouchInterceptor come
 * from the instance's ComponentRegistry, so subclasses configure them before touches arrive.
 */
package com.lorradex.rb;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorradex.cnv.Component;
import com.lorradex.cnv.ComponentRegistry;
import com.lorradex.cnv.TouchInterceptor;
import com.lorradex.da.ViewTouchHelper;
import com.lorradex.he.KeepMetadata;
import com.lorradex.nh.ClickGuard;
import com.lorradex.ra.AppContextProvider;
import com.lorradex.ui.AdEvent;
import com.lorradex.ui.TouchState;
import com.lorradex.xz.GestureRecorder;

@KeepMetadata({0, 1, 254, 24})
public abstract class GestureTouchHandler implements View.OnClickListener, View.OnTouchListener {
    // These static fields hold one gesture's timing and movement for the whole process; a DOWN on
    // any handler resets them for all handlers.
    public static long downTime = 0l;
    // Sums of absolute per-event movement in view coordinates, so this is path length, not net
    // displacement: moving 10 right then 10 left adds 20 to totalDx.
    public static float totalDx = 0, totalDy = 0;
    public static float lastX = 0, lastY = 0;

    public abstract void showAd(View view, TouchState touchState);

    public final Context context;

    public TouchState state = new TouchState();

    public final ComponentRegistry registry = new ComponentRegistry();

    // Defaults to 8 pixels; the static block replaces it with the device's scaled touch slop when
    // the app context gives a ViewConfiguration, and any exception keeps 8.
    public static int touchSlop = 8;

    static {
        try {
            if (ViewConfiguration.get(AppContextProvider.getContext()) != null) {
                touchSlop = ViewConfiguration.get(AppContextProvider.getContext()).getScaledTouchSlop();
            }
        } catch (Exception ignored) {
        }
    }

    // A null context falls back to the application context, so the field is set whenever
    // AppContextProvider returns one.
    public GestureTouchHandler(Context context) {
        if (context == null) {
            this.context = AppContextProvider.getContext();
        } else {
            this.context = context;
        }
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onVisibilityChanged(int visibility) {
    }

    public void onAdEvent(AdEvent event) {
    }

    public <T extends Component> T getComponent(Class<T> type) {
        return registry.get(type);
    }

    @Override
    public void onClick(View view) {
        // ClickGuard can veto the click; when it allows it, the ad is shown with the touch state
        // gathered so far.
        if (!ClickGuard.isAllowed())
            return;
        showAd(view, state);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = -1;
        // Device, tool and source are copied on every event, before the action is examined, so
        // they always describe the latest event.
        state.setDeviceId( event.getDeviceId());
        state.setToolType( event.getToolType(0));
        state.setSource( event.getSource());
        switch (event.getActionMasked()) {
            // DOWN stores both an integer start point and float down point in raw screen
            // coordinates, and turns tracking on; later MOVE and UP events compare against the
            // down point.
            case MotionEvent.ACTION_DOWN: {
                action = 0;
                state.setStartX((int) event.getRawX());
                state.setStartY((int) event.getRawY());
                state.setDownX(event.getRawX());
                state.setDownY(event.getRawY());
                state.setDownTime(System.currentTimeMillis());
                state.setToolType(event.getToolType(0));
                state.setDeviceId(event.getDeviceId());
                state.setSource(event.getSource());
                // The static timer and accumulators restart here, so swipe detection counts only
                // from the most recent DOWN.
                downTime = System.currentTimeMillis();
                totalDx = 0;
                totalDy = 0;
                lastX = event.getX();
                lastY = event.getY();
                state.setTracking(true);
                GestureRecorder.record(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                action = 2;
                // For example, with a slop of 8, moves of 3, 4 and 2 pixels give totalDx 9, which
                // passes the slop once more than 200 ms have passed since DOWN.
                totalDx += Math.abs(event.getX() - lastX);
                totalDy += Math.abs(event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();

                long eventTime = System.currentTimeMillis() - downTime;
                state.setRawX(event.getRawX());
                state.setRawY(event.getRawY());
                // Tracking stops once the raw position is at least the slop away from the down
                // point on either axis; with slop 8, down (100,100) and now (104,108) stops it
                // because dy is 8.
                if (Math.abs(state.getRawX() - state.getDownX()) >= touchSlop ||
                        Math.abs(state.getRawY() - state.getDownY()) >= touchSlop) {
                    state.setTracking(false);
                }
                // Both the time and the distance tests must pass to record action 1 instead of 2;
                // a quick long move or a slow short one stays 2.
                if (eventTime > 200 && (totalDx > touchSlop || totalDy > touchSlop)) {
                    //swipe
                    action = 1;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // UP repeats the slop test with the release position, so a tap that ends far from
                // its start is still marked as not tracking.
                state.setRawX(event.getRawX());
                state.setRawY(event.getRawY());
                if (Math.abs(state.getRawX() - state.getDownX()) >= touchSlop ||
                        Math.abs(state.getRawY() - state.getDownY()) >= touchSlop) {
                    state.setTracking(false);
                }
                state.setUpTime(System.currentTimeMillis());
                final Context context = this.context != null?this.context: AppContextProvider.getContext();
                // The interceptor sees the finished state before any show decision, so it can read
                // the up time and positions.
                final TouchInterceptor interceptor = getComponent(TouchInterceptor.class);
                if (interceptor != null) {
                    interceptor.intercept(state);
                }

                // On a touchable view the method returns without storing a sample: false for a
                // drag, since the ad is not shown, and true otherwise, even when the view is not
                // visible.
                if (ViewTouchHelper.isTouchable(view)) {
                    if (ViewTouchHelper.isDragged(view, state.getRawX(), state.getRawY(), state.getDownX(), state.getDownY())) {
                        return false;
                    }
                    if (ViewTouchHelper.isVisible(view)) {
                        showAd(view, state);
                    }
                    return true;
                }

                if (interceptor != null) {
                    Point point = new Point((int) state.getRawX(), (int) state.getRawY());
                    // Only when the interceptor cannot handle the view itself is the release point
                    // tested against the parent; a hit consumes the event.
                    if (view != null && !interceptor.canHandle(view, context)) {
                        View host = (View) view;
                        if (interceptor.hitTest((View) host.getParent(), point)) {
                            return true;
                        }
                    }
                }
                // Action 3 is recorded only for releases the branches above did not consume.
                action = 3;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                action = 4;
                if (ViewTouchHelper.isTouchable(view) && ViewTouchHelper.isVisible(view)) {
                    // The show is posted to the view's queue and checked again with isShown, so a
                    // view hidden before the post runs gets no ad.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if(view.isShown()){
                                showAd(view, state);
                            }
                        }
                    });
                 return true;
                }
                break;
            }
        }
        // Samples are keyed by the masked action, so a later event of the same action is stored
        // under the same key as earlier ones; events consumed above add no sample.
        state.getSamples().put(event.getActionMasked(), new TouchSample(action, event.getSize(), event.getPressure(), System.currentTimeMillis()));
        return false;
    }


    @KeepMetadata({0, 1, 254, 100})
    public static class TouchSample {
        // Type is the code chosen in onTouch: 0 down, 2 move, 1 swipe, 3 up, 4 cancel, and -1 for
        // any other action.
        public int type = -1;
        public double size = -1;
        public double pressure = -1;
        public long timeMillis = -1;

        public TouchSample(int type, double size, double pressure, long timeMillis) {
            this.type = type;
            this.size = size;
            this.pressure = pressure;
            this.timeMillis = timeMillis;
        }
    }
}
