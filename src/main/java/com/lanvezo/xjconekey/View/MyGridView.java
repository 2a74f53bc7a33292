/*
 * Grid view that measures itself at the full height of all its rows instead of scrolling inside
 * itself.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to get
     * the largest value that fits the remaining bits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take the full height of all its rows
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer
                .MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
