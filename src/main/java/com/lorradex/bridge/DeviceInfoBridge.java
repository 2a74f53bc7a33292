/*
 * Exposes five status values as a value set keyed 230001 to 230005 and answers only the value-set
 * request. It returns null for every other code and for a null message. The set is built on first
 * request and then reused from a public field.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.provider.ValueProvider;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

@KeepMetadata(value = {0, 1, 406, 65})
public abstract class DeviceInfoBridge implements Function {
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // Built once on first call; a cleared field causes a rebuild on the next call.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    // The keys map as follows: 230001 getLevel, 230002 getStatusCode (put first), 230003 getName,
    // 230004 getRatio and 230005 isActive. Each supplier autoboxes its getter's primitive result
    // to Integer, Double or Boolean.
    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(230002, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getStatusCode();
            }
        }));
        builder.put(230001, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getLevel();
            }
        }));
        builder.put(230003, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getName();
            }
        }));
        builder.put(230004, ValueProvider.of(new Supplier<Double>() {
            @Override
            public Double get() {
                return getRatio();
            }
        }));
        builder.put(230005, ValueProvider.of(new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return isActive();
            }
        }));
        return builder.build();
    }

    public Object dispatch(SparseArray<Object> msg) {
        if(msg == null){
            return null;
        }
        ValueSetBuilder builder = ValueSetBuilder.from(msg);
        PluginValueSet valueSet = builder.build();
        // message code, -99999986 asks for the value set
        int what = valueSet.intValue(-99999987);
        // Here only the code under key -99999987 decides the branch; the class entry under
        // -99999985 is not read.
        switch (what) {
            case -99999986:{
                return getValueSet().sparseArray();
            }
        }
        return null;
    }

    public abstract int getStatusCode();
    public abstract int getLevel();
    public abstract String getName();
    public abstract double getRatio();
    public abstract boolean isActive();
}
