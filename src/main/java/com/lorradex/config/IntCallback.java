/*
 * Single-method callback that reports progress as a plain int.
 */
package com.lorradex.config;

public interface IntCallback {
    void onProgress(int progress);
}
