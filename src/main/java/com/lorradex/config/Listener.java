/*
 * Lifecycle callback: start, end, or failure with code and message.
 */
package com.lorradex.config;

public interface Listener {
    void onStart();
    void onEnd();
    void onFailure(int code, String message);
}
