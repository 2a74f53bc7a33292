package com.lorradex.rc;

import com.lorradex.he.KeepMetadata;
import com.lorradex.hd.Ad;
import com.lorradex.bridge.ActionBridge;

/**
 * {@link ActionBridge} that pauses or plays a wrapped {@link Ad} depending on its state.
 */
@KeepMetadata({0, 1, 817, 24})
public class StateForwarder extends ActionBridge {

    public Ad player;

    public StateForwarder(Ad player) {
        this.player = player;
    }

    @Override
    public void onOpen() {
        // state 3: pause; state 2: play
        if (player != null) {
            if (player.getState() == 3) {
                player.pause();
            } else if (player.getState() == 2) {
                player.play();
            }
        }
    }

    @Override
    public void onClose() {
        if (player != null) {
            player.release();
        }
    }
}
