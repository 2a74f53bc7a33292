/*
 * Reads and sets the music stream volume through the application's AudioManager, and reports
 * whether a headset-type output is connected. The maximum and minimum volume are looked up once
 * and cached in fields that use -1 to mean "not yet read"; the current volume is queried fresh on
 * every call. Failures fall back to 15 for the maximum, 0 for the minimum and -1 for the current
 * volume.
 */
package com.lorradex.volume;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 2074, 23})
public class VolumeController {
    public final AudioManager audioManager;
    public final int defaultMinVolume = 0;
    public final int defaultMaxVolume = 15;
    public int cachedVolume = -1;
    public int cachedMaxVolume = -1;
    public int cachedMinVolume = -1;

    public VolumeController(Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getMaxVolume() {
        try {
            if (this.cachedMaxVolume != -1) {
                return this.cachedMaxVolume;
            }
            // Without an AudioManager the fallback 15 is cached. An exception returns 15 without
            // caching, so the next call retries.
            int maxVolume = this.audioManager != null ? this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
            this.cachedMaxVolume = maxVolume;
            return maxVolume;
        } catch (Throwable t) {
            return 15;
        }
    }

    public int getMinVolume() {
        try {
            if (this.cachedMinVolume != -1) {
                return this.cachedMinVolume;
            }
            // getStreamMinVolume needs API 28, so older releases always cache 0.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                int minVolume = this.audioManager != null ? this.audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                this.cachedMinVolume = minVolume;
                return minVolume;
            }
            this.cachedMinVolume = 0;
            return 0;
        } catch (Throwable t) {
            return 0;
        }
    }

    public int getVolume() {
        try {
            return this.audioManager != null ? this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
        } catch (Throwable t) {
            return -1;
        }
    }

    // Flags 0 means no volume UI or sound is shown. Returns the requested index rather than the
    // level the system actually applied, or -1 when there is no AudioManager.
    public int setVolume(int index) {
        if (this.audioManager != null) {
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        } else {
            return -1;
        }

        getVolume();
        return index;
    }

    public boolean isHeadsetConnected() {
        // API 31 and up scans all audio devices; older releases use the wired-headset and A2DP
        // checks.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return hasWiredOrBluetoothOutput();
        }
        return isHeadsetConnectedLegacy();
    }

    private boolean hasWiredOrBluetoothOutput() {
        for (AudioDeviceInfo device : this.audioManager.getDevices(AudioManager.GET_DEVICES_ALL)) {
            int type = device.getType();
            // wired headset, wired headphones, Bluetooth A2DP or Bluetooth SCO
            if (type == 3 || type == 4 || type == 8 || type == 7) {
                return true;
            }
        }
        return false;
    }

    private boolean isHeadsetConnectedLegacy() {
        return this.audioManager.isWiredHeadsetOn() || this.audioManager.isBluetoothA2dpOn();
    }
}
