/*
 * Main screen of the automation app: it lists stored automations, offers the add, store and
 * settings shortcuts, and hosts a side drawer with account, membership, notification, share and
 * policy entries. onCreate wires views and listeners, seeds default bindings and variables once on
 * a background thread, and subscribes to EventBus so a FreshAuto event reloads the list. onResume
 * re-syncs state that other screens may have changed: the notification switch, the permission tip
 * bar, the automation list and the account panel. Account display is drawn by freshView from
 * values cached in YYPaySDK, and findUserBean redraws it again once the server reply arrives.
 */
package com.lanvezo.xjconekey.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.ActionStore.ShareListActivity;
import com.lanvezo.xjconekey.Adapter.AutoAdapter;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.Deving.BindActivity001;
import com.lanvezo.xjconekey.JavaBean.FreshAuto;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.Notic.NoticEnum;
import com.lanvezo.xjconekey.Notic.NoticManager;
import com.lanvezo.xjconekey.MyUI.ByWebViewActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ActivityUtil;
import com.lanvezo.xjconekey.Util.BackgroundExecutor;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.DebugUtli;
import com.lanvezo.xjconekey.Util.DpUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.RawUtils;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.wxapi.AboutUsActivity;
import com.lanvezo.xjconekey.wxapi.DelUserActivity;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.LoginActivity;
import com.lanvezo.xjconekey.wxapi.PayVIPActivity;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.lanvezo.xjconekey.wxapi.YYPaySDK;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.lanvezo.xjconekey.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks on the toolbar icons, the permission tip bar and the two share rows go to onClick through
 * the listener registered in initView. The other drawer rows get their own MyNameDetailView
 * listeners in initSetting and setClick.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    private AutoAdapter mAutoAdapter;//自动化适配器
    private List<AutoBean> mAutoBeanList;//自动化列表
    private ImageView mIdList;
    private ImageView mIdAdd;
    private ImageView mIdStore;
    private ImageView mIdMenu;
    private TextView mIdTipMsg;
    private LinearLayout mIdTipLayout;
    private LinearLayout mIdEmpty;
    private SwipeMenuRecyclerView mRecyclerView;
    /**
     * Reused by several click handlers. Each handler overwrites it right before startActivity, so
     * it only ever holds the most recent launch intent.
     */
    private Intent mIntent;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private MyNameDetailView mOpenNotic;
    private LinearLayout mIdGdtLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before initSetting and setClick, because both attach listeners to
        // fields that only initView assigns; reversing the order would dereference null views.
        initView();
        initSetting();
        // Release builds compare the app signature through YYSDK and end the app through MyApp
        // when it does not match. Debug builds skip this check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            boolean isRightSign = YYSDK.getInstance().isRightSign(SignEnum.lanvezo);
            if (!isRightSign) {
                MyApp.getInstance().exit();
            }
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // the case where onCreate runs again on an instance that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus注册
        }
        // The first-run seeding runs asynchronously. The list itself is not loaded here; onResume
        // calls showListView.
        initFirstData();
        // Transparent spacing between list items. Both spacing arguments are 10 dp, converted to
        // pixels for the current screen density by DpUtil.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.translate), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Debug builds only: a long press on the drawer panel opens BindActivity001, and returning
        // true consumes the event.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ActivityUtil.skipActivity(MainActivity.this, BindActivity001.class);
                    return true;
                }
            });
        }
        setClick();
    }


    //消息刷新的通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshAuto freshAuto) {
        showListView();//显示列表
    }

    //设置监听器
    private void setClick() {
        //通知监听器的点击事件
        mOpenNotic.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Without notification permission the toggle opens the system setting, forces the
                // switch back off and returns before anything is stored, so the saved preference
                // keeps its old value.
                boolean notic = YYPerUtils.hasNotic();
                if (!notic) {
                    YYPerUtils.openNotic(); //前往开启通知
                    mOpenNotic.setChecked(false);
                    return;
                }
                // The choice is persisted with setCutNotic. onResume reads it back and re-applies
                // both the notification and the switch state on each return to this screen.
                if (isChecked) {
                    ToastUtil.success("已发送到通知栏");
                    DataUtil.setCutNotic(MyApp.getContext(), true);
                    NoticManager.getInstance().show(NoticEnum.NoticTool);
                } else {
                    DataUtil.setCutNotic(MyApp.getContext(), false);
                    NoticManager.getInstance().hide(NoticEnum.NoticTool);
                }
            }
        });
    }


    //发送邮件
    private void sendMail() {
        //首先声明一个Intent对象，然后设置其为启动系统发送邮箱模块的Action
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String brand = PhoneUtil.getBrand();
            String model = PhoneUtil.getModel();
            // The body combines string resources with brand, model, the Android version and the
            // value from PhoneUtil.getIMEI, the same value freshView shows as the user ID.
            String s = getString(R.string.pbb) + brand + "\n" + getString(R.string.pdn) + model + "\n【手机版本】: " + "Android" + PhoneUtil.getSystemVersion() + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject ends with the app version, so each report carries the version it came
            // from.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());//主题
            intent.putExtra(Intent.EXTRA_TEXT, s);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to handle the mailto intent, shows a warning
            // toast instead of crashing the screen.
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    //初始化各项数据
    private void initFirstData() {
        //开启一个子线程 来更新初始数据
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                //是否是第一次登陆
                boolean fisrtData = DataUtil.getFisrtData(MainActivity.this);
                // The first-run flag is read on the background thread. Seeding runs only while it
                // is true, and the flag is cleared only after the three steps above it return, so
                // an exception before the clear leaves it true and the seeding runs again on the
                // next launch.
                if (fisrtData) {
                    // Stores three default bindings as JSON action strings keyed by BindEnum
                    // names: floating button click, floating button left swipe and long press of
                    // volume down. Each has zero delay and is enabled. It then adds the default
                    // variables.
                    initNormalData();
                    // Sets the floating button size to 30.
                    YYFloatButton.setFloatViewSize(MyApp.getContext(), 30);//设置悬浮按钮大小
                    RawUtils.getAllRawFile();//获取所有raw文件
                    DataUtil.setFisrtData(MyApp.getContext(), false);
                }
            }
        });
    }

    //检测权限
    private void checkPermission() {
        //检测自动化与悬浮窗是否开启了
        boolean isCheckAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        // The tip bar is hidden only when both the automation check and the overlay check pass. If
        // either fails it stays visible, and tapping it opens PermissionSetting through onClick.
        boolean checkOps = CheckUtil.checkOp(MyApp.getContext());
        if (isCheckAs && checkOps) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }

    //初始化首次的一些数据
    private void initNormalData() {
        //点击悬浮窗打开自动化执行列表
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_CLICK.toString(),
                "{\"actionName\":\"显示所有自动化\",\"actionType\":\"TOOL_AUTOLIST\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
        //左滑悬浮窗触发，分享当前界面

        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_LEFT.toString(),
                "{\"actionName\":\"全屏截图(分享)\",\"actionType\":\"TOOL_SHORTCUT_APP_SHARE\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");

        //长按音量下，停止一切
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_VOLUME_DES_LONG.toString(),
                "{\"actionName\":\"停止自动化\",\"actionType\":\"LOGIC_STOP\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");

        //字符变量：4个
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr01", "字符变量1", "string", "0", TimeUtils.getCurrentTime(), ""));
        // Each variable row passes a null first argument, an ID, a display name, a type name, the
        // initial value, the creation time and an empty trailing string. The rows give four
        // variables per type, 16 in all.
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr02", "字符变量2", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr03", "字符变量3", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr04", "字符变量4", "string", "0", TimeUtils.getCurrentTime(), ""));
        //int变量：4个
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt1", "数字变量1", "int", "0", TimeUtils.getCurrentTime(), ""));
        // Integer variables start at the string "0", the same as the string variables.
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt2", "数字变量2", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt3", "数字变量3", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt4", "数字变量4", "int", "0", TimeUtils.getCurrentTime(), ""));
        //float类型变量：4个
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat1", "浮点变量1", "float", "0", TimeUtils.getCurrentTime(), ""));
        // Float variables are also stored with the text "0" as their initial value.
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat2", "浮点变量2", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat3", "浮点变量3", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat4", "浮点变量4", "float", "0", TimeUtils.getCurrentTime(), ""));
        //boolean变量：
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean1", "布尔变量1", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        // Boolean variables start at "false" rather than "0".
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean2", "布尔变量2", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean3", "布尔变量3", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean4", "布尔变量4", "boolean", "false", TimeUtils.getCurrentTime(), ""));


        RawUtils.getAllRawFile();
    }

    //销毁事件
    @Override
    public void onDestroy() {
        // super.onDestroy runs first. Any exception from unregister is printed rather than thrown,
        // so teardown still completes.
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);//EventBus销毁
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示自动化列表
    private void showListView() {
        // Reloads every stored automation from the database on the UI thread each time it runs,
        // and builds a new adapter instead of updating the old one. Example: with zero rows the
        // empty view is shown, the RecyclerView is hidden, and the previous adapter stays attached
        // but invisible.
        mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mAutoBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The adapter also receives the RecyclerView it is attached to.
            mAutoAdapter = new AutoAdapter(MainActivity.this, mRecyclerView, mAutoBeanList);
            mRecyclerView.setAdapter(mAutoAdapter);
        }
    }

    //初始化view
    private void initView() {
        mIdList = (ImageView) findViewById(R.id.id_list);
        mIdAdd = (ImageView) findViewById(R.id.id_add);
        mIdStore = (ImageView) findViewById(R.id.id_store);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdTipMsg = (TextView) findViewById(R.id.id_tip_msg);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        // These views, plus the two share rows below, route to the onClick switch. The other
        // drawer rows are wired through setOnItemClickListener in initSetting and setClick.
        mIdList.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
        mIdStore.setOnClickListener(this);
        mIdMenu.setOnClickListener(this);
        mIdTipLayout.setOnClickListener(this);
        //侧滑栏的视图
        mOpenNotic = (MyNameDetailView) findViewById(R.id.open_notic);
        //分享
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        //用户信息视图
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = (View) findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);


    }

    //点击事件监听
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's resource id. Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            case R.id.id_bt_exit:
                MyApp.getInstance().exit();
                break;
            case R.id.id_menu://APP设置
                ActivityUtil.skipActivity(this, APPSettingActivity.class);
                break;
            // The tip bar is only visible while checkPermission finds a missing permission.
            case R.id.id_tip_layout:
                mIntent = new Intent(this, PermissionSetting.class);
                startActivity(mIntent);
                break;
            case R.id.id_list://显示侧边栏
                // Opens the drawer from the start edge, which is the left edge in left-to-right
                // layouts.
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.id_add://添加自动化

                //添加的数量判断
                int size = AutoBeanSqlUtil.getInstance().searchAll().size();
                // Non-VIP users are blocked once more than five automations exist. Example: with 5
                // stored, 5 > 5 is false and the add screen opens, giving a sixth; with 6 stored
                // the VIP prompt is shown instead. VIP users are never blocked here.
                if (size > 5 && !YYPaySDK.getVip(MyApp.getContext())) {
                    String msg = "请开通会员后再使用哦！";
                    YYPaySDK.checkVIP(this, msg);
                } else {
                    // Passing null for all three extra arguments opens the add screen without
                    // preset content.
                    AutoUtils.gotAddActionActivity(this, null, null, null);
                }
                break;
            case R.id.id_store://商店
                ActivityUtil.skipActivity(this, ShareListActivity.class);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //通知
        boolean notic = YYPerUtils.hasNotic();
        if (notic) {
            //发送到通知栏开启
            boolean cutNotic = DataUtil.getCutNotic(MyApp.getContext());
            if (cutNotic) {
                NoticManager.getInstance().show(NoticEnum.NoticTool);
                mOpenNotic.setChecked(true);
            } else {
                NoticManager.getInstance().hide(NoticEnum.NoticTool);
                mOpenNotic.setChecked(false);
            }
        } else {
            mOpenNotic.setChecked(false);
        }

        // The permission tip and the list are refreshed on every return, so automations added or
        // deleted on other screens show up here.
        checkPermission();//检测权限
        showListView();
        checkPermission();
        // When mIsGDT is set, the account rows are hidden and no user data is requested. Otherwise
        // getUserData decides between a network refresh and the cached view.
        if (ADSDK.mIsGDT) {//是广点通渠道
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();//请求登录用户信息数据
        }
    }

    //初始化设置
    private void initSetting() {
        //购买会员
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns true the handler stops here, and PayVIPActivity is
                // opened only when it returns false.
                boolean isLogin = YYPaySDK.getInstance().checkLogin(MainActivity.this);
                if (isLogin) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        //登录
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return value of checkLogin is ignored; the call's own behaviour is the whole
                // action.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);

            }
        });
        //版本信息设置
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });
        //复制
        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same value that freshView shows in mIdUserId.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });


