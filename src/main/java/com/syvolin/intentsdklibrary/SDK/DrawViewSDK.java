package com.syvolin.intentsdklibrary.SDK;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syvolin.intentsdklibrary.R;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

public class DrawViewSDK {
    private WindowManager mWM;
    private View mView;
    private Runnable mR;
    private WindowManager.LayoutParams mParams;
    private Handler mHandler;

    public static DrawViewSDK getInstance() {
        return ourInstance;
    }

    private static final DrawViewSDK ourInstance = new DrawViewSDK();

    private DrawViewSDK() {
    }

    /**
     * 显示矩形或圆形框
     *
     * @param mContext  上下文
     * @param x         左上角 x
     * @param y         左上角 y
     * @param w         宽
     * @param h         高
     * @param isCircle  true 圆形，false 方形
     * @param mHideTIme 自动隐藏的延时，-1 不隐藏
     */
    public void showRectOrCircleView(Context mContext, int x, int y, int w, int h, boolean isCircle, int mHideTIme) {
        if (!SDK.isRunning) {
            return;
        }
        removeView();
        mView = new View(mContext);
        int r;
        if (isCircle) {
            r = R.drawable.red_circle_border;
        } else {
            r = R.drawable.red_rect_border;
        }
        mView.setBackgroundResource(r);
        mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.x = x;
        mParams.y = y - StateBarUtil.getStatusBarHeight(mContext);
        mParams.width = w;
        mParams.height = h;
        mWM.addView(mView, mParams);
        if (mHideTIme == -1) {//不隐藏
            return;
        }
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
                    removeView();
                }
            };
            mHandler.postDelayed(mR, mHideTIme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeView() {
        try {
            if (mWM != null && mView != null) {
                mWM.removeView(mView);
                mWM = null;
                mView = null;
                mParams = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatClickView(Context mContext, int x, int y, int mHideTIme) {
        if (!SDK.isRunning) {
            return;
        }
        removeView();
        mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mView = new ImageView(mContext);
        ImageView card_icon = (ImageView) mView;
        int r = R.drawable.wave;
        (card_icon).setImageResource(r);
        mParams = new WindowManager.LayoutParams();
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.x = x - 50;
        mParams.y = y - 50 - StateBarUtil.getStatusBarHeight(mContext);
        mParams.width = 100;
        mParams.height = 100;
        mWM.addView(mView, mParams);
        if (mHideTIme == -1) {//不隐藏
            return;
        }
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
                    removeView();
                }
            };
            mHandler.postDelayed(mR, mHideTIme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
