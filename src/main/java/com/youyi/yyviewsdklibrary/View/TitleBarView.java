package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;

/**
 * 标题栏：返回、标题、文字菜单（yy_menu_text）
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private TextView mTvMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yy_title_bar, this, true);
        mBack = findViewById(R.id.yy_title_back);
        mTitle = findViewById(R.id.yy_title_text);
        mTvMenu = findViewById(R.id.yy_title_menu_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mTitle.setText(typedArray.getString(R.styleable.TitleBarView_yy_title));
        String menu = typedArray.getString(R.styleable.TitleBarView_yy_menu_text);
        mTvMenu.setText(menu);
        mTvMenu.setVisibility(TextUtils.isEmpty(menu) ? GONE : VISIBLE);
        typedArray.recycle();

        mBack.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mTvMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener == null) {
            return;
        }
        if (view == mBack) {
            mOnItemClickListener.onBackClick(view);
        } else if (view == mTitle) {
            mOnItemClickListener.onTitleClick(view);
        } else {
            mOnItemClickListener.onMenuClick(view);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 显示或隐藏文字菜单
     */
    public void showTvMenu(boolean show) {
        mTvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
