package com.draritix.core;

import com.lorradex.annotation.KeepMetadata;

/**
 * Base class for all bridge methods.
 * <p/>
 * A method carries the name it is registered under and the minimum
 * {@link AccessLevel} a caller needs, as returned by {@link #getAccessLevel()}.
 */
@KeepMetadata(value = {0, 1, 498, 26})
public abstract class BridgeMethod<P, R> {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared minimum access level this method requires.
     *
     * <p>{@link PermissionChecker} compares this level with the level granted
     * by the policy store.
     *
     * @return the minimum access level this method requires
     */
    public AccessLevel getAccessLevel() {
        // Defaults to PROTECTED, and subclasses override it to require another level.
        // PermissionChecker denies when the policy store's level ranks below this.
        return AccessLevel.PROTECTED;
    }
}
