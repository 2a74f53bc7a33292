package com.alnonix.floatviewsdklibrary.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;

/**
 * 悬浮球：单击、上下左右滑动交给 YYFloatButton 的监听；
 * 长按后（或旧版模式下）拖动则移动悬浮球
 */
public class FloatView extends View {
    //长按多久后可以拖动
    private static final int LONG_PRESS_TIME = 500;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLocationChangeListener mOnLocationChangeListener;
    private float mDownX;
    private float mDownY;
    private long mDownTime;
    private boolean mMoved;

    public enum Mode {
        LEFT,
        RIGHT,
        UP,
        DOWN,
        CLICK
    }

    public interface OnLocationChangeListener {
        void result(float screenX, float touchX, float screenY, float touchY);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
        mOnLocationChangeListener = onLocationChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //颜色序号同设置页：1-7 为 fcolor1-7，8 为透明
        int color = YYFloatButton.getFloatViewColor(getContext());
        int id = getResources().getIdentifier(color == 8 ? "translate" : "fcolor" + color, "color", getContext().getPackageName());
        mPaint.setColor(id != 0 ? getResources().getColor(id) : 0xCC333333);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 3, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - mDownX;
        float dy = event.getY() - mDownY;
        boolean far = Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownTime = System.currentTimeMillis();
                mMoved = false;
                YYFloatButton.mLongPress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (far && !mMoved) {
                    mMoved = true;
                    YYFloatButton.mLongPress = System.currentTimeMillis() - mDownTime >= LONG_PRESS_TIME;
                }
                if (YYFloatButton.mLongPress || YYFloatButton.getFloatMode(getContext())) {
                    if (mOnLocationChangeListener != null) {
                        mOnLocationChangeListener.result(event.getRawX(), mDownX, event.getRawY(), mDownY);
                    }
                } else if (mMoved && YYFloatButton.mOnDirectListenerRightTime != null) {
                    YYFloatButton.mOnDirectListenerRightTime.result(true, mode(dx, dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (YYFloatButton.mLongPress || (mMoved && YYFloatButton.getFloatMode(getContext()))) {
                    break;
                }
                Mode mode = mMoved ? mode(dx, dy) : Mode.CLICK;
                if (YYFloatButton.mOnDirectListenerRightTime != null) {
                    YYFloatButton.mOnDirectListenerRightTime.result(false, mode);
                }
                if (YYFloatButton.mOnDirectListener != null) {
                    YYFloatButton.mOnDirectListener.result(mode);
                }
                break;
        }
        return true;
    }

    private static Mode mode(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? Mode.RIGHT : Mode.LEFT;
        }
        return dy > 0 ? Mode.DOWN : Mode.UP;
    }
}
