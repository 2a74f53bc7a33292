/*
 * Exposes a single list of ListItem objects under key 243001 through a lazily built, cached value
 * set, and answers only the value-set request. A null message or any other code returns null.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.provider.ValueProvider;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

@KeepMetadata(value = {0, 1, 406, 24})
public abstract class ListBridge implements Function {
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // Lazily built and then reused; clearing the public field forces a rebuild.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The supplier returns exactly the reference getItems gives, calling getItems again on
        // each request.
        builder.put(243001, ValueProvider.of(new Supplier<List<ListItem>>() {
            @Override
            public List<ListItem> get() {
                return getItems();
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
        // No code other than the value-set request is handled, so the method falls through to
        // null.
        switch (what) {
            case -99999986:{
                return getValueSet().sparseArray();
            }
        }
        return null;
    }

    public abstract List<ListItem> getItems();
}
