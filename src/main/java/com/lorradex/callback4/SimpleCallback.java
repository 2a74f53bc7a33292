/*
 * Single-method callback that signals an operation has completed.
 */
package com.lorradex.callback4;

public interface SimpleCallback {
    void onComplete();
}
