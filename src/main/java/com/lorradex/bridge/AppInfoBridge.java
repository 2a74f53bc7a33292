/*
 * Exposes app and device descriptors to the message caller as a value set with nine keys, 250001
 * through 250009, each bound to a supplier over one abstract getter. The only message it acts on
 * is the value-set request, which returns that set as a SparseArray. Every other code, and a null
 * message, yields null. The set is built on first request and cached in a public field that later
 * calls share.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.provider.ValueProvider;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@KeepMetadata(value = {0, 1, 406, 3})
public abstract class AppInfoBridge implements Function {
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // Lazy cache: the first call builds the set, later calls reuse it until the public field is
    // cleared.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    // The mapping is 250001 getAppId, 250002 getDeviceId, 250003 getChannel, 250004 getVersion,
    // 250005 getModel, 250006 getHeaders, 250007 getTitle, 250008 getOs and 250009 getDeviceBrand.
    // Key 250002 is the device id and 250003 the channel, which is not the order the abstract
    // methods are declared in.
    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(250001, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getAppId();
            }
        }));
        builder.put(250002, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getDeviceId();
            }
        }));
        builder.put(250003, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getChannel();
            }
        }));
        builder.put(250004, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getVersion();
            }
        }));
        // Headers are the only value that is not a String; the supplier hands back the Map
        // reference that getHeaders returns.
        builder.put(250006, ValueProvider.of(new Supplier<Map<String, String>>() {
            @Override
            public Map<String, String> get() {
                return getHeaders();
            }
        }));
        builder.put(250005, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getModel();
            }
        }));
        builder.put(250007, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getTitle();
            }
        }));
        builder.put(250008, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getOs();
            }
        }));
        builder.put(250009, ValueProvider.of(new Supplier<String>() {
            @Override
            public String get() {
                return getDeviceBrand();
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
        Class<?> callbackClass = valueSet.objectValue(-99999985, Class.class);
        // Only the value-set request is recognised; any other code falls past the switch and
        // returns null.
        switch (what) {
            case -99999986:{
                return getValueSet().sparseArray();
            }
        }
        return null;
    }

    public abstract String getAppId();
    public abstract String getChannel();
    public abstract String getDeviceId();
    public abstract String getVersion();
    public abstract Map<String, String> getHeaders();
    public abstract String getModel();
    public abstract String getTitle();
    public abstract String getOs();
    public abstract String getDeviceBrand();
}
