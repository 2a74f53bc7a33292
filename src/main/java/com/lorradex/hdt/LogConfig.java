/*
 * Holds five logging settings in final fields that the constructor sets once, with no getters or
 * defaults.
 */
package com.lorradex.hdt;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 1710, 26})
public class LogConfig {

    public final boolean debug;
    public final int level;
    public final String tag;
    public final boolean enabled;
    public final String path;

    // Arguments are stored unchecked, so tag and path may be null.
    public LogConfig(boolean debug, int level, String tag, boolean enabled, String path) {
        this.debug = debug;
        this.level = level;
        this.tag = tag;
        this.enabled = enabled;
        this.path = path;
    }

}
