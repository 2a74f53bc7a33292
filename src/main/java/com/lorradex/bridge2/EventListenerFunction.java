/*
 * Adapts an EventListener to a Function. It reads the event code and a result SparseArray from the
 * reserved keys that FunctionEventListener writes, rebuilds a Result from that array and passes
 * both to onEvent, returning its ValueSet.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.convert.ValueConverter;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 1276, 24})
public class EventListenerFunction implements Function {
    public EventListener listener;

    public EventListenerFunction(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object input) {
        return invoke((SparseArray) input);
    }

    public Object invoke(SparseArray<Object> sparseArray) {
        if (sparseArray == null || listener == null) return null;
        // A missing code key makes the unboxing cast fail.
        int code = (int) sparseArray.get(-99999987);
        SparseArray commonResultArray = (SparseArray) sparseArray.get(-99999979);
        Result result = ValueConverter.convert(commonResultArray);
        return listener.onEvent(code, result);
    }
}
