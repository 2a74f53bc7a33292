package org.opencv.ImgSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class TrackLibActivity extends AppCompatActivity {

    public static Handler handler = new Handler(Looper.getMainLooper());

    private static final int SCREEN_SHOT = 1;
    private MediaProjection.Callback mCallback;
    private int mWidthPixels;
    private int mHeightPixels;
    private VirtualDisplay mVirtualDisplay;
    private int dpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSize();
        TrackSDK.getInstance().setOnCallDestroyListener(new TrackSDK.OnCallDestroyListener() {
            @Override
            public void result(boolean isCall) {
                destroyRecord();
            }
        });
        if (!TrackSDK.hasPermission) {
            requestPermission();
        } else {
            startRecording();
        }
    }

    private void initSize() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        mWidthPixels = metric.widthPixels;
        mHeightPixels = metric.heightPixels;
        dpi = metric.densityDpi;
    }

    private void requestPermission() {
        TrackSDK.projectionManager = ((MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE));
        Intent permissionIntent = TrackSDK.projectionManager.createScreenCaptureIntent();
        startActivityForResult(permissionIntent, SCREEN_SHOT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCREEN_SHOT && resultCode == Activity.RESULT_OK) {
            TrackSDK.hasPermission = true;
            TrackSDK.resultCode = resultCode;
            TrackSDK.data = data;
            startRecording();
        } else {
            TrackSDK.hasPermission = false;
            if (TrackSDK.mOnStrartRecordListener != null) {
                TrackSDK.mOnStrartRecordListener.result(false, "");
            }
            destroyRecord();
        }
    }

    private void startRecording() {
        moveTaskToBack(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TrackSDK.projection == null) {
                        TrackSDK.projection = TrackSDK.projectionManager.getMediaProjection(TrackSDK.resultCode, TrackSDK.data);
                        if (TrackSDK.projection == null) {
                            return;
                        }
                        mCallback = new MediaProjection.Callback() {
                            @Override
                            public void onStop() {
                                super.onStop();
                                if (TrackSDK.mOnDestroyRecordListener != null) {
                                    TrackSDK.mOnDestroyRecordListener.result(true, "");
                                }
                            }
                        };
                        TrackSDK.projection.registerCallback(mCallback, null);

                        TrackSDK.imageReader = ImageReader.newInstance(mWidthPixels, mHeightPixels, PixelFormat.RGBA_8888, 15);
                        mVirtualDisplay = TrackSDK.projection.createVirtualDisplay(
                                "shot", mWidthPixels, mHeightPixels, dpi,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                TrackSDK.imageReader.getSurface(), null, null);

                        TrackSDK.imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                            @Override
                            public void onImageAvailable(ImageReader reader) {
                                if (!TrackSDK.hasStart) {
                                    TrackSDK.hasStart = true;
                                    if (TrackSDK.mOnStrartRecordListener != null) {
                                        Log.d("TrackLibActivity", "TrackSDK返回启动成功");
                                        TrackSDK.mOnStrartRecordListener.result(true, "");
                                    }
                                }
                            }
                        }, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }, 50L);
    }

    private void relealse() {
        try {
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            if (TrackSDK.projection != null) {
                TrackSDK.projection.stop();
                TrackSDK.projection = null;
                TrackSDK.imageReader.close();
                TrackSDK.imageReader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            TrackSDK.hasPermission = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyRecord();
    }

    private void destroyRecord() {
        try {
            EventBus.getDefault().unregister(this);
            relealse();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
