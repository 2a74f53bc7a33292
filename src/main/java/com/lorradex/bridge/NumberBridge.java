/*
 * Decodes a message and routes number-setting codes to abstract setters, reading the number from
 * key 0. It keeps no value set: a value-set request gets a fresh, empty SparseArray each time.
 * AdBridge and ViewBridge extend it and send here the codes they do not handle.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.KeepMetadata;
import com.lorradex.handler.Handler;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 406, 71})
public abstract class NumberBridge implements Function {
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
            // A new array on each call, so callers never share an instance or see any state from
            // this class.
            case -99999986:{
                return new SparseArray<Object>();
            }
            case 210101:{
                Double number = valueSet.doubleValue(0);
                setNumber(number);
                break;
            }
            // Code 210102 reads three positional values: the double at key 0, the prefix at key 1
            // and the suffix at key 2. Codes 210101 and 210103 read only key 0.
            case 210102:{
                Double number = valueSet.doubleValue(0);
                String prefix = valueSet.objectValue(1, String.class);
                String suffix = valueSet.objectValue(2, String.class);
                setNumberDetailed(number, prefix, suffix);
                break;
            }
            case 210103:{
                Double number = valueSet.doubleValue(0);
                setAmount(number);
                break;
            }
            // The Function at key 0 is wrapped in a Handler before it reaches setHandler.
            case 210104:{
                setHandler(new Handler(valueSet.objectValue(0, Function.class)));
                break;
            }
        }
        // Every handled setter code, and any unmatched code, returns null.
        return null;
    }


    public abstract void setNumber(Double number);
    public abstract void setNumberDetailed(Double number, String prefix, String suffix);
    public abstract void setAmount(Double number);
    public abstract void setHandler(Handler handler);
}
