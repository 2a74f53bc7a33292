package com.lorradex.rb;

import android.content.Context;
import android.view.View;

import com.lorradex.he.KeepMetadata;
import com.lorradex.ui.AdSlot;
import com.lorradex.ui.TouchState;

/**
 * A {@link PersistentAdView} that does nothing when its slot has already been shown.
 */
@KeepMetadata({0, 1, 254, 13})
public abstract class GuardedAdView extends PersistentAdView {

    public GuardedAdView(Context context, AdSlot slot, String slotId, int adType) {
        super(context, slot, slotId, adType);
    }

    @Override
    public void showAd(View view, TouchState touchState) {
        if (AdSlot.isShown(adSlot)) {
            return;
        }
        super.showAd(view, touchState);
    }
}
