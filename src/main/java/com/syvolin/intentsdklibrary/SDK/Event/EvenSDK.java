package com.syvolin.intentsdklibrary.SDK.Event;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.syvolin.intentsdklibrary.Bean.NowActivityNameBean;
import com.syvolin.intentsdklibrary.KeyClickBean;
import com.syvolin.intentsdklibrary.NoticTextBean;
import com.syvolin.intentsdklibrary.SDK.Search.SearchSDK;
import com.syvolin.intentsdklibrary.ScreenTextBean;

/**
 * 事件扫描 sdk
 */

public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();

    public static EvenSDK getInstance() {
        return ourInstance;
    }
    //检测到的是弹出的软键盘或者其他前置窗口上的文本信息，不是目标应用界面的文本信息
    public static boolean isListenNoticText=false;
    //监听目标界面的文本信息
    public static boolean isListenScreenText=false;
    //当前界面 Activity 名称监听
    public static OnActivityNameListener mOnActivityNameListener;
    public void setOnActivityNameListener(OnActivityNameListener onActivityNameListener){
       mOnActivityNameListener=onActivityNameListener;
    }
    public interface OnActivityNameListener {
        void onResult(NowActivityNameBean nowActivityNameBean);
    }

    // 手机摇一摇
    private SensorManager mManager; // 传感管理器
    private SensorEventListener mSensorEventListener; // 传感监听器
    private static final int UPDATE_INTERVAL = 130; // 监听间隔
    private long mLastUpdateTime; // 最后更新时间
    private float mLastX; // 最后移动的x
    private float mLastY; // 最后移动的y
    private float mLastZ; // 最后移动的z
    private static int shakeNum = 700; // 摇一摇的速度阈值
    private static long sLastTime;

    public void setOnShakeListener(Context context, int shakeNum, final OnShakeNum onShakeNum) {
        mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.shakeNum = shakeNum;
        mSensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // 计算摇一摇的速度
                long currentTime = System.currentTimeMillis(); // 当前时间
                long time = currentTime - mLastUpdateTime; // 每次移动速度的时间间隔
                if (time < UPDATE_INTERVAL) {
                    return;
                }
                // 更新时间
                mLastUpdateTime = currentTime;
                // 传感x
                float x = event.values[0];
                // 传感y
                float y = event.values[1];
                // 传感z
                float z = event.values[2];
                // 每次x,y,z的移动速度
                float deltaX = x - mLastX;
                float deltaY = y - mLastY;
                float deltaZ = z - mLastZ;
                // 更新
                mLastX = x;
                mLastY = y;
                mLastZ = z;
                // 运动速度
                int val = (int) (Math.sqrt(deltaX * deltaX + deltaY * deltaY
                        + deltaZ * deltaZ) / time * 10000);
                if (val > EvenSDK.shakeNum && !isShake) {
                    isShake = true;
                    // 结果回调
                    if (isValid()) {
                        if (onShakeNum!=null){
                            onShakeNum.onResult(true, val);
                        }
                    }
                } else {
                    isShake = false;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        mManager.registerListener(mSensorEventListener,
                mManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_GAME);
    }


    public static boolean isValid() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - sLastTime < 1000) { //间隔时间太过短暂
            return false;
        }
        sLastTime = currentTime;
        return true;
    }

    public interface OnShakeNum {
        void onResult(boolean isShake, int shakeNum);
    }

    public void stopSetOnShakeListener() {
        try {
            if (mManager != null) {
                mManager.unregisterListener(mSensorEventListener);
                isShake = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private float timestamp = 0;
    private static final long intervalAtMillis = 1000L;
    // 角速度
    private float[] angle = new float[3];
    private float gx = 0;
    private float gy = 0;
    private float gz = 0;
    private boolean isShake = false;
    private static final float NS2S = 1.0f / 1000000000.0f;

    private BroadcastReceiver mScreenBroadcastReceiver;
    private Context mContextScreen;


    /**
     * 屏幕亮灭及解锁监听
     *
     * @param context
     * @param onScreenEventListener
     */
    public void setOnScreenListener(Context context, final OnScreenEventListener onScreenEventListener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.mContextScreen = context;
        //创建监听广播
        mScreenBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.SCREEN_ON);
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.SCREEN_OFF);
                        }
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        //解锁
                        if (onScreenEventListener != null) {
                            onScreenEventListener.onResult(ScreenType.UNLOCKED);
                        }
                        break;
                }
            }
        };
        //注册监听者
        mContextScreen.registerReceiver(mScreenBroadcastReceiver, filter);
    }

    public interface OnScreenEventListener {
        void onResult(ScreenType screenType);
    }
    //wifi 状态监听
    private Context mContextWifi;
    private BroadcastReceiver mWifiBroadcastReceiver;
    public void setOnWifiListener(Context context, OnWifiEventListener onWifiEventListener) {
        unRegistWifi();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        this.mContextWifi = context;
        this.mOnWifiEventListener=onWifiEventListener;
        //创建监听广播
        mWifiBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int wifiState = intent.getIntExtra("wifi_state", 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (mOnWifiEventListener!=null){
                            mOnWifiEventListener.onResult(WifiType.DISABLED);
                        }
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        if (mOnWifiEventListener!=null){
                            mOnWifiEventListener.onResult(WifiType.DISABLING);
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        if (mOnWifiEventListener!=null){
                            mOnWifiEventListener.onResult(WifiType.ENABLED);
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        if (mOnWifiEventListener!=null){
                            mOnWifiEventListener.onResult(WifiType.ENABLING);
                        }
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        if (mOnWifiEventListener!=null){
                            mOnWifiEventListener.onResult(WifiType.UNKNOWN);
                        }
                        break;
                }
            }
        };
        mContextWifi.registerReceiver(mWifiBroadcastReceiver, filter);
    }
    public void unRegistWifi(){
        try {
            if (mContextWifi!=null){
                mContextWifi.unregisterReceiver(mWifiBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnWifiEventListener {
         void onResult(WifiType wifiType);
    }
    private OnWifiEventListener mOnWifiEventListener;
    //耳机监听
    private Context mContextEar;
    private BroadcastReceiver mEarBroadcastReceiver;
    public void setOnEarListener(Context context, OnEarEventListener onEarEventListener) {
        unRegistEar();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        this.mContextEar = context;
        this.mOnEarEventListener=onEarEventListener;
        //创建监听广播
        mEarBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        if (mOnEarEventListener!=null){
                            mOnEarEventListener.onResult(EarType.CLOSE);
                        }
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        if (mOnEarEventListener!=null){
                            mOnEarEventListener.onResult(EarType.OPEN);
                        }
                    }
                }
            }
        };
        mContextEar.registerReceiver(mEarBroadcastReceiver, intentFilter);
    }
    public void unRegistEar(){
        try {
            if (mContextEar!=null){
                mContextEar.unregisterReceiver(mEarBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnEarEventListener {
        void onResult(EarType earType);
    }
    private OnEarEventListener mOnEarEventListener;
    //USB 充电监听
    private Context mContextPower;
    private BroadcastReceiver mPowerBroadcastReceiver;
    public void setOnPowerListener(Context context, OnPowerEventListener onPowerEventListener) {
        unRegistPower();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        this.mContextPower = context;
        this.mOnPowerEventListener=onPowerEventListener;
        //创建监听广播
        mPowerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case Intent.ACTION_POWER_CONNECTED:
                        if (mOnPowerEventListener!=null){
                            mOnPowerEventListener.onResult(PowerType.OPEN);
                        }
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        if (mOnPowerEventListener!=null){
                            mOnPowerEventListener.onResult(PowerType.CLOSE);
                        }
                        break;
                }
            }
        };
        mContextPower.registerReceiver(mPowerBroadcastReceiver, intentFilter);
    }
    private OnPowerEventListener mOnPowerEventListener;
    public interface OnPowerEventListener {
        void onResult(PowerType powerType);
    }
    public void unRegistPower(){
        try {
            if (mContextPower!=null){
                mContextPower.unregisterReceiver(mPowerBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //飞行注册监听
    private Context mContextFly;
    private BroadcastReceiver mFlyBroadcastReceiver;
    public void setOnFlyListener(Context context, OnFlyEventListener onFlyEventListener) {
        unRegistFly();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        this.mContextFly = context;
        this.mOnFlyEventListener=onFlyEventListener;
        //创建监听广播
        mFlyBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SearchSDK.getInstance().getFlyState(context)) {
                    if (mOnFlyEventListener!=null){
                        mOnFlyEventListener.onResult(FlyType.OPEN);
                    }
                } else {
                    if (mOnFlyEventListener!=null){
                        mOnFlyEventListener.onResult(FlyType.CLOSE);
                    }
                }
            }
        };
        mContextFly.registerReceiver(mFlyBroadcastReceiver, intentFilter);
    }
    private OnFlyEventListener mOnFlyEventListener;
    public void unRegistFly(){
        try {
            if (mContextFly!=null){
                mContextFly.unregisterReceiver(mFlyBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnFlyEventListener {
        void onResult(FlyType flyType);
    }
    //GPS注册监听
    private Context mContextGPS;
    private BroadcastReceiver mGPSBroadcastReceiver;
    private long mLastGpsTime; // 上次回调 GPS 状态的时间
    public void setOnGPSListener(Context context, OnGPSEventListener onGPSEventListener) {
        unRegistGPS();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        this.mContextGPS = context;
        this.mOnGPSEventListener=onGPSEventListener;
        //创建监听广播
        mGPSBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mLastGpsTime == 0) {
                    if (SearchSDK.getInstance().getGPSState(context)) {
                        if (mOnGPSEventListener!=null){
                           mOnGPSEventListener.onResult(GPSType.OPEN);
                        }
                    } else {
                        if (mOnGPSEventListener!=null){
                            mOnGPSEventListener.onResult(GPSType.CLOSE);
                        }
                    }
                    mLastGpsTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - mLastGpsTime > 2000L) {
                    if (SearchSDK.getInstance().getGPSState(context)) {
                        if (mOnGPSEventListener!=null){
                            mOnGPSEventListener.onResult(GPSType.OPEN);
                        }
                    } else {
                        if (mOnGPSEventListener!=null){
                            mOnGPSEventListener.onResult(GPSType.CLOSE);
                        }
                    }
                    mLastGpsTime = System.currentTimeMillis();
                }
            }
        };
        mContextGPS.registerReceiver(mGPSBroadcastReceiver, intentFilter);
    }
    public interface OnGPSEventListener {
        void onResult(GPSType gpsType);
    }
    private OnGPSEventListener mOnGPSEventListener;
    public void unRegistGPS(){
        try {
            if (mContextGPS!=null){
                mContextGPS.unregisterReceiver(mGPSBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //网络状态
    public void setOnNetWorkListener(Context context, OnNetWorkEventListener onNetWorkEventListener) {
        unRegistNetWork();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.mContextNetWork = context;
        this.mOnNetWorkEventListener=onNetWorkEventListener;
        mNewWrokBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (network.isConnected() && wifi.isConnected()) {
                    if (wifi.isConnected()) {
                        if (mOnNetWorkEventListener!=null){
                            WifiManager wifiManager = (WifiManager) mContextNetWork.getSystemService(Context.WIFI_SERVICE);
                            WifiInfo info = wifiManager.getConnectionInfo();
                            String wifiName = info.getSSID().replace("\"", "").trim(); //去掉 SSID 两侧的引号
                            mOnNetWorkEventListener.onResult(NetworkType.NETWORK_WIFI,wifiName);
                        }
                    }
                    if (network.isConnected()) {
                        if (mOnNetWorkEventListener!=null){
                            mOnNetWorkEventListener.onResult(NetworkType.NETWORK_DATA,"");
                        }
                    }
                } else {
                    if (!network.isConnected()) {
                        if (mOnNetWorkEventListener!=null){
                            mOnNetWorkEventListener.onResult(NetworkType.NETWORK_DATA_DISCONNECT,"");
                        }
                    }
                    if (!wifi.isConnected()) {
                        if (mOnNetWorkEventListener!=null){
                            mOnNetWorkEventListener.onResult(NetworkType.NETWORK_WIFI_DISCONNECT,"");
                        }
                    }
                }
            }
        };
        mContextNetWork.registerReceiver(mNewWrokBroadcastReceiver, intentFilter);
    }
    private Context mContextNetWork;
    private BroadcastReceiver mNewWrokBroadcastReceiver;
    private OnNetWorkEventListener mOnNetWorkEventListener;
    public void unRegistNetWork(){
        try {
            if (mContextNetWork!=null){
                mContextNetWork.unregisterReceiver(mNewWrokBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnNetWorkEventListener {
        void onResult(NetworkType wifiType,String state);
    }
    private Context mContexPhoneCall;
    //电话监听
    public void setOnPhoneCallListener(Context context, OnPhoneCallEventListener onPhoneCallEventListener) {
        unRegistCall();
        this.mContexPhoneCall=context;
        this.mOnPhoneCallEventListener=onPhoneCallEventListener;
        TelephonyManager telephonyManager = (TelephonyManager) this.mContexPhoneCall.getSystemService(Context.TELEPHONY_SERVICE);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                super.onCallStateChanged(state, phoneNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mOnPhoneCallEventListener != null) {
                            mOnPhoneCallEventListener.onResult(PhoneCallType.PHONE_HAND_UP, phoneNumber);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (mOnPhoneCallEventListener != null) {
                            mOnPhoneCallEventListener.onResult(PhoneCallType.PHONE_RING, phoneNumber);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (mOnPhoneCallEventListener != null) {
                            mOnPhoneCallEventListener.onResult(PhoneCallType.PHONE_LISTEN, phoneNumber);
                        }
                        break;
                }
            }

        }, PhoneStateListener.LISTEN_CALL_STATE);
         mOnPhoneCallBroadcastReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mOnPhoneCallEventListener != null) {
                    String phoneNumber =getResultData();
                    mOnPhoneCallEventListener.onResult(PhoneCallType.CALL, phoneNumber);
                }
            }
        };
        this.mContexPhoneCall.registerReceiver(mOnPhoneCallBroadcastReceiver,intentFilter);
    }
    public void unRegistCall(){
        try {
            if (mContexPhoneCall!=null){
                mContexPhoneCall.unregisterReceiver(mOnPhoneCallBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnPhoneCallEventListener {
        void onResult(PhoneCallType callType,String phoneNumber);
    }
    private BroadcastReceiver mOnPhoneCallBroadcastReceiver;
    private OnPhoneCallEventListener mOnPhoneCallEventListener;
    //蓝牙状态
    private BroadcastReceiver mBlueToothBroadcastReceiver;
    private Context mContextBluetooth;
    public void setOnBlueToothListener(Context context,OnBlueToothEventListener onBlueToothEventListener){
        unRegistBlue();
        this.mContextBluetooth=context;
        this.mOnBlueToothEventListener=onBlueToothEventListener;
        mBlueToothBroadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_TURNING_ON:
                                break;
                            case BluetoothAdapter.STATE_ON:
                                if (mOnBlueToothEventListener!=null){
                                    mOnBlueToothEventListener.onResult(BlueToothType.BLUETOOTH_ON,"");
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                if (mOnBlueToothEventListener!=null){
                                    mOnBlueToothEventListener.onResult(BlueToothType.BLUETOOTH_OFF,"");
                                }
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED: // 连接建立
                        if (mOnBlueToothEventListener!=null){
                            mOnBlueToothEventListener.onResult(BlueToothType.BLUETOOTH_CONNECTED,device.getName());
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED: // 断开连接
                        if (mOnBlueToothEventListener!=null){
                            mOnBlueToothEventListener.onResult(BlueToothType.BLUETOOTH_DISCONNECTED,device.getName());
                        }
                        break;
                        default: break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); // 连接建立
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); // 连接断开
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF"); // 关闭
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON"); // 打开
        mContextBluetooth.registerReceiver(mBlueToothBroadcastReceiver,filter);
    }
    public void unRegistBlue(){
        try {
            if (mContextBluetooth!=null){
                mContextBluetooth.unregisterReceiver(mBlueToothBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface OnBlueToothEventListener{
        void onResult(BlueToothType blueState , String bluetoothName);
    }
    private OnBlueToothEventListener mOnBlueToothEventListener;


    /**
     * 监听当前界面的文本信息变化
     */
    public void setOnListenScreenText(Context context, OnScreenTextListener onScreenTextListener) {
        this.isListenScreenText=true;
        this.mOnScreenTextListener=onScreenTextListener;
    }
    /**
     * 监听弹窗的文本信息变化  比如软键盘弹窗监听
     */
    public void setOnListenNoticText(Context context, OnNoticTextListener onNoticTextListener) {
        this.isListenNoticText=true;
        this.mOnNoticTextListener=onNoticTextListener;
    }

    //文字状态监听
    public  static  OnScreenTextListener mOnScreenTextListener;
    public interface OnScreenTextListener {
        void onResult(ScreenTextBean screenTextBean);
    }
    public static  OnNoticTextListener mOnNoticTextListener;
    public interface OnNoticTextListener {
        void onResult(NoticTextBean screenTextBean);
    }
    //按键子监听
    public static OnKeyClickListener onKeyClickListener;
    public interface OnKeyClickListener {
        void onResult(KeyClickBean keyClickBean);
    }
    public void setOnKeyClickListener(OnKeyEnumListener onKeyEnumListener) {
        this.mOnKeyEnumListener=onKeyEnumListener;
        this.onKeyClickListener=new OnKeyClickListener() {
            @Override
            public void onResult(KeyClickBean keyClickBean) {
                if (keyClickBean != null) {
                    switch (keyClickBean.getKeyClickType()) {
                        case Volume_Down_Action_Down:
                           //音量减按下
                            mDownTime = System.currentTimeMillis();
                            mKeyDownFLag = KYE_LONG_VOLUEM_DES;
                            startCheck();
                            break;
                        case Volume_Down_Action_Up:
                           //音量减
                            if (System.currentTimeMillis() - mDownTime < 1000) {
                                resloveKey(KYE_VOLUEM_DES);
                            }
                            mKeyDownFLag = "";
                            break;
                        case Volume_Up_Action_Down:
                          //音量加按下
                            mUpTime = System.currentTimeMillis();
                            mKeyDownFLag = KYE_LONG_VOLUEM_ADD;
                            startCheck();
                            break;
                        case Volume_Up_Action_Up:
                           //音量加
                            if (System.currentTimeMillis() - mUpTime < 1000) {
                                resloveKey(KYE_VOLUEM_ADD);
                            }
                            mKeyDownFLag = "";
                            break;
                        case Home_Action_Down:
                            mKeyDownFLag = KYE_LONG_HOME;
                            startCheck();
                            break;
                        case Home_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Back_Action_Down:
                            mKeyDownFLag = KYE_LONG_BACK;
                            startCheck();
                            break;
                        case Back_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Recent_Action_Down:
                            mKeyDownFLag = KYE_LONG_RECNET;
                            startCheck();
                            break;
                        case Recent_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case BackLongClick:
                            resloveKey(KYE_LONG_BACK);
                            break;
                        case HomeLongClick:
                            resloveKey(KYE_LONG_HOME);
                            break;
                        case RecentLongClick:
                            resloveKey(KYE_LONG_RECNET);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }
    private OnKeyEnumListener mOnKeyEnumListener;
    public interface OnKeyEnumListener {
        void onResult(KeyEnum keyEnum);
    }
    public enum KeyEnum {
        VOLUME_ADD,
        VOLUME_ADD_LONG,
        VOLUME_DES,
        VOLUME_DES_LONG,
        HOME_LONG,
        BACK_LONG,
        RECNT_LONG
    }
    private String mKeyDownFLag;
    private long mUpTime;
    private long mDownTime;
    private Runnable mR;
    private Handler mHandler;
    /**
     * 长按 1000 毫秒后处理
     */
    private void startCheck() {
        try {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            if (mR != null) {
                mHandler.removeCallbacks(mR);
            }
            mR = null;
            mR = new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(mKeyDownFLag)) {
                        resloveKey(mKeyDownFLag);
                    }
                }
            };
            mHandler.postDelayed(mR, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单击音量加
     */
    public static final String KYE_VOLUEM_ADD = "addVolumeClick";

    /**
     * 长按音量加键
     */
    public static final String KYE_LONG_VOLUEM_ADD = "addVolumeLongPress";

    /**
     * 单击音量降
     */
    public static final String KYE_VOLUEM_DES = "cutDownVolumeClick";

    /**
     * 长按音量降键
     */
    public static final String KYE_LONG_VOLUEM_DES = "cutDownVolumeLongPress";

    /**
     * 长按返回键
     */
    public static final String KYE_LONG_BACK = "backKeyLongPress";

    /**
     * 长按主页键
     */
    public static final String KYE_LONG_HOME = "homeKeyLongPress";

    /**
     * 长按最近状态键
     */
    public static final String KYE_LONG_RECNET = "recentKeyLongPress";
    //按键信息处理
    public void resloveKey(final String key) {
        switch (key) {
            case KYE_VOLUEM_ADD:
                //音量+
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.VOLUME_ADD);
                }
                break;
            case KYE_VOLUEM_DES:
                //音量-
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.VOLUME_DES);
                }
                break;
            case KYE_LONG_VOLUEM_ADD:
                //长按音量+
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.VOLUME_ADD_LONG);
                }
                break;
            case KYE_LONG_VOLUEM_DES:
                //长按音量-
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.VOLUME_DES_LONG);
                }
                break;
            case KYE_LONG_BACK:
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.BACK_LONG);
                }
                break;
            case KYE_LONG_HOME:
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.HOME_LONG);
                }
                break;
            case KYE_LONG_RECNET:
                if (mOnKeyEnumListener!=null){
                mOnKeyEnumListener.onResult(KeyEnum.RECNT_LONG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 释放
     */

    public void onDestory() {
        try {
            onKeyClickListener=null;
            if (mManager!=null){
                mManager.unregisterListener(mSensorEventListener);
            }
            if(mContextScreen!=null){
                mContextScreen.unregisterReceiver(mScreenBroadcastReceiver);
            }
            if (mContextWifi!=null){
                mContextWifi.unregisterReceiver(mWifiBroadcastReceiver);
            }
            if (mContextNetWork!=null){
                mContextNetWork.unregisterReceiver(mNewWrokBroadcastReceiver);
            }
            if (mContexPhoneCall!=null){
                mContexPhoneCall.unregisterReceiver(mOnPhoneCallBroadcastReceiver);
            }
            if (mContextBluetooth!=null){
                mContextBluetooth.unregisterReceiver(mBlueToothBroadcastReceiver);
            }
            if (mContextGPS!=null){
                mContextGPS.unregisterReceiver(mGPSBroadcastReceiver);
            }
            if (mContextEar!=null){
                mContextEar.unregisterReceiver(mEarBroadcastReceiver);
            }
            if (mContextFly!=null){
                mContextFly.unregisterReceiver(mFlyBroadcastReceiver);
            }
            if (mContextPower!=null){
                mContextPower.unregisterReceiver(mPowerBroadcastReceiver);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public enum BlueToothType {
        BLUETOOTH_ON,
        BLUETOOTH_OFF,
        BLUETOOTH_CONNECTED,
        BLUETOOTH_DISCONNECTED
    }

    public enum PhoneCallType {
        CALL,
        PHONE_RING,
        PHONE_LISTEN,
        PHONE_HAND_UP
    }

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_DATA,
        NETWORK_DATA_DISCONNECT,
        NETWORK_WIFI_DISCONNECT
    }

    public enum ScreenType {
        SCREEN_ON,
        SCREEN_OFF,
        UNLOCKED
    }

    public enum WifiType {
        DISABLED,
        DISABLING,
        ENABLED,
        ENABLING,
        UNKNOWN
    }

    public enum GPSType {
        OPEN,
        CLOSE
    }

    public enum FlyType {
        OPEN,
        CLOSE
    }

    public enum EarType {
        OPEN,
        CLOSE
    }

    public enum PowerType {
        OPEN,
        CLOSE
    }

}
