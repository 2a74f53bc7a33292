// 替代 OpenCV Android SDK 的 org.opencv.android.OpenCVLoader：本机库由 openpnp 的 nu.pattern.OpenCV.loadLocally() 加载，
// 没有 OpenCV Manager，initAsync 同步加载后把结果交给回调。
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    /**
     * 直接加载本机库，成功返回 true
     */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "OpenCV native library not loaded", e);
            return false;
        }
    }

    public static boolean initAsync(String Version, Context AppContext, LoaderCallbackInterface Callback) {
        boolean ok = initDebug();
        Callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return ok;
    }
}
