package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/**
 * 点击反馈（震动、按键音）、响铃、震动、播放音乐
 */
public class ClickUtils {

    private static MediaPlayer mMediaPlayer;

    /**
     * 按钮震动反馈（设置里关闭了全部震动则不震）
     */
    public static void onlyVibrate(Context context) {
        if (!DataUtil.getCloseAllVibrate(context)) {
            vibrate(context, 30);
        }
    }

    /**
     * 点击反馈：震动 + 按键音
     */
    public static void Click(Context context) {
        onlyVibrate(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    /**
     * 震动若干秒
     */
    public static void vibrary(Context context, int seconds) {
        vibrate(context, seconds * 1000L);
    }

    /**
     * 响铃若干秒（系统铃声）
     */
    public static void playShoud(Context context, int seconds) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone == null) {
            return;
        }
        ringtone.play();
        new Handler(Looper.getMainLooper()).postDelayed(ringtone::stop, seconds * 1000L);
    }

    /**
     * 播放本地音乐文件
     */
    public static void playMusic(Context context, String path) {
        stopPlayMusic();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayMusic();
        }
    }

    public static void stopPlayMusic() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private static void vibrate(Context context, long ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && ms > 0) {
            vibrator.vibrate(ms);
        }
    }
}
