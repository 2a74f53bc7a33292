package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 一个悬浮窗的外壳：装着调用方的View，按FloatType处理触摸（可拖动 / 固定 / 不接收触摸）
 */
public class YYFloatView extends FrameLayout {
    private final String mTag;
    private final FloatType mFloatType;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    private final OnViewClickListener mOnViewClickListener;
    private final OnMoveListener mOnMoveListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mStartX, mStartY;
    private boolean mIsMoving;

    YYFloatView(Context context, String tag, FloatType floatType, WindowManager.LayoutParams params,
                OnViewClickListener onViewClickListener, OnMoveListener onMoveListener) {
        super(context);
        mTag = tag;
        mFloatType = floatType;
        mParams = params;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    WindowManager.LayoutParams getParams() {
        return mParams;
    }

    View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mFloatType != FloatType.Move) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = mParams.x;
                mStartY = mParams.y;
                mIsMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - mDownX) > mTouchSlop || Math.abs(event.getRawY() - mDownY) > mTouchSlop) {
                    mIsMoving = true;
                }
                break;
        }
        return mIsMoving;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mFloatType == FloatType.Move) {
                    onInterceptTouchEvent(event);
                    if (mIsMoving) {
                        mParams.x = mStartX + (int) (event.getRawX() - mDownX);
                        mParams.y = mStartY + (int) (event.getRawY() - mDownY);
                        if (getParent() != null) {
                            mWindowManager.updateViewLayout(this, mParams);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsMoving) {
                    if (mOnMoveListener != null) {
                        mOnMoveListener.onMove(mParams.x, mParams.y);
                    }
                } else if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClick(mTag, getContentView());
                }
                mIsMoving = false;
                return true;
            default:
                mIsMoving = false;
                return true;
        }
    }

    /**
     * Move 可拖动；Stop 固定但可点击；NoTouch 不接收触摸（点击穿透到下面）
     */
    public enum FloatType {
        Move, Stop, NoTouch
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }
}
