/*
 * Adapts an Ad to AppInfoBridge and forwards the app id, device fields, channel, version, headers,
 * model, title and OS. Unlike AdInfoWrapper, every getter returns null when no Ad is set,
 * including getHeaders.
 */
package com.lorradex.rc;

import java.util.Map;

import com.lorradex.he.KeepMetadata;
import com.lorradex.hd.Ad;
import com.lorradex.bridge.AppInfoBridge;

@KeepMetadata({0, 1, 817, 26})
public class AdMetadataWrapper extends AppInfoBridge {
    // Nullable and public; each getter checks it again, so a later assignment takes effect at
    // once.
    public Ad player;

    public AdMetadataWrapper(Ad player) {
        this.player = player;
    }

    @Override
    public String getAppId() {
        if (player != null) {
            return player.getAppId();
        }
        return null;
    }

    @Override
    public String getDeviceId() {
        if (player != null) {
            return player.getDeviceId();
        }
        return null;
    }

    @Override
    public String getChannel() {
        if (player != null) {
            return player.getChannel();
        }
        return null;
    }

    @Override
    public String getVersion() {
        if (player != null) {
            return player.getVersion();
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        if (player != null) {
            return player.getHeaders();
        }
        return null;
    }

    @Override
    public String getModel() {
        if (player != null) {
            return player.getModel();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (player != null) {
            return player.getTitle();
        }
        return null;
    }

    @Override
    public String getOs() {
        if (player != null) {
            return player.getOs();
        }
        return null;
    }

    @Override
    public String getDeviceBrand() {
        if (player != null) {
            return player.getDeviceBrand();
        }
        return null;
    }
}
