package com.youyi.yyscreencutlibrary.SDK;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.youyi.yypermissionlibrary.SDK.YYResultActivity;

import java.nio.ByteBuffer;

/**
 * 截屏：全屏、指定区域、用户框选区域。
 * 第一次截屏时请用户授权录屏（MediaProjection），之后在前台服务里保持虚拟屏幕，随截随取。
 * 结果回调在调用线程的Looper上（没有则在主线程）。
 */
public class YYScreenCutSDK {
    private static final YYScreenCutSDK ourInstance = new YYScreenCutSDK();
    private static final int NOTIC_ID = 20211;
    private static final String CHANNEL_ID = "yy_screen_cut";
    private Context mContext;
    private Handler mHandler;//截屏线程
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;
    private Image mLastImage;
    private int mResultCode;
    private Intent mResultData;
    private Runnable mWaitTask;//等待授权的截屏
    private OnCutListener mWaitListener;

    public static YYScreenCutSDK getInstance() {
        return ourInstance;
    }

    private YYScreenCutSDK() {
    }

    public void cutFull(Context context, OnCutListener onCutListener) {
        cut(context, null, false, onCutListener);
    }

    public void cutByData(Context context, Rect rect, OnCutListener onCutListener) {
        cut(context, rect, false, onCutListener);
    }

    /**
     * @param rect 为null时，在截图上由用户拖动框选区域
     */
    public void cutRect(Context context, Rect rect, OnCutListener onCutListener) {
        cut(context, rect, rect == null, onCutListener);
    }

