/*
 * Adapts Loader.load onto a Function handler: the caller's values, or an empty array when none are
 * given, get the event id and Void.class added and are handed to the handler, whose result is
 * dropped.
 */
package com.lorradex.core;

import android.util.SparseArray;

import com.lorradex.annotation.KeepMetadata;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 375, 26})
public class LoaderImpl implements Loader {

    public final Function<SparseArray<Object>, Void> handler;

    public LoaderImpl(Function<SparseArray<Object>, Void> handler) {
        this.handler = handler;
    }

    @Override
    public void load(int eventId, ValueSet valueSet, EventListener eventListener) {
        if (handler != null) {
            SparseArray<Object> arg = new SparseArray<>();
            if (valueSet != null) {
                arg = valueSet.sparseArray();
            }
            arg.put(-99999982, eventId);
            // Same key that createLoader fills with Function.class; here it carries Void.class.
            arg.put(-99999985, Void.class);
            handler.apply(arg);
        }
    }

}
