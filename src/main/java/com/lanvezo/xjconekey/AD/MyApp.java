/*
 * Application object for the whole process: it sets up the app's SDKs and databases, then acts as
 * the central EventBus subscriber that starts, pauses, resumes and stops automations and single
 * actions on an AutoThread. Events such as DoAutoBean, DoActionBean and TopClickTypeBean reach
 * main-thread handlers here. Those handlers change the shared static flags in SDK (isRunning,
 * pause), this class's own running flags, its timers and the pause float widgets. Volume keys,
 * screen-off, floating-button gestures and the accessibility button are routed through
 * BindActionUtil to whatever the user bound to them. The image-tracking modes use java.util.Timer
 * tasks that grab screen frames, match stored images with OpenCVUtils and click the centre of each
 * match. onCreate must run before getContext and getInstance return non-null values, and init must
 * be called after it for the databases, listeners and OpenCV to be set up.
 */
package com.lanvezo.xjconekey.AD;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Activity.SortAutoListActivity;
import com.lanvezo.xjconekey.Adapter.AutoAdapter;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.BindActionUtil;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.AutoUtils.UpdateUiBean;
import com.lanvezo.xjconekey.Basic.AutoThread;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.Gif.GifMakeUtil;
import com.lanvezo.xjconekey.JavaBean.AppBean;
import com.lanvezo.xjconekey.JavaBean.ChangViewBean;
import com.lanvezo.xjconekey.JavaBean.DelayEndTime;
import com.lanvezo.xjconekey.JavaBean.DoActionBean;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.MediaTypeBean;
import com.lanvezo.xjconekey.JavaBean.ResetBean;
import com.lanvezo.xjconekey.JavaBean.ResloveViewBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FriendBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.GroupBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.NoticBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.SDK.Remind.VoiceAlarmUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteGroupBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.SearchBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.ShareBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.SongBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.ShowImgBean;
import com.lanvezo.xjconekey.JavaBean.TopTipBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.DpUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.LoopUtils;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.lanvezo.xjconekey.wxapi.YYPaySDK;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.syvolin.intentsdklibrary.Bean.ClickAsButtonBean;
import com.syvolin.intentsdklibrary.Bean.NowActivityNameBean;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.TopClickType;
import com.syvolin.intentsdklibrary.Bean.TopClickTypeBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.ClickViewBean;
import com.syvolin.intentsdklibrary.PathViewBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.PathView;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.intentsdklibrary.ScreenTextBean;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yynoticlibrary.YYNoticSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyscreencutlibrary.ShowMainActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyButtomView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.ImgSDK.TrackSDK;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.FastResultBean;

/**
 * One instance per process, stored by onCreate. Its fields hold the running AutoThread, the pause
 * float's widgets and three separate timers: delayed stop, track, and enhanced track. Most of
 * these fields are touched from MAIN-mode EventBus handlers, while the timer tasks run on their
 * own Timer threads.
 */
