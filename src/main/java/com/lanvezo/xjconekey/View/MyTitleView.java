/*
 * Shows a title together with a colored line view inflated from view_line_title. The text, text
 * color and line color come from XML attributes, and the title can be replaced later.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;

public class MyTitleView extends LinearLayout {

    private TextView mTitle;
    private View mLine;

    public MyTitleView(Context context) {
        super(context);
    }

    public MyTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the title, 1 the title color (black by default) and 2 the line color
        // (colorAccent by default); a missing title leaves the label empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);

        String title = typedArray.getString(0);
        int titleColor = typedArray.getColor(1, Color.BLACK);
        int viewColor = typedArray.getColor(2, context.getResources().getColor(R.color.colorAccent));

        View mView = LayoutInflater.from(context).inflate(R.layout.view_line_title, this, true);
        mTitle = mView.findViewById(R.id.id_ll_title);
        mLine = mView.findViewById(R.id.id_ll_view);

        mLine.setBackgroundColor(viewColor);
        mTitle.setTextColor(titleColor);
        mTitle.setText(title);
    }

    /**
     * Only takes effect after the XML constructor, which is the one that finds mTitle.
     */
    public void setTitle( String ll_title) {
        if (mTitle != null) {
            mTitle.setText(ll_title);
        }
    }

}
