/*
 * Turns SparseArray events into calls on an EasyPlayWidgetListener: apply casts its argument, and
 * handleEvent builds a ValueSet and switches on the code under key -99999987. Payloads are read
 * from slot 0 as a JSONObject.
 */
package com.lorradex.nativead2;

import android.util.SparseArray;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.values.ValueSetBuilder2;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

import org.json.JSONObject;

@KeepMetadata(value = {0, 1, 919, 26})
public class EasyPlayWidgetFunction implements Function {

    public final TTNativeAd.EasyPlayWidgetListener listener;

    public EasyPlayWidgetFunction(TTNativeAd.EasyPlayWidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray<Object>) o);
    }

    public Object handleEvent(SparseArray<Object> args) {
        // With no listener every event is ignored and null is returned.
        if (listener == null) {
            return null;
        }
        ValueSetBuilder2 builder = ValueSetBuilder2.create(args);
        ValueSet valueSet = builder.build();
        switch (valueSet.intValue(-99999987)) {
            case 144103:
                JSONObject on = valueSet.objectValue(0, JSONObject.class);
                listener.onCanRenderSuccess(on);
                break;
            case 144104:
                JSONObject fail = valueSet.objectValue(0, JSONObject.class);
                listener.onCanRenderFail(fail);
                break;
            case 144105:
                // Close carries no payload, so nothing is read from the values.
                listener.onClose();
                break;
            case 144101:
                JSONObject info = valueSet.objectValue(0, JSONObject.class);
                listener.onInfo(info);
                break;
            case 144102:
                // The only case that returns a value: the listener's estimated interaction area
                // goes back to the caller, while other codes, including unknown ones, return null.
                return listener.getEstimatedInteractionArea();
            default:
                break;
        }
        return null;
    }

}
