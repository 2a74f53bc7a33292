/*
 * Presents a Function over SparseArray as a Bridge, the inverse of BridgeFunction. call wraps the
 * ValueSet in a ValueSetSparseArray, adds the id and the result type under the reserved keys
 * BridgeFunction reads, applies the function and converts the answer back to proto form.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.convert.ValueConverter;
import com.lorradex.defaults.ValueSets;
import com.lorradex.params.ParamsBuilder;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 1276, 26})
public class FunctionBridge implements Bridge {
    public final Function<SparseArray<Object>, Object> function;

    public FunctionBridge(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public ValueSet values() {
        if (function != null) {
            return ValueConverter.toProto(ValueConverter.convert(function));
        }
        return null;
    }

    @Override
    public <T> T call(int funcId, ValueSet valueSet, Class<T> tClass) {
        // Asks for the wrapped object instead of calling it
        if (funcId == -99999977) {
            // For a BridgeFunction the same unwrap request is forwarded so it can hand back its
            // inner Bridge; any non-Bridge answer falls back to the function itself, and a null
            // function yields null.
            if (function instanceof BridgeFunction) {
                SparseArray<Object> param = ParamsBuilder.create().funcId(-99999977).type(Bridge.class).build();
                Object result = function.apply(param);
                if (result instanceof Bridge) {
                    return (T) result;
                }
            }
            return (T) function;
        } else if (function != null) {
            ValueSetSparseArray<Object> array = new ValueSetSparseArray<>(valueSet);
            array.put(-99999987, funcId);
            array.put(-99999985, tClass);
            Object result = ValueConverter.toProto(function.apply(array));
            // A null answer is replaced by the fallback applied to the same arguments.
            return result != null ? (T) result : (T) ValueSets.FALLBACK.apply(array);
        }
        return null;
    }
}
