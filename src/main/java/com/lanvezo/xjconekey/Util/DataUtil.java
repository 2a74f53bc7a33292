/*
 * Keeps app settings and shared runtime state in one place. Persisted values live in two
 * SharedPreferences files opened in mode 0 (private): "DataUtil_1" and "VoiceData_1". Most
 * persisted values come as a pair: a setter that writes one key and calls commit(), which blocks
 * the calling thread until the disk write ends, and a getter that reads the same key with a fixed
 * default for when nothing was written. Several setters also show or hide floating views right
 * after committing, so the stored flag and the on-screen state change in one call. Static fields
 * and two maps pass transient automation, location and view-mode state between components, and
 * they are lost when the process ends.
 */
package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class is used without instances. Each method that takes a Context
 * opens the preference file through that context. A null context therefore throws a
 * NullPointerException, except in the few methods that check for null first.
 */
public class DataUtil {
    /**
     * The constant's value is "ImgAPP", not the field name, so any code that compares against the
     * stored string must use that literal.
     */
    public final static String ImgChoseAPP = "ImgAPP";
    /**
     * These public references are set by one component and read by another. They start as null and
     * nothing in this class resets them, so readers must cope with null or with a value left over
     * from an earlier use.
     */
    public static FileBean mFileBean;
    public static FileBean scriptBean;
    public static AppInfoBean nowNoicBean;
    /**
     * This field is public and is also wrapped by setShowPause/getShowPause further down, so
     * writes through either path reach the same value.
     */
    public static boolean isShowPause;
    public static final int NOTICID_REMIND = 6004;
    /**
     * Starts as an empty string rather than null, so readers can call string methods on it before
     * any recognition result has been stored.
     */
    public static String OCRResult = "";//悬浮窗OCR 识别文字
    public static boolean isRepeat = false;
    public static String editImgPath;//图片编辑 原图
    public static String editImgType;//图片编辑 目的类型
    public static ActionBean mCopyAction;

    public static boolean isControling = false;//是否已经在控制
    /**
     * Also reached through setShowSpeaking/getShowSpeaking, so a direct assignment and a call
     * through the wrapper change the same flag.
     */
    public static boolean isSpeaking = false;//悬浮窗 语音控制 气泡
    /**
     * Held in memory only. A separately persisted session value is written by setSessionID under
     * the key "setSessionID", and updating one of them does not update the other.
     */
    public static String talkSessionID;//和客服 聊天的ID
    public static String talkUserID;//和客服 聊天的ID
    /**
     * These private view-mode flags are reached only through their setter/getter pairs further
     * down. They are independent booleans, so this class does not stop several of them from being
     * true at the same time.
     */
    private static boolean isSwipe = false;//显示 滑动
    private static boolean isPointView = false;//显示 一个点 //长按
    private static boolean isPointListView = false;//显示 多个点点
    private static boolean isPathView = false;//显示 路径
    private static boolean isAutoViewBig = false;//显示 单个小图标
    private static boolean isActionView = false;//显示 一个条 但非小图标
    private static boolean isTip = false;// 一个条 但非小图标 有气泡框
    /**
     * The coordinates read 0.0 and the two names read empty until the location setters run. None
     * of these values is persisted.
     */
    private static double longitude01;
    private static double latitude01;
    private static String city01 = "";
    private static String locationDetail01 = "";
    private static Vibrator vibrator;
    /**
     * Starts as null and is held only in memory; setAutoID and getAutoID are its only accessors
     * here.
     */
    private static String autoID01;
    /**
     * Each map holds one value per automation id. Adding a second value under an id that is
     * already present replaces the first one.
     */
    private static Map<String, String> autoNoticText = new HashMap<>();//自动化 通知拦截
    private static Map<String, String> autoScreenText = new HashMap<>();//自动化 屏幕文字
    public static boolean mIsAutoIcon = false;//是否显示小图标
    /**
     * Both start as empty strings, not null, and are public, so any component can overwrite them
     * without going through a setter.
     */
    public static String fgTitle = "";//前台关键字
    public static String fgID = "";//当前前台 服务ID

    /**
     * Pattern used by every persisted setter: open the named file in private mode, put one key and
     * commit(). The boolean that commit() returns is ignored, so a failed write is not reported to
     * the caller.
     */
    public static void setCutNotic(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setCutNotic", z).commit();
    }

    /**
     * Pattern used by every persisted getter: read the same key the setter writes. Here the getter
     * returns false until setCutNotic has run at least once.
     */
    public static boolean getCutNotic(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setCutNotic", false);
    }

