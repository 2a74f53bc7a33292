package com.lanvezo.xjconekey.Util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏
 */
public class StateBarUtil {

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void immersive(Activity activity) {
        com.alnonix.floatviewsdklibrary.StateBarUtil.immersive(activity);
    }

    /**
     * 给顶部的 View 加上状态栏高度的上边距（padding）
     */
    public static void setPadding(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;//固定高度的，高度一并加上
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        return com.syvolin.intentsdklibrary.Utils.StateBarUtil.getStatusBarHeight(context);
    }
}
