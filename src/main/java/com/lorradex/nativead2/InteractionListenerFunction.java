/*
 * Maps SparseArray events onto an AdInteractionListener: the code under key -99999987 selects
 * click, creative click or show, each payload is converted with ValueConverter and wrapped in an
 * AdEvent, and apply always returns null.
 */
package com.lorradex.nativead2;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.nativead.AdEvent;
import com.lorradex.nativead.ValueConverter;
import com.lorradex.values.ValueSetBuilder2;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 919, 23})
public class InteractionListenerFunction implements Function {

    public final TTNativeAd.AdInteractionListener listener;

    // Set to ValueSetBuilder2.DEFAULT_VALUES for every instance; the constructor takes no values
    // argument.
    public final ValueSet values;

    public InteractionListenerFunction(TTNativeAd.AdInteractionListener listener) {
        this.listener = listener;
        this.values = ValueSetBuilder2.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray<Object>) o);
    }

    public Object handleEvent(SparseArray<Object> args) {
        // With no listener nothing is converted or called.
        if (listener == null) {
            return null;
        }
        ValueSetBuilder2 builder = ValueSetBuilder2.create(args);
        ValueSet valueSet = builder.build();
        switch (valueSet.intValue(-99999987)) {
            case 141101:
                // Click events carry the view in slot 0 and the raw event data in slot 1, so their
                // payload index is one higher than for show.
                listener.onAdClicked(valueSet.objectValue(0, View.class), new AdEvent(ValueConverter.convert(valueSet.objectValue(1, Object.class))));
                break;
            case 141102:
                listener.onAdCreativeClick(valueSet.objectValue(0, View.class), new AdEvent(ValueConverter.convert(valueSet.objectValue(1, Object.class))));
                break;
            case 141103:
                listener.onAdShow(new AdEvent(ValueConverter.convert(valueSet.objectValue(0, Object.class))));
                break;
            default:
                break;

        }
        return null;
    }

}
