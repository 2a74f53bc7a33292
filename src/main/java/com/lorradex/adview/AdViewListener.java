/*
 * Callbacks that follow an AdView through binding, attachment, layout, removal, clicks, surface
 * texture changes, dismissal, errors, progress and state. All but onAdStart receive the AdView, so
 * one listener can serve several views.
 */
package com.lorradex.adview;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * 广告的观察者
 */
public interface AdViewListener {



    void onAdBound(AdView adView, View renderLayout);

    void onAdAttached(AdView adView, View renderLayout);

    void onAdLayoutChanged(AdView adView, View renderLayout, boolean changed, boolean widthChanged);

    void onAdRemoved(AdView adView, View renderLayout);

    void onAdClicked(AdView adView, View renderLayout);

    void onSurfaceAvailable(AdView view, SurfaceTexture surface);

    void onSurfaceDestroyed(AdView view, SurfaceTexture surface);

    void onAdDismissed(AdView view, View mediaLayout);

    void onAdError(AdView adView, int errorCode);


    void onAdStart();

    void onAdProgress(AdView adView, int percent);


    /**
     * The new state is a plain int, paired with a download flag.
     */
    void onAdStateChanged(AdView adView, int state, boolean downLoad);

}
