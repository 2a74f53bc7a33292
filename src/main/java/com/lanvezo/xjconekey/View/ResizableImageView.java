/*
 * Image view whose height follows the drawable's aspect ratio at whatever width it is given.
 */
package com.lanvezo.xjconekey.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ResizableImageView extends ImageView{

    public ResizableImageView(Context context) {
        super(context);
    }
    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Without a drawable there is no ratio to keep, so normal ImageView measuring applies.
        if(d!=null){
            // Keep the drawable's aspect ratio at the available width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 and a 400 by 300 drawable give ceil(1080 * 300 / 400) =
            // 810. Rounding up keeps any fractional row from being lost.
            int height = (int)Math.ceil((float) width * (float)d.getIntrinsicHeight()/(float)d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
