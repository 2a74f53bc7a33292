/*
 * Screen for creating or editing a one-key action: a name, an icon and an ordered list of
 * ActionBean steps, saved together as one AutoBean. On create it reads "autoID" from the intent
 * into the static ActionData.mNowAddAutoID; an empty value starts a new record with a fresh ID and
 * an empty list, otherwise name, icon, sort number and actions are loaded through AutoBeanSqlUtil.
 * While the screen is open, each ActionBean posted on EventBus is appended to the adapter, and a
 * SendMsgGetActionListBean event hands the current list to ActionDialog's listener. The icon is
 * held as a string in mAutoIconString and comes from the camera, the gallery, an installed app's
 * icon, or a re-crop of the current icon. Saving writes the AutoBean, destroys the floating action
 * view and returns to MainActivity.
 */
package com.lanvezo.xjconekey.OneKeyAction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Adapter.ActionAdapter;
import com.lanvezo.xjconekey.AutoUtils.ActionData;
import com.lanvezo.xjconekey.AutoUtils.ActionDialog;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SendMsgGetActionListBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.RandomUtil;
import com.lanvezo.xjconekey.Util.StateBarUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.lanvezo.xjconekey.wxapi.YYPaySDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑一键动作
 */
public class AddOneKeyActionActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "AddOneKeyActionActivity";
    TitleBarView mIdTitleBar;
    RoundedImageView mAutoIcon;
    EditText mIdEditName;
    ImageView mIdEditNameClear;
    RelativeLayout mIdEditNameLayout;
    LinearLayout mTopLayout;
    ImageView mIdFull;
    SwipeMenuRecyclerView mIdActionListview;
    TextView mIdAddAction;
    View mIdView;
    LinearLayout mIdMain;
    private ActionAdapter mActionAdapter;
    /**
     * Sort number passed into the saved AutoBean: -1 for a new record, otherwise the stored value,
     * so editing keeps the record's existing sort position.
     */
    private int mSrotNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voice_action);
        // initView must run before init, because init attaches listeners to the views that
        // initView looks up.
        initView();
        init();
        // Registered only after init has built mActionAdapter; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        StateBarUtil.immersive(this);
        // Sets mIdMain's top margin to the status bar height that StateBarUtil reports, so the
        // content starts below the status bar.
        setTopMargin(mIdMain, StateBarUtil.getStatusBarHeight(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Replaces only the top margin and keeps the other three; for example, margins (16, 0, 16, 8)
     * with px 72 become (16, 72, 16, 8). The view's layout params must be MarginLayoutParams, or
     * the cast throws.
     */
    public void setTopMargin(View view, int px) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        margin.setMargins(margin.leftMargin, px, margin.rightMargin, margin.bottomMargin);
        view.setLayoutParams(margin);
    }

    /**
     * Icon encoded by ImgUtil.bitmapToString; empty means no custom icon has been chosen yet. It
     * is saved with the record and decides whether the icon menu offers the edit entry.
     */
    private String mAutoIconString;

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back asks for confirmation first; only a confirmed exit destroys the floating
                // action view and finishes, while cancelling leaves the edit untouched.
                LayoutDialogUtil.showSureDialog(AddOneKeyActionActivity.this, true, "温馨提示", "您是否要退出本次编辑么？", true, true, "取消", "确定退出", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            FloatEnum.destroy(FloatEnum.actionView);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // The title bar's menu button is the save action.
                saveData();
            }

        });
        mIdEditNameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdEditName.setText("");
            }
        });

        //文本实时监听事件
        mIdEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the name field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIdEditNameClear.setVisibility(View.GONE);
                } else {
                    mIdEditNameClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The ID lives in a static field so other classes working on this edit can read the same
        // ID.
        ActionData.mNowAddAutoID = getIntent().getStringExtra("autoID");
        if (TextUtils.isEmpty(ActionData.mNowAddAutoID)) {
            mSrotNum = -1;
            // A new record gets its ID from TimeUtils here, so saveData always has an ID to write.
            ActionData.mNowAddAutoID = TimeUtils.createAutoID();
            List<ActionBean> actionList = new ArrayList<>();
            showListView(actionList);
            // A caller may preset the name of a new record; with no "autoName" extra the field
            // stays empty.
            String autoName = getIntent().getStringExtra("autoName");
            if(!TextUtils.isEmpty(autoName)) {
                mIdEditName.setText(autoName);
            }
            mAutoIconString = "";
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
        } else {
            // Edit path: name, icon, sort number and actions all come from the stored record with
            // this ID.
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(ActionData.mNowAddAutoID);
            mIdEditName.setText(autoBean.getAutoName());
            mAutoIconString = autoBean.getAutoIcon();
            mSrotNum = autoBean.getSortNum();
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
            List<ActionBean> actionList = autoBean.getActionList();
            showListView(actionList);
        }
    }

    /**
     * 将当前动作列表回传给ActionDialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendMsgGetActionListBean paramBean) {
        // Replies only when ActionDialog has a listener set and the list has been built; otherwise
        // the event is dropped.
        if (ActionDialog.mOnActionListenerRes != null && mActionAdapter != null) {
            ActionDialog.mOnActionListenerRes.result(mActionAdapter.getData());
        }
    }

    /**
     * 接收传递过来的动作并添加到列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionBean actionBean) {
        if (mActionAdapter != null) {
            // New actions are appended to the adapter, so they appear in arrival order.
            mActionAdapter.addBean(actionBean);
        }
    }


    /**
     * 展示动作列表
     */
    private void showListView(List<ActionBean> actionList) {
        // A new adapter is created on each call and replaces whatever the list view held before.
        mActionAdapter = new ActionAdapter(1, mIdActionListview, actionList);
        mIdActionListview.setAdapter(mActionAdapter);
    }

    /**
     * 保存自动化
     */
    private void saveData() {
        List<ActionBean> actionList = mActionAdapter.getData();
        // An empty action list blocks saving; nothing is written and the screen stays open.
        if (actionList.size() == 0) {
            ToastUtil.err("您还没添加动作哦！");
            return;
        }
        String autoName = mIdEditName.getText().toString();
        if (TextUtils.isEmpty(autoName)) {
            // A blank name is replaced by "新自动化" plus the current time, so a record is never saved
            // without a name.
            autoName = "新自动化" + TimeUtils.getCurrentTime();
        }
        // isAs is true if at least one action reports isAs; the loop stops at the first such
        // action.
        boolean isAs = false;
        for (ActionBean action :
                actionList) {
            if (action.isAs()) {
                isAs = true;
                break;
            }
        }

        // The record is built from the shared ID, name, icon string, isAs flag, current time,
        // device IMEI, sort number and action list; the remaining constructor arguments are fixed
        // literals.
        AutoBean autoBean=new AutoBean(null,ActionData.mNowAddAutoID,"",autoName,mAutoIconString,"","","",1,isAs,true,false,TimeUtils.getCurrentTime(),PhoneUtil.getIMEI(MyApp.getContext()),"",mSrotNum,null,null,actionList,true,"");
        // add is used for both new and edited records; an edited record keeps the ID it was loaded
        // with.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");

        // The floating action view is destroyed before leaving, whichever branch follows.
        FloatEnum.destroy(FloatEnum.actionView);
        // When ADSDK.mIsGDT is set or the user is VIP, the screen closes straight away; otherwise
        // the random draw below decides.
        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            //广告随机展示
            int mShowADNum = RandomUtil.getRandomNum(1, 4);
            if (mShowADNum == 2) {
                ADSDK.getInstance().showAD(AddOneKeyActionActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean success) {
                        // The screen closes and MainActivity opens whether or not the ad reports
                        // success.
                        finish();
                        startActivity(new Intent(AddOneKeyActionActivity.this, MainActivity.class));
                    }
                });
            } else {
                finish();
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    /**
     * 设置图标
     */
    private void setAutoIcon() {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        // The fourth entry, "编辑图片", is added only when an icon exists, so menu position 3 can only
        // be chosen while mAutoIconString is non-empty.
        if (TextUtils.isEmpty(mAutoIconString)) {
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
        } else {
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.p_camera, "前往拍照", null));
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.group_app, "应用图标", null));
            menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片", null));
        }

        LayoutDialogUtil.getInstance().buttomMenuDialog(AddOneKeyActionActivity.this, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                // Positions follow the order in which menuBeanList was filled.
                switch (position) {
                    case 0:
                        /**
                         * 前往拍照
                         */
                        YYPerUtils.cameraThree(AddOneKeyActionActivity.this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    YYChoseSDK.getInstance(AddOneKeyActionActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> mArrayList, boolean mIsSourceImage) {
                                            // The captured photo goes through the same crop path
                                            // as a gallery pick.
                                            resloveIcon(mIsSourceImage, mArrayList);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        /**
                         * 选择相册
                         */
                        YYPerUtils.sdMIThree(AddOneKeyActionActivity.this, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    YYChoseSDK.getInstance(AddOneKeyActionActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> mArrayList, boolean mIsSourceImage) {
                                            resloveIcon(mIsSourceImage, mArrayList);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        YYSDK.getInstance().choseAPP(AddOneKeyActionActivity.this, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean isSuccess, AppBean appInfo) {
                                if (isSuccess) {
                                    //获取图标
                                    Bitmap bitmap = drawableToBitamp(appInfo.getAppIcon());
                                    mAutoIconString = ImgUtil.bitmapToString(bitmap);
                                    ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                }
                            }
                        });
                        break;
                    case 3:
                        // The current icon string is decoded and written to a "temp" JPG, because
                        // the cropper takes a file path.
                        String path = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(mAutoIconString), "temp");
                        YYCutSDK.getInstance(AddOneKeyActionActivity.this)
                                .cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                            @Override
                                            public void result(boolean mIsOk, String path, Bitmap bitmap) {
                                                if (mIsOk) {
                                                    // The cropped result is scaled to width 100 before
                                                    // encoding, the same as in resloveIcon.
                                                    Bitmap bbb = ImgUtil.zoomImgWidth(bitmap, 100);
                                                    mAutoIconString = ImgUtil.bitmapToString(bbb);
                                                    ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                                }
                                            }
                                        }
                                );
                        break;
                }
            }
        }, false);
    }

    /**
     * Acts only when mIsSourceImage is true; it takes the first photo, crops it square, scales it
     * to width 100 and stores it as the icon string. When the flag is false, nothing changes.
     */
    private void resloveIcon(boolean mIsSourceImage, List<Photo> mArrayList) {
        if (mIsSourceImage) {
            String path = mArrayList.get(0).path;
            YYCutSDK.getInstance(AddOneKeyActionActivity.this)
                    .cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                @Override
                                public void result(boolean mIsOk, String path, Bitmap bitmap) {
                                    if (mIsOk) {
                                        Bitmap b = ImgUtil.zoomImgWidth(bitmap, 100);
                                        mAutoIconString = ImgUtil.bitmapToString(b);
                                        ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable 要转换的drawable
     * @return bitmap
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // The bitmap takes the drawable's intrinsic size, so an icon reporting 96 by 96 gives a 96
        // by 96 bitmap.
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 so transparent pixels survive; opaque ones use
        // RGB_565, which stores 2 bytes per pixel instead of 4.
        System.out.println("Drawable转Bitmap");
        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the bitmap size make draw fill the canvas exactly, with no scaling or
        // cropping.
        drawable.setBounds(0, 0, w, h);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        // The bitmap now holds the drawn icon, because the canvas was backed by it.
        return bitmap;
    }

    /**
     * Tracks whether the header is collapsed; each tap on mIdFull flips it.
     */
    boolean isFull =false;

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);
        mIdEditName = (EditText) findViewById(R.id.id_edit_name);
        mIdEditNameClear = (ImageView) findViewById(R.id.id_edit_name_clear);
        mIdEditNameLayout = (RelativeLayout) findViewById(R.id.id_edit_name_layout);
        mTopLayout = (LinearLayout) findViewById(R.id.top_layout);
        mIdFull = (ImageView) findViewById(R.id.id_full);
        mIdActionListview = (SwipeMenuRecyclerView) findViewById(R.id.id_action_listview);
        mIdAddAction = (TextView) findViewById(R.id.id_add_action);
        mIdView = findViewById(R.id.id_view);
        mIdMain = (LinearLayout) findViewById(R.id.id_main);
        // All four clickable views share the onClick switch below.
        mAutoIcon.setOnClickListener(this);
        mIdFull.setOnClickListener(this);
        mIdAddAction.setOnClickListener(this);
        mIdView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_icon:
                setAutoIcon();
                break;
            case R.id.id_full:
                // Collapsing hides the top layout, icon and name row so the action list gets the
                // space; the arrow's rotation of 180 or 0 shows which state is active.
                isFull=!isFull;
                if(isFull){
                    mIdFull.setRotation(180f);
                    mTopLayout.setVisibility(View.GONE);
                    mAutoIcon.setVisibility(View.GONE);
                    mIdEditNameLayout.setVisibility(View.GONE);
                }else {
                    mIdFull.setRotation(0f);
                    mTopLayout.setVisibility(View.VISIBLE);
                    mAutoIcon.setVisibility(View.VISIBLE);
                    mIdEditNameLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_add_action:
                // Adding an action needs the overlay permission; without it the user is sent to
                // grant it and no floating view is shown.
                if(!YYPerUtils.hasOp()){
                    ToastUtil.warning("请先打开悬浮权限！");
                    YYPerUtils.openOp();
                    return;
                }
                ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                // The floating aim view is shown first, then action choosing starts; the chosen
                // action comes back as an ActionBean event handled above.
                FloatEnum.show(FloatEnum.actionView);
                FloatEnum.choseAction();
                break;
        }
    }
}
