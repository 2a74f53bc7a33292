/*
 * Gathers quick device and app facts on demand: radio and sensor toggles, ringer mode, volumes,
 * brightness, screen size, battery, clipboard text, package version and signature digest, and a
 * device identifier. Each query takes a Context and reads a system service, a Settings value or
 * the PackageManager afresh, so results are not cached. The one piece of kept state is a lazily
 * built FlashUtils that later flash queries reuse. Where a query goes through reflection or a
 * settings lookup, a failure is printed and turned into a default such as false, 0 or an empty
 * string. Callers reach the class through the single eager instance from getInstance(), since the
 * constructor is private.
 */
package com.syvolin.intentsdklibrary.SDK.Search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.Bean.PermissionBean;
import com.syvolin.intentsdklibrary.FlashUtils;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;
import com.syvolin.intentsdklibrary.Utils.NoticUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 快捷信息查询SDK
 */

public class SearchSDK {


    //Flash 客户端
    private FlashUtils mFlashUtils;
    //获取WIFI状态
    public boolean getWifiState(Context context){
        // Reports only whether the Wi-Fi radio is switched on, not whether a network is connected.
        WifiManager wifi_service = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        return wifi_service.isWifiEnabled();
    }
    //获取蓝牙状态
    public boolean getBlueToothState(Context context){
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A device without Bluetooth hardware yields a null adapter, which is reported as off
        // instead of throwing.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
    //获取闪光灯状态
    public boolean getFlashState(Context context){
        // The FlashUtils is built with the Context of the first call and kept on the shared
        // singleton, so later calls reuse it whatever Context they pass.
        if (mFlashUtils == null)
            mFlashUtils = new FlashUtils(context);
        return mFlashUtils.getState();
    }
    //获取手机模式 RingdModeType
    public RingdModeType getRingModel(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Ringer codes map as 0 to silent and 1 to vibrate (AudioManager.RINGER_MODE_SILENT and
        // RINGER_MODE_VIBRATE). Any other value, including RINGER_MODE_NORMAL (2), falls to the
        // default and reads as ringing.
        switch (audioManager.getRingerMode()){
            case 0:
                return RingdModeType.MODEL_QUIET;
            case 1:
                return RingdModeType.MODEL_VIBRATE;
            default:
                return RingdModeType.MODEL_RING;
        }
    }
    //获取流量使用状态
    public boolean getFlowState(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Class cmClass = connectivity.getClass();
        Method method = null;
        Boolean bool = false;
        try {
            // getMobileDataEnabled is looked up by name on the runtime class, so any failure to
            // find or call it leaves bool at false and the state reads as off.
            method = cmClass.getMethod("getMobileDataEnabled");
            bool = (Boolean) method.invoke(connectivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }
    //获取GPS使用状态
    public boolean getGPSState(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isOpenNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either the GPS or the network provider is enabled, so a
        // device with only network location still returns true.
        return isOpenGPS || isOpenNet;
    }
    //获取个人热点状态
    public boolean getWifiOpState(Context context){
        try {
            final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // getWifiApState and the WIFI_AP_STATE_ENABLED constant are both read by reflection.
            // getDeclaredMethod and getDeclaredField only find members declared directly on the
            // manager's runtime class, and any lookup or call failure is caught and reported as
            // false.
            final Method method = manager.getClass().getDeclaredMethod("getWifiApState");
            final int state =  (int) method.invoke(manager);
            final Field field = manager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            final int value = (int) field.get(manager);
            return state == value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取NFC状态
    public boolean getNFCState(Context context){
        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }
    //获取飞行模式的状态
    public boolean getFlyState(Context context){
        int airplaneMode = 0;
        try {
            // Settings.Global.getInt without a default throws when the key is absent, and the
            // catch then leaves airplaneMode at 0, so a missing setting reads as off.
            airplaneMode = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return airplaneMode == 1;
    }
    //判断手机自动旋转是否打开
    public boolean getScreenStata(Context context){
        int state = 0;
        try {
            // Rotation is reported on only when the setting equals exactly 1. A missing setting or
            // any other failure returns false.
            state = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return state == 1;
    }
    //获取软件运行的权限列表
    private List<PermissionBean> getAllPermission(Context context){
        List<PermissionBean> list = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            String[] permissionsName = packageInfo.requestedPermissions;
            try {
                if (permissionsName != null){
                    for(String permission:permissionsName){
                        // checkPermission is asked about the app's own package, so the flag
                        // reflects this app's current grant, including grants made at runtime.
                        boolean result = (packageManager.checkPermission(permission,context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
                        PermissionBean permissionBean = new PermissionBean(permission,result);
                        list.add(permissionBean);
                    }
                }
            }finally {}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    //获取通知权限
    public boolean checkNoticPermission(Context context){
       return NoticUtil.isNotificationEnabled(context);
    }
    //判断是否展示弹窗权限
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean checkFloatPermission(Context context){
        // Below API 19 there is no AppOpsManager to ask, so the overlay permission is assumed
        // granted.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int result = -1;
            try {
                Class<?> spClazz = Class.forName(manager.getClass().getName());
                // checkOp is called by reflection with the op code, the calling uid and this
                // package. If the method cannot be found or invoked, the catch returns true,
                // treating the permission as allowed.
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int property = (int) method.invoke(manager,
                        24, // AppOpsManager.OP_SYSTEM_ALERT_WINDOW,
                        Binder.getCallingUid(), context.getPackageName());
                result = property;
            } catch (Exception e) {
                return true;
            }
            // Only MODE_ALLOWED counts as granted. MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all
            // return false.
            return result == AppOpsManager.MODE_ALLOWED;
        } else {
           return true;
        }
    }
    //获取当前应用签名md5
    public String getSignature(Context context) {
        String str = "";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signing certificate is hashed. Any failure here, including an empty
            // signatures array, leaves the result as an empty string.
            Signature signature = signatures[0];
            str = encryptionMD5(signature.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Returns the MD5 digest of the bytes as lowercase hex, two characters per byte, so a 16-byte
     * digest gives 32 characters. On failure it returns whatever was appended before the error,
     * normally nothing.
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            // Integer.toHexString drops leading zeros, so a byte 0x0a comes out as "a" and gets a
            // "0" prepended to keep every byte two digits wide. Masking with 0xFF first stops a
            // negative byte such as 0xf0 from becoming "fffffff0".
            for (int i = 0; i < byteArray.length; i++)
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }
    //获取app版本号
    public String getVersionName(Context context){
        String version = "";
        try{
            String pkName = context.getPackageName();
            // Any lookup failure leaves version as the empty string.
            version = context.getPackageManager().getPackageInfo(pkName,0).versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return version;

    }
    //获取app版本号
    public int getVersionCode(Context context){
        int code = 0;
        try{
            String pkName = context.getPackageName();
            // Any lookup failure leaves code at 0.
            code = context.getPackageManager().getPackageInfo(pkName,0).versionCode;
        }catch (Exception e){
            e.printStackTrace();
        }
        return code;

    }
    //获取屏幕像素宽度
    public int getScreenWith(Context context){
        // Reads the default display through getWidth, which gives the app-usable width in pixels
        // and can be smaller than the physical panel.
        WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        return width;
    }
    //获取屏幕像素高度度
    public int getScreenHeight(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        return height;
    }
    //获取手机IMEI
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getPhoneIMEI(final Context context,final onIMEIListener onIMEIListener){
            AndPermission.with(context).runtime().permission(Manifest.permission.READ_PHONE_STATE).
                    onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            @SuppressLint("MissingPermission") TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                            String result = null;
                            try {
                                // getDeviceId can throw SecurityException or return null. Either
                                // way the code falls back to Settings.Secure.ANDROID_ID, so the
                                // listener still receives an identifier.
                                result = phoneMgr.getDeviceId();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                            if (result == null)
                                result = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                            if (onIMEIListener != null)
                                onIMEIListener.result(result);
                        }
                    }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // When permission is denied, the device ID is never read and
                            // ANDROID_ID is sent instead. With a null listener, nothing is looked
                            // up at all.
                            if (onIMEIListener != null) {
                                String result = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                onIMEIListener.result(result);
                            }
                        }
                    }).start();


    }
    //获取手机型号
    public String getPhoneModel(){
        return Build.MODEL;
    }
    //获取手机品牌
    public String getPhoneBrand(){
        return Build.BRAND;
    }

    //获取手机状态栏高度
    public int getStaeBarHeight(Context context){
        return StateBarUtil.getStatusBarHeight(context);
    }

    //获取粘贴板数据(仅限文本)
    public String getPastText(Context context){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        // Only the first clip item is read. An empty, missing or non-text clip gives an empty
        // string rather than null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null)
            return "";
        return clip.getItemAt(0).getText().toString();
    }
    //判断设备是否在充电
    public boolean isCharging(Context context){
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering with a null receiver just
        // returns the last battery Intent without subscribing anything.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
        // EXTRA_PLUGGED is 0 on battery power and a nonzero plug type (AC, USB or wireless) while
        // charging.
        return chargePlug != 0;
    }
    //获取最大媒体音量
    public int getMaxVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    //获取当前媒体音量
    public int getCurrentVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return current;
    }
    //获取系统当前亮度(0~255)
    public int getSystemBrightness(Context context){
        int nowBrightnessValue = 0;
        try {
            // Returns the raw brightness setting, normally 0 to 255. A missing setting leaves 0.
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }
    //获取电池电量
    private int getBatteryNum(Context context){
            // From API 21 the capacity percent comes straight from BatteryManager. Earlier
            // versions compute it from the sticky battery broadcast as level * 100 / scale; for
            // example, level 45 on scale 50 gives 90.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager batteryManager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
                return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            }else {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = new ContextWrapper(context).registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                return level * 100 / scale;
            }
    }


    /**
     * Created eagerly when the class loads, giving one shared instance that also holds the cached
     * FlashUtils.
     */
    private static final SearchSDK ourInstance = new SearchSDK();

    public static SearchSDK getInstance() {
        return ourInstance;
    }

    private SearchSDK() {
    }

    /**
     * Values returned by getRingModel. Their declaration order does not match AudioManager's codes
     * (vibrate is 1 there but last here), so map by name, not ordinal.
     */
    public enum RingdModeType{
        MODEL_QUIET,MODEL_RING,MODEL_VIBRATE
    }

    /**
     * Receives the identifier from getPhoneIMEI: the device ID when it can be read, otherwise
     * ANDROID_ID.
     */
    public interface onIMEIListener{
        void result(String IMEI);
    }
}