    /**
     * 图片中是否有该颜色（"RRGGBB"，可带#）
     */
    public static boolean hasColor(Bitmap bitmap, String rgb) {
        if (bitmap == null || rgb == null) {
            return false;
        }
        int color = Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb) & 0xFFFFFF;
        int width = bitmap.getWidth();
        int[] pixels = new int[width];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int pixel : pixels) {
                if ((pixel & 0xFFFFFF) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private void cut(Context context, final Rect rect, final boolean choose, final OnCutListener onCutListener) {
        mContext = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        final Handler backHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        final OnCutListener listener = new OnCutListener() {
            @Override
            public void result(final boolean isSuccess, final Bitmap bitmap) {
                backHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCutListener.result(isSuccess, bitmap);
                    }
                });
            }
        };
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        capture(rect, choose, listener, 0);
                    }
                };
                if (mMediaProjection != null) {
                    task.run();
                    return;
                }
                if (mWaitListener != null) {
                    mWaitListener.result(false, null);
                }
                mWaitTask = task;
                mWaitListener = listener;
                requestProjection();
            }
        });
    }

    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("YYScreenCut");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        return mHandler;
    }

    //请用户授权录屏，同意后启动前台服务
    private void requestProjection() {
        MediaProjectionManager manager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        YYResultActivity.start(mContext, manager.createScreenCaptureIntent(), null, null, new YYResultActivity.OnResultListener() {
            @Override
            public void result(final int resultCode, final Intent data) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode != Activity.RESULT_OK || data == null) {
                            failWait();
                            return;
                        }
                        mResultCode = resultCode;
                        mResultData = data;
                        Intent service = new Intent(mContext, CutService.class);
                        if (Build.VERSION.SDK_INT >= 26) {
                            mContext.startForegroundService(service);
                        } else {
                            mContext.startService(service);
                        }
                    }
                });
            }
        });
    }

    private void failWait() {
        if (mWaitListener != null) {
            mWaitListener.result(false, null);
        }
        mWaitTask = null;
        mWaitListener = null;
    }

    //前台服务已启动：建立虚拟屏幕，执行等待中的截屏
    private void onServiceStarted() {
        try {
            MediaProjectionManager manager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mMediaProjection = manager.getMediaProjection(mResultCode, mResultData);
            mMediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    release();
                }
            }, mHandler);
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
            mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 3);
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("YYScreenCut", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, mHandler);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            failWait();
            return;
        }
        if (mWaitTask != null) {
            mHandler.postDelayed(mWaitTask, 300);//等授权弹窗消失
        }
        mWaitTask = null;
        mWaitListener = null;
    }

    private void release() {
        if (mLastImage != null) {
            mLastImage.close();
            mLastImage = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        mMediaProjection = null;
        mContext.stopService(new Intent(mContext, CutService.class));
    }

    private void capture(final Rect rect, final boolean choose, final OnCutListener listener, final int tryNum) {
        if (mImageReader == null) {
            listener.result(false, null);
            return;
        }
        Image image = null;
        try {
            image = mImageReader.acquireLatestImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (image != null) {
            if (mLastImage != null) {
                mLastImage.close();
            }
            mLastImage = image;
        }
        if (mLastImage == null) {
            if (tryNum < 40) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        capture(rect, choose, listener, tryNum + 1);
                    }
                }, 50);
            } else {
                listener.result(false, null);
            }
            return;
        }
        Bitmap full = toBitmap(mLastImage);
        if (choose) {
            showChoose(full, listener);
        } else {
            cutBitmap(full, rect, listener);
        }
    }

    private static Bitmap toBitmap(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return Bitmap.createBitmap(bitmap, 0, 0, image.getWidth(), image.getHeight());
    }

    private static void cutBitmap(Bitmap full, Rect rect, OnCutListener listener) {
        if (rect == null) {
            listener.result(true, full);
            return;
        }
        Rect cutRect = new Rect(rect);
        if (!cutRect.intersect(0, 0, full.getWidth(), full.getHeight())) {
            listener.result(false, null);
            return;
        }
        listener.result(true, Bitmap.createBitmap(full, cutRect.left, cutRect.top, cutRect.width(), cutRect.height()));
    }

    //在截图上盖一层全屏悬浮窗，由用户拖动框选
    private void showChoose(final Bitmap full, final OnCutListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                final ChooseView chooseView = new ChooseView(mContext, full);
                chooseView.mOnChoseListener = new ChooseView.OnChoseListener() {
                    @Override
                    public void result(Rect rect) {
                        windowManager.removeView(chooseView);
                        if (rect == null) {
                            listener.result(false, null);
                        } else {
                            cutBitmap(full, rect, listener);
                        }
                    }
                };
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.TOP | Gravity.LEFT;
                try {
                    windowManager.addView(chooseView, params);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.result(false, null);
                }
            }
        });
    }

    public interface OnCutListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }

    /**
     * 框选视图：显示截图，手指拖出的矩形即所选区域（屏幕坐标）；只点一下为取消
     */
    private static class ChooseView extends View {
        private final Bitmap mBitmap;
        private final Paint mPaint = new Paint();
        private final int[] mLocation = new int[2];
        private final Rect mRect = new Rect();
        private float mDownX, mDownY;
        private OnChoseListener mOnChoseListener;

        ChooseView(Context context, Bitmap bitmap) {
            super(context);
            mBitmap = bitmap;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(4);
            mPaint.setColor(Color.RED);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            getLocationOnScreen(mLocation);
            canvas.drawBitmap(mBitmap, -mLocation[0], -mLocation[1], null);
            canvas.drawColor(0x55000000);
            if (!mRect.isEmpty()) {
                canvas.save();
                canvas.translate(-mLocation[0], -mLocation[1]);
                canvas.drawRect(mRect, mPaint);
                canvas.restore();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    mRect.set((int) Math.min(mDownX, event.getRawX()), (int) Math.min(mDownY, event.getRawY()),
                            (int) Math.max(mDownX, event.getRawX()), (int) Math.max(mDownY, event.getRawY()));
                    invalidate();
                    if (event.getAction() == MotionEvent.ACTION_UP && mOnChoseListener != null) {
                        mOnChoseListener.result(mRect.width() > 20 && mRect.height() > 20 ? new Rect(mRect) : null);
                    }
                    break;
            }
            return true;
        }

        interface OnChoseListener {
            void result(Rect rect);
        }
    }

    /**
     * 录屏所需的前台服务（清单里注册，foregroundServiceType="mediaProjection"）
     */
    public static class CutService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "截屏", NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            Notification notification = builder.setSmallIcon(android.R.drawable.ic_menu_camera)
                    .setContentTitle("截屏服务运行中")
                    .build();
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(NOTIC_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(NOTIC_ID, notification);
            }
            ourInstance.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (ourInstance.mMediaProjection == null) {
                        ourInstance.onServiceStarted();
                    }
                }
            });
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
