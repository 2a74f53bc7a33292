/*
 * Groups an access level, name, Android context and config source as public fields; getContext
 * returns the context.
 */
package com.draritix.core;

import android.content.Context;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 498, 15})
public class BridgeContext {
    public AccessLevel accessLevel;
    public String name;
    public Context context;
    public ConfigSource config;

    public Context getContext() {
        return context;
    }
}
