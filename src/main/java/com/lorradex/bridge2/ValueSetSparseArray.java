/*
 * A SparseArray that falls back to a proto ValueSet or PluginValueSet for keys it does not hold
 * itself, converting what it finds into SparseArray-side types. Bridges, listeners and nested sets
 * become this package's adapter classes. Entries put locally shadow the backing set. Each lookup
 * of a backed key builds fresh wrappers, because nothing is stored back.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.convert.ValueConverter;
import com.lorradex.defaults.PluginValueSets;
import com.lorradex.defaults.ValueSets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@KeepMetadata(value = {0, 1, 1276, 23})
public class ValueSetSparseArray<E> extends SparseArray<E> {
    public final ValueSet values;
    public final PluginValueSet pluginValues;

    public ValueSetSparseArray(ValueSet values) {
        // One backing set is the given one and the other is the EMPTY default, so lookups need no
        // null checks.
        this.values = values == null ? ValueSets.EMPTY : values;
        this.pluginValues = PluginValueSets.EMPTY;
    }

    public ValueSetSparseArray(PluginValueSet pluginValues) {
        this.pluginValues = pluginValues == null ? PluginValueSets.EMPTY : pluginValues;
        this.values = ValueSets.EMPTY;
    }

    @Override
    public boolean contains(int key) {
        return super.contains(key) || values.containsKey(key) || pluginValues.containsKey(key);
    }

    @Override
    public E get(int key, E valueIfKeyNotFound) {
        // A local entry stored as null counts as missing, so the backing value is used instead.
        E value = super.get(key, null);
        if (value != null) return value;
        // Android's one-argument get delegates here, so it sees the same fallback.
        value = convertValue(key);
        if (value != null) return value;
        return valueIfKeyNotFound;
    }

    private E convertValue(int key) {
        Object value = values.objectValue(key, Object.class);
        if (value == null) {
            value = pluginValues.objectValue(key, Object.class);
        }
        if (value != null) {
            // Key 9 carries a class: proto types are mapped to their SparseArray-side types
            if (key == 9) {
                // Other classes stored under key 9 pass through unchanged.
                if (value == Bridge.class) {
                    return (E) Function.class;
                } else if (value == ValueSet.class) {
                    return (E) SparseArray.class;
                }
            } else {
                if (value instanceof Bridge) {
                    return (E) new BridgeFunction((Bridge) value);
                } else if (value instanceof ValueSet) {
                    return (E) new ValueSetSparseArray<>((ValueSet) value);
                } else if (value instanceof EventListener) {
                    return (E) new EventListenerFunction((EventListener) value);
                } else if (value instanceof Result) {
                    return (E) ValueConverter.convert((Result) value);
                } else if (value instanceof List) {
                    List list = (List) value;
                    // Only a non-empty list whose first item is a Bridge is converted, and then
                    // every item must be a Bridge or the cast fails; other lists are returned as
                    // stored.
                    if (!list.isEmpty() && list.get(0) instanceof Bridge) {
                        List functionList = new ArrayList<>();
                        for (Object item : list) {
                            functionList.add(new BridgeFunction((Bridge) item));
                        }
                        return (E) functionList;
                    }
                } else if (value instanceof Map) {
                    return (E) ValueConverter.convertMap(value);
                }
            }
        }
        return (E) value;
    }
}