public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * Set in onCreate and returned by getInstance; it is null until onCreate has run.
     */
    private static MyApp instance;
    /**
     * Set to true on every init call, whether or not the one-time SDK setup ran during that call.
     */
    public boolean mHasInit;
    private static Context mContext;
    /**
     * Guards the one-time SDK setup in init, so repeated init calls never re-initialise YYSDK,
     * YYNoticSDK or YYPerUtils.
     */
    public boolean mHasSet;
    /**
     * Activities registered through addActivity. A LinkedList keeps duplicates as separate
     * entries, and exit finishes every entry.
     */
    private List<Activity> activityList = new LinkedList<>();
    /**
     * Cleared in stopAuto. It is public and static so other classes can read it without holding
     * the instance.
     */
    public static boolean isRunAuto;
    /**
     * Screen size in pixels, captured once by setWidthAndHeight during init. Both values stay 0
     * until init runs.
     */
    public static int mHeight;
    public static int mWidth;
    /**
     * Created while the Application is being constructed on the main thread, so the postDelayed
     * runnables in the hand and track dialogs run on that thread.
     */
    private Handler mHandler = new Handler();
    private Intent mIntent;  //启动其他活动的意图
    private AutoThread mAutoThread; //线程
    /**
     * These four flags record which float-driven mode is running. stopAuto clears each flag that
     * is set and restores that mode's float or setting, and the two track timer tasks check their
     * flag on every tick.
     */
    private static boolean isRunningTrack;
    private static boolean isRunningTrackPlus;
    private static boolean isRunningHand;
    private static boolean isRunningHandPlus;
    private Runtime mRuntime;
    private AudioManager mAudioManager;
    private Intent mFloatService;
    private View mPauseInflate;
    private ImageView mPauseColorBg;
    private ImageView mPausePause;
    private ImageView mPauseResume;
    private TextView mPauseTip;
    private TextView mPauseStep;
    private ImageView mPauseExit;
    private ImageView mVoiceImg;
    /**
     * True when startAuto hid the floating button for the current run; stopAuto reads it to decide
     * whether to show the button again.
     */
    private boolean mIsResumFloat;
    /**
     * Seconds counted by the delayed-stop task. It is reset to 0 each time a new DelayEndTime
     * event arrives.
     */
    private int mTimeNum;
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Automation passed to the last startThread call. It is null for single actions, and then
     * pauseAuto and resumeAuto post no SHOW refresh.
     */
    private AutoBean mAutoBeanNow;
    /**
     * The bottom menu currently held. showQuickList replaces it and hideMenuDialog dismisses and
     * clears it.
     */
    private Dialog mBottomDailog;
    private TimerTask mTimerTaskPlus;
    private Timer mTimerPlus;
    private TimerTask mTimerTaskTrack;
    private Timer mTimerTrack;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance and context are stored before registering with EventBus, so any
        // handler that fires later can rely on getInstance and getContext.
        instance = this;
        mContext = getApplicationContext();
        // Registers every @Subscribe method in this class. This class never unregisters, so the
        // handlers receive events for the life of the process.
        EventBus.getDefault().register(this);
        YYPaySDK.getInstance().init(getContext());
    }

    public void init() {
        // SDK setup runs on the first call only. Later calls skip straight to the database and
        // listener setup, which repeats on every call.
        if (!mHasSet) {
            mHasSet = true;
            //初始化SDK
            YYSDK.getInstance().init(this);//初始化SDK
            YYNoticSDK.getInstance().init(this);//初始化推送SDK
            //初始化权限工具
            YYPerUtils.initContext(getContext());
        }
        mHasInit = true;

        //创建数据库管理
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        // Each SqlUtil singleton receives the application context, so its database helper is not
        // tied to any Activity's lifetime.
        GroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        NoticBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        VibraryBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        FriendBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        ShareBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteDevBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteGroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SearchBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        LogBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        FileBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SongBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemindBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());

        // The rest of the setup runs in this order: relax the file URI check, load OpenCV, read
        // the screen size, register the float button, key and screen listeners, then start the
        // reminder alarm.
        reslovePorvideFile();//放宽文件URI检查
        LoadOpenCV();
        setWidthAndHeight();
        listenFloatButton();//监听悬浮按钮事件
        setKeyListner();//监听音量键等按键
        setScreenListener();//监听锁屏
        VoiceAlarmUtil.setTimerAlarm();//启动提醒定时器
        // The HTTP SDK is given the app context, ADSDK.nowCheckVersion and the IMEI read through
        // PhoneUtil.
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion,
                PhoneUtil.getIMEI(getContext()));

    }


    /**
     * 初始化广告组件的SDK
     */
    public void initAD(){
        // Any exception from ADSDK.init is printed and swallowed, so a failing ad SDK never
        // propagates to the caller of initAD.
        try {
            ADSDK.getInstance().init(getContext());//初始化广告组件
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 监听手机上的音量键等事件
     */
    private void setKeyListner() {
        // Each key event type maps one-to-one to a BindEnum key, and BindActionUtil then runs the
        // action bound to that key. Types without a case are ignored.
        EvenSDK.getInstance().setOnKeyClickListener(type -> {
            switch (type) {
                case VOLUME_ADD:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_VOLUME_ADD);
                    break;
                case VOLUME_ADD_LONG:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_VOLUME_ADD_LONG);
                    break;
                case VOLUME_DES:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_VOLUME_DES);
                    break;
                case VOLUME_DES_LONG:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_VOLUME_DES_LONG);
                    break;
                case BACK_LONG:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_BACK_LONG);
                    break;
                case RECNT_LONG:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_RECENT_LONG);
                    break;
                case HOME_LONG:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_HOME_LONG);
                    break;
            }
        });

    }

    /**
     * 监听屏幕事件
     */
    private void setScreenListener() {
        // Only SCREEN_OFF is handled. When the lock-stop setting is on, posting DoAutoBean code
        // 104 leads through onMessageEv(DoAutoBean) to stopAuto, which ends the running
        // automation.
        EvenSDK.getInstance().setOnScreenListener(getContext(), type -> {
            switch (type) {
                case SCREEN_OFF:
                    if (DataUtil.getLockStop(getContext())) {
                        EventBus.getDefault().post(new DoAutoBean(104, null));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 获取当前进程的名字
     */
    private String getCurProcessName(Context context) {
        // Scans the running processes for this process's pid and returns its name, or the empty
        // string when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 获取上下文context
     *
     * @return
     */
    public static Context getContext() {
        // The application context stored in onCreate; it is null before then.
        return mContext;
    }

    /**
     * 获取手机的宽高度
     */
    private void setWidthAndHeight() {
        // Display.getWidth and getHeight report the size for the orientation at call time, so the
        // stored values depend on how the device is held when init runs.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    /**
     * 加载OpenCV模块
     */
    private void LoadOpenCV() {
        // initDebug tries to load the OpenCV library bundled with the app. Only when that fails
        // does the asynchronous manager load start; otherwise the callback is invoked directly
        // with SUCCESS, so both paths end in onManagerConnected.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }
    //OpenCV的回调
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    LogUtil.d(TAG, "OpenCV loaded successfully");
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Activities are expected to add themselves here; adding the same one twice stores it
        // twice.
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        // List.remove drops only the first matching entry; any exception it throws is printed.
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有Activity
     */
    public void exit() {
        // Finishes every tracked Activity, shuts down the notification SDK, then ends the process
        // with System.exit(0). If anything throws before that call, the exception is printed and
        // the process keeps running.
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            for (Activity activity : activityList) {
                activity.finish();
            }
            YYNoticSDK.getInstance().destroy();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startThread(AutoBean autoBean, ActionBean actionBean) {
        // Records the automation for the pause and resume tips, then starts a fresh AutoThread. In
        // the calls shown here exactly one of autoBean and actionBean is non-null, and each caller
        // stops the previous thread before calling this.
        mAutoBeanNow = autoBean;
        mAutoThread = new AutoThread(autoBean, actionBean);
        mAutoThread.start();//开启、调用线程的run方法
    }

    /**
     * 暂停线程
     */
    public void pauseThread() {
        // Pause and resume both do nothing while no thread exists.
        if (mAutoThread != null) {
            mAutoThread.pauseThread();
        }
    }

    public void resumeThread() {
        if (mAutoThread != null) {
            mAutoThread.resumeThread();
        }
    }

    public void stopThread() {
        // The finally block clears the field even if AutoThread.stopThread throws, so pause and
        // resume never reach a thread that was told to stop.
        try {
            if (mAutoThread != null) {
                mAutoThread.stopThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mAutoThread = null;
        }
    }

    /***
     * 设置空的VmPolicy，放宽文件URI暴露检查
     */
    private void reslovePorvideFile() {
        // Installs a VmPolicy built from an empty builder, which replaces the process's current VM
        // policy with one that enables no detections.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * 提醒时间到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemindBean bean) {
        // Shows the reminder's detail text in a confirm dialog opened from the application
        // context; no result callback is attached.
        LayoutDialogUtil.showSureDialog(getContext(), true, "提醒", bean.getRemindDetail(), false, true, "取消", "确定", null);
    }

    /**
     * 重置成功
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean bean) {
        // Only a positive result does anything: it calls exit, which finishes every tracked
        // Activity and ends the process.
        LayoutDialogUtil.showSureDialog(getContext(),
                true,"温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～",true,
                true,"取消","重启APP",result -> {
                    if (result){
                        MyApp.getInstance().exit();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean bean) {
        // Resizes the action float to a square whose width and height both come from
        // getFloatPointWidth.
        YYFloatViewSDK.getInstance().updateSizeAndshow(FloatEnum.actionView.toString(), getFloatPointWidth(), getFloatPointWidth());
    }

    /**
     * 获取浮动球的大小
     *
     * @return
     */
    private int getFloatPointWidth() {
        // Maps the stored slider value linearly onto 20 to 50 dp before converting to pixels.
        // Progress 0 gives 20 dp, 50 gives 20 + 1500/100 = 35 dp, and 100 gives 50 dp. Integer
        // division truncates, so 33 gives 20 + 990/100 = 29 dp.
        int progress = DataUtil.getFloatPoint(getContext());
        int height = 20 + progress * 30 / 100;
        int heightPx = DpUtil.dip2px(getContext(), height);
        return heightPx;
    }

    /***
     * 设置暂停悬浮按钮组件
     */
    private void setFloatViewPause() {
        try {
            // Looks up the pause float's widgets, then binds click and long-click handlers. This
            // runs again on every SHOW event, so the handlers are rebound each time.
            mPauseInflate = FloatEnum.pause.getView();
            mPauseColorBg = mPauseInflate.findViewById(R.id.id_pause_color_img);
            mPausePause = mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = mPauseInflate.findViewById(R.id.id_step);
            //暂停——点击
            mPausePause.setOnClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPausePause.setVisibility(View.GONE);
                mPauseResume.setVisibility(View.VISIBLE);
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
            });
            //暂停——长按
            mPausePause.setOnLongClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPausePause.setVisibility(View.GONE);
                mPauseResume.setVisibility(View.VISIBLE);
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                return true;
            });
            //恢复——点击
            mPauseResume.setOnClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPauseResume.setVisibility(View.GONE);
                mPausePause.setVisibility(View.VISIBLE);
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
            });
            //恢复——长按
            mPauseResume.setOnLongClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPauseResume.setVisibility(View.GONE);
                mPausePause.setVisibility(View.VISIBLE);
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                return true;
            });
            //退出——点击
            mPauseExit.setOnClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
            });
            //退出——长按
            mPauseExit.setOnLongClickListener(v -> {
                ClickUtils.onlyVibrate(getContext());//震动
                mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(List<AppBean> list) {
        if(LoopUtils.mOnAppListListener != null){
            LoopUtils.mOnAppListListener.result(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopTipBean bean) {
        // The run-tip setting picks how a tip appears. 0 drops it, 1 re-posts it as a SHOW event
        // for the pause float, and 2 shows a toast. Options 1 and 2 act only while SDK.isRunning
        // is true.
        int runTip = DataUtil.getRunTip(this);
        switch (runTip) {
            case 0:
                break;
            case 1:
                if (SDK.isRunning) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, bean.getTip()));
                }
                break;
            case 2:
                if (SDK.isRunning) {
                    // Tips whose text contains the screenshot word are not toasted.
                    if (!bean.getTip().contains("截图")) {
                        ToastUtil.info(bean.getTip());
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean bean) {
        // The pause float and pauseAuto, resumeAuto and stopAuto all talk through this handler.
        // PAUSE and RESUME flip the buttons and then change the run state, SHOW redraws the float,
        // and EXIT hides it and stops the run.
        switch (bean.getTopClickType()) {
            case PAUSE:
                try {
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.GONE);
                    }
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // pauseAuto runs in finally, so the automation is paused even if updating the
                    // buttons throws.
                    pauseAuto();
                }
                break;
            case RESUME:
                try {
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.GONE);
                    }
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    resumeAuto();
                }
                break;
            case SHOW:
                // Shows and rebinds the float, then sets the button visibility from SDK.pause
                // rather than from the event. This keeps the float in step with the real state,
                // for example when pauseAuto posts its own SHOW.
                FloatEnum.show(FloatEnum.pause);
                setFloatViewPause();//设置暂停悬浮按钮
                try {
                    if (mPauseInflate != null) {
                        mPauseInflate.setVisibility(View.VISIBLE);
                    }
                    if (!SDK.pause) {
                        if (mPauseResume != null) {
                            mPauseResume.setVisibility(View.GONE);
                        }
                        if (mPausePause != null) {
                            mPausePause.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mPauseResume != null) {
                            mPauseResume.setVisibility(View.VISIBLE);
                        }
                        if (mPausePause != null) {
                            mPausePause.setVisibility(View.GONE);
                        }
                    }
                    if (mPauseTip != null) {
                        mPauseTip.setText(bean.getMsg());
                    }
                    if (mPauseStep != null) {
                        // Shows a 1-based step clamped to the total. With nowActionNum 3 and
                        // allActionNum 5 it shows 4/5, and with nowActionNum 5 the value 6 is
                        // clamped to 5/5.
                        int now = SDK.nowActionNum + 1;
                        int all = SDK.allActionNum;
                        if (now >= all) {
                            mPauseStep.setText(all + "/" + all);
                        } else {
                            mPauseStep.setText(now + "/" + all);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case EXIT:
                try {
                    // stopAuto runs in finally, so the run is stopped even if hiding the float
                    // throws.
                    if (mPauseInflate != null) {
                        mPauseInflate.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    stopAuto();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoAutoBean bean) {
        // Codes 101 to 104 select start, pause, resume and stop; any other code is ignored.
        switch (bean.getType()) {
            case 101://执行
                startAuto(bean);
                break;
            case 102://暂停
                pauseAuto();
                break;
            case 103://恢复
                resumeAuto();
                break;
            case 104://停止
                stopAuto();
                break;
        }
    }

    private void stopAuto() {
        try {
            // The shared SDK flags are cleared first, so the delayed-stop task and the tip handler
            // treat the run as stopped from this point on.
            SDK.pause = false;
            SDK.isRunning = false;
            // Cancels the delayed-stop timer and the track timer. The enhanced track timer keeps
            // ticking, but its task does nothing once isRunningTrackPlus is cleared below.
            stopTimer();//指定运行时长的计时随之结束
            stopTimerTrack();
            Map<String, String> autoList = DataUtil.getNoticTextAutoList();
            Map<String, String> autoList1 = DataUtil.getScreenTextAutoList();
            // ClickUtils.Click is called once for each of the two text maps that is non-null and
            // has entries, so it can be called 0, 1 or 2 times.
            if (autoList != null && autoList.size() > 0) {
                ClickUtils.Click(this);
            }
            if (autoList1 != null && autoList1.size() > 0) {
                ClickUtils.Click(this);
            }
            MyApp.getInstance().stopThread();
            isRunAuto = false;
            // Each running float mode is cleared, and its float (or, for the enhanced hand, its
            // show setting) is restored. This undoes what the matching showChosDialog method hid
            // when the mode started.
            if (isRunningHand) {
                isRunningHand = false;
                FloatEnum.show(FloatEnum.HandClickNormal);
            }
            if (isRunningHandPlus) {
                isRunningHandPlus = false;
                DataUtil.setShowHandPlus(getContext(), true);
            }
            if (isRunningTrack) {
                isRunningTrack = false;
                FloatEnum.show(FloatEnum.TrackImgNormal);
            }
            if (isRunningTrackPlus) {
                isRunningTrackPlus = false;
                FloatEnum.show(FloatEnum.TrackImgPlus);
            }
            LogUtil.d(TAG, "结束自动化");
            FloatEnum.hide(FloatEnum.pause);
            // The floating button is restored only when startAuto hid it for this run.
            if (mIsResumFloat) {
                DataUtil.setShowFloatButton(mContext, true);
                YYFloatButton.show(getContext());
            }
            // A screen recording still running from a track mode is destroyed; the callback's
            // result is ignored.
            if (TrackSDK.getInstance().isRecording()) {
                TrackSDK.getInstance().destroyRecording(new TrackSDK.OnDestroyRecordListener() {
                    @Override
                    public void result(boolean b, String s) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoActionBean bean) {
        // DoActionBean is posted, for example, by the hand-click dialogs below; the bean's
        // ActionBean is passed to startAction.
        startAction(bean.getActionBean());
    }

    private void startAction(ActionBean bean) {
        // An action that needs the accessibility service cannot start without it: the user is sent
        // to the accessibility settings and nothing runs.
        if (bean.isAs() && !ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
            return;
        }
        SDK.pause = false;
        // Any running thread is stopped before the new one starts, so at most one AutoThread is
        // referenced at a time. SDK.isRunning is set only after the old thread has been stopped.
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        // Passing null as the AutoBean leaves mAutoBeanNow null, so pausing or resuming a single
        // action posts no SHOW tip.
        startThread(null, bean);
    }

    private void startAuto(DoAutoBean bean) {
        LogUtil.d(TAG, "开始自动化");
        AutoBean autoBean = bean.getAutoBean();
        // The accessibility check covers the whole automation: a single action of an accessibility
        // type is enough to require the service.
        if (checkAsAction(autoBean) && !ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
            return;
        }
        // The floating button is hidden for the run only when it is currently shown and the
        // hide-during-run setting is on. mIsResumFloat records the choice for stopAuto.
        if (DataUtil.getShowFloatButton(mContext) && DataUtil.getHideFloat(getContext())) {
            //隐藏浮动按钮
            mIsResumFloat = true;
            DataUtil.setShowFloatButton(mContext, false);
        } else {
            mIsResumFloat = false;
        }
        SDK.pause = false;
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        //唤醒屏幕
        ActionNormalSDK.getInstance().wakeUp(this);
        startThread(autoBean, null);
    }

    /**
     * 判断是否有辅助操作
     *
     * @param autoBean
     * @return
     */
    private boolean checkAsAction(AutoBean autoBean) {
        boolean isAs = false;
        // Returns true at the first action whose type names an ActionEnum constant marked isAs,
        // and false for an empty list. ActionEnum.valueOf throws for a name that is not a
        // constant.
        List<ActionBean> actionList = autoBean.getActionList();
        for (ActionBean bean : actionList) {
            ActionEnum actionEnum = ActionEnum.valueOf(bean.getActionType());
            if (actionEnum != null && (actionEnum.isAs())) {
                isAs = true;
                break;
            }
        }
        return isAs;
    }

    private void resumeAuto() {
        // SDK.pause is cleared before the thread resumes. The SHOW event posted afterwards redraws
        // the pause float with the automation's name.
        SDK.pause = false;
        LogUtil.d(TAG, "恢复自动化");
        getInstance().resumeThread();
        if (mAutoBeanNow != null) {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "恢复执行：" + mAutoBeanNow.getAutoName()));
        }
    }

    private void pauseAuto() {
        // SDK.pause is set before the thread pauses, so the SHOW event posted afterwards draws the
        // resume button.
        SDK.pause = true;
        LogUtil.d(TAG, "暂停自动化");
        getInstance().pauseThread();
        if (mAutoBeanNow != null) {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "暂停中：" + mAutoBeanNow.getAutoName()));
        }
    }

    /**
     * 定时停止任务
     *
     * @param time
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelayEndTime time) {
        // Any earlier countdown is cancelled first, so only the newest DelayEndTime is counted.
        // The total is in seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
        stopTimer();
        mTimeNum = 0;
        int hour = time.getHour();
        int min = time.getMin();
        int second = time.getSecond();
        int allTime = hour * 3600 + min * 60 + second;
        ToastUtil.info("将在：" + hour + "小时" + min + "分" + second + "秒后停止");
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mTimeNum++;
                // From tick allTime onwards a stop is posted on each tick while SDK.isRunning is
                // true, and stopAuto then cancels this timer. With allTime 0, the first tick one
                // second after scheduling already posts the stop.
                if (mTimeNum >= allTime) {
                    if (SDK.isRunning) {
                        EventBus.getDefault().post(new DoAutoBean(104, null));
                    }
                }
            }
        };
        // The first tick comes after one second and then every second, on the Timer's own thread.
        // EventBus delivers the posted stop to the MAIN-mode handler on the main thread.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean bean) {
        // When the click-display setting is on, a circle float is centred on the click point.
        if (DataUtil.getClickView(this)) {
            FloatEnum.showCenter(FloatEnum.circleView, bean.getX(), bean.getY());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean bean) {
        if (DataUtil.getClickView(this)) {
            // Draws the gesture path on the path float, but only when the click-display setting is
            // on.
            PathView pathView = (PathView) FloatEnum.pathView.getView();
            Path path = bean.getPath();
            boolean screenPortrait = ActionNormalSDK.getInstance().isScreenPortrait(getContext());
            if (screenPortrait) {
                // Both orientation branches shift the path up by the status bar height.
                // Path.offset changes the Path held by the bean in place.
                path.offset(0f, StateBarUtil.getStatusBarHeight(getContext()) * (-1));
            } else {
                path.offset(0f, StateBarUtil.getStatusBarHeight(getContext()) * (-1));
            }
            pathView.setPath(path);
            FloatEnum.updateView(FloatEnum.pathView, pathView);
        }
    }

    /**
     * 文字回调
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenTextBean bean) {
        // The screen text result goes to EvenSDK's static listener when one is set, and is dropped
        // otherwise.
        if (EvenSDK.mOnScreenTextListener != null) {
            EvenSDK.mOnScreenTextListener.onResult((bean));
        }
    }

    /**
     * 页面监听回调
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NowActivityNameBean bean) {
        // The current activity name goes to EvenSDK's static listener when one is set, and is
        // dropped otherwise.
        if (EvenSDK.mOnActivityNameListener != null) {
            EvenSDK.mOnActivityNameListener.onResult(bean);
        }
    }

    /**
     * 解析控件事件：显示控件
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResloveViewBean bean) {
        // With accessibility on, starts the view picker for all view types; the chosen result is
        // ignored by this callback.
        if (ActionAsSDK.getInstance().checkAs(getContext())) {
            //无障碍已开启
            NoteInfoViewSDK.getInstance().chose(getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                @Override
                public void result(ViewBean viewBean, String s) {

                }
            });
        } else {
            // Without accessibility, a guide dialog is shown. Its text depends on the manufacturer
            // value from PhoneUtil.getPhoneCompany: one value adds an extra menu step. Confirming
            // either dialog opens the accessibility settings.
            if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                LayoutDialogUtil.showSureDialog(getContext(),
                        true,"请先开启无障碍", "请按以下步骤开启:\n\n" +
                                "无障碍 > 已下载的服务 > Quicker > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！", true,
                        false,"取消","前往开启",result -> {
                            if (result){
                                ToastUtil.warning("请找到：已下载的服务");
                                ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                            }
                        });
            } else {
                LayoutDialogUtil.showSureDialog(getContext(),
                        true,"请先开启无障碍", "请按以下步骤开启:\n\n" +
                                "无障碍 > Quicker > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！", true,
                        false,"取消","前往开启",result -> {
                            if (result){
                                ToastUtil.warning("找到一键直达，然后打开！");
                                ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                            }
                        });
            }
        }
    }

    /**
     * 无障碍按钮点击
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickAsButtonBean bean) {
        // The accessibility button runs whatever action the user bound to B_AS_BUTTOM.
        BindActionUtil.resloveAction(getContext(), BindEnum.B_AS_BUTTOM);
    }

    /**
     * 媒体播放与音量控制
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaTypeBean bean) {
        // The Runtime and AudioManager are fetched on first use and kept for later events.
        if (mRuntime == null) {
            mRuntime = Runtime.getRuntime();
        }
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        try {
            switch (bean.getMediaType()) {
                case paly:
                    // Media keys are sent by running the shell input command with a key code for
                    // each case. exec starts the command without waiting for it, and an
                    // IOException from starting it is printed.
                    mRuntime.exec("input keyevent 126");
                    break;
                case pause:
                    mRuntime.exec("input keyevent 85");
                    break;
                case next:
                    mRuntime.exec("input keyevent 87");
                    break;
                case pre:
                    mRuntime.exec("input keyevent 88");
                    break;
                case volume_up:
                    // Volume steps act on the music stream and show the system volume UI.
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    break;
                case volume_down:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void hideMenuDialog(){
        // Dismisses the menu if it is visible and always drops the reference, so the next
        // showQuickList builds a new dialog.
        if(mBottomDailog != null){
            if(mBottomDailog.isShowing()){
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }
    }
    /**
     * 弹出底部菜单
     */
    public void showQuickList(Context context) {

        // An existing menu is dismissed and dropped before a new one is built, so only one bottom
        // menu is referenced at a time.
        if(mBottomDailog != null){
            if(mBottomDailog.isShowing()){
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }
        mBottomDailog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_menu);
        MyButtomView buttomView = mBottomDailog.findViewById(R.id.id_mybuttonview);
        LinearLayout mRootLayout = mBottomDailog.findViewById(R.id.id_main_layout);
        SwipeMenuRecyclerView recyclerView = mBottomDailog.findViewById(R.id.id_gridview);
        TextView mTextView = mBottomDailog.findViewById(R.id.id_cancel);

        // The rows come from AutoBeanSqlUtil.searchAllQuicker, queried again each time the menu
        // opens.
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAllQuicker();
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                mBottomDailog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                mBottomDailog.dismiss();
                // The sure button opens SortAutoListActivity. NEW_TASK is required because
                // mContext is the application context, not an Activity.
                mIntent = new Intent(mContext, SortAutoListActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
        });
        // Tapping the root layout or the cancel text also closes the menu.
        mRootLayout.setOnClickListener(view -> mBottomDailog.dismiss());
        mTextView.setOnClickListener(view -> mBottomDailog.dismiss());
        recyclerView.addItemDecoration(new DefaultItemDecoration(0,
                DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 10), 99));
        // A one-column grid lays the automations out as a single vertical list driven by
        // AutoAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        AutoAdapter adapter = new AutoAdapter(getContext(), recyclerView, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 分享图片
     *
     * @param context
     * @param imgPath
     */
    public void shareImg(Context context, String imgPath) {
        try {
            // A null or empty path shows an error toast and shares nothing.
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtil.err("分享失败！");
                return;
            } else {
                // Starts with a file Uri. On Android N and later it is replaced by a FileProvider
                // content Uri, whose authority is the package name plus .fileprovider and must
                // match the provider declared in the manifest.
                Uri imageUri = Uri.fromFile(new File(imgPath));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 通过清单文件中配置的FileProvider获取Uri
                    imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imgPath));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                // getContext returns the application context, which is this MyApp, so calls from
                // the screenshot callbacks take this branch. Both the share intent and the chooser
                // need NEW_TASK when started from outside an Activity.
                if (context instanceof MyApp) {
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Intent chooser = Intent.createChooser(shareIntent, "分享到");
                if (context instanceof MyApp) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(chooser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听浮动按钮事件
     */
    private void listenFloatButton() {
        // Sets the float button's colour, then maps each swipe direction and the tap to a BindEnum
        // key that BindActionUtil resolves.
        YYFloatButton.setFloatViewColor(getContext(), 9);
        //监听浮动按钮事件
        YYFloatButton.setOnDirectListener(mode -> {
            switch (mode) {
                case LEFT:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_FLOAT_LEFT);
                    break;
                case RIGHT:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_FLOAT_RIGHT);
                    break;
                case UP:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_FLOAT_UP);
                    break;
                case DOWN:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_FLOAT_DOWN);
                    break;
                case CLICK:
                    BindActionUtil.resloveAction(getContext(), BindEnum.B_FLOAT_CLICK);
                    break;
            }
        });
    }

    /**
     * 根据界面动作类型来执行更新界面
     *
     * @param bean
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUiBean bean) {
        // Dispatches on the action type. detailBean is read only by the cases that need it (float
        // on/off, the user list, music and single image), so only those cases depend on it.
        DetailBean detailBean = bean.getDetailBean();
        switch (bean.getActionEnum()) {
            case SYSTEM_FLOAT:
                // Without the overlay permission, the permission request is opened and the float
                // state is left unchanged.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    ToastUtil.warning("请先打开悬浮球权限！'");
                    return;
                }
                if (detailBean.isOpen()) {
                    DataUtil.setShowFloatButton(mContext, true);
                    YYFloatButton.show(getContext());
                } else {
                    DataUtil.setShowFloatButton(mContext, false);
                    YYFloatButton.hide();
                }
                break;
            case TOOL_GIF:
                GifMakeUtil.choseGif(getContext());
                break;
            case TOOL_AUTOLIST:
                LayoutDialogUtil.getInstance().showAutoList(getContext(), null);
                break;
            case TOOL_AUTO_USER: //显示用户定义的自动化
                LayoutDialogUtil.getInstance().showAutoList(getContext(), detailBean.getAutoList());
                break;
            case TOOL_ZXING_RESLOVE: //二维码识别
                // A non-empty scan result is shown in a dialog whose confirm button copies it to
                // the clipboard; an empty result shows an error toast.
                ZxingSdk.getInstance(getContext()).startScan(true,
                        new ZxingSdk.OnZxingResultListener() {
                            @Override
                            public void result(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    LayoutDialogUtil.showSureDialog(getContext(),
                                            true,"识别结果", s,
                                            true,true,"返回","复制结果",result -> {
                                                if (result){
                                                    ActionNormalSDK.getInstance().setCopyText(getContext(), s);
                                                    ToastUtil.success("复制成功！");
                                                }
                                            });
                                } else {
                                    ToastUtil.err("二维码识别错误！");
                                }
                            }
                        });
                break;
            case TIP_MUSIC: //播放音乐
                // Starts playback, then shows a dialog that is not cancelable. Confirming stops
                // the music; the other button only closes the dialog.
                ClickUtils.playMusic(getContext(), detailBean.getText());
                LayoutDialogUtil.showSureDialog(getInstance(),
                        false, "音乐播放中", detailBean.getText(),
                        true,false,
                        "隐藏","退出播放",
                        result -> {
                            if (result){
                                ClickUtils.stopPlayMusic();
                            }
                        });
                break;
            case TIP_DIALOG_IMG_NEW: //弹出最新的图片
                // getLastPhoto returns a pair whose second element is used as the image path. A
                // null pair shows nothing; otherwise the path is re-posted as a ShowImgBean for
                // onMessageEvent(ShowImgBean).
                Pair pair = ActionNormalSDK.getInstance().getLastPhoto(getContext());
                if (pair != null) {
                    String nowPicPath = (String) pair.second;
                    EventBus.getDefault().post(new ShowImgBean(false, nowPicPath));
                }
                break;
            case TIP_DIALOG_IMG_ONE: //弹出图片
                EventBus.getDefault().post(new ShowImgBean(false, detailBean.getText()));
                break;
            case TOOL_SHORTCUT_APP: //全屏截图
                // A successful capture is saved as a PNG named by TimeUtils.createID and passed to
                // ImgUtil.noticSystem. A failed capture shows nothing.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean b, Bitmap bitmap) {
                        if (b) {
                            String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            ImgUtil.noticSystem(imgPath);
                            ToastUtil.success("截图成功！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_APP_SHARE:
                // Same as the full screenshot, but the saved file is then passed to shareImg.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean b, Bitmap bitmap) {
                        if (b) {
                            String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            ImgUtil.noticSystem(imgPath);
                            ToastUtil.success("截图成功！");
                            shareImg(getContext(), imgPath);
                        }
                    }
                });
                break;
            // The region variant passes null as its second argument and shares the saved crop the
            // same way.
            case TOOL_SHORTCUT_RECT_SHARE:
                // 区域截图并分享
                YYScreenCutSDK.getInstance().cutRect(getContext(), null,
                        new YYScreenCutSDK.OnCutListener() {
                            @Override
                            public void result(boolean b, Bitmap bitmap) {
                                if (b) {
                                    String imgPath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                                    ImgUtil.noticSystem(imgPath);
                                    ToastUtil.success("截图成功！");
                                    shareImg(getContext(), imgPath);
                                }
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowImgBean imgBean) {
        // Opens the bottom image dialog for the path, with the GIF flag taken from the bean; the
        // result callback does nothing.
        LayoutDialogUtil.getInstance().buttomImgDialog(getContext(),
                imgBean.isGif(),
                false,
                imgBean.getImgPath(),
                result -> {

                });
    }

    /**
     * 无限点击小手所在位置
     */
    public void showChosDialogClick() {
        // Only a positive answer acts. ClickUtils.Click runs first. Without accessibility the user
        // is sent to its settings; with it, the hand float is hidden and an endless click action
        // is built.
        LayoutDialogUtil.showClickHandDialog(getContext(),
                "温馨提示", "开启后，屏幕会疯狂点击小手所在位置；" +
                        " \n\n您需要长按音量-或手机黑屏才可以停止。\n\n【再次提醒】:长按音量-、手机黑屏可停止！！\n\n" +
                        "您是否要无限点击当前坐标吗？", true,
                true, "取消", "确定",
                result -> {
                    if (result) {
                        ClickUtils.Click(getContext());
                        if (ActionAsSDK.getInstance().checkAs(getContext())) {
                            // isRunningHand lets stopAuto show the hand float again when the run
                            // ends.
                            isRunningHand = true;
                            FloatEnum.hide(FloatEnum.HandClickNormal);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The hand's position is read 500 ms after the float is
                                    // hidden. The target is the icon's top-left corner plus half
                                    // its width: if dip2px gives 150 px for 50 dp and the icon
                                    // starts at (100, 400), the click goes to (175, 475).
                                    int winX = FloatEnum.getFloatStartX("HandClickNormal");
                                    int winY = FloatEnum.getFloatStartY("HandClickNormal");
                                    int width = DpUtil.dip2px(getContext(), 50);//浮动图标宽度
                                    int centerX = width / 2;
                                    int centerY = width / 2;
                                    int winX2 = winX + centerX;
                                    int winY2 = winY + centerY;
                                    ActionBean actionBean = new ActionBean();
                                    // The built action uses a fixed ID, the normal-click type and
                                    // the stored hand-click interval in milliseconds, and is
                                    // enabled with sort number 0.
                                    actionBean.setActionID("999999912324214");
                                    actionBean.setActionName("无限点击坐标：" + winX2 + "," + winY2);
                                    actionBean.setActionType(ActionEnum.ACTION_CLICK_NORMAL);
                                    actionBean.setDelayTime(DataUtil.getHandClickTime(getContext()));//设置延时间隔
                                    actionBean.setMsUnit(true);
                                    actionBean.setEnable(true);
                                    actionBean.setSortNum(0);
                                    DetailBean detailBean = new DetailBean();
                                    // The click point and interval travel as a DetailBean
                                    // serialised to JSON in the action's jsonDetail.
                                    detailBean.setRepeat(-1);
                                    detailBean.setDelayTime(DataUtil.getHandClickTime(getContext()));//无限点击的间隔
                                    detailBean.setPointX0(winX2);
                                    detailBean.setPointY0(winY2);
                                    String detailJson = new Gson().toJson(detailBean);
                                    actionBean.setJsonDetail(detailJson);
                                    // Posting DoActionBean routes through startAction, which stops
                                    // any running thread before starting this one.
                                    EventBus.getDefault().post(new DoActionBean(actionBean));
                                }
                            }, 500);

                        } else {
                            try {
                                ToastUtil.warning("请先开启无障碍权限！");
                                // NEW_TASK is needed because startActivity is called on the
                                // Application, not an Activity.
                                mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true);
    }

    /**
     * 加强版无限点击
     */
    public void showChosDialogClickPlus() {
        // The enhanced version clicks a list of points, one for each enabled hand icon, instead of
        // a single point.
        LayoutDialogUtil.showClickHandDialogPlus(getContext(),
                "温馨提示", "开启后，屏幕会疯狂点击小手所在位置；" +
                        " \n\n您需要长按音量-或手机黑屏才可以停止。\n\n【再次提醒】:长按音量-、手机黑屏可停止！！\n\n" +
                        "您是否要无限点击当前坐标吗？", true,
                true, "取消", "确定",
                result -> {
                    if (result) {
                        ClickUtils.Click(getContext());
                        if (ActionAsSDK.getInstance().checkAs(getContext())) {
                            ActionBean actionBean = new ActionBean();
                            actionBean.setActionID("999999912324214_handplus");
                            actionBean.setActionName("无限小手加强版");
                            actionBean.setActionType(ActionEnum.ACTION_CLICK_LIST_POINTS);
                            actionBean.setEnable(true);
                            actionBean.setSortNum(1);
                            DetailBean detailBean = new DetailBean();
                            detailBean.setRepeat(-1);
                            List<PointBean> pointBeanList = new ArrayList<>();
                            // Ten slots are checked, numbered 0 to 9, and slot i reads the
                            // position of the icon named with i + 1. Each enabled slot adds the
                            // centre of its 50 dp icon. If no slot is enabled the list stays empty
                            // and the action is still posted.
                            for (int i = 0; i < 10; i++) {
                                boolean isOpen = DataUtil.getShowFlowClickPlus(getContext(), i);
                                if (isOpen) {
                                    DataUtil.setShowFlowClickPlus(getContext(), i, true);
                                    int winX = FloatEnum.getFloatStartX("HandClickPlusIcon_" + (i + 1));
                                    int winY = FloatEnum.getFloatStartY("HandClickPlusIcon_" + (i + 1));
                                    int width = DpUtil.dip2px(getContext(), 50);//浮动图标宽度
                                    int centerX = width / 2;
                                    int centerY = width / 2;
                                    int x = winX + centerX;
                                    int y = winY + centerY;
                                    pointBeanList.add(new PointBean(x, y));
                                }
                            }
                            detailBean.setPointBeanList(pointBeanList);
                            // The stored interval for the enhanced mode is used instead of the
                            // plain hand-click interval.
                            detailBean.setDelayTime(DataUtil.getHandClickTimePlus(getContext()));
                            String detailJson = new Gson().toJson(detailBean);
                            actionBean.setJsonDetail(detailJson);
                            // The flag is set and the show setting turned off before the delayed
                            // post; stopAuto reverses both.
                            isRunningHandPlus = true;
                            DataUtil.setShowHandPlus(getContext(), false);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new DoActionBean(actionBean));
                                }
                            }, 500);

                        } else {
                            try {
                                ToastUtil.warning("请先开启无障碍权限！");
                                mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true);
    }


    /**
     * 跟踪点击弹窗
     */
    public void showChosDialogTrack() {
        // The target image is stored as a string under a fixed key and decoded again by
        // ImgUtil.stringToBitMap on every timer tick.
        String imgBean = DataUtil.getTrackImgString(getContext(), "trackNormal");
        LayoutDialogUtil.showTrackDialog(getContext(),
                imgBean,
                "温馨提示", "您是否要跟踪并点击当前图标？\n\n【注】:默认长按音量-可以停止！！！",
                true, true, "取消", "确定",
                result -> {
                    if (result) {
                        ClickUtils.Click(getContext());
                        if (ActionAsSDK.getInstance().checkAs(getContext())) {
                            try {
                                // The flag is set and the track float hidden before the delayed
                                // start; stopAuto clears the flag and shows the float again.
                                isRunningTrack = true;
                                FloatEnum.hide(FloatEnum.TrackImgNormal);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After 500 ms the run is marked active, so the tip
                                        // handler shows tips, and a screen recording starts.
                                        SDK.isRunning = true;
                                        ActionAsSDK.getInstance().init(getContext());
                                        EventBus.getDefault().post(new TopTipBean("正在实时监测目标图片"));
                                        TrackSDK.getInstance().startRecording(getContext(), new TrackSDK.OnStrartRecordListener() {
                                            @Override
                                            public void result(boolean b, String s) {
                                                LogUtil.d(TAG, "正在实时监测目标图片:======" + b + "：" + s);
                                                // The timer starts whatever the recording result is;
                                                // the result is only logged.
                                                startTimer();
                                            }
                                        });
                                    }
                                }, 500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                ToastUtil.warning("请先开启无障碍权限！");
                                mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true);
    }

    /**
     * 加强版跟踪点击
     */
    public void showChosDialogTrackPlus() {
        // Up to three target images are read, one for each enabled slot of the enhanced tracker.
        String imgFirst = DataUtil.getTrackImgString(getContext(), "trackPlus01");
        String imgSecond = DataUtil.getTrackImgString(getContext(), "trackPlus02");
        String imgThrid = DataUtil.getTrackImgString(getContext(), "trackPlus03");
        LayoutDialogUtil.showTrackDialogPlus(getContext(), imgFirst, imgSecond, imgThrid,
                "温馨提示", "您是否要跟踪并点击当前图标？\n\n【注】:默认长按音量-可以停止！！！",
                true, true, "取消", "确定",
                result -> {
                    if (result) {
                        ClickUtils.Click(getContext());
                        if (ActionAsSDK.getInstance().checkAs(getContext())) {
                            try {
                                isRunningTrackPlus = true;
                                FloatEnum.hide(FloatEnum.TrackImgPlus);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SDK.isRunning = true;
                                        ActionAsSDK.getInstance().init(getContext());
                                        EventBus.getDefault().post(new TopTipBean("正在实时监测目标图片"));
                                        TrackSDK.getInstance().startRecording(getContext(), new TrackSDK.OnStrartRecordListener() {
                                            @Override
                                            public void result(boolean b, String s) {
                                                // As in the plain tracker, the enhanced timer starts
                                                // whatever the recording result is.
                                                startTimerPlus();
                                            }
                                        });
                                    }
                                }, 500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                ToastUtil.warning("请先开启无障碍权限！");
                                mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true);
    }

    /**
     * 定时查找图片
     */
    private void startTimer() {
        // Cancels any earlier track timer, so at most one track task is scheduled.
        stopTimerTrack();
        mTimerTrack = new Timer();
        mTimerTaskTrack = new TimerTask() {
            @Override
            public void run() {
                // The task does nothing while isRunningTrack is false, for example after stopAuto.
                if (isRunningTrack) {
                    Bitmap sourceBitMap = TrackSDK.getInstance().getBitMap();
                    try {

                        // Matches the stored image against the latest frame from TrackSDK. Every
                        // non-null match is posted to the bus before the threshold check.
                        FastResultBean listBean = OpenCVUtils.findOneTarget(sourceBitMap, ImgUtil.stringToBitMap(DataUtil.getTrackImgString(getContext(), "trackNormal")));
                        if (listBean != null) {
                            EventBus.getDefault().post(listBean);
                            int picLike = DataUtil.getTrackClick(getContext());
                            LogUtil.d(TAG, "777889picLike:" + picLike);
                            LogUtil.d(TAG, "777889picLike:" + new Gson().toJson(listBean));
                            // Clicks only when the similarity reaches the stored threshold. With a
                            // threshold of 80, a match scoring 85 clicks and one scoring 70 only
                            // posts the low-similarity tip.
                            if (listBean.getLikeNum() >= picLike) {
                                EventBus.getDefault().post(new TopTipBean("发现目标图片，相似度：" + listBean.getLikeNum()));
                                // Clicks the centre of the match: a match at x 200 with width 80
                                // is clicked at 240.
                                int winX = listBean.getX() + listBean.getWidth() / 2;
                                int winY = listBean.getY() + listBean.getHeight() / 2;
                                ActionAsSDK.getInstance().clickXY(winX, winY);
                            } else {
                                EventBus.getDefault().post(new TopTipBean("图片相似度不足：" + listBean.getLikeNum()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mTimerTrack.schedule(mTimerTaskTrack, 1000, 1000);
    }

    /**
     * 加强版定时查找图片
     */
    private void startTimerPlus() {
        // Cancels any earlier enhanced timer, so at most one enhanced task is scheduled.
        stopTimerPlus();
        mTimerPlus = new Timer();
        mTimerTaskPlus = new TimerTask() {
            @Override
            public void run() {
                // Each tick grabs one frame and checks the three slots in order, each only when
                // its enable setting is on.
                if (isRunningTrackPlus) {
                    Bitmap aBitMap = TrackSDK.getInstance().getBitMap();//当前屏幕图像
                    try {

                        boolean isOpenPlus01 = DataUtil.getTrackClickPlusBoolean01(getContext());
                        if (isOpenPlus01) {
                            // Each slot matches against its own copy of the frame made with
                            // Bitmap.createBitmap.
                            Bitmap sourceBitMap01 = Bitmap.createBitmap(aBitMap);
                            FastResultBean listBean01 = OpenCVUtils.findOneTarget(sourceBitMap01, ImgUtil.stringToBitMap(DataUtil.getTrackImgString(getContext(), "trackPlus01")));
                            if (listBean01 != null) {
                                int picLike01 = DataUtil.getTrackClickPlus01(getContext());
                                // Here a match is posted to the bus only when it passes its slot's
                                // threshold; a match below the threshold only posts a tip.
                                if (listBean01.getLikeNum() >= picLike01) {
                                    EventBus.getDefault().post(listBean01);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片1，相似度：" + listBean01.getLikeNum()));
                                    int winX = listBean01.getX() + listBean01.getWidth() / 2;
                                    int winY = listBean01.getY() + listBean01.getHeight() / 2;
                                    ActionAsSDK.getInstance().clickXY(winX, winY);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片1相似度不足：" + listBean01.getLikeNum()));
                                }
                            }
                            // After an enabled slot is checked, the task sleeps for that slot's
                            // stored time before moving to the next slot.
                            Thread.sleep(DataUtil.getTrackPlusTime01(getContext()));
                        }
                        boolean isOpenPlus02 = DataUtil.getTrackClickPlusBoolean02(getContext());
                        if (isOpenPlus02) {
                            Bitmap sourceBitMap02 = Bitmap.createBitmap(aBitMap);
                            FastResultBean listBean02 = OpenCVUtils.findOneTarget(sourceBitMap02, ImgUtil.stringToBitMap(DataUtil.getTrackImgString(getContext(), "trackPlus02")));
                            if (listBean02 != null) {
                                int picLike02 = DataUtil.getTrackClickPlus02(getContext());
                                if (listBean02.getLikeNum() >= picLike02) {
                                    EventBus.getDefault().post(listBean02);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片2，相似度：" + listBean02.getLikeNum()));
                                    int winX = listBean02.getX() + listBean02.getWidth() / 2;
                                    int winY = listBean02.getY() + listBean02.getHeight() / 2;
                                    ActionAsSDK.getInstance().clickXY(winX, winY);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片2相似度不足：" + listBean02.getLikeNum()));
                                }
                            }
                            Thread.sleep(DataUtil.getTrackPlusTime02(getContext()));
                        }
                        boolean isOpenPlus03 = DataUtil.getTrackClickPlusBoolean03(getContext());
                        if (isOpenPlus03) {
                            Bitmap sourceBitMap03 = Bitmap.createBitmap(aBitMap);
                            FastResultBean listBean03 = OpenCVUtils.findOneTarget(sourceBitMap03, ImgUtil.stringToBitMap(DataUtil.getTrackImgString(getContext(), "trackPlus03")));
                            if (listBean03 != null) {
                                int picLike03 = DataUtil.getTrackClickPlus03(getContext());
                                if (listBean03.getLikeNum() >= picLike03) {
                                    EventBus.getDefault().post(listBean03);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片3，相似度：" + listBean03.getLikeNum()));
                                    int winX = listBean03.getX() + listBean03.getWidth() / 2;
                                    int winY = listBean03.getY() + listBean03.getHeight() / 2;
                                    ActionAsSDK.getInstance().clickXY(winX, winY);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片3相似度不足：" + listBean03.getLikeNum()));
                                }
                            }
                            Thread.sleep(DataUtil.getTrackPlusTime03(getContext()));
                        }
                        // The grabbed frame is recycled once all three slots are done; an
                        // exception in any slot skips the remaining slots and the recycle.
                        aBitMap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Timer runs its tasks on one thread, so a pass whose sleeps last longer than one second
        // is followed by the next pass as soon as it ends, without overlap.
        mTimerPlus.schedule(mTimerTaskPlus, 1000, 1000);
    }

    /**
     * 关闭任务
     */
    private void stopTimer() {
        // Cancels and clears the delayed-stop task and timer; each field is checked for null, so
        // calling this when nothing is scheduled is harmless.
        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cancel-and-clear pattern for the plain track timer.
     */
    private void stopTimerTrack() {
        try {
            if (mTimerTaskTrack != null) {
                mTimerTaskTrack.cancel();
                mTimerTaskTrack = null;
            }
            if (mTimerTrack != null) {
                mTimerTrack.cancel();
                mTimerTrack = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cancel-and-clear pattern for the enhanced track timer.
     */
    private void stopTimerPlus() {
        try {
            if (mTimerTaskPlus != null) {
                mTimerTaskPlus.cancel();
                mTimerTaskPlus = null;
            }
            if (mTimerPlus != null) {
                mTimerPlus.cancel();
                mTimerPlus = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示MainActivity
     * @param activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity activity) {
        LogUtil.d(TAG, "ShowMainActivity");
        try {
            // On Android Q and later the existing task is moved to the front; older versions start
            // MainActivity with NEW_TASK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bring2Front();
            } else {
                mIntent = new Intent(getContext(), MainActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent);
            }
        } catch (Exception e) {
            // Any failure, including one inside bring2Front, falls back to starting MainActivity.
            e.printStackTrace();
            mIntent = new Intent(getContext(), MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mIntent);
        }
    }

    /**
     * 将应用任务切到前台，跳过截屏、取色、跟踪插件页面；找不到时启动MainActivity
     */
    private void bring2Front() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads at most three running tasks. On recent Android versions getRunningTasks returns
        // only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(3);
        boolean find = false;
        for (ActivityManager.RunningTaskInfo run : list) {
            if (this.getPackageName().equals(run.topActivity.getPackageName())) {
                String className = run.topActivity.getClassName();
                // Tasks whose top activity is the screenshot, colour-picker or track plugin page
                // are skipped, so those pages are not brought forward.
                if (className.contains("YYScreenCutActivity") || className.contains("YYColorPickerActivity") ||
                        className.contains("YYTrackLibActivity")) {
                    continue;
                }
                // Moves the first other task of this package to the front with
                // MOVE_TASK_WITH_HOME, then stops searching.
                activityManager.moveTaskToFront(run.id, ActivityManager.MOVE_TASK_WITH_HOME);
                find = true;
                break;
            }
        }
        // When no suitable task is found, a new MainActivity is started instead.
        if (!find) {
            mIntent = new Intent(getContext(), MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mIntent);
        }
    }

}
