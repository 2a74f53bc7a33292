/*
 * Records a finger-drawn gesture as a list of integer points plus its elapsed time, and draws it
 * as a red round-capped stroke. Touch events build the path and the point list together and push
 * both to an optional listener on every down, move and up. setPointList and setDuration let a
 * saved gesture be redrawn, and resetPath clears it. The list handed to listeners and getPointList
 * is the view's own live list, so it keeps changing as the user draws.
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

import com.syvolin.intentsdklibrary.Bean.PointBean;

import java.util.ArrayList;
import java.util.List;

public class ChosePathView extends View {
    /**
     * Milliseconds from the last ACTION_DOWN to the latest move or up; 0 after a reset.
     */
    private int mDuration = 0;
    private List<PointBean> mPointBeanList = new ArrayList<>();
    private float tempX, tempY;

    public ChosePathView(Context context) {
        this(context, null);
    }

    private static final String TAG = "PointView";
    private Path mPath;        //路径
    private Paint mPaint;      //画笔

    private int mWidth;
    private int mHeight;

    public ChosePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);           //抗锯齿
        mPaint.setColor(Color.RED);          //设置画笔颜色
        mPaint.setStrokeWidth(10f);          //设置画笔宽度
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE); //设置为空心
    }

    public interface onPathListener {
        void result(List<PointBean> list, int mDuration);
    }

    public void setOnPathListener(onPathListener onPathListener) {
        this.mOnPathListener = onPathListener;
    }

    public onPathListener mOnPathListener;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first touch or setPointList, mPath is null, so an empty path is drawn
        // instead.
        if (mPath == null) {
            canvas.drawPath(new Path(), mPaint);
        } else {
            canvas.drawPath(mPath, mPaint);
        }
    }

    private long mStartTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new gesture: timer, path and point list all restart, so
                // earlier points are lost unless a listener copied them.
                mStartTime = System.currentTimeMillis();
                tempX = event.getX();
                tempY = event.getY();
                mPath = new Path();
                mPath.moveTo(tempX, tempY);
                mPointBeanList.clear();
                mPointBeanList.add(0, new PointBean((int) tempX, (int) tempY));
                if (mOnPathListener != null) {
                    mOnPathListener.result(mPointBeanList, 0);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The control point equals the segment's start, so each segment draws as a
                // straight line to the new touch point.
                mPath.quadTo(tempX, tempY, x, y);
                mDuration = (int) (System.currentTimeMillis() - mStartTime);
                // Coordinates are truncated, so a touch at 12.7 is stored as 12.
                mPointBeanList.add(new PointBean((int) x, (int) y));

                if (mOnPathListener != null) {
                    mOnPathListener.result(mPointBeanList, mDuration);
                }
                invalidate();
                tempX = x;
                tempY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Up adds no point; it only reports the final duration with the points gathered so
                // far.
                mDuration = (int) (System.currentTimeMillis() - mStartTime);
                if (mOnPathListener != null) {
                    mOnPathListener.result(mPointBeanList, mDuration);
                }
                break;
        }
        // Returning true claims the down event, which keeps move and up events coming to this
        // view.
        return true;
    }

    /**
     * 重置路径
     */
    public void resetPath() {
        mPath = new Path();
        if (mPointBeanList == null) {
            mPointBeanList = new ArrayList<>();
        }
        mPointBeanList.clear();
        mDuration = 0;
        if (mOnPathListener != null)
            mOnPathListener.result(null, 0);
        invalidate();
    }

    public void setPointList(List<PointBean> pointBeanList) {
        mPath = new Path();
        // The caller's list is kept, not copied, so a later touch clears and appends to it; a null
        // list throws at size(). For points (0,0),(10,5) the path moves to (0,0) and then runs to
        // (10,5). Duration is left as it was, so setDuration is set separately.
        this.mPointBeanList = pointBeanList;
        if (pointBeanList.size() > 0) {
            PointBean pointBean = pointBeanList.get(0);
            int mX = pointBean.getX();
            int mY = pointBean.getY();
            mPath.moveTo(mX, mY);
            if (pointBeanList.size() > 1) {
                for (int i = 1; i < pointBeanList.size(); i++) {
                    PointBean pointBean1 = pointBeanList.get(i);
                    int x = pointBean1.getX();
                    int y = pointBean1.getY();
                    mPath.quadTo(mX, mY, x, y);
                    mX = x;
                    mY = y;
                }
            }
        }
        invalidate();
    }

    public List<PointBean> getPointList() {
        return mPointBeanList;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
