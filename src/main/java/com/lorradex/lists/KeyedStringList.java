/*
 * Keeps an ordered list of strings, duplicates allowed, under a key, shared through ObjectRegistry
 * so that repeated addToKey calls with one key append to the same list.
 */
package com.lorradex.lists;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.registry.ObjectRegistry;

import java.util.ArrayList;
import java.util.List;

@KeepMetadata(value = {0, 1, 1590, 23})
public class KeyedStringList {
    public final String key;
    public final List<String> values = new ArrayList<>();

    public KeyedStringList(String key) {
        this.key = key;
    }

    public void addValue(String value) {
        this.values.add(value);
    }

    public static void addToKey(String key, String value) {
        KeyedStringList stringList = ObjectRegistry.get(key, KeyedStringList.class);
        // The first value for a key creates and registers the list; later values just append.
        if (stringList == null) {
            stringList = new KeyedStringList(key);
            stringList.addValue(value);
            ObjectRegistry.put(key, stringList, KeyedStringList.class);
        } else {
            stringList.addValue(value);
        }
    }
}
