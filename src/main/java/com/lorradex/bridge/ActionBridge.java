/*
 * Turns an incoming SparseArray message into a PluginValueSet, reads the message code stored under
 * key -99999987, and either runs one of two abstract hooks or returns this bridge's own value set.
 * Subclasses supply the hooks, and the value set they answer with is built once, with no entries,
 * and then reused.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.KeepMetadata;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * Serves as the message Function. apply casts its argument to SparseArray, so any input of another
 * type fails with ClassCastException before dispatch runs.
 */
@KeepMetadata(value = {0, 1, 406, 13})
public abstract class ActionBridge implements Function {
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // The first call builds the set and later calls return the same instance. Because the field is
    // public, setting it to null forces the next call to rebuild.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();

        return builder.build();
    }

    public Object dispatch(SparseArray<Object> msg){
        if(msg == null){
            return null;
        }
        ValueSetBuilder builder = ValueSetBuilder.from(msg);
        PluginValueSet valueSet = builder.build();
        // message code, -99999986 asks for the value set
        int what = valueSet.intValue(-99999987);
        Class<?> callbackClass = valueSet.objectValue(-99999985, Class.class);
        // Code 222101 runs onOpen and 222102 runs onClose, and both then answer null, as does any
        // unrecognised code.
        switch (what) {
            case 222101:
                onOpen();
                break;
            case 222102:
                onClose();
                break;
            case -99999986:{
                return getValueSet().sparseArray();
            }
        }
        return null;
    }


    public abstract void onOpen();
    public abstract void onClose();
}
