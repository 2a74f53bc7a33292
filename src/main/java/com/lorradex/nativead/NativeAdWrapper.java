/*
 * Adapts one loaded Ad and its AdRequest to the NativeAdDelegate interface. Methods about this
 * ad's state forward to the Ad: active, running, start, stop and the completion listener. They
 * return false or do nothing when the ad is null. The list getters read from the shared
 * NativeAdManager rather than from this ad. They skip null entries and return an empty list when
 * the manager or its list is missing. The single-metadata getters return a NullAdMetadata instead
 * of null when their conditions fail, so callers always get an object.
 */
package com.lorradex.nativead;

import com.lorradex.ad.Ad;
import com.lorradex.rc.AdItemInfoAdapter;
import com.lorradex.adapter.AdMetadataAdapter;
import com.lorradex.rc.CompletionCallback;
import com.lorradex.adapter.NativeAdDelegate;
import com.lorradex.rc.NullAdMetadata;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.api.AdItem;
import com.lorradex.api.AdMetadata;
import com.lorradex.config.AdConfig;
import com.lorradex.data.AdInfo;
import com.lorradex.data.AdSource;
import com.lorradex.event.CompletionListener;
import com.lorradex.manager.NativeAdManager;
import com.lorradex.request.AdRequest;
import com.lorradex.tracking.AdTracker;
import com.lorradex.util.FeatureGate;
import com.lorradex.util.MetadataBuilder;

import java.util.ArrayList;
import java.util.List;

@KeepMetadata(value = {0, 1, 850, 3})
public class NativeAdWrapper implements NativeAdDelegate {
    public Ad ad;
    public AdRequest adRequest;
    public NativeAdManager nativeAdManager;

    // No argument is checked here, so each method below guards the fields it uses.
    public NativeAdWrapper(NativeAdManager nativeAdManager, Ad ad, AdRequest adRequest) {
        this.ad = ad;
        this.adRequest = adRequest;
        this.nativeAdManager = nativeAdManager;
    }

    @Override
    public boolean isAdValid() {
        // If either the request or the ad is missing, the result is false and nothing is tracked.
        if (this.adRequest != null && this.ad != null) {
            List<Ad> arrayList = new ArrayList<>();
            arrayList.add(this.ad);
            // The ad is put into a one-element list because AdTracker.track takes a list. Tracking
            // runs on every call, before the result is known and even when the ad turns out
            // invalid.
            AdTracker.track(arrayList, null, null, this.adRequest, 0);
            // Validity is judged against the key held by this ad's request, so the same Ad may
            // give a different answer under another request.
            return this.ad.isValid(this.adRequest.getValidityKey());
        }
        return false;
    }

    @Override
    public List<AdItem> getAdItems() {
        List<AdItem> arrayList = new ArrayList<>();
        if (this.nativeAdManager != null) {
            // Sources come from the manager, so every wrapper sharing one manager returns the same
            // items.
            List<AdSource> sources = this.nativeAdManager.getAdSources();
            if (sources != null) {
                for (AdSource next : sources) {
                    if (next != null) {
                        arrayList.add(new AdItemInfoAdapter(next));
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public List<AdMetadata> getMetadataList() {
        List<AdMetadata> arrayList = new ArrayList<>();
        if (this.nativeAdManager != null) {
            List<AdInfo> infos = this.nativeAdManager.getInfoList();
            if (infos != null) {
                for (AdInfo next : infos) {
                    if (next != null) {
                        arrayList.add(new AdMetadataAdapter(next));
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public AdMetadata getMetadata() {
        // Metadata is built when the request allows it or the global AdConfig is enabled. For
        // example, a request that disallows metadata still yields real metadata while AdConfig is
        // enabled.
        if (this.ad != null && this.adRequest != null && (this.adRequest.isMetadataAllowed() || AdConfig.getInstance().isEnabled())) {
            return new AdMetadataAdapter(MetadataBuilder.build(this.adRequest, this.ad, false));
        }
        return new NullAdMetadata();
    }

    @Override
    public List<AdMetadata> getSecondaryMetadataList() {
        List<AdMetadata> arrayList = new ArrayList<>();
        if (this.nativeAdManager != null) {
            // This matches getMetadataList except that it reads the manager's secondary info list.
            List<AdInfo> infos = this.nativeAdManager.getSecondaryInfoList();
            if (infos != null) {
                for (AdInfo next : infos) {
                    if (next != null) {
                        arrayList.add(new AdMetadataAdapter(next));
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public AdMetadata getExtendedMetadata() {
        // Unlike getMetadata, this checks only the ad's extended info and the FeatureGate, not
        // adRequest. It builds with the flag true, where getMetadata passes false.
        if (this.ad != null && this.ad.hasExtendedInfo() && !FeatureGate.isBlocked()) {
            return new AdMetadataAdapter(MetadataBuilder.build(this.adRequest, this.ad, true));
        }
        return new NullAdMetadata();
    }

    @Override
    public boolean isActive() {
        if (this.ad != null) {
            return this.ad.isActive();
        }
        return false;
    }

    @Override
    public void setActive(boolean x) {
        if (this.ad != null) {
            this.ad.setActive(x);
        }
    }

    @Override
    public void setCompletionCallback(final CompletionCallback completionCallback) {
        if (this.ad != null) {
            // A listener is installed even when completionCallback is null, and it then does
            // nothing when the ad completes.
            this.ad.setCompletionListener(new CompletionListener() {
                @Override
                public void onComplete() {
                    if (completionCallback != null) {
                        completionCallback.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public boolean isRunning() {
        if (this.ad != null) {
            return this.ad.isRunning();
        }
        return false;
    }

    @Override
    public void start() {
        // start and stop do nothing when there is no ad, so isRunning then stays false.
        if (this.ad != null) {
            this.ad.start();
        }
    }

    @Override
    public void stop() {
        if (this.ad != null) {
            this.ad.stop();
        }
    }

}
