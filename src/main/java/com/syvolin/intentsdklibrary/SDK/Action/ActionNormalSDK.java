package com.syvolin.intentsdklibrary.SDK.Action;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Pair;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.Notic.StabarUtils;
import com.lanvezo.xjconekey.Util.WakeUpUtil;
import com.syvolin.intentsdklibrary.FlashUtils;

import org.opencv.ImgSDK.TrackSDK;

/**
 * 普通动作 SDK：通过 Intent 和系统服务执行的系统动作（不需要无障碍）
 */
public class ActionNormalSDK {
    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    private ActionNormalSDK() {
    }

    private FlashUtils mFlashUtils;
    private TextToSpeech mTextToSpeech;
    private Ringtone mRingtone;

    /**
     * 是否竖屏
     */
    public static boolean isScreenPortrait(Context context) {
        return TrackSDK.getInstance().isScreenOriatationPortrait(context);
    }

    /**
     * 复制文字到剪贴板
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最新的一张照片：(添加时间, 文件路径)，没有时为 null
     */
    public Pair<Long, String> getLastPhoto(Context context) {
        String[] columns = {MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Pair<>(cursor.getLong(0), cursor.getString(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***************************** 应用 *****************************/

    /**
     * 打开应用，newTask 时重新打开（清掉原来的任务栈）
     *
     * @return 应用不存在时 false
     */
    public boolean openAPp(Context context, String packName, boolean newTask) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(newTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(context, intent);
    }

    public void unInstallAPP(Context context, String packName) {
        start(context, new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packName)));
    }

    /**
     * 应用详情页（可强行停止）
     */
    public void gotoSelfSettingByPackName(Context context, String packName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packName)));
    }

    public void gotoSelfSetting(Context context) {
        gotoSelfSettingByPackName(context, context.getPackageName());
    }

    /***************************** 设置页 *****************************/

    public void gotoSystemSetting(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * 修改系统设置的权限页
     */
    public void gotoSystemPermissionSetting(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    public void gotoSetingWifi(Context context) {
        start(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void gotoSetingFLy(Context context) {
        start(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void gotoSettingFly(Context context) {
        gotoSetingFLy(context);
    }

    public void gotoSetingNFC(Context context) {
        start(context, new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    public void gotoSettingGPS(Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void gotoSettingDeveloper(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public void gotoSettingMemory(Context context) {
        start(context, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void gotoSettingAppList(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    /**
     * 无障碍设置页
     */
    public void gotoAsSetting(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public void gotoAssibilityPermissionSetting(Context context) {
        gotoAsSetting(context);
    }

    public void gotoFloatPermissionSetting(Context context) {
        YYFloatButton.gotoFloatPermissionSetting(context);
    }

    /***************************** 开关 *****************************/

    public void controlWifi(Context context, boolean open) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(open);
    }

    public void controlBlueTooth(Context context, boolean open) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (open) {
                    adapter.enable();
                } else {
                    adapter.disable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手电筒
     */
    public void controlLight(Context context, boolean open) {
        if (open) {
            openLight(context);
        } else {
            closeLight(context);
        }
    }

    /**
     * 移动数据（同 SearchSDK.getFlowState，用隐藏接口）
     */
    public void controlFlow(Context context, boolean open) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            connectivity.getClass().getMethod("setMobileDataEnabled", boolean.class).invoke(connectivity, open);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体音量
     */
    public void controlVolume(Context context, int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, max)), AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 屏幕亮度 0-255（需要修改系统设置的权限）
     */
    public void saveBrightness(Context context, int brightness) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.max(0, Math.min(brightness, 255)));
    }

    /**
     * 静音模式
     */
    public void noRingAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * 震动模式
     */
    public void vibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    /**
     * 响铃模式
     */
    public void ringAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_NORMAL);
    }

    private void setRingerMode(Context context, int mode) {
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        } catch (Exception e) {
            //静音需要勿扰权限
            e.printStackTrace();
        }
    }

    public void expandNotification(Context context) {
        StabarUtils.expandNotification(context);
    }

    public void closeNotification(Context context) {
        StabarUtils.closeNotification(context);
    }

    /**
     * 点亮并解锁屏幕
     */
    public void wakeUp(Context context) {
        WakeUpUtil.wakeUpAndUnlock(context);
    }

    /***************************** 打开 *****************************/

    public void openWeb(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openUrlScheme(Context context, String urlScheme) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme)));
    }

    /**
     * 打开系统 Intent：参数是 Intent 的 action
     */
    public void openIntent(Context context, String action) {
        start(context, new Intent(action));
    }

    public void call(Context context, String number) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * 和某个 QQ 号聊天
     */
    public void talkQQ(Context context, String qq) {
        openUrlScheme(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /**
     * 微信扫一扫
     */
    public void toolWxZxing(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        start(context, intent);
    }

    /**
     * 支付宝扫一扫
     */
    public void openZfbZxing(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=10000007");
    }

    /**
     * 支付宝收钱码
     */
    public void openZfbShou(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000123");
    }

    /**
     * 支付宝付款码
     */
    public void toolZfbCode(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000056");
    }

    private boolean start(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /***************************** 提醒 *****************************/

    /**
     * 朗读文字
     */
    public void speakText(Context context, final String text) {
        if (mTextToSpeech != null) {
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText");
            return;
        }
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText");
            }
        });
    }

    public void openLight(Context context) {
        if (mFlashUtils == null) {
            mFlashUtils = new FlashUtils(context.getApplicationContext());
        }
        mFlashUtils.open();
    }

    public void closeLight(Context context) {
        if (mFlashUtils != null) {
            mFlashUtils.close();
        }
    }

    /**
     * 响起闹钟铃声
     */
    public void alarmVioce(Context context) {
        stopAlarmVioce();
        mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    public void stopAlarmVioce() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }
}
