package com.alnonix.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 标题栏（与 TitleBarView 相同：返回、标题、菜单，属性也相同：yy_title、yy_menu_text）
 */
public class AlnonixTitleBar extends TitleBarView {

    public AlnonixTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onItemClickListener extends TitleBarView.onItemClickListener {
    }
}
