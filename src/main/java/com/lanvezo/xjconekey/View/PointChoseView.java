/*
 * Lets the user place marker points by tapping. Each finger lift adds the touch position to a
 * list, draws every stored point as a translucent red circle and reports the list to the listener.
 * resetPoint and desPoint shrink the same list and report it again, so the listener sees every
 * change.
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

import com.syvolin.intentsdklibrary.Bean.PointBean;

import java.util.ArrayList;
import java.util.List;

public class PointChoseView extends View {
    private static final String TAG = "PointView";
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mPaintLine;
    public onPointListListener mOnPointListListener;
    /**
     * Keeps points in tap order, which desPoint uses to undo the most recent one.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();

    public void setOnPointListListener(onPointListListener mOnPointListListener) {
        this.mOnPointListListener = mOnPointListListener;
    }

    public PointChoseView(Context context) {
        super(context);
    }

    public PointChoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        // An alpha of 135 out of 255 keeps overlapping circles and the content behind them partly
        // visible.
        mPaint.setAlpha(135);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PointBean pointBean : mPointBeanList) {
            int radius = 30;
            canvas.drawCircle(pointBean.getX(), pointBean.getY(), radius, mPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view as the gesture's target. Only ACTION_UP
        // records a point, so a drag adds one point where the finger lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                mPointBeanList.add(new PointBean(x, y));
                invalidate();
                if (mOnPointListListener!=null){
                    // The listener gets the view's own list, not a copy, so its contents change
                    // with later taps and undos.
                    mOnPointListListener.result(mPointBeanList);
                }
                break;
        }
        return true;
    }
    public void resetPoint(){
        mPointBeanList.clear();
        if (mOnPointListListener!=null){
            mOnPointListListener.result(mPointBeanList);
        }
        invalidate();
    }

    /**
     * Removes the most recent point. On an empty list nothing is removed, but the listener is
     * still notified and the view redrawn.
     */
    public void desPoint(){
        int size = mPointBeanList.size();
        if (size>0){
            mPointBeanList.remove(size-1);
        }
        if (mOnPointListListener!=null){
            mOnPointListListener.result(mPointBeanList);
        }
        invalidate();
    }
    public interface onPointListListener {
         void result(List<PointBean> points);
    }
}
