/*
 * Wraps a Function handler as a Manager, turning each call into a SparseArray request with an
 * action code under key -99999987 and converting the reply. values expects a SparseArray,
 * createLoader and getFunction expect Function replies, and getBridge does not consult the
 * handler.
 */
package com.lorradex.core;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.values.ValueSetBuilder2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 375, 3})
public class ManagerImpl implements Manager {

    public final Function<SparseArray<Object>, Object> function;


    public ManagerImpl(Function<SparseArray<Object>, Object> function) {
        // A null handler is replaced by ValueSetBuilder2.DEFAULT_FUNCTION, so later methods call
        // function.apply without null checks.
        this.function = function != null ? function : ValueSetBuilder2.DEFAULT_FUNCTION;
    }


    @Override
    public ValueSet values() {
        SparseArray<Object> arg = new SparseArray<>();
        arg.put(-99999987, -99999986);
        Object o = function.apply(arg);
        if (o instanceof SparseArray) {
            ValueSetBuilder2 builder = ValueSetBuilder2.create((SparseArray<Object>) o);
            return builder.build();
        }
        // Any reply that is not a SparseArray, including null, yields null.
        return null;
    }

    @Override
    public Bridge getBridge(int instance) {
        return null;
    }

    @Override
    public Loader createLoader(Context context) {

        SparseArray<Object> arg = new SparseArray<>();
        arg.put(-99999987, -999800);
        // ext put context
        arg.put(-998000, context);
        // ext put retType
        arg.put(-99999985, Function.class);
        // The reply is cast unchecked; a null reply produces a LoaderImpl with a null handler,
        // whose load then does nothing.
        Object ret = function.apply(arg);
        Function<SparseArray<Object>, Void> loaderFunction = (Function<SparseArray<Object>, Void>) ret;
        return new LoaderImpl(loaderFunction);
    }

    public Function<SparseArray<Object>, Object> getFunction(int type) {
        SparseArray<Object> arg = new SparseArray<>();
        int value = 999801;
        // Type 1 is remapped to 999801 while every other type is sent as is, so getFunction(1)
        // sends 999801 and getFunction(5) sends 5.
        arg.put(-99999987, type == 1 ? value : type);
        Object ret = function.apply(arg);
        Function<SparseArray<Object>, Object> objectFunction = null;
        if (ret instanceof Function) {
            objectFunction = (Function<SparseArray<Object>, Object>) ret;
        }
        return objectFunction;
    }


}
