/*
 * Turns an adm string into wrapped native ads and hands them to a FunctionHolderBase. load just
 * forwards to fetchNativeAds, which passes the adm to the NativeAdManager. On success, each
 * non-null Ad is wrapped in a FetchedNativeAdWrapper. That wrapper shares the manager and the
 * manager's current AdRequest. Errors from the manager are passed on to the holder as a code and a
 * message.
 */
package com.lorradex.nativead;

import android.text.TextUtils;

import com.lorradex.ad.Ad;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.base.AdmLoaderBase;
import com.lorradex.bridge.BridgeAdData;
import com.lorradex.callback.AdLoadCallback;
import com.lorradex.data.AdError;
import com.lorradex.listener.FunctionHolderBase;
import com.lorradex.log.Logger;
import com.lorradex.manager.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

@KeepMetadata(value = {0, 1, 850, 23})
public class NativeAdFetcher extends AdmLoaderBase {
    public NativeAdManager nativeAdManager;

    public NativeAdFetcher(NativeAdManager nativeAdManager) {
        this.nativeAdManager = nativeAdManager;
    }

    @Override
    public void load(String str, FunctionHolderBase FunctionHolderBase) {
        fetchNativeAds(str, FunctionHolderBase);
    }

    public void fetchNativeAds(String adm, final FunctionHolderBase FunctionHolderBase) {
        // If the adm is empty, or the manager or holder is missing, the failure is only logged and
        // the holder never receives a callback.
        if (TextUtils.isEmpty(adm) || nativeAdManager == null || FunctionHolderBase == null) {
            Logger.error("TMe", "adm 参数错误 或者 nativeAdManager is null");
        } else {
            nativeAdManager.loadAdsFromAdm(adm, new AdLoadCallback() {
                @Override
                public void onAdsLoaded(List<Ad> list) {
                    if (list != null) {
                        List<BridgeAdData> arrayList = new ArrayList<>();
                        for (Ad ad : list) {
                            if (ad != null) {
                                // getAdRequest is read from the manager when the callback fires,
                                // so every wrapper in this batch gets the request current at that
                                // moment.
                                arrayList.add(new FetchedNativeAdWrapper(nativeAdManager, ad, nativeAdManager.getAdRequest()));
                            }
                        }
                        FunctionHolderBase.onAdsLoaded(arrayList);
                        return;
                    }
                    // A null list from the manager is passed on as null. An empty list still
                    // produces an empty, non-null list.
                    FunctionHolderBase.onAdsLoaded(null);
                }

                @Override
                public void onError(AdError error) {
                    // A null error reaches neither callback method of the holder.
                    if (error != null) {
                        FunctionHolderBase.onError(error.code, error.message);
                    }
                }
            });
        }
    }
}
