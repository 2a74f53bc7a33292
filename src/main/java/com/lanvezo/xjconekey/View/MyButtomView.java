/*
 * Builds a header bar from view_buttom_title with a cancel image, a title and a confirm text, set
 * up from XML attributes and later through setters. Taps on cancel and confirm both go to one
 * onItemClickListener, which can be set at any time because each click reads the field when it
 * happens. Only the XML constructor inflates the layout. With the one-argument constructor the
 * child fields stay null and every setter silently does nothing.
 */
package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;

public class MyButtomView extends LinearLayout {

    private ImageView mCancel;
    private TextView mSure;
    private TextView mTitle;
    /**
     * Read on each click, so replacing or clearing it applies to the next tap; while null, clicks
     * are ignored.
     */
    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inflates nothing, so mCancel, mSure and mTitle remain null for views built this way.
     */
    public MyButtomView(Context context) {
        super(context);
    }

    public MyButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyButtomView);

        // Indices are positions in R.styleable.MyButtomView: 0 is the title, 1 the confirm text,
        // and 5 and 6 the visibility flags, both shown by default.
        String title = typedArray.getString(0);
        String Tv_sure = typedArray.getString(1);
        boolean cancelVisible = typedArray.getBoolean(5, true);
        boolean sureVisible = typedArray.getBoolean(6, true);

        // Attaching to this layout means the lookups below search the children just added.
        View buttomView = LayoutInflater.from(context).inflate(R.layout.view_buttom_title, this, true);

        mCancel = buttomView.findViewById(R.id.tv_cancel);
        mTitle = buttomView.findViewById(R.id.tv_title);
        mSure = buttomView.findViewById(R.id.tv_sure);

        // A missing or empty attribute falls back to fixed default text instead of a blank label.
        mTitle.setText(TextUtils.isEmpty(title) ? "\u6807\u9898" : title);
        mSure.setText(TextUtils.isEmpty(Tv_sure) ? "\u786e\u5b9a" : Tv_sure);

        // GONE rather than INVISIBLE, so a hidden button gives up its space.
        mCancel.setVisibility(cancelVisible ? VISIBLE : GONE);
        mSure.setVisibility(sureVisible ? VISIBLE : GONE);

        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(view);
                }
            }
        });

        mSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(view);
                }
            }
        });
    }

    public void setTitle( String title) {
        // The null check covers instances built with the one-argument constructor.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTvSure(String buttomTvSure) {
        if (mSure != null) {
            mSure.setText(buttomTvSure);
        }
    }

    public void showCancel(boolean cancelVisible) {
        if (mCancel != null) {
            mCancel.setVisibility(cancelVisible ? VISIBLE : GONE);
        }
    }

    public void showSure(boolean sureVisible) {
        if (mSure != null) {
            mSure.setVisibility(sureVisible ? VISIBLE : GONE);
        }
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
