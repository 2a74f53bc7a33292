/*
 * A LinkedHashMap, in access order by default, that evicts its least recently used entry once an
 * insertion pushes its size past maxSize.
 */
package com.lorradex.util;

import com.lorradex.annotation.KeepMetadata;

import java.util.LinkedHashMap;
import java.util.Map;

@KeepMetadata(value = {0, 1, 182, 71})
public class LruCache<K, T> extends LinkedHashMap<K, T> {
    public int maxSize;

    public LruCache() {
        this(4, 4);
    }

    public LruCache(int initialCapacity, int maxSize) {
        this(initialCapacity, maxSize, true);
    }

    public LruCache(int initialCapacity, int maxSize, boolean accessOrder) {
        super(initialCapacity, 0.75f, accessOrder);
        setMaxSize(maxSize);
    }

    // A smaller cap takes effect only on later puts, and each put evicts at most one entry.
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, T> eldest) {
        return size() > maxSize;
    }
}
