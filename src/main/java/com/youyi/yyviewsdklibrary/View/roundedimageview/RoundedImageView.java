package com.youyi.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanvezo.xjconekey.R;

/**
 * 圆角（或整圆）图片：布局里用 riv_corner_radius / riv_oval 设置，不设则为直角
 */
public class RoundedImageView extends ImageView {
    private float mCornerRadius;
    private boolean mOval;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        mCornerRadius = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mOval = typedArray.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOval || mCornerRadius > 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.reset();
            if (mOval) {
                mPath.addOval(mRect, Path.Direction.CW);
            } else {
                mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
            }
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
