package com.lorradex.rb;

import android.content.Context;

import com.lorradex.he.KeepMetadata;
import com.lorradex.ui.AdSlot;

/**
 * A {@link BoundAdView} whose controller and analytics config are set up in persistent mode.
 */
@KeepMetadata({0, 1, 254, 23})
public class PersistentAdView extends BoundAdView {

    public PersistentAdView(Context context, AdSlot slot, String slotId, int adType) {
        super(context, slot, slotId, adType);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
