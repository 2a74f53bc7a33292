package com.lorradex.util2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FlagCacheTest {

    @Test
    public void flagsKeepTheirFirstTimestampUntilCleared() throws Exception {
        FlagCache cache = new FlagCache();
        assertEquals(Long.valueOf(-1L), cache.getTimestamp(2));
        cache.addFlag(2);
        Long first = cache.getTimestamp(2);
        Thread.sleep(5);
        cache.addFlag(2);
        cache.addFlag(4);
        assertEquals(first, cache.getTimestamp(2));
        assertTrue(cache.hasFlag(6));
        assertTrue(cache.matchesFlags(6));
        cache.clear();
        assertFalse(cache.hasFlag(2));
        assertEquals(Long.valueOf(-1L), cache.getTimestamp(2));
    }
}
