/*
 * Shows a movable marker as a translucent red dot with red crosshair lines spanning the view. The
 * marker returns to the view center on each layout, jumps to the touch point on any touch, and
 * steps 2 pixels at a time through change. Each move is reported to the location listener, and
 * each layout reports the size to the size listener. Drawing clamps the marker into the view's
 * bounds.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MiaoView extends View {
    private int mCententX0;
    private int mCententY0;

    public interface onSizeListener {
        void result(int width, int height);
    }

    public void setOnSizeListener(onSizeListener onSizeListener) {
        this.mOnSizeListener = onSizeListener;
    }

    public interface onLocationListener {
        void result(int x, int y);
    }

    public void setOnLocationListener(onLocationListener onLocationListener) {
        this.mOnLocationListener = onLocationListener;
    }

    public MiaoView(Context context) {
        this(context, null);
    }

    private static final String TAG = "PointView";
    private Paint mPaint;      //画笔
    private Paint mPaintLine;      //画笔

    private int mWidth;
    private int mHeight;

    public MiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);  //设置绘制的颜色
        mPaint.setAlpha(135);
        mPaint.setAntiAlias(true);//防止边缘锯齿
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);  //设置绘制的颜色
        mPaintLine.setAntiAlias(true);//防止边缘锯齿

        // Width and height are still 0 at construction, so the marker sits at (0,0) until onLayout
        // recenters it.
        mCententX = mWidth / 2;
        mCententY = mHeight / 2;
    }

    private int mCententX;    //当前标记点x坐标
    private int mCententY;    //当前标记点y坐标
    public onSizeListener mOnSizeListener;
    public onLocationListener mOnLocationListener;

    // 处理自控布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 获取控件的宽高
        mWidth = getWidth();
        mHeight = getHeight();
        // Every layout pass recenters the marker, discarding any earlier position; a 400 by 300
        // view puts it at (200,150).
        mCententX = mWidth / 2;
        mCententY = mHeight / 2;
        if (mOnSizeListener != null) {
            mOnSizeListener.result(mWidth, mHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamping happens only at draw time and writes back to the fields, so a listener may
        // already have received an out-of-range value such as -2 from a touch outside the view.
        if (mCententX <= 0) {
            mCententX = 0;
        }
        if (mCententX >= mWidth) {
            mCententX = mWidth;
        }
        if (mCententY <= 0) {
            mCententY = 0;
        }
        if (mCententY >= mHeight) {
            mCententY = mHeight;
        }
        //绘制圆
        canvas.drawCircle(mCententX, mCententY, 30, mPaint);
        canvas.drawLine(0, mCententY, mWidth, mCententY, mPaintLine);
        canvas.drawLine(mCententX, 0, mCententX, mHeight, mPaintLine);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up all move the marker, so a drag drags it.
        mCententX = (int) event.getX();
        mCententY = (int) event.getY();
        if (mOnLocationListener != null) {
            mOnLocationListener.result(mCententX, mCententY);
        }
        invalidate();

        return true;
    }

    /**
     * 按方向移动标记点
     */
    public void change(String mString) {
        //up down right left
        try {
            // Only the four listed words move the marker; any other string still notifies the
            // listener and redraws. A null string throws here and again in the retry, so nothing
            // changes.
            switch (mString) {
                case "left":
                    // Each step is 2 pixels; "left" from (200,150) gives (198,150).
                    mCententX -= 2;
                    break;
                case "right":
                    mCententX += 2;
                    break;
                case "up":
                    mCententY -= 2;

                    break;
                case "down":
                    mCententY += 2;

                    break;

            }
            if (mOnLocationListener != null) {
                mOnLocationListener.result(mCententX, mCententY);
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            // The retry applies the move again and redraws with postInvalidate, which may be
            // called from any thread.
            try {
                switch (mString) {
                    case "left":
                        mCententX -= 2;

                        break;
                    case "right":
                        mCententX += 2;

                        break;
                    case "up":
                        mCententY -= 2;

                        break;
                    case "down":
                        mCententY += 2;

                        break;

                }
                if (mOnLocationListener != null) {
                    mOnLocationListener.result(mCententX, mCententY);
                }
                postInvalidate();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * These values may lie outside the view until the next draw clamps them.
     */
    public int getCententX() {
        return mCententX;
    }

    public int getCententY() {
        return mCententY;
    }
}
