package com.draritix.core;

import com.lorradex.annotation.KeepMetadata;

/**
 * Descriptor for a registered bridge method.
 * Carries the method name, its accessLevel for permission checks,
 * a handler and whether it is enabled.
 */
@KeepMetadata(value = {0, 1, 498, 20})
public final class MethodDescriptor {
    public String name;
    public AccessLevel accessLevel;
    // New descriptors start enabled, and the constructor leaves this flag alone.
    public boolean enabled = true;
    public Handler2 handler;

    public MethodDescriptor(String name, AccessLevel accessLevel, Handler2 handler) {
        this.name = name;
        this.accessLevel = accessLevel;
        this.handler = handler;
    }

    // Marker interface with no methods. It is package-private, so it is visible only within this
    // package.
    interface Handler2 {
    }
}
