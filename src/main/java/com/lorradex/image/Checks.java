/*
 * Wraps Objects.requireNonNull, returning the argument or throwing NullPointerException.
 */
package com.lorradex.image;

import java.util.Objects;

@com.lorradex.annotation.KeepMetadata(value = {0, 1, 135, 71})
public final class Checks {

    public static <T> T requireNonNull(T bitmapPool) {
        return Objects.requireNonNull(bitmapPool);
    }
}
