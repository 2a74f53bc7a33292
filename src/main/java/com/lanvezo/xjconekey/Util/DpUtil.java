package com.lanvezo.xjconekey.Util;

import android.content.Context;

public class DpUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
