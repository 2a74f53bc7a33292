/*
 * Shows one crosshair target, a translucent circle with full-width and full-height lines through
 * it. The position starts at the display centre. It moves when the user touches, when change
 * nudges it by two pixels, or when setLocation places it from stored coordinates. Touch and change
 * report the new position to the listener, while setLocation only redraws. onDraw also clamps the
 * stored position, so after a frame is drawn the getters return clamped values.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lanvezo.xjconekey.AD.MyApp;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

public class PointView extends View {
    private static final String TAG = "PointView";
    private int mWidth;
    private int mHeight;
    private int mCententX;
    private int mCententY;
    private Paint mPaint;
    private Paint mPaintLine;
    public onLocationListener mOnLocationListener;

    public void setOnLocationListener(PointView.onLocationListener mOnLocationListener) {
        this.mOnLocationListener = mOnLocationListener;
    }

    public PointView(Context context) {
        super(context);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAlpha(135);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setAntiAlias(true);

        mCententX = mWidth/2;
        mCententY = mHeight/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clamps write back into the fields and keep the 30 px circle inside the right and
        // bottom edges; on a 1080-wide display, an x of 1070 becomes 1050.
        if (mCententX <= 0){
            mCententX = 0;
        }
        if (mCententX >= mWidth-30){
            mCententX = mWidth-30;
        }
        if (mCententY <= 0){
            mCententY = 0;
        }
        if (mCententY >= mHeight-30){
            mCententY = mHeight-30;
        }

        canvas.drawCircle(mCententX, mCententY, 30, mPaint);
        canvas.drawLine(0, mCententY, mWidth, mCententY, mPaintLine);
        canvas.drawLine(mCententX, 0, mCententX, mHeight, mPaintLine);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
            // Every touch action moves the target, so it follows the finger while dragging. The
            // listener gets the raw touch coordinates, before onDraw clamps them.
            mCententX = (int) event.getX();
            mCententY = (int) event.getY();
            if (mOnLocationListener != null) {
                mOnLocationListener.result(mCententX, mCententY);
            }
            invalidate();
        return true;
    }

    /**
     * Accepts left, right, up or down and moves 2 px. Any other string leaves the position as it
     * is but still notifies the listener and redraws.
     */
    public void change(String direction) {
        try {
            switch (direction) {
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
            invalidate();
        }catch (Exception e){
            // On failure the same step is tried again, and the redraw uses postInvalidate, which
            // unlike invalidate can be called from a thread other than the UI thread.
            e.printStackTrace();
            try {
                switch (direction) {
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
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }


    public int getCententX() {
        return mCententX;
    }

    public int getCententY() {
        return mCententY;
    }

    public void setLocation(int x , int y){
        // An input of (0, 0) counts as no stored position and is ignored. Otherwise the status bar
        // height is subtracted from y in portrait or from x in landscape, and each axis is clamped
        // to MyApp's size; in portrait with a 72 px status bar, y 500 becomes 428.
        if (x!=0||y!=0){
            mCententX = x;
            mCententY = y;
            ActionNormalSDK.getInstance();
            if (ActionNormalSDK.isScreenPortrait(MyApp.getContext())) {
                y = y - StateBarUtil.getStatusBarHeight(MyApp.getContext());
            } else {
                x = x - StateBarUtil.getStatusBarHeight(MyApp.getContext());
            }
            if (y <  0 ) {
                y = 0;
            }
            if (y > MyApp.mHeight) {
                y = MyApp.mHeight;
            }
            if (x <  0 ) {
                x = 0;
            }
            if (x >  MyApp.mWidth ) {
                x = MyApp.mWidth;
            }

            mCententY = y;
            mCententX = x;
            invalidate();
        }
    }
    public interface onLocationListener {
         void result(int x, int y);
    }
}
