/*
 * Receives the single int result code that AdController.requestAd reports.
 */
package com.lorradex.ads;

public interface ResultCallback {
    void onResult(int code);
}
