/*
 * Dispatches view-related messages: observer and listener registration, two show variants and a
 * result query. It also keeps a lazily cached value set that exposes count, extras, type and
 * timestamp under keys 130001 to 130004. Unmatched codes go to NumberBridge.dispatch, which
 * decodes the message again and handles the number codes. It follows AdBridge's pattern, but uses
 * 130000-range codes and chooses between two observer wrappers.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.util.SparseArray;

import com.lorradex.provider.ValueProvider;
import com.lorradex.meta.KeepMetadata;
import com.lorradex.handler.Callback;
import com.lorradex.observer.Observer;
import com.lorradex.safe.SafeObserver;
import com.lorradex.model.Result;
import com.lorradex.plugin.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@KeepMetadata(value = {0, 1, 406, 74})
public abstract class ViewBridge extends NumberBridge{
    public PluginValueSet cachedValues;

    @Override
    public Object apply(Object value) {
        SparseArray<Object> msg = (SparseArray<Object>) value;
        return dispatch(msg);
    }

    // Built on first request and reused afterwards; clearing the public field triggers a rebuild.
    public PluginValueSet getValueSet(){
        if(cachedValues!=null){
            return cachedValues;
        }
        cachedValues = createValueSet();
        return cachedValues;
    }

    // The suppliers call getCount for 130001, getExtras for 130002, getType for 130003 and
    // getTimestamp for 130004 on each request; primitives are autoboxed.
    private PluginValueSet createValueSet(){
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(130001, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getCount();
            }
        }));
        builder.put(130002, ValueProvider.of(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        }));
        builder.put(130003, ValueProvider.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getType();
            }
        }));
        builder.put(130004, ValueProvider.of(new Supplier<Long>() {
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
        switch (what) {
            case -99999986:{
                return getValueSet().sparseArray();
            }
            // Key 1 carries a mode. The value 1 wraps key 0's Function in SafeObserver, and any
            // other value, such as 0, wraps it in a plain Observer. Both go to setCallback, so a
            // SafeObserver is accepted wherever an Observer is expected.
            case 130101:{
                int code = valueSet.intValue(1);
                Function<Object, Object> callbackFunction = valueSet
                        .objectValue(0, Function.class);
                setCallback(code==1? new SafeObserver(callbackFunction):
                        new Observer(callbackFunction));
                break;
            }
            // This listener code builds a Callback from the Function at key 0, unlike 130101,
            // which builds an Observer.
            case 130102:{
                setListener(new Callback(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 130103:{
                show(valueSet.objectValue(0, Activity.class));
                break;
            }
            // The argument form reads the Activity at key 0, an Object at key 1 and a String at
            // key 2.
            case 130104:{
                showWithArgs(valueSet.objectValue(0, Activity.class), valueSet.objectValue(1, Object.class),
                        valueSet.objectValue(2, String.class));
                break;
            }
            // Code 130106 returns the Result itself. Code 130105 is not matched here; it falls to
            // NumberBridge, matches no case there either, and returns null.
            case 130106:{
                return getResult();
            }
            default:
                return super.dispatch(msg);
        }
        return null;
    }

    public abstract void setCallback(Observer observer);
    public abstract void setListener(Callback callback);
    public abstract void show(Activity activity);
    public abstract void showWithArgs(Activity activity, Object args, String extraData);
    public abstract int getCount();
    public abstract int getType();
    public abstract long getTimestamp();
    public abstract Map<String, Object> getExtras();
    public abstract Result getResult();
}
