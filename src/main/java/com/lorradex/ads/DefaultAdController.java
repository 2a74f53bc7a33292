/*
 * Implements AdController with fixed answers and no state, ignoring every argument it receives.
 * loadAd, showAd, requestAd and getLastUpdated return -1. The other int methods return 0,
 * getAdUnitId and getExtras return null, the boolean checks return false, and every void method
 * does nothing.
 */
package com.lorradex.ads;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.meta.KeepMetadata;
import com.widget.ui.AdSlot;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * No-op implementation that only returns default values.
 */
@KeepMetadata(values = {0,1,1005,26})
public class DefaultAdController implements AdController {
    @Override
    public String getAdUnitId() { return null; }

    @Override
    public int loadAd(Context activity, AdSlot slot, Map<String, Object> config) { return -1; }

    @Override
    public int showAd(Context activity, AdSlot slot, Map<String, Object> config) { return -1; }

    @Override
    public int handleEvent(com.lorradex.event.AdEvent event, boolean blockDefault) { return 0; }

    @Override
    public void reset() { }

    @Override
    public boolean isLoaded() { return false; }

    // Returns -1 without ever invoking the callback, so onResult never receives a code from this
    // implementation.
    @Override
    public int requestAd(AdSlot slot, ResultCallback callback, String bannerContainerKey) {
        return -1;
    }

    @Override
    public void setListener(com.lorradex.listener.AdListener listener) {

    }

    @Override
    public int getPriorityFor(String propertyName) {
        return 0;
    }

    @Override
    public void recordImpression(String adUnitId, AdSlot adPosition, long timestamp) {

    }

    @Override
    public void setEnabled(String id, boolean enabled) {

    }

    @Override
    public void setDataProvider(Function<SparseArray<Object>, Object> provider) {

    }

    @Override
    public int getDisplayCount() {
        return 0;
    }

    @Override
    public int queryState(AdSlot queryTag) {
        return 0;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    // Because canShow and matches always return false here, any caller gating display on them will
    // not proceed.
    @Override
    public boolean canShow(AdSlot slot) {
        return false;
    }

    @Override
    public boolean matches(String adUnitId, int state) {
        return false;
    }

    @Override
    public long getLastUpdated() {
        // Returns -1 while the count, state and priority getters return 0, so timestamp consumers
        // see a negative value rather than zero.
        return -1;
    }

    @Override
    public void release() {

    }

    @Override
    public void onClosed(AdSlot adSlot) {

    }

    @Override
    public int getRetryCount() {
        return 0;
    }

}
