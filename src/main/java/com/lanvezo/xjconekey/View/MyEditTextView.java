/*
 * Draws a title label with a colored line view. It reads the same MyTitleView styleable and
 * inflates the same view_line_title layout as MyTitleView, so both render alike.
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

public class MyEditTextView extends LinearLayout {

    private View ll_view;
    private TextView ll_title;

    public MyEditTextView(Context context) {
        super(context);
    }

    public MyEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the title text, 1 its color (black by default) and 2 the line color
        // (colorAccent by default).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);

        String title = typedArray.getString(0);
        int titleColor = typedArray.getColor(1, Color.BLACK);
        int viewColor = typedArray.getColor(2, context.getResources().getColor(R.color.colorAccent));

        View mView = LayoutInflater.from(context).inflate(R.layout.view_line_title, this, true);
        ll_title = mView.findViewById(R.id.id_ll_title);
        ll_view = mView.findViewById(R.id.id_ll_view);

        ll_view.setBackgroundColor(viewColor);
        ll_title.setTextColor(titleColor);
        ll_title.setText(title);
    }

    /**
     * Has no effect after the one-argument constructor, which leaves ll_title null.
     */
    public void setTitle(String title) {
        if (ll_title != null) {
            ll_title.setText(title);
        }
    }
}
