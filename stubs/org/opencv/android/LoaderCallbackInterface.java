// 替代 OpenCV Android SDK 的 org.opencv.android.LoaderCallbackInterface（openpnp 的 opencv 包里没有 org.opencv.android）：
// 只有调用方用到的状态码和回调。
package org.opencv.android;

public interface LoaderCallbackInterface {
    /**
     * OpenCV 初始化成功
     */
    int SUCCESS = 0;
    /**
     * OpenCV 初始化失败
     */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
