/*
 * Listener for playback events: start, progress, data payloads, seeking and end.
 */
package com.lorradex.callback4;

import com.lorradex.data.Payload;
import com.lorradex.listener.BaseListener;

public interface PlayerListener extends BaseListener {
    void onStart();

    void onProgress(int i);

    void onData(Payload payload);

    void onEnd();

    void onSeek(int i);
}
