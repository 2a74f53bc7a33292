/*
 * Adapts the Initializer interface onto one Function handler by packing each call into a
 * SparseArray whose key -99999987 holds an action code, the same key the event functions elsewhere
 * switch on. init forwards the caller's values plus the Context, isInitSuccess asks for a Boolean,
 * and getManager asks for another Function that it wraps in a ManagerImpl.
 */
package com.lorradex.core;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.annotation.KeepMetadata;
import com.bykv.vk.openvk.api.proto.Initializer;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 375, 24})
public class InitializerImpl implements Initializer {

    public Function<SparseArray<Object>, Object> handler;

    public InitializerImpl(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    public void init(Context context, ValueSet valueSet) {
        // Any null argument makes init a silent no-op, so the handler never sees a partial
        // request.
        if (handler == null || valueSet == null || context == null) {
            return;
        }
        SparseArray<Object> sparseArray = valueSet.sparseArray();
        sparseArray.put(-99999987, -999001);
        sparseArray.put(-998000, context);
        handler.apply(sparseArray);
    }

    @Override
    public boolean isInitSuccess() {
        SparseArray<Object> arg = new SparseArray<>();
        arg.put(-99999987, -999002);
        if (handler != null) {
            Object ret = handler.apply(arg);
            if (ret instanceof Boolean) {
                return (boolean) ret;
            }
        }
        return false;
    }


    @Override
    public Manager getManager() {
        if (handler != null) {
            SparseArray<Object> arg = new SparseArray<>();
            arg.put(-99999987, -999000);
            Object ret = handler.apply(arg);
            // A null reply is passed on, and ManagerImpl then falls back to
            // ValueSetBuilder2.DEFAULT_FUNCTION.
            Manager manager = new ManagerImpl((Function<SparseArray<Object>, Object>) ret);
            return manager;
        }
        return null;
    }

}
