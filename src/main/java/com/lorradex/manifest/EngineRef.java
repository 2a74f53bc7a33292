/*
 * Holds an engine's name, version and entry string, set together by the constructor and read
 * through getters; the fields are public, so they can still be reassigned directly.
 */
package com.lorradex.manifest;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 215, 3})
public class EngineRef {
    public String name;
    public String version;
    public String main;

    public EngineRef(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }
}
