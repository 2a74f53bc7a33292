/*
 * Builds a settings-style row with an optional tinted icon, a name, an optional detail line, and
 * either a switch or an enter arrow at the end. The showSwitch attribute picks one of two modes at
 * construction. In switch mode, both the row and the switch report the new checked state through
 * onChecked. Otherwise a row tap goes to onItemClick. The listener is read at click time and may
 * be null. Only the XML constructor inflates, so the setters do nothing after the one-argument
 * constructor.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.R;

public class MyNameDetailView extends LinearLayout {

    private TextView mName, mDetail;
    private onItemClickListener mOnItemClickListener;
    private SwitchCompat mSwitchCompat;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyNameDetailView(Context context) {
        super(context);
    }


    public MyNameDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        // Defaults: icon home_help, tint colorAccent, switch and image hidden, enter arrow shown.
        int icon = typedArray.getResourceId(1, R.drawable.home_help);
        String title = typedArray.getString(3);
        String detail = typedArray.getString(4);
        int tintColor = typedArray.getColor(2, context.getResources().getColor(R.color.colorAccent));
        boolean showSwitch = typedArray.getBoolean(5, false);
        boolean showImage = typedArray.getBoolean(0, false);
        boolean showEnter = typedArray.getBoolean(6,true);

        View namedetail = LayoutInflater.from(context).inflate(R.layout.view_name_detail, this, true);

        ImageView imageView = namedetail.findViewById(R.id.id_img);
        mName = namedetail.findViewById(R.id.id_name);
        mDetail = namedetail.findViewById(R.id.id_detail);
        mSwitchCompat = namedetail.findViewById(R.id.id_switch);
        ImageView enter = namedetail.findViewById(R.id.id_enter);

        // An empty title keeps whatever text the layout gives mName.
        if (!TextUtils.isEmpty(title)) {
            mName.setText(title);
        }

        // With no detail the line is GONE, so the row shrinks to the name alone.
        if (!TextUtils.isEmpty(detail)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        } else {
            mDetail.setVisibility(GONE);
        }

        if (showImage) {
            imageView.setVisibility(VISIBLE);
            // Glide loads the drawable resource id, and the color filter tints what is drawn with
            // tintColor.
            Glide.with(context).load(icon).into(imageView);
            imageView.setColorFilter(tintColor);
        } else {
            imageView.setVisibility(GONE);
        }

        if (showSwitch) {

            mSwitchCompat.setVisibility(VISIBLE);
            enter.setVisibility(GONE);

            // A row tap flips the switch by hand and reports the state it now has: a checked
            // switch becomes unchecked and onChecked(false) is sent.
            namedetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSwitchCompat.isChecked()) {
                        mSwitchCompat.setChecked(false);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    } else {
                        mSwitchCompat.setChecked(true);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    }
                }
            });

            // A tap on the switch has already toggled it when this runs, so isChecked() is the new
            // state and is reported as it is.
            mSwitchCompat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSwitchCompat.isChecked()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    }
                }
            });
        } else {
            mSwitchCompat.setVisibility(GONE);
            // The arrow can only appear outside switch mode; showEnter is ignored when the switch
            // is shown.
            if (showEnter){
                enter.setVisibility(VISIBLE);
            }else {
                enter.setVisibility(GONE);
            }
            namedetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view);
                    }
                }
            });
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isChecked);
    }

    public void setTitle( String title) {
        if (mName != null) {
            mName.setText(title);
        }
    }

    /**
     * Makes the detail visible even if the constructor hid it for an empty attribute, so empty
     * text here leaves an empty visible line.
     */
    public void setDetail( String detail) {
        if (mDetail != null) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }

    /**
     * Changes the switch without calling onChecked, because only click listeners report state.
     */
    public void setChecked( boolean show) {
        if (mSwitchCompat != null) {
            mSwitchCompat.setChecked(show);
        }
    }
}
