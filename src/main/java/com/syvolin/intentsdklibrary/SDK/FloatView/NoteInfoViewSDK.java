package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 控件解析：悬浮层框出当前界面的所有控件，点一个控件显示它的信息并回调
 */
public class NoteInfoViewSDK {
    private static final NoteInfoViewSDK ourInstance = new NoteInfoViewSDK();

    public static NoteInfoViewSDK getInstance() {
        return ourInstance;
    }

    private NoteInfoViewSDK() {
    }

    public enum FindViewType {
        ALL
    }

    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String s);
    }

    private WindowManager mWindowManager;
    private NoteView mNoteView;

    public void chose(Context context, FindViewType findViewType, OnChoseViewListener onChoseViewListener) {
        hide();
        List<ViewBean> viewBeans = new ArrayList<>();
        for (AccessibilityNodeInfo node : ActionAsSDK.getInstance().findNodes(node -> true)) {
            Rect rect = ActionAsSDK.bounds(node);
            viewBeans.add(new ViewBean(string(node.getPackageName()), Accessibility.mActivityName, string(node.getClassName()),
                    string(node.getViewIdResourceName()), rect, string(node.getText()), string(node.getContentDescription()),
                    viewBeans.size(), rect.centerX(), rect.centerY(), node.getChildCount() == 0, node.isClickable(),
                    node.isLongClickable(), node.isCheckable(), node.isEditable(), node.isScrollable()));
        }
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mNoteView = new NoteView(context.getApplicationContext(), viewBeans, onChoseViewListener);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        mWindowManager.addView(mNoteView, params);
    }

    private void hide() {
        try {
            if (mNoteView != null) {
                mWindowManager.removeView(mNoteView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mNoteView = null;
    }

    private static String string(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /**
     * 悬浮层：顶部是信息栏（点它关闭），下面是各控件的边框
     */
    @SuppressLint("ViewConstructor")
    private class NoteView extends View {
        private static final int TEXT_SIZE = 36;
        private static final int INFO_LINES = 5;
        private List<ViewBean> mViewBeans;
        private OnChoseViewListener mOnChoseViewListener;
        private ViewBean mChose;
        private String mInfo = "点击控件查看信息\n点此处关闭";
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        NoteView(Context context, List<ViewBean> viewBeans, OnChoseViewListener onChoseViewListener) {
            super(context);
            mViewBeans = viewBeans;
            mOnChoseViewListener = onChoseViewListener;
            mPaint.setTextSize(TEXT_SIZE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0x33000000);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(Color.GREEN);
            for (ViewBean viewBean : mViewBeans) {
                canvas.drawRect(viewBean.getRect(), mPaint);
            }
            if (mChose != null) {
                mPaint.setStrokeWidth(6);
                mPaint.setColor(Color.RED);
                canvas.drawRect(mChose.getRect(), mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xCC000000);
            canvas.drawRect(0, 0, getWidth(), infoHeight(), mPaint);
            mPaint.setColor(Color.WHITE);
            String[] lines = mInfo.split("\n");
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], 20, TEXT_SIZE * (i + 2), mPaint);
            }
        }

        private int infoHeight() {
            return TEXT_SIZE * (INFO_LINES + 2);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            if (y < infoHeight()) {
                hide();
                return true;
            }
            //最小的包含该点的控件
            ViewBean chose = null;
            for (ViewBean viewBean : mViewBeans) {
                Rect rect = viewBean.getRect();
                if (rect.contains(x, y) && (chose == null || rect.width() * rect.height() <= chose.getRect().width() * chose.getRect().height())) {
                    chose = viewBean;
                }
            }
            if (chose != null) {
                mChose = chose;
                mInfo = "ID：" + chose.getViewID() + "\n文字：" + chose.getTextValue() + "\n描述：" + chose.getDesValue()
                        + "\n类名：" + chose.getClassName() + "\n范围：" + chose.getRect().toShortString();
                if (mOnChoseViewListener != null) {
                    mOnChoseViewListener.result(chose, mInfo);
                }
                invalidate();
            }
            return true;
        }
    }
}