/**
 * 删除用户信息
 */
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens DelUserActivity. The row itself is hidden by freshView and onResume when
                // nobody is logged in.
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

/**
 * 关于我们
 */
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
/**
 * 退出登录
 */
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Only a true result from the dialog logs out. freshView then redraws the drawer
                // in its logged-out state.
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean click) {
                        if (click) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });

            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
/**
 * 服务协议
 */
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, ByWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page address is built from ADSDK.HOST. ByWebViewActivity receives the title
                // and address under the "title" and "url" extras.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

/**
 * 隐私政策
 */
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, ByWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Same pattern as the service agreement row, pointing at the privacy page under
                // the same host.
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

/**
 * 检查更新
 */
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Shows a fixed message; no version lookup is made.
                ToastUtil.info("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
/**
 *  问题反馈
 */
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Delegates to sendMail, which handles a missing mail app itself.
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

/**
 * 推荐给你的朋友
 */
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Delegates to ShareApk, which opens the system share chooser.
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

    }

    //获取信息
    private void getUserData() {
        //判断网络状态
        if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            //请求网络
            findUserBean();//获取用户信息
        } else {
            //显示离线数据
            freshView();
        }
    }

    //判断网络是否可用
    public boolean isNetworkConnected(Context context) {
        // A null context returns false, and so does having no active network. Otherwise the result
        // is the active network's isAvailable flag.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    //查询用户信息
    void findUserBean() {
        // Draws the cached account data at once so the drawer is not blank while waiting, then
        // redraws in the result callback whether the request succeeded or not.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean success, String errorMsg) {
                // errorMsg is not shown. The view simply reflects whatever YYPaySDK holds after
                // the request.
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isLogin) {
                if (isLogin) {
                    //会话过期，提示重新登录
                    freshView();
                    // The second button re-opens login and the first ends the app; there is no
                    // choice that keeps the expired session.
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean click) {
                            if (click) {
                                Intent mIntent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because the login screen is
                                // started from the application context rather than from this
                                // activity.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * Draws the account panel purely from values cached in YYPaySDK and PhoneUtil, with three
     * layouts: logged in through WeChat, logged in another way, or logged out. Called both offline
     * and after the server reply.
     */
    private void freshView() {
        try {
            // The whole redraw is inside try. An exception is printed and leaves the panel partly
            // updated.
            final String sessionID = YYPaySDK.getSessionID(MyApp.getContext());
            //判断是否是已经登录
            if (!TextUtils.isEmpty(sessionID)) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                //是否微信登录
                boolean loginByWx = YYPaySDK.getLoginByWx(MyApp.getContext());
                if (loginByWx) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    String name = YYPaySDK.getWxNickName(MyApp.getContext());
                    mIdUserName.setText(name);
                    // Glide binds the avatar load to this activity's lifecycle.
                    Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    String brand = PhoneUtil.getBrand();
                    String model = PhoneUtil.getModel();
                    // Non-WeChat accounts show the device brand and model, separated by a carriage
                    // return, in place of a name.
                    mIdUserName.setText(brand + "\r" + model);
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                //会员情况
                boolean vip = YYPaySDK.getVip(MyApp.getContext());
                if (vip) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // The VISIBLE set just above is overridden here, so the final visibility of
                    // the expiry text depends only on mIsGDT.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string beginning with "21" is displayed as a permanent membership
                    // instead of a date. Any other value is shown as it stands.
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：" + "永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);

                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged out: the ID, VIP badge, purchase entry, logout and delete rows are
                // hidden, and the name and subtitle become login prompts.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openByMarket(Context context, String packageName) {
        try {
            //通过应用市场打开
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享APK
    private void ShareApk() {
        // Shares a plain-text link built from this app's package name through the system chooser
        // titled "分享到".
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * Puts txt on the clipboard as plain text under the label "Label". Any failure is printed and
     * nothing is copied.
     */
    public void setCopyText(Context context, String txt) {
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label", txt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
