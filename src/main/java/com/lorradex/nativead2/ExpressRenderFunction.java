/*
 * Forwards render events from a SparseArray to an ExpressRenderListener; only code 142101 under
 * key -99999987 is acted on, and apply always returns null.
 */
package com.lorradex.nativead2;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.values.ValueSetBuilder2;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 919, 3})
public class ExpressRenderFunction implements Function {

    public final TTNativeAd.ExpressRenderListener listener;

    public ExpressRenderFunction(TTNativeAd.ExpressRenderListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray<Object>) o);
    }


    public Object handleEvent(SparseArray<Object> args) {
        // A null listener makes every event a no-op.
        if (listener == null) {
            return null;
        }
        ValueSetBuilder2 builder = ValueSetBuilder2.create(args);
        ValueSet valueSet = builder.build();
        switch (valueSet.intValue(-99999987)) {
            case 142101: {
                // Slots 0 to 3 hold the rendered view, its width and height as floats, and the
                // dislike-support flag, passed on in that order.
                View view = valueSet.objectValue(0, View.class);
                float width = valueSet.floatValue(1);
                float height = valueSet.floatValue(2);
                boolean supportDislike = valueSet.booleanValue(3);
                listener.onRenderSuccess(view, width, height, supportDislike);
                break;
            }
            // Other codes are ignored.
            default:
                break;
        }
        return null;
    }

}
