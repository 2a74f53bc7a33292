/*
 * Receives Payload results and a separate finish notification.
 */
package com.lorradex.callback4;

import com.lorradex.data.Payload;

public interface ResultCallback {
    void onResult(Payload payload);

    void onFinish();
}
