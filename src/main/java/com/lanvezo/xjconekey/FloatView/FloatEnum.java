/*
 * Defines a fixed set of floating overlay windows. Each constant holds a start position, a centre,
 * a size, a touch type, a content view, a show duration and listeners, all handed to
 * YYFloatViewSDK's builder the first time that window is shown. The static show, showCenter and
 * updateView methods look the window up in the SDK by the constant's name. They build it from
 * these fields only when the SDK has no view for that name, and otherwise act on the existing
 * window; hide and destroy also go by that name. Every content view and every saved start position
 * is produced while the enum initializes, using MyApp's context and screen size, so those must be
 * ready before any constant is first touched. The draggable constants other than recordView save
 * each new position, and those saved values become start positions the next time the enum
 * initializes.
 */
package com.lanvezo.xjconekey.FloatView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.ActionDialog;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.inteface.OnActionBeanListener;
import com.syvolin.intentsdklibrary.SDK.FloatView.PathView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Each constant is one shared instance, so a setter called on it, such as by showCenter or
 * updateView, changes what every later create call for that window uses.
 */
public enum FloatEnum {
    /*录音的时候显示的图标 */
    recordView(50, MyApp.mHeight / 2, 0, 0, 0, 0, YYFloatView.FloatType.Move, getRecordView(), -1, new YYFloatView.OnViewClickListener() {
        // recordView's callbacks are empty, so dragging it saves nothing; its start is always x 50
        // and half of MyApp.mHeight as read during enum initialization.
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            
        }
    }),
    
    /*悬浮窗*/
    actionView(getFloatStartX("actionView"), getFloatStartY("actionView"), 0, 0, dp2px(100), dp2px(100), YYFloatView.FloatType.Move, getImaView(R.drawable.location), -1, new YYFloatView.OnViewClickListener() {
        // Tapping the location icon runs choseAction; the start position comes from the saved
        // "actionView" keys, or half the screen width and height when nothing was stored yet.
        @Override
        public void onClick(String tag, View view) {
            choseAction();
        }
    }, new YYFloatView.OnMoveListener() {
        // Each move writes both coordinates to preferences but does not update mStartX or mStartY,
        // so a window already built is unaffected and the saved values only feed the start
        // position at the next enum initialization.
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("actionView",x);
            setFloatStartY("actionView",y);
        }
    }),
    
    /*方形的联级部件*/
    pointPlusView(0, 0, 0, 0, -1, -1, YYFloatView.FloatType.Stop, getPointPlus(), -1, new YYFloatView.OnViewClickListener() {
        // This constant and the next four panels are Stop type with width and height -1, start at
        // 0,0 and have no-op callbacks; their values reach the builder unchanged.
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            
        }
    }),
    
    /*列表*/
    pointListView(0, 0, 0, 0, -1, -1, YYFloatView.FloatType.Stop, getPointList(), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            
        }
    }),
    
    /*联级部件*/
    pathPlus(0, 0, 0, 0, -1, -1, YYFloatView.FloatType.Stop, getPathPlus(), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            
        }
    }),
    
    /*多线程dialog*/
    threadDialog(0, 0, 0, 0, -1, -1, YYFloatView.FloatType.Stop, getThreadDialog(), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
        
        }
    }),
    
    /*swip联级*/
    swipPlus(0, 0, 0, 0, -1, -1, YYFloatView.FloatType.Stop, getSwipPlus(), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            
        }
    }),
    
    /*脚本播放停止按钮*/
    pause(DataUtil.getPauseLayoutX(MyApp.getContext()), DataUtil.getPauseLayoutY(MyApp.getContext()), 0, 0, 0, 0, YYFloatView.FloatType.Move, getPauseView(), -1, new YYFloatView.OnViewClickListener() {
        // Taps on the pause button do nothing here; its position is read through DataUtil when the
        // enum initializes and written back through DataUtil on each move, not through
        // setFloatStartX and setFloatStartY.
        @Override
        public void onClick(String tag, View view) {
            
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            DataUtil.setPauseLayoutX(MyApp.getContext(),x);
            DataUtil.setPauseLayoutY(MyApp.getContext(),y);
        }
    }),
    
    /*动态圆环*/
    circleView(0, 0, 0, 0, dp2px(100), dp2px(100), YYFloatView.FloatType.NoTouch, getImaView(R.drawable.wave), 50, null, null),
    
    /*曲线*/
    pathView(0, 0, 0, 0, 0, 0, YYFloatView.FloatType.NoTouch, new PathView(MyApp.getContext()), 3000, null, null),
    
    /*矩形*/
    rectView(0, 0, 0, 0, 0, 0, YYFloatView.FloatType.NoTouch, new View(MyApp.getContext()), 50, null, null),
    
    /*手势方式执行脚本点击模式*/
    HandClickNormal(getFloatStartX("HandClickNormal"), getFloatStartY("HandClickNormal"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickView(R.drawable.hand_bg), -1, new YYFloatView.OnViewClickListener() {
        // Tapping the normal click-mode hand icon calls showChosDialogClick on the app instance;
        // dragging saves its position under the "HandClickNormal" keys.
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClick();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickNormal",x);
            setFloatStartY("HandClickNormal",y);
        }
    }),
    
    /*手势方式执行脚本轨迹线模式*/
    TrackImgNormal(getFloatStartX("TrackImgNormal"), getFloatStartY("TrackImgNormal"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickView(R.drawable.track_hand), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            //如果是轨迹的情况直接跳转到选择轨迹线的地方
            MyApp.getInstance().showChosDialogTrack();
        }
    }, new YYFloatView.OnMoveListener() {
        // The key literal must match the one passed to getFloatStartX in this constant's
        // arguments, or a saved move would never be read back.
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("TrackImgNormal",x);
            setFloatStartY("TrackImgNormal",y);
        }
    }),


    /*手势方式执行脚本轨迹线模式正在选择图标*/
    TrackImgPlus(getFloatStartX("TrackImgPlus"), getFloatStartY("TrackImgPlus"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickView(R.drawable.track_hand_plus), -1, new YYFloatView.OnViewClickListener() {
        // TrackImgPlus has its own key pair, so its saved position is independent of
        // TrackImgNormal's even though both are built by getClickView from the same layout.
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogTrackPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("TrackImgPlus",x);
            setFloatStartY("TrackImgPlus",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--1*/
    HandClickPlusIcon_1(getFloatStartX("HandClickPlusIcon_1"), getFloatStartY("HandClickPlusIcon_1"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(1), -1, new YYFloatView.OnViewClickListener() {
        // The ten numbered constants differ only in the badge number and the preference keys; each
        // routes taps to the same showChosDialogClickPlus call, and which number was tapped is not
        // passed on.
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_1",x);
            setFloatStartY("HandClickPlusIcon_1",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--2*/
    HandClickPlusIcon_2(getFloatStartX("HandClickPlusIcon_2"), getFloatStartY("HandClickPlusIcon_2"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(2), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_2",x);
            setFloatStartY("HandClickPlusIcon_2",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--3*/
    HandClickPlusIcon_3(getFloatStartX("HandClickPlusIcon_3"), getFloatStartY("HandClickPlusIcon_3"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(3), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_3",x);
            setFloatStartY("HandClickPlusIcon_3",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--4*/
    HandClickPlusIcon_4(getFloatStartX("HandClickPlusIcon_4"), getFloatStartY("HandClickPlusIcon_4"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(4), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_4",x);
            setFloatStartY("HandClickPlusIcon_4",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--5*/
    HandClickPlusIcon_5(getFloatStartX("HandClickPlusIcon_5"), getFloatStartY("HandClickPlusIcon_5"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(5), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_5",x);
            setFloatStartY("HandClickPlusIcon_5",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--6*/
    HandClickPlusIcon_6(getFloatStartX("HandClickPlusIcon_6"), getFloatStartY("HandClickPlusIcon_6"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(6), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_6",x);
            setFloatStartY("HandClickPlusIcon_6",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--7*/
    HandClickPlusIcon_7(getFloatStartX("HandClickPlusIcon_7"), getFloatStartY("HandClickPlusIcon_7"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(7), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_7",x);
            setFloatStartY("HandClickPlusIcon_7",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--8*/
    HandClickPlusIcon_8(getFloatStartX("HandClickPlusIcon_8"), getFloatStartY("HandClickPlusIcon_8"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(8), -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_8",x);
            setFloatStartY("HandClickPlusIcon_8",y);
        }
    }),
    
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--9*/
    HandClickPlusIcon_9(getFloatStartX("HandClickPlusIcon_9"), getFloatStartY("HandClickPlusIcon_9"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(9), -1, new YYFloatView.OnViewClickListener() {
        // As with the other numbered icons, this key literal and the one read at initialization
        // must stay identical.
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_9",x);
            setFloatStartY("HandClickPlusIcon_9",y);
        }
    }),
    
    /*手势方式执行脚本轨迹线模式正在选择点击功能--10*/
    HandClickPlusIcon_10(getFloatStartX("HandClickPlusIcon_10"), getFloatStartY("HandClickPlusIcon_10"), 0, 0, 0, 0, YYFloatView.FloatType.Move, getClickHandPlus(10), -1, new YYFloatView.OnViewClickListener() {
        // The last constant ends with a semicolon, which separates the constant list from the
        // fields and methods below.
        @Override
        public void onClick(String tag, View view) {
            MyApp.getInstance().showChosDialogClickPlus();
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            setFloatStartX("HandClickPlusIcon_10",x);
            setFloatStartY("HandClickPlusIcon_10",y);
        }
    });




    /**
     * Start position passed to the builder; the initial values on these fields are always replaced
     * by the constructor.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    /**
     * Centre coordinates are 0 for every constant as declared; showCenter overwrites them just
     * before a first build.
     */
    private int mCenterX = 0;
    private int mCenterY = 0;
    /**
     * Width and height go to the builder as they are: 100 for actionView and circleView, -1 for
     * the five Stop-type panels and 0 for the rest.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
    /**
     * Created once per constant at initialization, so every create call for that constant passes
     * this same View object unless updateView replaced it first.
     */
    private View mView;
    /**
     * Passed through unchanged: -1 for the interactive constants, 50 for circleView and rectView,
     * and 3000 for pathView.
     */
    private int mShowDuration = -1;
    /**
     * Both listeners are null for the three NoTouch constants, circleView, pathView and rectView.
     */
    private YYFloatView.OnViewClickListener mOnViewClickListener;
    private YYFloatView.OnMoveListener mOnMoveListener;
    
    /**
     * Builds a window from the constant's current field values, tagging it with the constant's
     * name, which is the key every other static method uses to reach it again.
     */
    private static void create(FloatEnum floatEnum) {
        YYFloatViewSDK.getInstance().getBulider(MyApp.getContext())
                .setTag(floatEnum.toString())
                .setStartX(floatEnum.getStartX())
                .setStartY(floatEnum.getStartY())
                .setCenterX(floatEnum.getCenterX())
                .setCenterY(floatEnum.getCenterY())
                .setWidth(floatEnum.getWidth())
                .setHeight(floatEnum.getHeight())
                .setFloatType(floatEnum.getFloatType())
                .setView(floatEnum.getView())
                .setShowDuration(floatEnum.getShowDuration())
                .setOnMoveListener(floatEnum.getOnMoveListener())
                .setOnViewClickListener(floatEnum.getOnViewClickListener())
                .build();
    }
    
    /**
     * Removes the SDK window under the constant's name; the constant's own fields and view are
     * left as they are, so a later create reuses them.
     */
    public static void destroy(FloatEnum floatEnum) {
        YYFloatViewSDK.getInstance().destroy(floatEnum.toString());
    }
    
    /**
     * Only the first build reads the fields; once the SDK holds a view for the tag, this just
     * shows it, so a setStartX call made after that has no effect here.
     */
    public static void show(FloatEnum floatEnum) {
        if (YYFloatViewSDK.getInstance().getView(floatEnum.toString()) == null) {
            create(floatEnum);
        } else {
            YYFloatViewSDK.getInstance().show(floatEnum.toString());
        }
    }
    
    /**
     * On a first build the centre is stored into the constant and then built; otherwise the
     * coordinates go straight to the SDK and the fields keep their earlier values.
     */
    public static void showCenter(FloatEnum floatEnum, int centerX, int centerY) {
        if (YYFloatViewSDK.getInstance().getView(floatEnum.toString()) == null) {
            floatEnum.setCenterX(centerX);
            floatEnum.setCenterY(centerY);
            create(floatEnum);
        } else {
            YYFloatViewSDK.getInstance().showCenter(floatEnum.toString(), centerX, centerY);
        }
    }
    
    /**
     * On a first build the new view replaces mView before building; otherwise only the SDK window
     * gets the new view and mView still holds the old one.
     */
    public static void updateView(FloatEnum floatEnum, View view) {
        if (YYFloatViewSDK.getInstance().getView(floatEnum.toString()) == null) {
            floatEnum.setView(view);
            create(floatEnum);
        } else {
            YYFloatViewSDK.getInstance().updateView(floatEnum.toString(), view);
        }
    }
    
    public static void hide(FloatEnum floatEnum) {
        YYFloatViewSDK.getInstance().hide(floatEnum.toString());
    }
    
    public int getStartX() {
        return mStartX;
    }
    
    public void setStartX(int mStartX) {
        this.mStartX = mStartX;
    }
    
    public int getStartY() {
        return mStartY;
    }
    
    public void setStartY(int mStartY) {
        this.mStartY = mStartY;
    }
    
    public int getCenterX() {
        return mCenterX;
    }
    
    public void setCenterX(int mCenterX) {
        this.mCenterX = mCenterX;
    }
    
    public int getCenterY() {
        return mCenterY;
    }
    
    public void setCenterY(int mCenterY) {
        this.mCenterY = mCenterY;
    }
    
    public int getWidth() {
        return mWidth;
    }
    
    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }
    
    public int getHeight() {
        return mHeight;
    }
    
    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }
    
    public YYFloatView.FloatType getFloatType() {
        return mFloatType;
    }
    
    public void setFloatType(YYFloatView.FloatType mFloatType) {
        this.mFloatType = mFloatType;
    }
    
    public View getView() {
        return mView;
    }
    
    public void setView(View mView) {
        this.mView = mView;
    }
    
    public int getShowDuration() {
        return mShowDuration;
    }
    
    public void setShowDuration(int mShowDuration) {
        this.mShowDuration = mShowDuration;
    }
    
    public YYFloatView.OnViewClickListener getOnViewClickListener() {
        return mOnViewClickListener;
    }
    
    public void setOnViewClickListener(YYFloatView.OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }
    
    public YYFloatView.OnMoveListener getOnMoveListener() {
        return mOnMoveListener;
    }
    
    public void setOnMoveListener(YYFloatView.OnMoveListener mOnMoveListener) {
        this.mOnMoveListener = mOnMoveListener;
    }
    
    /**
     * Runs once per constant during enum initialization, after all argument expressions have been
     * evaluated, including the preference reads and view inflation.
     */
    FloatEnum(int startx, int starty, int centerx, int centery, int width, int height, YYFloatView.FloatType floatType, View view, int showDuration, YYFloatView.OnViewClickListener onViewClickListener, YYFloatView.OnMoveListener onMoveListener) {
        mStartX = startx;
        mStartY = starty;
        mCenterX = centerx;
        mCenterY = centery;
        mWidth = width;
        mHeight = height;
        mFloatType = floatType;
        mView = view;
        mShowDuration = showDuration;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;
    }
    

    
    /**
     * Opens the action dialog with the application context and the value 1; the listener handles
     * whatever result the dialog reports.
     */
    public static void choseAction() {
        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
            @Override
            public void result(ActionBean actionBean) {
                // A null result is not posted, but the steps below still run, so with auto-back
                // off the success toast appears even when no action bean came back.
                if (actionBean != null) EventBus.getDefault().post(actionBean);
                // With the auto-back setting on, the add-action activity is opened with null
                // arguments and the dialog hidden; otherwise hide is not called here and only the
                // toast is shown.
                if(DataUtil.getAutoBackEdit(MyApp.getContext())) {
                    AutoUtils.gotAddActionActivity(MyApp.getContext(), null, null, null);
                    ActionDialog.getInstance().hide();
                }else{
                    ToastUtil.success("添加成功！");
                }
            }
        });
    }
    
    /**
     * Wraps a drawable in a new ImageView on the application context; actionView and circleView
     * each get their own instance.
     */
    private static View getImaView(int drawableID) {
        ImageView imageView = new ImageView(MyApp.getContext());
        imageView.setImageResource(drawableID);
        return imageView;
    }

    /**
     * These inflaters each build a fresh view from a layout with no parent on the application
     * context; the constants call them once during initialization.
     */
    private static View getPauseView() {
        return View.inflate(MyApp.getContext(), R.layout.layout_float_pause, null);
    }

    private static View getSpeakView() {
        return View.inflate(MyApp.getContext(), R.layout.floatview_voice, null);
    }

    private static View getRecordView() {
        return View.inflate(MyApp.getContext(), R.layout.layout_float_record, null);
    }

    private static View getPointPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_point, null);
    }

    private static View getPathPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_path, null);
    }

    private static View getSwipPlus() {
        return View.inflate(MyApp.getContext(), R.layout.view_swipe, null);
    }

    private static View getPointList() {
        return View.inflate(MyApp.getContext(), R.layout.view_pointlist, null);
    }

    private static View getThreadDialog() {
        return View.inflate(MyApp.getContext(), R.layout.view_xy_sure, null);
    }

    /**
     * Inflates the shared click layout and swaps the image in its id_float child, so
     * HandClickNormal, TrackImgNormal and TrackImgPlus differ only in drawable.
     */
    private static View getClickView(int resId) {
        View view = View.inflate(MyApp.getContext(), R.layout.layout_float_click_view50, null);
        ImageView imageView = view.findViewById(R.id.id_float);
        imageView.setImageResource(resId);
        return view;
    }

    /**
     * Inflates a new badge per call and writes the serial as text, for example 7 becomes "7", so
     * each numbered icon owns a separate view.
     */
    private static View getClickHandPlus(int serial) {
        View view = View.inflate(MyApp.getContext(), R.layout.layout_float_click_plus, null);
        TextView textView = view.findViewById(R.id.id_float_num);
        textView.setText(serial + "");
        return view;
    }


    /**
     * Only truncates to int with no density scaling, so dp2px(100) gives 100 pixels on every
     * screen and 99.9 would give 99.
     */
    public static int dp2px(float dpVal) {
        return (int) dpVal;
    }

    /**
     * Stores x under "setFloatStartX" plus the view name, for example "setFloatStartXactionView",
     * in the private "DataUtil_1" file; commit writes synchronously on every move callback and its
     * result is ignored.
     */
    public static void setFloatStartX(String viewName, int x) {
        MyApp.getContext().getSharedPreferences("DataUtil_1", 0).edit().putInt("setFloatStartX" + viewName, x).commit();
    }

    /**
     * Returns the saved x, or half of MyApp.mWidth when none exists, for example 540 on a
     * 1080-pixel-wide screen; mWidth is read at call time.
     */
    public static int getFloatStartX(String viewName) {
        return MyApp.getContext().getSharedPreferences("DataUtil_1", 0).getInt("setFloatStartX" + viewName, MyApp.mWidth / 2);
    }

    /**
     * Same as setFloatStartX but under the "setFloatStartY" prefix, so x and y for one view are
     * two separate keys.
     */
    public static void setFloatStartY(String viewName, int y) {
        MyApp.getContext().getSharedPreferences("DataUtil_1", 0).edit().putInt("setFloatStartY" + viewName, y).commit();
    }

    /**
     * Falls back to half of MyApp.mHeight, for example 960 when the height is 1920, if no y was
     * saved for this view name.
     */
    public static int getFloatStartY(String viewName) {
        return MyApp.getContext().getSharedPreferences("DataUtil_1", 0).getInt("setFloatStartY" + viewName, MyApp.mHeight / 2);
    }
    
}
