package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按tag管理多个悬浮窗：创建、显示、隐藏、居中显示、换内容、改大小、销毁。可在任意线程调用（窗口操作转到主线程）。
 * 宽高：0 为包裹内容，-1 为铺满；显示时长：-1 为一直显示，否则到时自动隐藏（毫秒）。
 */
public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, YYFloatView> mFloatViews = new ConcurrentHashMap<>();
    private final Map<String, Runnable> mHideTasks = new HashMap<>();
    private final Map<String, Integer> mDurations = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    private YYFloatViewSDK() {
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    public View getView(String tag) {
        YYFloatView floatView = mFloatViews.get(tag);
        return floatView == null ? null : floatView.getContentView();
    }

    public void show(final String tag) {
        runMain(new Runnable() {
            @Override
            public void run() {
                YYFloatView floatView = mFloatViews.get(tag);
                if (floatView == null) {
                    return;
                }
                WindowManager windowManager = getWindowManager(floatView);
                try {
                    if (floatView.getParent() != null) {
                        windowManager.updateViewLayout(floatView, floatView.getParams());
                    } else {
                        windowManager.addView(floatView, floatView.getParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Runnable old = mHideTasks.remove(tag);
                if (old != null) {
                    mHandler.removeCallbacks(old);
                }
                Integer duration = mDurations.get(tag);
                if (duration != null && duration >= 0) {
                    Runnable hideTask = new Runnable() {
                        @Override
                        public void run() {
                            hide(tag);
                        }
                    };
                    mHideTasks.put(tag, hideTask);
                    mHandler.postDelayed(hideTask, duration);
                }
            }
        });
    }

    public void hide(final String tag) {
        runMain(new Runnable() {
            @Override
            public void run() {
                YYFloatView floatView = mFloatViews.get(tag);
                if (floatView != null && floatView.getParent() != null) {
                    getWindowManager(floatView).removeViewImmediate(floatView);
                }
            }
        });
    }

    public void destroy(final String tag) {
        final YYFloatView floatView = mFloatViews.remove(tag);
        mDurations.remove(tag);
        runMain(new Runnable() {
            @Override
            public void run() {
                if (floatView != null) {
                    if (floatView.getParent() != null) {
                        getWindowManager(floatView).removeViewImmediate(floatView);
                    }
                    floatView.removeAllViews();
                }
                Runnable hideTask = mHideTasks.remove(tag);
                if (hideTask != null) {
                    mHandler.removeCallbacks(hideTask);
                }
            }
        });
    }

    /**
     * 以(centerX, centerY)为中心显示
     */
    public void showCenter(final String tag, final int centerX, final int centerY) {
        runMain(new Runnable() {
            @Override
            public void run() {
                YYFloatView floatView = mFloatViews.get(tag);
                if (floatView != null) {
                    setCenter(floatView, centerX, centerY);
                    show(tag);
                }
            }
        });
    }

    /**
     * 换掉悬浮窗里的内容
     */
    public void updateView(final String tag, final View view) {
        runMain(new Runnable() {
            @Override
            public void run() {
                YYFloatView floatView = mFloatViews.get(tag);
                if (floatView != null) {
                    setContent(floatView, view);
                    show(tag);
                }
            }
        });
    }

    public void updateSizeAndshow(final String tag, final int width, final int height) {
        runMain(new Runnable() {
            @Override
            public void run() {
                YYFloatView floatView = mFloatViews.get(tag);
                if (floatView != null) {
                    floatView.getParams().width = toLayoutSize(width);
                    floatView.getParams().height = toLayoutSize(height);
                    show(tag);
                }
            }
        });
    }

    private void runMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private static WindowManager getWindowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    private static int toLayoutSize(int size) {
        return size == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : size;
    }

    private static void setContent(YYFloatView floatView, View view) {
        floatView.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            floatView.addView(view);
        }
    }

    private static void setCenter(YYFloatView floatView, int centerX, int centerY) {
        WindowManager.LayoutParams params = floatView.getParams();
        int width = params.width;
        int height = params.height;
        if (width <= 0 || height <= 0) {
            floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = width > 0 ? width : floatView.getMeasuredWidth();
            height = height > 0 ? height : floatView.getMeasuredHeight();
        }
        params.x = centerX - width / 2;
        params.y = centerY - height / 2;
    }

    public class Builder {
        private final Context mContext;
        private String mTag;
        private int mStartX, mStartY, mCenterX, mCenterY, mWidth, mHeight;
        private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.Move;
        private View mView;
        private int mShowDuration = -1;
        private YYFloatView.OnMoveListener mOnMoveListener;
        private YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setCenterX(int centerX) {
            mCenterX = centerX;
            return this;
        }

        public Builder setCenterY(int centerY) {
            mCenterY = centerY;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setShowDuration(int showDuration) {
            mShowDuration = showDuration;
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        /**
         * 创建并显示；同tag的旧悬浮窗先销毁
         */
        public void build() {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            if (mFloatType == YYFloatView.FloatType.NoTouch) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            params.width = toLayoutSize(mWidth);
            params.height = toLayoutSize(mHeight);
            params.x = mStartX;
            params.y = mStartY;
            final YYFloatView floatView = new YYFloatView(mContext, mTag, mFloatType, params, mOnViewClickListener, mOnMoveListener);
            final View view = mView;
            final int centerX = mCenterX;
            final int centerY = mCenterY;
            final String tag = mTag;
            final YYFloatView old = mFloatViews.put(tag, floatView);
            mDurations.put(tag, mShowDuration);
            runMain(new Runnable() {
                @Override
                public void run() {
                    if (old != null && old.getParent() != null) {
                        getWindowManager(old).removeViewImmediate(old);
                    }
                    setContent(floatView, view);
                    if (centerX != 0 || centerY != 0) {
                        setCenter(floatView, centerX, centerY);
                    }
                    show(tag);
                }
            });
        }
    }
}
