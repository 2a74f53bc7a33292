/*
 * Binds a touch handler to one ad slot, and shows that slot's ad through a controller at most
 * once. The constructor creates the controller from the registry and copies the slot id, ad type
 * and persistent flag into the registry's SlotConfig and AnalyticsConfig components. The touch
 * setters write into the shared TouchState that the base class fills during gestures. showAd
 * reuses the same controller: it attaches the view and touch state, starts it, and marks the slot
 * as shown.
 */
package com.lorradex.rb;

import android.content.Context;
import android.view.View;

import com.lorradex.cnv.AdController;
import com.lorradex.he.KeepMetadata;
import com.lorradex.kn.SlotConfig;
import com.lorradex.mg.AnalyticsConfig;
import com.lorradex.ui.AdSlot;
import com.lorradex.ui.TouchState;

/**
 * Touch handler bound to one ad slot; shows the ad through its controller.
 */
@KeepMetadata({0, 1, 254, 26})
public class BoundAdView extends GestureTouchHandler {

    // Both the shown check and the shown mark go through this slot, so every handler built on the
    // same AdSlot shares one shown flag.
    public final AdSlot adSlot;
    public final String slotId;
    public final int adType;
    // Starts as the AppWidgetManager home-screen category constant until setDisplayMode replaces
    // it.
    public int displayMode = android.appwidget.AppWidgetManager.WIDGET_CATEGORY_HOME_SCREEN;
    // Assigned once in initAd during construction; showAd relies on it being non-null.
    public AdController controller;

    public BoundAdView(Context context, AdSlot adSlot, String slotId, int adType) {
        super(context);
        this.adSlot = adSlot;
        this.slotId = slotId;
        this.adType = adType;
        // Runs from the constructor, so initAd calls any subclass override of isPersistent before
        // that subclass's own constructor body has run.
        initAd();
    }

    private void initAd() {
        // The handler passes itself and the current TouchState, so the controller starts out with
        // the same state object the gesture code writes into.
        controller = registry.create(adSlot, context, this, isPersistent());
        controller.attachTouchState(state);
        // Both configs get the constructor's slot id; showAd later copies SlotConfig's id into
        // AnalyticsConfig again, so a later change to SlotConfig reaches analytics.
        getComponent(SlotConfig.class).setSlotId(slotId);
        getComponent(AnalyticsConfig.class).setSlotId(slotId);
        getComponent(AnalyticsConfig.class).setAdType(adType);
        if (isPersistent()) {
            getComponent(AnalyticsConfig.class).setPersistent(true);
        }
    }

    // Returns false here; a subclass that returns true makes initAd create the controller and set
    // the analytics config in persistent mode.
    public boolean isPersistent() {
        return false;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        // A null state is possible after setTouchState(null); then only the field is updated.
        if (state != null) {
            state.setDisplayMode(displayMode);
        }
    }

    public void setTouchState(TouchState touchState) {
        this.state = touchState;
    }

    // This and the other touch setters write straight into state and need it to be non-null.
    public void setTouchView(View view) {
        state.setView(view);
    }

    public void setTouchTarget(View target) {
        state.setTarget(target);
    }

    public void setTouchSource(int source) {
        state.setSource(source);
    }

    public void setTouchDeviceId(int deviceId) {
        state.setDeviceId(deviceId);
    }

    public void setTouchTool(int tool) {
        state.setToolType(tool);
    }

    public TouchState getTouchState() {
        return state;
    }

    @Override
    public void showAd(View view, TouchState touchState) {
        // skip if this slot was already shown
        if (AdSlot.isShown(adSlot)) {
            return;
        }
        // Reads the slot id again at show time, so AnalyticsConfig reports whatever SlotConfig
        // holds now, not only the value set at construction.
        getComponent(AnalyticsConfig.class).setSlotId(getComponent(SlotConfig.class).getSlotId());
        controller.attachView(view);
        // A null touch state is swapped for an empty TouchState, so the controller always gets
        // one.
        if (touchState == null) {
            touchState = new TouchState();
        }
        controller.attachTouchState(touchState);
        controller.start();
        // Marking the slot only after start() means a second call is blocked by the check above
        // only once a show has fully run.
        AdSlot.markShown(adSlot);
    }
}
