package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带颜色的提示：成功(绿)、信息(蓝)、警告(橙)、错误(红)；任何线程都可调用
 */
public class ToastUtil {
    private static final String TAG = "ToastUtil";
    private static Context mContext;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 由 YYSDK.init 传入Application
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void success(String msg) {
        show(msg, "#4CAF50");
    }

    public static void info(String msg) {
        show(msg, "#2196F3");
    }

    public static void warning(String msg) {
        show(msg, "#FF9800");
    }

    public static void err(String msg) {
        show(msg, "#F44336");
    }

    private static void show(final String msg, final String color) {
        Log.d(TAG, msg);
        if (mContext == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                float density = mContext.getResources().getDisplayMetrics().density;
                TextView textView = new TextView(mContext);
                textView.setText(msg);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                int pad = (int) (12 * density);
                textView.setPadding(pad * 2, pad, pad * 2, pad);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor(color));
                bg.setCornerRadius(8 * density);
                textView.setBackground(bg);
                Toast toast = new Toast(mContext);
                toast.setView(textView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
