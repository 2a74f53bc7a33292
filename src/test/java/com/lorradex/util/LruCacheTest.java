package com.lorradex.util;

import org.junit.Test;

import java.util.Arrays;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LruCacheTest {

    @Test
    public void evictsLeastRecentlyUsedBeyondMaxSize() {
        LruCache<String, Integer> cache = new LruCache<>(4, 3);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        cache.get("a");          // 访问后 a 变为最近使用
        cache.put("d", 4);       // 超出 3 个，淘汰最久未用的 b
        assertEquals(3, cache.size());
        assertFalse(cache.containsKey("b"));
        assertEquals(Arrays.asList("c", "a", "d"), new ArrayList<>(cache.keySet()));
    }
}
