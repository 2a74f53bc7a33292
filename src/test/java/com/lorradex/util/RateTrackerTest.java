package com.lorradex.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RateTrackerTest {

    @Test
    public void noSampleGivesMinusOne() {
        assertEquals(-1L, new RateTracker().computeRate(100, 100));
    }

    @Test
    public void refusesSamplesGoingBackwards() {
        RateTracker tracker = new RateTracker();
        assertTrue(tracker.addSample(1000, 1000));
        assertFalse(tracker.addSample(500, 2000));
        assertFalse(tracker.addSample(2000, 500));
    }

    @Test
    public void rateIsTimeOverCountFromNearestSampleToNewest() {
        RateTracker tracker = new RateTracker();
        tracker.addSample(0, 0);
        tracker.addSample(10000, 1000);
        // (10000 - 0) / (400 - 0)：最近的样本是 (0,0)
        assertEquals(25L, tracker.computeRate(400, 400));
    }

    @Test
    public void sampleWithin1000OfThePreviousOneReplacesTheNewest() {
        RateTracker tracker = new RateTracker();
        tracker.addSample(0, 0);
        tracker.addSample(10000, 500);
        tracker.addSample(20000, 900);   // 900 - 0 < 1000：并入最新样本，(10000,500) 不再保留
        assertEquals(50L, tracker.computeRate(400, 400));
    }
}
