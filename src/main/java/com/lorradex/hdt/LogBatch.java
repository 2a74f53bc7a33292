/*
 * Bundles one LogConfig with a list of LogEvent objects in final fields, readable directly or
 * through the getters.
 */
package com.lorradex.hdt;

import com.lorradex.he.KeepMetadata;
import com.lorradex.uxt.LogEvent;
import java.util.List;

@KeepMetadata(value = {0, 1, 1710, 23})
public class LogBatch {

    public final LogConfig info;
    public final List<LogEvent> events;

    // Keeps the list reference as given, without copying it.
    public LogBatch(LogConfig info, List<LogEvent> events) {
        this.info = info;
        this.events = events;
    }

    public LogConfig getInfo() {
        return info;
    }

    public List<LogEvent> getEvents() {
        return events;
    }
}
