package org.opencv.ImgSDK;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class TrackSDK {

    public static TrackSDK getInstance() {
        return ourInstance;
    }

    private TrackSDK() {
    }

    private static final TrackSDK ourInstance = new TrackSDK();

    public static MediaProjectionManager projectionManager;
    public static int resultCode;
    public static Intent data;
    public static MediaProjection projection;
    public static boolean hasStart = false;
    public static boolean hasPermission = false;
    public static ImageReader imageReader;
    public static Bitmap targetBitmap;
    public static OnStrartRecordListener mOnStrartRecordListener;
    public static OnDestroyRecordListener mOnDestroyRecordListener;
    private Context mContext;

    public void startRecording(Context context, OnStrartRecordListener mrListener) {
        mContext = context;
        mOnStrartRecordListener = mrListener;
        hasStart = false;
        if (!isRecording()) {
            Intent intent = new Intent(context, TrackLibActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void destroyRecording(OnDestroyRecordListener mdListener) {
        if (mOnCallDestroyListener != null) {
            mOnCallDestroyListener.result(true);
        }
        hasStart = false;
        mOnDestroyRecordListener = mdListener;
    }

    public boolean isRecording() {
        if (imageReader != null) {
            return true;
        }
        return false;
    }

    public Bitmap getBitMap() {
        Log.d("TrackLibActivity", "开始获取bitmap");
        try {
            Image image = imageReader.acquireNextImage();
            Bitmap bitmap = null;
            if (image != null) {
                Log.d("TrackLibActivity", "image不为空");
                int width = image.getWidth();
                int height = image.getHeight();
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                //每个像素的间距
                int pixelStride = planes[0].getPixelStride();

                //总的间距
                int rowStride = planes[0].getRowStride();
                int rowPadding = rowStride - pixelStride * width;
                // bitmap的基本对象
                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                image.close();

                reflect(imageReader);

                if (isScreenOriatationPortrait(mContext)) {
                    int len = bitmap.getWidth() * bitmap.getHeight();
                    int[] arr = new int[len];
                    bitmap.getPixels(arr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), 1);
                    int xt = 0;
                    for (int i = 0; i < len; ++i) {
                        if (arr[i] != 0) {
                            xt = i;
                            break;
                        }
                    }

                    int w = width - xt * 2;
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, xt, 0, w, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    int len = bitmap.getWidth() * bitmap.getHeight();
                    int[] arr = new int[len];
                    bitmap.getPixels(arr, 0, 1, 0, 0, 1, bitmap.getHeight());
                    int xt = 0;
                    for (int i = 0; i < len; ++i) {
                        if (arr[i] != 0) {
                            xt = i;
                            break;
                        }
                    }
                    int h = height - xt * 2;
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, 0, xt, width, h);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TrackSDK.getInstance().isAllScreenDevice(mContext)) {//适配全面屏
                        return Bitmap.createBitmap(bitmap, getStatusBarHeight(mContext), 0, width - getStatusBarHeight(mContext), h);
                    }
                }
            } else {
                Log.d("TrackLibActivity", "image为空");
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface OnCallDestroyListener {
        void result(boolean isCall);
    }

    public OnCallDestroyListener mOnCallDestroyListener;

    public void setOnCallDestroyListener(OnCallDestroyListener onCallDestroyListener) {
        mOnCallDestroyListener = onCallDestroyListener;
    }


    public static interface OnStrartRecordListener {
        void result(boolean bl, String msg);
    }

    public static interface OnDestroyRecordListener {
        void result(boolean bl, String msg);
    }

    private static volatile boolean mHasCheckAllScreen;

    private static volatile boolean mIsAllScreenDevice;

    public boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return mIsAllScreenDevice;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return mIsAllScreenDevice;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        float width, height;
        if (point.x < point.y) {
            width = point.x;
            height = point.y;
        } else {
            width = point.y;
            height = point.x;
        }
        if (height / width >= 1.97f) {
            mIsAllScreenDevice = true;
        }
        return mIsAllScreenDevice;
    }

    public void reflect(ImageReader imageReader) {
        Class<?> clazz = imageReader.getClass();
        try {
            Method method = clazz.getDeclaredMethod("discardFreeBuffers");
            method.invoke(imageReader);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isScreenOriatationPortrait(Context context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
    }
}
