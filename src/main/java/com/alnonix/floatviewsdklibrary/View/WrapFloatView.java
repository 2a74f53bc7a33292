package com.alnonix.floatviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alnonix.floatviewsdklibrary.R;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;

/**
 * Custom WrapFloatView for YYFloatButton
 */

public class WrapFloatView extends FrameLayout {
    private Context mContext;
    private WindowManager windowManager;

    private WindowManager.LayoutParams mParams;
    public static int viewWidth;
    public static int viewHeight;

    public WrapFloatView(Context context) {
        this(context, null);
    }

    public WrapFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater.from(context).inflate(R.layout.library_layout_float, this);
        final FloatView floatView = (FloatView) findViewById(R.id.floatView);
        // Static fields, so each new instance overwrites them. They hold the XML
        // layout_width/height, not measured sizes, so they can be the negative MATCH_PARENT or
        // WRAP_CONTENT constants.
        viewWidth = floatView.getLayoutParams().width;
        viewHeight = floatView.getLayoutParams().height;

        floatView.setOnLocationChangeListener(new FloatView.OnLocationChangeListener() {
            @Override
            public void result(float screenX, float touchX, float screenY, float touchY) {
                updateViewPosition(mContext, screenX, touchX, screenY, touchY);
            }
        });
    }

    /**
     * Must be called before the first drag, or updateViewPosition dereferences a null mParams.
     */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    /**
     * Moves the window so that the touch point stays under the finger.
     *
     * @param x   X coordinate of the touch on the screen
     * @param xIn X offset of the touch inside the view
     * @param y   Y coordinate of the touch on the screen
     * @param yIn Y offset of the touch inside the view
     */
    private void updateViewPosition(Context context, float x, float xIn, float y, float yIn) {
        // The window origin is the screen touch point minus the offset inside the view. For
        // example, a touch at 300 that is 40 px in gives x = 260. The cast truncates the fraction.
        mParams.x = (int) (x - xIn);
        mParams.y = (int) (y - yIn);
        // Remember the last position
        YYFloatButton.setLastX(context, mParams.x);
        YYFloatButton.setLastY(context, mParams.y);
        // Only works while this view is added to the window manager.
        windowManager.updateViewLayout(this, mParams);
    }
}
