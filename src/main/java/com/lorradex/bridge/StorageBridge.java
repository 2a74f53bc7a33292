/*
 * Routes storage control messages to abstract operations: reset, release, naming, listener
 * registration and a readiness query. Like NumberBridge, it keeps no value set and answers that
 * request with a fresh, empty SparseArray.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.storage.StorageListener;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 406, 39})
public abstract class StorageBridge implements Function {
    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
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
        switch (what){
            case -99999986:{
                return new SparseArray<Object>();
            }
            case 240101:{
                reset();
                break;
            }
            // The Function at key 0 is wrapped in a StorageListener. Code 240103 likewise reads
            // its single argument, the name, from key 0, as a String.
            case 240102:{
                setListener(new StorageListener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 240103:{
                setName(valueSet.objectValue(0, String.class));
                break;
            }
            case 240104:{
                release();
                break;
            }
            // Apart from the value-set request, this is the only code that returns a value:
            // isReady's boolean, autoboxed to Boolean. All other codes return null.
            case 240105:{
                boolean isReady = isReady();
                return Boolean.class.cast(isReady);
            }
        }
        return null;
    }

    public abstract void reset();
    public abstract void setListener(StorageListener listener);
    public abstract void setName(String name);
    public abstract void release();
    public abstract boolean isReady();
}
