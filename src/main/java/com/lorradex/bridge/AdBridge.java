/*
 * Dispatches ad-related messages to abstract handlers: listener, handler and callback setters, two
 * show variants and a session query. It also keeps a lazily cached value set that exposes count,
 * extras, type and timestamp through suppliers. Codes it does not handle fall through to
 * NumberBridge.dispatch, which decodes the same message again and covers the number-setting codes.
 * The value-set request is answered here first, so the base class's empty-array answer is never
 * reached through this class.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.util.SparseArray;

import com.lorradex.provider.ValueProvider;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.handler.Callback;
import com.lorradex.model.Session;
import com.lorradex.listener.EventHandler;
import com.lorradex.listener.Listener;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Extends NumberBridge so that one Function serves both its own 120000-range codes and the
 * inherited 210000-range number codes.
 */
@KeepMetadata(value = {0, 1, 406, 92})
public abstract class AdBridge extends NumberBridge{
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // Built on first request and then returned unchanged; clearing the public field makes the next
    // call rebuild it.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    // Each key is bound to a supplier that calls the matching abstract getter, so no getter runs
    // while the set is being built. Key 120001 maps to getCount, 120002 to getExtras, 120003 to
    // getType and 120004 to getTimestamp.
    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(120001, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getCount();
            }
        }));
        builder.put(120002, ValueProvider.of(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        }));
        builder.put(120003, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getType();
            }
        }));
        builder.put(120004, ValueProvider.of(new Supplier<Long>() {
            @Override
            public Long get() {
                return getTimestamp();
            }
        }));
        return builder.build();
    }

    @Override
    public Object dispatch(SparseArray<Object> msg){
        if(msg == null){
            return null;
        }
        ValueSetBuilder builder = ValueSetBuilder.from(msg);
        PluginValueSet valueSet = builder.build();
        // message code, -99999986 asks for the value set
        int what = valueSet.intValue(-99999987);
        Class<?> callbackClass = valueSet.objectValue(-99999985, Class.class);
        switch (what) {
            case -99999986:{
                return getValueSet().sparseArray();
            }
            // Codes 120101 to 120104 each take the Function at key 0 and wrap it in the adapter
            // type the matching setter expects. Codes 120101 and 120102 both build a Listener, but
            // pass it to addListener and setListener respectively.
            case 120101:{
                addListener(new Listener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 120102:{
                setListener(new Listener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 120103:{
                setHandler(new EventHandler(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 120104:{
                setCallback(new Callback(valueSet.objectValue(0, Function.class)));
                break;
            }
            // show takes the Activity at key 0. The argument form for 120106 also reads an Object
            // at key 1 and a String at key 2, so its message carries three positional values.
            case 120105:{
                show(valueSet.objectValue(0, Activity.class));
                break;
            }
            case 120106:{
                showWithArgs(valueSet.objectValue(0, Activity.class), valueSet.objectValue(1, Object.class),
                        valueSet.objectValue(2, String.class));
                break;
            }
            // Unlike the setter codes, which break and answer null, this code answers with the
            // Session object itself.
            case 121109:{
                return getSession();
            }
            // For example, code 210101 matches nothing here and reaches NumberBridge, which passes
            // the double at key 0 to setNumber.
            default:
                return super.dispatch(msg);
        }
        return null;
    }

    public abstract void addListener(Listener listener);
    public abstract void setCallback(Callback callback);
    public abstract void setListener(Listener listener);
    public abstract void setHandler(EventHandler eventHandler);
    public abstract void show(Activity activity);
    public abstract void showWithArgs(Activity activity, Object args, String extraData);
    public abstract int getCount();
    public abstract int getType();
    public abstract long getTimestamp();
    public abstract Map<String, Object> getExtras();
    public abstract Session getSession();
}
