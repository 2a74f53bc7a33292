/*
 * Loads native ads for one AdSlot and delivers them to an AdContext. The constructor creates a
 * NativeAdManager only when a slot is given, so loadNativeAds does nothing without one. Each load
 * builds a fresh AdRequest from the slot id and the cache flag. Every returned Ad is wrapped in a
 * LoadedNativeAdWrapper together with the manager's current request and the slot's PushInfo. A
 * null result list is turned into an error and routed through the same onError as manager
 * failures.
 */
package com.lorradex.nativead;

import android.content.Context;

import com.lorradex.ad.Ad;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.api.AdLoader;
import com.lorradex.bridge.BridgeNativeAd;
import com.lorradex.callback.AdLoadCallback;
import com.lorradex.data.AdError;
import com.lorradex.listener.AdContext;
import com.lorradex.manager.NativeAdManager;
import com.lorradex.push.PushInfo;
import com.lorradex.request.AdRequest;
import com.lorradex.slot.AdSlot;
import com.lorradex.slot.SlotSettings;

import java.util.LinkedList;
import java.util.List;

@KeepMetadata(value = {0, 1, 850, 13})
public class NativeAdLoader implements AdLoader {
    public AdSlot adSlot;
    public boolean useCache;

    public NativeAdManager nativeAdManager;
    public AdContext adContext;

    public NativeAdLoader(Context context, AdSlot adSlot, AdContext adContext, boolean useCache) {
        this.useCache = false;
        this.adSlot = adSlot;
        this.useCache = useCache;
        // With a null slot, nativeAdManager and adContext stay null, and the guard in
        // loadNativeAds then returns early.
        if (this.adSlot != null) {
            this.nativeAdManager = new NativeAdManager(context);
            this.adContext = adContext;
        }
    }

    @Override
    public void loadNativeAds() {
        if (adSlot == null || nativeAdManager == null) {
            return;
        }
        AdRequest adRequest = new AdRequest(5, adSlot.getSlotId());
        // useCache is copied onto each request, so changing the field affects only later loads.
        adRequest.setUseCache(useCache);
        nativeAdManager.loadAds(adRequest, new AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<Ad> list) {
                if (list != null) {
                    if (adContext != null) {
                        // push stays null when the slot has no settings or the settings have no
                        // PushInfo, and the wrappers then receive null.
                        PushInfo push = null;
                        if (adSlot != null) {
                            SlotSettings settings = adSlot.getSettings();
                            if (settings != null) {
                                push = settings.getPushInfo();
                            }
                        }
                        List<BridgeNativeAd> arrayList = new LinkedList<>();
                        for (Ad ad : list) {
                            // Entries are not null-checked here, so a null Ad in the list is still
                            // wrapped and delivered.
                            LoadedNativeAdWrapper loadNativeAdsAdWrapper = new LoadedNativeAdWrapper(nativeAdManager, ad, nativeAdManager.getAdRequest(), push);
                            arrayList.add(loadNativeAdsAdWrapper);
                        }
                        adContext.onAdsLoaded(arrayList);
                        return;
                    }
                    // A non-null list with no adContext is dropped without any callback.
                    return;
                }
                // Calls this callback's own onError, so error 80001 also reaches adContext only
                // when a context is set.
                onError(new AdError(80001, "list is null"));
            }

            @Override
            public void onError(AdError error) {
                if (error == null || adContext == null) {
                    return;
                }
                adContext.onError(error.code, error.message);
            }
        });
    }
}
