/*
 * Adapts a Bridge to a Function over a SparseArray of call arguments. The function id and the
 * wanted result type come from reserved negative keys, the whole array becomes a ValueSet for
 * Bridge.call, and the reply is converted back. FunctionBridge writes those same keys, so the two
 * classes can wrap each other in either direction.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.convert.ValueConverter;
import com.lorradex.defaults.ValueSets;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 1276, 3})
public class BridgeFunction implements Function {
    public final Bridge bridge;

    public BridgeFunction(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object apply(Object input) {
        return invoke((SparseArray) input);
    }

    public Object invoke(SparseArray<Object> sparseArray) {
        if (sparseArray == null || bridge == null) return ValueSets.FALLBACK.apply(sparseArray);
        // The id key must be present, since the cast unboxes it.
        int funcId = (int) sparseArray.get(-99999987);
        Class type = (Class) sparseArray.get(-99999985);
        // Asks for the wrapped object instead of calling it
        if (funcId == -99999977) {
            Object obj = null;
            if (bridge instanceof FunctionBridge) {
                obj = bridge.call(-99999977, ValueSets.EMPTY, Object.class);
            }
            // Falls back to the bridge itself when it is not a FunctionBridge or when its unwrap
            // gives null.
            return obj != null ? obj : bridge;
        } else if (funcId == -99999986) {
            ValueSet valueSet = bridge.values();
            if (valueSet == null) {
                return null;
            } else {
                return new ValueSetSparseArray<>(valueSet);
            }
        }
        ValueSet callParam = ValueConverter.toProto(sparseArray);
        return ValueConverter.convert(bridge.call(funcId, callParam, type));
    }
}
