/*
 * Declares the control contract for ad media playback: load or prepare, start, pause, stop, reset
 * and release; elapsed time, timestamp and duration queries; seeking; and audio, looping,
 * fullscreen and skip settings. Callers register the nested listeners to hear about completion,
 * size, mute and progress changes, and reach the display through getAdView.
 */
package com.lorradex.adview;

import com.lorradex.media.MediaInfo;
import com.lorradex.source.AdSource;

import java.util.Map;

public interface AdController {
    boolean isReady();

    void stop();

    void pause();

    void start();

    void reset();

    /**
     * Takes the same AdSource as load, but returns nothing, while load reports its outcome as a
     * boolean.
     */
    void prepare(AdSource adSource);


    long getElapsed();

    long getTimestamp();

    long getDuration();

    void seekTo(long targetTime);

    void seekRelative(long seconds);


    void setStartPosition(long time);

    void setMaxDuration(long maxDurationSeconds);


    /**
     * Values are typed as Object, so each consumer of these maps must cast entries itself.
     */
    void setHeaders(Map<String, Object> headers);

    void setExtras(Map<String, Object> extras);

    AdView getAdView();


    MediaInfo getMediaInfo();

    int getPlayMode();

    public boolean isStarted();

    public boolean isLoaded();

    public boolean isFinished();

    public boolean isAttached();


    boolean load(AdSource adSource);

    int getLevel();

    void setLooping(boolean looping);


    void setMuteListener(MuteListener listener);


    void setVolume(int volume);

    void setFullscreen(boolean fullscreen);

    /**
     * The fade length is a whole number of seconds and goes with the fade flag.
     */
    void setVolumeFade(boolean fade, int fadeSeconds);

    void release();

    void clearState();

    void setAutoHide(boolean autoHide);

    boolean isMuted();

    boolean isAutoHide();

    void setMuted(boolean muted);

    void setAllowSkip(boolean buttonSkip);

    boolean canSkip();


    void setProgressListener(ProgressListener listener);

    void setActionListener(ActionListener actionListener);

    interface ActionListener {
        void onComplete();

        void onSizeChanged(int width, int height);
    }

    interface MuteListener {
        void onMuteChanged(boolean muted);
    }

    public interface ProgressListener {
        void onReady();

        /**
         * Elapsed and duration arrive as longs, the same types that getElapsed and getDuration
         * return.
         */
        void onTimeUpdate(long elapsed, long duration);

        void onBuffering(long elapsed, int percent);

        void onPlayError(long duration, int errCode);
    }

    public interface PlaybackListener {
        void onPrepared();

        void onStarted();

        void onPaused();

        void onCompleted();

        void onProgress(long elapsed, long duration);
    }


}
