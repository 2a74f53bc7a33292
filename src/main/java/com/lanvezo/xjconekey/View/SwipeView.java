/*
 * Edits a swipe gesture with two draggable endpoints joined by a thick line: a red dot marks the
 * start and a rotated triangular arrowhead marks the end. Dragging an endpoint moves it, change
 * jumps both points to a preset left, right, up or down swipe, and setData loads saved
 * coordinates. onDraw clamps both endpoints to the display size, and the getters expose them.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lanvezo.xjconekey.AD.MyApp;

public class SwipeView extends View {
    private static final String TAG = "PointView";
    private int mWidth;
    private int mHeight;
    private int mCententX0;
    private int mCententY0;
    private int mCententX1;
    private int mCententY1;
    private Paint mPaint;
    private Paint mPaintLine;
    /**
     * ACTION_DOWN sets these flags on a hit and ACTION_UP clears them; when the endpoints overlap,
     * both are set and both follow the finger.
     */
    private boolean mHasInsign0;
    private boolean mHasInsign1;
    private int mPointAngle;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setStrokeWidth(20);
        mPaintLine.setAntiAlias(true);

        // The default is a left-to-right swipe across the middle, from one eighth to seven eighths
        // of the width.
        mCententX0 = mWidth / 8;
        mCententY0 = mHeight / 2;
        mCententX1 = 7 * mWidth / 8;
        mCententY1 = mHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCententX0 <= 0) {
            mCententX0 = 0;
        }
        if (mCententX0 >= mWidth) {
            mCententX0 = mWidth;
        }
        if (mCententY0 <= 0) {
            mCententY0 = 0;
        }
        if (mCententY0 >= mHeight) {
            mCententY0 = mHeight;
        }

        if (mCententX1 <= 0) {
            mCententX1 = 0;
        }
        if (mCententX1 >= mWidth) {
            mCententX1 = mWidth;
        }
        if (mCententY1 <= 0) {
            mCententY1 = 0;
        }
        if (mCententY1 >= mHeight) {
            mCententY1 = mHeight;
        }
        canvas.drawCircle(mCententX0, mCententY0, 25, mPaint);
        // The arrowhead is built pointing along +x with its base on the end point, and the canvas
        // rotation turns it later.
        Path path = new Path();
        path.moveTo(mCententX1, mCententY1 - 30);
        path.lineTo(mCententX1, mCententY1 + 30);
        path.lineTo(mCententX1 + 60, mCententY1);
        path.close();
        // Arrow head angle from the start point towards the end point, per quadrant
        float x = mCententX1 - mCententX0;
        float y = mCententY1 - mCententY0;
        // The quadrant tests overlap on the axes, and later ones overwrite earlier results. The
        // default swipe (x > 0, y = 0) ends in the last branch with 270 + atan(0) = 270, and a
        // straight-down swipe (x = 0, y > 0) gives 270 + 90 = 360.
        if (x <= 0 & y >= 0) {
            mPointAngle = (int) Math.toDegrees(Math.atan((x * -1) / y));
        }
        if (x <= 0 & y <= 0) {
            mPointAngle = 90 + (int) Math.toDegrees(Math.atan((y * -1) / (x * -1)));
        }
        if (x >= 0 & y <= 0) {
            mPointAngle = 180 + (int) Math.toDegrees(Math.atan(x / (-1 * y)));
        }
        if (y >= 0 & x >= 0) {
            mPointAngle = 270 + (int) Math.toDegrees(Math.atan(y / x));
        }
        canvas.drawLine(mCententX0, mCententY0, mCententX1, mCententY1, mPaintLine);
        // The line is drawn before this rotation, so only the arrowhead turns. Rotating by angle +
        // 90 about the end point gives 360, no turn, for the default swipe, and 135 degrees for x
        // = -100, y = 100, whose angle is 45.
        canvas.rotate(mPointAngle + 90, mCententX1, mCententY1);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mHasInsign0 = false;
                mHasInsign1 = false;
                break;
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit area is an 80 x 80 px square centred on each endpoint, larger than the
                // 25 px dot.
                if (x >= (mCententX0 - 40) && x <= (mCententX0 + 40) && y >= (mCententY0 - 40) && y <= (mCententY0 + 40)) {
                    mHasInsign0 = true;
                }
                if (x >= (mCententX1 - 40) && x <= (mCententX1 + 40) && y >= (mCententY1 - 40) && y <= (mCententY1 + 40)) {
                    mHasInsign1 = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHasInsign0) {
                    mCententX0 = (int) event.getX();
                    mCententY0 = (int) event.getY();
                    invalidate();
                }
                if (mHasInsign1) {
                    mCententX1 = (int) event.getX();
                    mCententY1 = (int) event.getY();
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * The presets place both points on the display's middle line, at one eighth and seven eighths.
     * An unknown string only redraws.
     */
    public void change(String direction) {
        switch (direction) {
            case "left":
                mCententX0 = 7 * mWidth / 8;
                mCententY0 = mHeight / 2;
                mCententX1 = mWidth / 8;
                mCententY1 = mHeight / 2;
                break;
            case "right":
                mCententX0 = mWidth / 8;
                mCententY0 = mHeight / 2;
                mCententX1 = 7 * mWidth / 8;
                mCententY1 = mHeight / 2;
                break;
            case "up":
                mCententX0 = mWidth / 2;
                mCententY0 = 7 * mHeight / 8;
                mCententX1 = mWidth / 2;
                mCententY1 = mHeight / 8;
                break;
            case "down":
                mCententX0 = mWidth / 2;
                mCententY0 = mHeight / 8;
                mCententX1 = mWidth / 2;
                mCententY1 = 7 * mHeight / 8;
                break;
        }
        invalidate();
    }


    public int getCententX0() {
        return mCententX0;
    }

    public int getCententY0() {
        return mCententY0;
    }

    public int getCententX1() {
        return mCententX1;
    }

    public int getCententY1() {
        return mCententY1;
    }

    public void setData(int cx0, int cy0, int cx1, int cy1){
        // Four zeros count as no saved swipe and are ignored. Otherwise each coordinate is clamped
        // between 0 and MyApp's width or height, with no status bar offset.
        if (cx0!=0||cy0!=0||cx1!=0||cy1!=0){
            mCententX0 = cx0;
            mCententY0 = cy0;
            mCententX1 = cx1;
            mCententY1 = cy1;

            if (cy0 < 0) {
                mCententY0 = 0;
            }
            if (mCententY0 > MyApp.mHeight) {
                mCententY0 = MyApp.mHeight;
            }
            if (cy1 < 0) {
                mCententY1 = 0;
            }
            if (mCententY1 > MyApp.mHeight) {
                mCententY1 = MyApp.mHeight;
            }

            if (cx0 < 0) {
                mCententX0 = 0;
            }
            if (mCententX0 > MyApp.mWidth) {
                mCententX0 = MyApp.mWidth;
            }if (cx1 < 0) {
                mCententX1 = 0;
            }
            if (mCententX1>  MyApp.mWidth) {
                mCententX1 = MyApp.mWidth;
            }
            invalidate();
        }

    }
}
