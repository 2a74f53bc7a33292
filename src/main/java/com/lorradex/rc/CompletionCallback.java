/*
 * Callback that the session calls when playback completes.
 */
package com.lorradex.rc;

public interface CompletionCallback {
    void onComplete();
}