    /**
     * Builds one key per action by appending the id to a fixed prefix. For example, actionID "12"
     * gives the key "setHasShowActionTip12". A null id is concatenated as the text "null", so all
     * null ids share the key "setHasShowActionTipnull".
     */
    public static void setHasShowActionTip(Context context, String actionID, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setHasShowActionTip" + actionID, z).commit();
    }

    /**
     * Returns false for any action id that was never written, so each new action counts as not yet
     * shown.
     */
    public static boolean getHasShowActionTip(Context context, String actionID) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setHasShowActionTip" + actionID, false);
    }

    public static void setShakeVibrate(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShakeVibrate", z).commit();
    }

    /**
     * Defaults to true, so vibration on shake is on until it is explicitly turned off;
     * getShakeVoice below behaves the same way.
     */
    public static boolean getShakeVibrate(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShakeVibrate", true);
    }

    public static void setShakeVoice(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShakeVoice", z).commit();
    }

    public static boolean getShakeVoice(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShakeVoice", true);
    }

    /**
     * The key keeps the method's spelling, "setFisrtData". Any renaming must keep the stored key
     * the same, or existing installs will read the default again.
     */
    public static void setFisrtData(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setFisrtData", z).commit();
    }

    /**
     * Defaults to true, so the first-run flag stays true until some caller commits false.
     */
    public static boolean getFisrtData(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setFisrtData", true);
    }

    public static void setHasReadShareDown(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setHasReadShareDown", z).commit();

    }

    public static boolean getHasReadShareDown(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setHasReadShareDown", false);
    }

    public static void setHasReadShareUpload(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setHasReadShareUpload", z).commit();
    }

    public static boolean getHasReadShareUpload(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setHasReadShareUpload", false);
    }

    public static void setPowerSet(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setPowerSet", z).commit();
    }

    public static boolean getPowerSet(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setPowerSet", false);
    }

    /**
     * Stores a plain int. The getter below returns 2 when no value has been written yet.
     */
    public static void setNowHandPlusNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setNowHandPlusNum", num).commit();
    }

    public static int getNowHandPlusNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setNowHandPlusNum", 2);
    }

    public static void setCheckSPlashActivity(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setCheckSPlashActivity", z).commit();
    }

    public static boolean getCheckSPlashActivity(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setCheckSPlashActivity", false);
    }

    /**
     * Reads the key "WxUtils". When that key was never written, it returns the built-in literal
     * converted to lower case. This class has no method that writes this key.
     */
    public static String getSign(Context context) {
        String linkString = "YOUR_APP_SIGNATURE";
        return context.getSharedPreferences("DataUtil_1", 0).getString("WxUtils", linkString.toLowerCase());
    }

    public static void setUserHasRegist(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setUserHasRegist", z).commit();
    }

    public static boolean getUserHasRegist(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setUserHasRegist", false);
    }

    /**
     * Unlike most setters here, this one does nothing on a null context instead of throwing.
     * setLocalPay, setLocked, setShowShare and setFriendGroup share this guard, and their getters
     * return false when the context is null.
     */
    public static void setGDT(Context context, boolean z) {
        if (context != null) {
            context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setGDT", z).commit();
        }
    }

    public static boolean getGDT(Context context) {
        if (context != null) {
            return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setGDT", false);
        }
        return false;
    }

    public static void setLocalPay(Context context, boolean z) {
        if (context != null) {
            context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setLocalPay", z).commit();
        }
    }

    public static boolean getLocalPay(Context context) {
        if (context != null) {
            return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setLocalPay", false);
        }
        return false;
    }

    public static void setLocked(Context context, boolean z) {
        if (context != null) {
            context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setLocked", z).commit();
        }
    }

    public static boolean getLocked(Context context) {
        if (context != null) {
            return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setLocked", false);
        }
        return false;
    }

    /**
     * The stored key is "AutoFloat", not the method name. The getter below defaults to true, so
     * the floating window counts as enabled until it is turned off.
     */
    public static void setFloat(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("AutoFloat", z).commit();
    }

    public static boolean getFloat(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("AutoFloat", true);
    }

    public static void setNickName(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setNickName", connect).commit();
    }

    /**
     * The default comes from PhoneUtil.getBrand(), which is evaluated on every call even when a
     * nickname is stored. A null context returns an empty string instead of the brand.
     */
    public static String getNickName(Context context) {
        if (context != null) {
            return context.getSharedPreferences("DataUtil_1", 0).getString("setNickName", PhoneUtil.getBrand());
        }
        return "";
    }

    /**
     * The voice settings from here to getStopTime are stored as strings, not numbers. Callers must
     * parse them, and the defaults "50" and "3000" are strings as well.
     */
    public static void setFre(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_fre", connect).commit();
    }

    public static String getFre(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_fre", "50");
    }

    /**
     * Stores one opaque string, such as serialized JSON, under a single key. The getter returns ""
     * when nothing was saved, so a parser must handle empty input.
     */
    public static void setNoticJson(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setNoticJson", connect).commit();
    }

    public static String getNoticJson(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setNoticJson", "");
    }

    /**
     * Keeps one read flag per notice by appending the notice id to the key. For example, id "7" is
     * stored under "setHasReadNoticID7" and reads false until it is marked.
     */
    public static void setHasReadNoticID(Context context, String id, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setHasReadNoticID" + id, z).commit();
    }

    public static boolean getHasReadNoticID(Context context, String id) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setHasReadNoticID" + id, false);
    }

    public static void setSpeed(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_speed", connect).commit();
    }

    public static String getSpeed(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_speed", "50");
    }

    public static void setVoice(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_voice", connect).commit();
    }

    public static String getVoice(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_voice", "50");
    }

    public static void setLanguage(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_language", connect).commit();
    }

    /**
     * Returns "mandarin" when no language has been chosen yet.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_language", "mandarin");
    }

    /**
     * The quiet and stop times default to the string "3000". That value is only returned, never
     * interpreted, in this class.
     */
    public static void setQuietTime(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_quiet_time", connect).commit();
    }

    public static String getQuietTime(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_quiet_time", "3000");
    }

    public static void setStopTime(Context context, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("voice_stop_time", connect).commit();
    }

    public static String getStopTime(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("voice_stop_time", "3000");
    }

    /**
     * Generic string slot under the key "setDirectData" + key_name. For example, key_name "home"
     * becomes "setDirectDatahome". Different key_name values never collide unless one string is a
     * prefix-concatenation match of another.
     */
    public static void setDirectData(Context context, String key_name, String connect) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setDirectData" + key_name, connect).commit();
    }

    /**
     * Unlike most string getters here, this one returns null rather than "" for a missing key, so
     * callers must check for null.
     */
    public static String getDirectData(Context context, String key_name) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setDirectData" + key_name, null);
    }

    /**
     * Stored only in memory, so the value is null again after the process restarts.
     */
    public static void setAutoID(String id) {
        autoID01 = id;
    }

    public static String getAutoID() {
        return autoID01;
    }

    /**
     * Ignores the call when either argument is null. Otherwise, a duplicate autoID overwrites its
     * previous value. For example, putting ("a1","x") and then ("a1","y") leaves a single entry,
     * "a1" mapped to "y".
     */
    public static void addNoticTextAutoList(String autoID, String id) {
        if (autoID == null || id == null) {
            return;
        }
        autoNoticText.put(autoID, id);
    }

    /**
     * A null id is ignored, and removing an id that is not in the map changes nothing.
     */
    public static void removeNoticTextAutoList(String autoID) {
        if (autoID == null) {
            return;
        }
        autoNoticText.remove(autoID);
    }

    /**
     * Returns the map object itself, not a copy. Changes a caller makes through it are seen by the
     * add and remove methods, and the reverse is also true.
     */
    public static Map<String, String> getNoticTextAutoList() {
        return autoNoticText;
    }

    /**
     * Works the same way as the notice-text map but on a separate map. The same automation id can
     * appear in both maps with different values.
     */
    public static void addScreenTextAutoList(String autoID, String id) {
        if (autoID == null || id == null) {
            return;
        }
        autoScreenText.put(autoID, id);
    }

    /**
     * A null id is ignored; otherwise this removes only the entry in the screen-text map.
     */
    public static void removeScreenTextAutoList(String autoID) {
        if (autoID == null) {
            return;
        }
        autoScreenText.remove(autoID);
    }

    /**
     * Like getNoticTextAutoList, this returns the live map rather than a snapshot.
     */
    public static Map<String, String> getScreenTextAutoList() {
        return autoScreenText;
    }

    /**
     * The latitude and longitude setters only assign memory fields. Nothing is written to
     * preferences, so the values reset to 0.0 on restart.
     */
    public static void SetLongtitude(double id) {
        longitude01 = id;
    }

    public static double GetLongtitude() {
        return longitude01;
    }

    public static void setLatitude(double id) {
        latitude01 = id;
    }

    public static double GetLatitude() {
        return latitude01;
    }

    /**
     * The city name starts as "", so a reader that gets "" cannot tell that no location has
     * arrived yet from a location with an empty name.
     */
    public static void SetLocationName(String id) {
        city01 = id;
    }

    public static String GetLocationName() {
        return city01;
    }

    /**
     * The detail text is also memory only and starts as "".
     */
    public static void SetLocationDetail(String id) {
        locationDetail01 = id;
    }

    public static String GetLocationDetail() {
        return locationDetail01;
    }

    /**
     * The stored key is "setHasShowGuide00", which differs from the method name. The getter
     * defaults to true.
     */
    public static void setHasShowGuide(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setHasShowGuide00", z).commit();
    }

    public static boolean getHasShowGuide(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setHasShowGuide00", true);
    }

    /**
     * Defaults to true, so the tip counts as a first-time tip until false is committed.
     */
    public static void setFisrtTip(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setFisrtTip", z).commit();
    }

    public static boolean getFisrtTip(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setFisrtTip", true);
    }

    /**
     * The setter writes the key "getUserID", named like the getter. Both methods must keep using
     * that exact key for saved ids to stay readable.
     */
    public static void setUserID(Context context, String userID) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("getUserID", userID).commit();
    }

    /**
     * Returns null when no user id has been saved, not an empty string.
     */
    public static String getUserID(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("getUserID", null);
    }

    /**
     * A persisted session id that is separate from the in-memory talkSessionID field. Its getter
     * returns "" when nothing has been saved.
     */
    public static void setSessionID(Context context, String talkSessionID01) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setSessionID", talkSessionID01).commit();
    }

    public static String getSessionID(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setSessionID", "");
    }

    public static void setShareFen(Context context, int shareFen) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setShareFen", shareFen).commit();
    }

    /**
     * Defaults to -1, which a caller can use to detect that no value was ever stored.
     */
    public static int getShareFen(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setShareFen", -1);
    }

    /**
     * Keeps one flag per version name. For example, versionName "2.1" is stored under
     * "setFirstVersionData2.1". The getter returns true for every version that has not been
     * written yet, so each new version name starts out as "first".
     */
    public static void setFirstVersionData(Context context, String versionName, boolean hasHandNotRecord) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setFirstVersionData" + versionName, hasHandNotRecord).commit();
    }

    public static boolean getFirstVersionData(Context context, String versionName) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setFirstVersionData" + versionName, true);
    }

    public static void setKnowRecord(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setKnowRecord", z).commit();
    }

    public static boolean getKnowRecord(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setKnowRecord", false);
    }

    /**
     * The two click-time values are independent ints under separate keys, and each defaults to
     * 1000 when unset.
     */
    public static void setHandClickTime(Context context, int click) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setHandClickTime", click).commit();
    }

    public static int getHandClickTime(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setHandClickTime", 1000);
    }

    public static void setHandClickTimePlus(Context context, int click) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setHandClickTimePlus", click).commit();
    }

    public static int getHandClickTimePlus(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setHandClickTimePlus", 1000);
    }

    /**
     * Stores a folder name; the getter returns "" until one has been saved.
     */
    public static void setRecentBackFile(Context context, String folderName) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setRecentBackFile", folderName).commit();
    }

    public static String getRecentBackFile(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setRecentBackFile", "");
    }

    /**
     * Skips the write on a null context instead of throwing.
     */
    public static void setShowShare(Context context, boolean num) {
        if (context != null)
            context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShowShare", num).commit();
    }

    public static boolean getShowShare(Context context) {
        if (context != null)
            return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShowShare", false);
        else
            return false;
    }

    public static void setShowViewTip(Context context, boolean num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShowViewTip", num).commit();
    }

    public static boolean getShowViewTip(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShowViewTip", false);
    }

    /**
     * The ad type is an int. The getter returns 1 when the type was never set.
     */
    public static void setADType(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setADType", num).commit();
    }

    public static int getADType(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setADType", 1);
    }

    /**
     * The X coordinate defaults to 0, which places the view at the left edge until a position is
     * saved.
     */
    public static void setPauseLayoutX(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setPauseLayoutX", num).commit();
    }

    public static int getPauseLayoutX(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setPauseLayoutX", 0);
    }

    public static void setPauseLayoutY(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setPauseLayoutY", num).commit();
    }

    /**
     * The default is computed on each call as MyApp.mHeight / 2 using integer division. For
     * example, a height of 2341 gives 1170. If mHeight is still 0 when this runs, the default is
     * 0.
     */
    public static int getPauseLayoutY(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setPauseLayoutY", MyApp.mHeight / 2);
    }

    public static void setNormalDelayTime(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setNormalDelayTime", num).commit();
    }

    /**
     * Returns 1 when no delay has been saved.
     */
    public static int getNormalDelayTime(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setNormalDelayTime", 1);
    }

    /**
     * Keeps one counter per type string, under "setADDayNum" + type10. Each type that was never
     * written reads 1.
     */
    public static void setADDayNum(Context context, String type10, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setADDayNum" + type10, num).commit();
    }

    public static int getADDayNum(Context context, String type10) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setADDayNum" + type10, 1);
    }

    /**
     * Keeps one flag per package name. Packages that were never written read true, so the feature
     * is on by default for every package.
     */
    public static void setShowAuto(Context context, String pkgName, boolean num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShowAuto" + pkgName, num).commit();
    }

    public static boolean getShowAuto(Context context, String pkgName) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShowAuto" + pkgName, true);
    }

    public static void setTrackClick(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackClick", idNum).commit();
    }

    /**
     * Returns 60 when no value has been saved; the three setTrackClickPlus counters further down
     * use the same default.
     */
    public static int getTrackClick(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackClick", 60);
    }

    public static void setFriendGroup(Context context, boolean num) {
        if (context != null)
            context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setFriendGroup", num).commit();
    }

    public static boolean getFriendGroup(Context context) {
        if (context != null)
            return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setFriendGroup", false);
        else
            return false;
    }

    public static void setNowADNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setNowADNum", num).commit();
    }

    public static int getNowADNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setNowADNum", 1);
    }

    /**
     * Keeps one counter per type, and unset types read 10000.
     */
    public static void setPushNum(Context context, String type, int num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setPushNum" + type, num).commit();
    }

    public static int getPushNum(Context context, String type) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setPushNum" + type, 10000);
    }

    public static void setAutoBackEdit(Context context, boolean num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setAutoBackEdit", num).commit();
    }

    public static boolean getAutoBackEdit(Context context) {
        // Defaults to true, unlike the two search and group flags below, which default to false.
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setAutoBackEdit", true);
    }

    public static void setShowAutoSearch(Context context, boolean num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShowAutoSearch", num).commit();
    }

    public static boolean getShowAutoSearch(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShowAutoSearch", false);
    }

    public static void setShowAutoGroup(Context context, boolean num) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setShowAutoGroup", num).commit();
    }

    public static boolean getShowAutoGroup(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setShowAutoGroup", false);
    }

    /**
     * The three account strings from here to getWxImg each read "" when unset, so an empty value
     * stands for "not logged in through this path".
     */
    public static void setWxID(Context context, String id) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setWxID", id).commit();
    }

    public static String getWxID(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setWxID", "");
    }

    public static void setWxNickName(Context context, String id) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setWxNickName", id).commit();
    }

    public static String getWxNickName(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setWxNickName", "");
    }

    public static void setWxImg(Context context, String id) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setWxImg", id).commit();
    }

    public static String getWxImg(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setWxImg", "");
    }

    /**
     * Keeps one favourite flag per ID under "setLoveAction" + ID. IDs that were never written read
     * false.
     */
    public static void setLoveAction(Context context, String ID, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setLoveAction" + ID, z).commit();
    }

    public static boolean getLoveAction(Context context, String ID) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setLoveAction" + ID, false);
    }

    public static void setVerView(Context context, boolean z) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setVerView", z).commit();
    }

    public static boolean getVerView(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setVerView", false);
    }

    /**
     * From here on, switches are stored in the second file, "VoiceData_1". The same key in the two
     * files holds two separate values. This key is "setCloseAllVibrateNew", and its getter
     * defaults to true.
     */
    public static void setCloseAllVibrate(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setCloseAllVibrateNew", z).commit();
    }

    public static boolean getCloseAllVibrate(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setCloseAllVibrateNew", true);
    }

    /**
     * The stored key is "setLockStop01". The getter defaults to true.
     */
    public static void setLockStop(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setLockStop01", z).commit();
    }

    public static boolean getLockStop(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setLockStop01", true);
    }

    public static void setHideFloat(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setHideFloat", z).commit();
    }

    public static boolean getHideFloat(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setHideFloat", false);
    }

    public static void setClickView(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setClickView", z).commit();
    }

    public static boolean getClickView(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setClickView", true);
    }

    public static void setFloatPoint(Context context, int point) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putInt("setFloatPoint", point).commit();
    }

    /**
     * Returns 50 when no float point value has been saved.
     */
    public static int getFloatPoint(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getInt("setFloatPoint", 50);
    }

    public static void setRunTip(Context context, int point) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putInt("setRunTip", point).commit();
    }

    /**
     * Returns 2 when unset.
     */
    public static int getRunTip(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getInt("setRunTip", 2);
    }

    public static void setPauseCall(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setPauseCall", z).commit();
    }

    public static boolean getPauseCall(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setPauseCall", true);
    }

    /**
     * This string is stored back in "DataUtil_1", not in the voice file used by the methods around
     * it.
     */
    public static void setUpdateTechMsg(Context context, String message) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setUpdateTechMsg", message).commit();
    }

    public static String getUpdateTechMsg(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setUpdateTechMsg", "");
    }

    /**
     * Commits the flag first, then shows or hides the button. The show call uses the application
     * context from MyApp, not the context argument, so it does not depend on a short-lived
     * Activity.
     */
    public static void setShowFloatButton(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowFloatButton", z).commit();
        if (z) {
            YYFloatButton.show(MyApp.getContext());
        } else {
            YYFloatButton.hide();
        }
    }

    public static boolean getShowFloatButton(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setShowFloatButton", false);
    }

    /**
     * Reads the key that setShowHandPlus writes further down. It returns false until that setter
     * has run.
     */
    public static boolean getShowHandPlus(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setShowHandPlus", false);
    }

    /**
     * The key is built from floatEnum.toString(), so the stored flag follows that string. After
     * committing, the matching view is shown or hidden right away.
     */
    public static void setFloatEnumShow(Context context, FloatEnum floatEnum, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setFloatEnumShow" + floatEnum.toString(), z).commit();
        if (z) {
            FloatEnum.show(floatEnum);
        } else {
            FloatEnum.hide(floatEnum);
        }
    }

    /**
     * Returns false for any FloatEnum value whose flag was never written.
     */
    public static boolean getFloatEnumShow(Context context, FloatEnum floatEnum) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setFloatEnumShow" + floatEnum.toString(), false);
    }

    /**
     * Chooses the store on every call from YYPerUtils.hasSD(). One branch writes through
     * FileUtils, the other writes to preferences through MyApp.getInstance(). The two stores are
     * separate, so a value written while one branch was active is not seen by a read that takes
     * the other branch.
     */
    public static void setFreePoint(String packName, int point) {
        if (YYPerUtils.hasSD()) {
            FileUtils.savePoint(packName, point);
        } else {
            MyApp.getInstance().getSharedPreferences("VoiceData_1", 0).edit().putInt("setFreePoint" + packName, point).commit();
        }
    }

    /**
     * Uses the same storage test as setFreePoint. On the preferences path it returns 3 for an
     * unset package. On the file path, FileUtils.getPoint decides the default.
     */
    public static int getFreePoint(String packName) {
        if (YYPerUtils.hasSD()) {
            return FileUtils.getPoint(packName);
        } else {
            return MyApp.getInstance().getSharedPreferences("VoiceData_1", 0).getInt("setFreePoint" + packName, 3);
        }
    }

    public static void setOffTime(Context context, String message) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putString("setOffTime", message).commit();
    }

    /**
     * Returns "" when no off time has been saved; the value is kept as an unparsed string.
     */
    public static String getOffTime(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getString("setOffTime", "");
    }

    public static void setLoginByWx(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setLoginByWx", z).commit();
    }

    public static boolean getLoginByWx(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setLoginByWx", false);
    }

    /**
     * Nothing is read from preferences here. The answer comes entirely from YYPaySDK.getVip with
     * the same context.
     */
    public static boolean getVip(Context context) {
        return com.lanvezo.xjconekey.wxapi.YYPaySDK.getVip(context);
    }

    public static void setGDTRewardNum(Context context, int point) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setGDTRewardNum", point).commit();
    }

    /**
     * Returns 1 when unset.
     */
    public static int getGDTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setGDTRewardNum", 1);
    }

    /**
     * The deny list and the two location strings below are single opaque strings that default to
     * "". Any list format inside them is up to the callers.
     */
    public static void setDenyList(Context context, String message) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setDenyList", message).commit();
    }

    public static String getDenyList(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setDenyList", "");
    }

    public static void setLocationHome(Context context, String message) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setLocationHome", message).commit();
    }

    public static String getLocationHome(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setLocationHome", "");
    }

    public static void setLocationCompany(Context context, String message) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setLocationCompany", message).commit();
    }

    public static String getLocationCompany(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setLocationCompany", "");
    }

    /**
     * Wraps the public isSpeaking field, so both access paths share one value.
     */
    public static void setShowSpeaking(boolean num) {
        isSpeaking = num;
    }

    public static boolean getShowSpeaking() {
        return isSpeaking;
    }

    /**
     * The view-mode setters from here to getIsTip only assign memory flags. They do not persist
     * anything or show views.
     */
    public static void setSwipe(boolean num) {
        isSwipe = num;
    }

    public static boolean getSwipe() {
        return isSwipe;
    }

    /**
     * Inflates with a null root, so the layout_* attributes on the root element of the XML are not
     * applied until the view is added to a parent.
     */
    static View inflate(Context context, int resId) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(resId, null);
    }

    /**
     * A lazily filled cache shared by getScreenWidth and getScreenHeight.
     */
    private static Point sPoint;

    /**
     * The first call to either method measures the display and caches the result. Later calls
     * return the cached numbers even after a rotation. For example, if the first measurement was
     * 1080 by 2340 in portrait, width still returns 1080 in landscape.
     */
    static int getScreenWidth(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.x;
    }

    /**
     * Fills the same cache if it is still empty, so width and height always come from one
     * measurement.
     */
    static int getScreenHeight(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.y;
    }

    public static void setPointView(boolean num) {
        isPointView = num;
    }

    public static boolean getPointView() {
        return isPointView;
    }

    public static void setPointListView(boolean num) {
        isPointListView = num;
    }

    public static boolean getPointListView() {
        return isPointListView;
    }

    public static void setPathView(boolean num) {
        isPathView = num;
    }

    public static boolean getPathView() {
        return isPathView;
    }

    public static void setAutoViewBig(boolean num) {
        isAutoViewBig = num;
    }

    public static boolean getAutoViewBig() {
        return isAutoViewBig;
    }

    public static void setActionView(boolean num) {
        isActionView = num;
    }

    public static boolean getActionView() {
        return isActionView;
    }

    public static void setIsTip(boolean num) {
        isTip = num;
    }

    public static boolean getIsTip() {
        return isTip;
    }

    /**
     * These flags are stored in "VoiceData_1" and only record the choice. Unlike
     * setShowFloatButton, they do not show or hide anything themselves.
     */
    public static void setShowFlowClick(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowFlowClick", z).commit();
    }

    public static boolean getShowFlowClick(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setShowFlowClick", false);
    }

    public static void setShowTrackClick(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowTrackClick", z).commit();
    }

    public static boolean getShowTrackClick(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setShowTrackClick", false);
    }

    public static void setShowPause(boolean z) {
        isShowPause = z;
    }

    public static boolean getShowPause() {
        return isShowPause;
    }

    /**
     * Defaults to true, while setRemoteDoAuto below defaults to false.
     */
    public static void setRemote(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setRemote", z).commit();
    }

    public static boolean getRemote(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setRemote", true);
    }

    public static void setRemoteDoAuto(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setRemoteDoAuto", z).commit();
    }

    public static boolean getRemoteDoAuto(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setRemoteDoAuto", false);
    }

    /**
     * Returns false until the jump option is saved.
     */
    public static void setFloatJump(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setFloatJump", z).commit();
    }

    public static boolean getFloatJump(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setFloatJump", false);
    }

    /**
     * Commits the master flag first. When it is on, each of the ten slots whose own flag is
     * already true is shown again. When it is off, all ten icons are hidden, but the per-slot
     * flags are left as they are. The next enable therefore restores the same set of icons.
     */
    public static void setShowHandPlus(Context context, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowHandPlus", z).commit();

        if (z) {
            // The loop bound of 10 matches the ten slot IDs 0 to 9 that setShowFlowClickPlus maps
            // to icons.
            for (int i = 0; i < 10; i++) {
                if (getShowFlowClickPlus(MyApp.getContext(), i)) {
                    // Calling the setter again with true commits the same flag and shows the icon.
                    // For example, if slots 2 and 5 are stored as true, icons 3 and 6 appear.
                    setShowFlowClickPlus(MyApp.getContext(), i, true);
                }
            }
        } else {
            // Only the views are hidden here. No per-slot flag is written, which is why
            // re-enabling the master switch can restore the same icons.
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_1);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_2);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_3);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_4);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_5);

            FloatEnum.hide(FloatEnum.HandClickPlusIcon_6);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_7);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_8);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_9);
            FloatEnum.hide(FloatEnum.HandClickPlusIcon_10);
        }
    }

    /**
     * Commits the flag for this slot, then shows or hides one icon. Slot ID n maps to icon n+1. An
     * ID outside 0 to 9 still commits its flag, but no view changes.
     */
    public static void setShowFlowClickPlus(Context context, int ID, boolean z) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowFlowClickPlus" + ID, z).commit();

        if (z) {
            // For example, ID 3 falls to the case that shows HandClickPlusIcon_4.
            switch (ID) {
                case 0:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_1);
                    break;
                case 1:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_2);
                    break;
                case 2:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_3);
                    break;
                case 3:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_4);
                    break;
                case 4:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_5);
                    break;

                case 5:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_6);
                    break;
                case 6:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_7);
                    break;
                case 7:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_8);
                    break;
                case 8:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_9);
                    break;
                case 9:
                    FloatEnum.show(FloatEnum.HandClickPlusIcon_10);
                    break;
            }
        } else {
            // Mirrors the show branch with the same ID-to-icon mapping, but hides the view
            // instead.
            switch (ID) {
                case 0:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_1);
                    break;
                case 1:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_2);
                    break;
                case 2:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_3);
                    break;
                case 3:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_4);
                    break;
                case 4:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_5);
                    break;

                case 5:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_6);
                    break;
                case 6:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_7);
                    break;
                case 7:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_8);
                    break;
                case 8:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_9);
                    break;
                case 9:
                    FloatEnum.hide(FloatEnum.HandClickPlusIcon_10);
                    break;
            }
        }
    }

    /**
     * Reads the per-slot key "setShowFlowClickPlus" + ID and returns false for any slot that was
     * never set.
     */
    public static boolean getShowFlowClickPlus(Context context, int ID) {
        return context.getSharedPreferences("VoiceData_1", 0).getBoolean("setShowFlowClickPlus" + ID, false);
    }

    public static void setStopAuto(Context context, String stop) {
        context.getSharedPreferences("VoiceData_1", 0).edit().putString("setStopAuto", stop).commit();
    }

    /**
     * Returns "cutDownVolumeLongPress" when no stop trigger has been chosen. The string is
     * returned as is, without checking it here.
     */
    public static String getStopAuto(Context context) {
        return context.getSharedPreferences("VoiceData_1", 0).getString("setStopAuto", "cutDownVolumeLongPress");
    }

    /**
     * The three track-plus counters and three track-plus times are independent keys in
     * "DataUtil_1". The counters default to 60 and the times to 1000.
     */
    public static void setTrackClickPlus01(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackClickPlus01", idNum).commit();
    }

    public static int getTrackClickPlus01(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackClickPlus01", 60);
    }

    public static void setTrackPlusTime01(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackPlusTime01", idNum).commit();
    }

    public static int getTrackPlusTime01(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackPlusTime01", 1000);
    }

    public static void setTrackPlusTime02(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackPlusTime02", idNum).commit();
    }

    public static int getTrackPlusTime02(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackPlusTime02", 1000);
    }

    public static void setTrackPlusTime03(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackPlusTime03", idNum).commit();
    }

    public static int getTrackPlusTime03(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackPlusTime03", 1000);
    }

    public static void setTrackClickPlusBoolean01(Context context, boolean idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setTrackClickPlusBoolean01", idNum).commit();
    }

    /**
     * Only the first of the three track booleans defaults to true. Booleans 02 and 03 default to
     * false.
     */
    public static boolean getTrackClickPlusBoolean01(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setTrackClickPlusBoolean01", true);
    }

    public static void setTrackClickPlusBoolean02(Context context, boolean idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setTrackClickPlusBoolean02", idNum).commit();
    }

    public static boolean getTrackClickPlusBoolean02(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setTrackClickPlusBoolean02", false);
    }

    public static void setTrackClickPlusBoolean03(Context context, boolean idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("setTrackClickPlusBoolean03", idNum).commit();
    }

    public static boolean getTrackClickPlusBoolean03(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getBoolean("setTrackClickPlusBoolean03", false);
    }

    public static void setTrackClickPlus02(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackClickPlus02", idNum).commit();
    }

    public static int getTrackClickPlus02(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackClickPlus02", 60);
    }

    public static void setTrackClickPlus03(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setTrackClickPlus03", idNum).commit();
    }

    public static int getTrackClickPlus03(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setTrackClickPlus03", 60);
    }

    /**
     * Keeps one image string per id under "setTrackImgString" + idNum.
     */
    public static void setTrackImgString(Context context, String idNum, String idImgStr) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putString("setTrackImgString" + idNum, idImgStr).commit();
    }

    /**
     * The default is built by decoding the icon_small drawable and converting it with
     * ImgUtil.bitmapToString. Java evaluates that argument before getString runs, so the decode
     * happens on every call, even when a stored string exists.
     */
    public static String getTrackImgString(Context context, String idNum) {
        return context.getSharedPreferences("DataUtil_1", 0).getString("setTrackImgString" + idNum, ImgUtil.bitmapToString(BitmapFactory.decodeResource(MyApp.getContext().getResources(), R.drawable.icon_small)));
    }

    public static void setVoiceTipPosition(Context context, int idNum) {
        context.getSharedPreferences("DataUtil_1", 0).edit().putInt("setVoiceTipPosition", idNum).commit();
    }

    /**
     * Returns 1 when no position has been saved.
     */
    public static int getVoiceTipPosition(Context context) {
        return context.getSharedPreferences("DataUtil_1", 0).getInt("setVoiceTipPosition", 1);
    }
}
