/*
 * Adapts an Ad to PlayerEventAdapter and forwards the id, start, progress, seek, stop, buffer,
 * size and position events to the player's event listener. The listener is looked up on each call,
 * so changes to it on the Ad take effect at once. With no player, getPlayerId returns "".
 */
package com.lorradex.rc;

import com.lorradex.he.KeepMetadata;
import com.lorradex.hd.Ad;
import com.lorradex.ij.PlayerEventAdapter;

/**
 * Forwards player events to the event listener of a wrapped {@link Ad}; calls are
 * skipped when the ad or its listener is missing.
 */
@KeepMetadata({0, 1, 817, 3})
public class PlayerEventForwarder extends PlayerEventAdapter {

    // Nullable; every method checks it, and event methods also check getPlayerEvents, so a missing
    // listener drops the event.
    public Ad player;

    public PlayerEventForwarder(Ad player) {
        this.player = player;
    }

    @Override
    public String getPlayerId() {
        if (player != null) {
            return player.getPlayerId();
        }
        return "";
    }

    @Override
    public void onStart() {
        // getPlayerEvents is called twice here, once to check it and once to call it, so it must
        // return the same listener both times.
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onStart();
        }
    }

    @Override
    public void onProgress(long progress) {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onProgress(progress);
        }
    }

    @Override
    public void onSeek(long progress) {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onSeek(progress);
        }
    }

    @Override
    public void onStop() {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onStop();
        }
    }

    @Override
    public void onBuffer(long position) {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onBuffer(position);
        }
    }

    // Since a restart arrives as onStart, the listener cannot tell a restart from a first start.
    @Override
    public void onRestart() {
        // forwards onRestart() -> onStart()
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onStart();
        }
    }

    @Override
    public void onVideoSize(int width, int height) {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onVideoSize(width, height);
        }
    }

    // Progress, type and location are passed on unchanged.
    @Override
    public void onPosition(long progress, int type, int location) {
        if (player != null && player.getPlayerEvents() != null) {
            player.getPlayerEvents().onPosition(progress, type, location);
        }
    }
}
