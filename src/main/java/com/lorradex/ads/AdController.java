/*
 * Declares the contract for an ad controller. It loads and shows an ad into an AdSlot using a
 * context and a config map, and issues requests whose int code goes to a ResultCallback. It also
 * covers event handling, per-unit priority, enablement and impression recording, and state checks
 * such as isLoaded, canShow and queryState.
 */
package com.lorradex.ads;

import android.content.Context;
import android.util.SparseArray;

import com.widget.ui.AdSlot;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public interface AdController {
    String getAdUnitId();

    /**
     * The int returned here and by showAd is a status code; DefaultAdController answers both with
     * -1.
     */
    int loadAd(Context activity, AdSlot slot, Map<String, Object> config);

    int showAd(Context activity, AdSlot slot, Map<String, Object> config);

    int handleEvent(com.lorradex.event.AdEvent event, boolean blockDefault);

    void reset();

    boolean isLoaded();

    int requestAd(AdSlot slot, ResultCallback callback, String reqId);

    void setListener(com.lorradex.listener.AdListener listener);

    int getPriorityFor(String adUnitId);
    void recordImpression(String adUnitId, AdSlot slot, long ts);
    void setEnabled(String adUnitId, boolean enabled);
    void setDataProvider(Function<SparseArray<Object>, Object> provider);

    int queryState(AdSlot slot);

    int getDisplayCount();
    JSONObject getExtras();

    boolean canShow(AdSlot adSlot);

    boolean matches(String key, int value);

    long getLastUpdated();

    void release();

    void onClosed(AdSlot adSlot);

    int getRetryCount();
}
