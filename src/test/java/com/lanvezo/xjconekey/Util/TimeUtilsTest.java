package com.lanvezo.xjconekey.Util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

    @Test
    public void timeOfDayMeansTodayAtThatTime() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(today + " 08:30:15").getTime();
        assertEquals(full, TimeUtils.changeStringToLong(today + " 08:30:15"));
        assertEquals(full, TimeUtils.changeStringToLong("08:30:15"));
        assertEquals(full - 15000, TimeUtils.changeStringToLong("8:30"));
    }
}
