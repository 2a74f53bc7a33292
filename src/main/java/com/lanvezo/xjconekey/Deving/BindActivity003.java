/*
 * Shows a settings screen that can back up all AutoBean records to a JSON file in a folder the
 * user picks, and restore them from such a file. It also stores a battery-optimisation flag,
 * stores one of three run-tip modes and opens other screens. onCreate binds the views through
 * initView before setSwitch attaches the row listeners, because every listener is set on a field
 * that initView fills. onResume calls showAllData, so the switch and radio buttons are re-read
 * from DataUtil each time the screen returns from a picker, a system dialog or another activity.
 * The reset and QR-code dialogs write through the same DataUtil settings and the view fields.
 */
package com.lanvezo.xjconekey.Deving;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.Activity.SetLoveActivity;
import com.lanvezo.xjconekey.Activity.SetVibraryActivity;
import com.lanvezo.xjconekey.JavaBean.ChangViewBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.ZxingBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.SDK.Remind.NoteListActivity;
import com.lanvezo.xjconekey.SDK.Remind.RemindListActivity;
import com.lanvezo.xjconekey.Util.ActivityUtil;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.FileUtils;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives clicks for the reminder rows and the three radio buttons through onClick. The other
 * rows get their own MyNameDetailView listeners in setSwitch.
 */
public class BindActivity003 extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the Intent of the last screen started from onClick. It is overwritten on each launch.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Must run before the title bar listener and setSwitch, since both call methods on fields
        // that are null until initView assigns them.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        setSwitch();
    }

    /**
     * 保存数据的方法
     */
    private void saveFileMethod() {
        // The folder picker reports back through a callback, so the backup is written only after
        // the user confirms a folder. A failed or cancelled pick shows the picker's message
        // instead.
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean success, String msg, String path) {
                if (success) {
                    zipFileData(path);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Despite the name, nothing is compressed. The records are written as plain Gson JSON text
     * into a new ".tsm" file inside the chosen folder, on the thread that delivers the picker
     * callback.
     */
    private void zipFileData(String path) {
        try {
            File saveFile = new File(path);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            // TimeUtils.createID() makes each backup file name distinct, so repeated backups into
            // the same folder add new files rather than overwrite the old one.
            saveFile = new File(saveFile, "一键直达备份文件" + TimeUtils.createID() + ".tsm");
            if (!saveFile.exists()) {
                File file = new File(saveFile.getParent());
                file.mkdirs();
                // An IOException from createNewFile, for example when the folder cannot be
                // written, jumps straight to the failure toast, so no data is saved.
                saveFile.createNewFile();
            }
            List<AutoBean> allWhites = AutoBeanSqlUtil.getInstance().searchAll();
            // Serialises the full list returned by searchAll as one JSON array. An empty table
            // produces "[]", which backFileData can read back as an empty list.
            String str = new Gson().toJson(allWhites);
            FileUtils.saveStringToFile(str, saveFile);
            ToastUtil.success("备份成功：" + saveFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * 恢复数据的方法
     */
    private void backFileData() {
        // Asks the picker for files with the "tsm" extension, the same extension zipFileData
        // writes. Only the first returned path is used.
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String msg, List<String> paths) {
                if (success) {
                    if (paths != null && paths.size() > 0) {
                        String path = paths.get(0);
                        // File reading, JSON parsing and the database insert run on a new plain
                        // thread rather than the picker callback's thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                File file = new File(path);
                                String jsonString = FileUtils.readFileToString(file);
                                // Parses the file as a JSON array of AutoBean. A null result takes
                                // the failure branch and leaves the database untouched.
                                ArrayList<AutoBean> autoBeans = new ArrayGson().fromJsonList(jsonString, AutoBean.class);
                                if (autoBeans != null) {
                                    // Passes the parsed records to addList. Its effect on rows
                                    // already in the table is decided inside AutoBeanSqlUtil.
                                    AutoBeanSqlUtil.getInstance().addList(autoBeans);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * 设置各项的点击和开关监听
     */
    private void setSwitch() {
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                backFileData();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {
                // The flag is saved for both states, but the system request opens only when the
                // switch is turned on. Turning it off just records false.
                DataUtil.setPowerSet(MyApp.getContext(), checked);
                if (checked) {
                    gotoPowerSet();
                }
            }

            @Override
            public void onItemClick(View v) {

            }
        });

        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(BindActivity003.this, SetLoveActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });

        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(BindActivity003.this, SetVibraryActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
    }

    /**
     * Copies the stored settings back onto the controls. A run-tip value other than 1, 2 or 3
     * matches no case, so the radio buttons keep their current state.
     */
    private void showAllData() {
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        int type = DataUtil.getRunTip(this);
        switch (type) {
            case 1:
                mIdBt1.setChecked(true);
                break;
            case 2:
                mIdBt2.setChecked(true);
                break;
            case 3:
                mIdBt3.setChecked(true);
                break;
        }
    }


    public void gotoPowerSet() {
        try {
            // This system action shows a dialog asking whether this package may ignore battery
            // optimisations. The package is named by the "package:" URI set on the next line.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the system currently exempts this package from battery optimisation. Below
     * Android M the check does not exist, so false is returned, and any exception also yields
     * false.
     */
    public boolean getPowoerSet00() {
        try {
            boolean isIgnoring = false;
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }
            return isIgnoring;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示重置的弹窗
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要恢复默认设置?"
                , true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        // After resetData writes the defaults, showAllData refreshes the screen,
                        // so the switch and radio buttons match the new values. With run tip 1,
                        // mIdBt1 becomes checked.
                        if (isSure) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * Writes fixed defaults to DataUtil: delay 1, run tip 1, float point 50 and the boolean flags
     * shown. Every setting except the float point goes through the application context.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(MyApp.getContext(), false);
        DataUtil.setHideFloat(MyApp.getContext(), false);
        DataUtil.setRunTip(MyApp.getContext(), 1);
        DataUtil.setLockStop(MyApp.getContext(), false);
        DataUtil.setPauseCall(MyApp.getContext(), true);
        DataUtil.setClickView(MyApp.getContext(), true);
        DataUtil.setFloatPoint(this, 50);
        // Tells EventBus subscribers that view-related settings changed, so they can refresh.
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }


    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }

    private static final String TAG = "APPSettingActivity";
    /**
     * Path of the last QR-code image saved by showZxingDialog, set when the user confirms the
     * dialog.
     */
    private String mXYShortCutIMG;

    /**
     * 显示二维码的弹窗
     */
    private void showZxingDialog() {
        Dialog dialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_zxing_user);
        ImageView mId_Img = (ImageView) dialog.findViewById(R.id.id_img);
        LinearLayout mId_CodeLayout = (LinearLayout) dialog.findViewById(R.id.id_code_layout);
        TextView mTvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView mTvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // Builds the QR payload as Gson JSON of a ZxingBean holding the type string plus the
        // brand, model and ID from PhoneUtil.
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType("ZXING_TYPE_USER");
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        String powerString0 = new Gson().toJson(zxingBean);
        // Renders the payload as a 500-pixel QR code with the app icon decoded from resources. If
        // createQRCode returns null, the ImageView keeps whatever the layout defines.
        Bitmap bitmapWait = ZxingSdk.createQRCode(powerString0, 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (bitmapWait != null) {
            mId_Img.setImageBitmap(bitmapWait);
        }

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Captures the whole code layout, not only the QR image, as a bitmap. It is saved
                // as a JPG whose name is the getIMEI value plus "ZxingCode", so each save reuses
                // the same name on a device.
                Bitmap viewBitmap = ImgUtil.viewToBitmap(mId_CodeLayout);
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(viewBitmap, PhoneUtil.getIMEI(BindActivity003.this) + "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);
                // Hands the saved image path to MyApp for sharing and logs the path under TAG
                // first.
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*---init----------------------------------------------------------------------------------------------------*/

    TitleBarView mIdTitleBar;
    MyNameDetailView mIdRemindList;
    MyNameDetailView mIdAlarmList;
    MyNameDetailView mIdBatterLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    ScrollView mIdScrollvewi;

    /**
     * Only the two reminder rows and the three radio buttons are routed to this activity's
     * onClick. The backup, restore, battery, love and vibration rows get their listeners in
     * setSwitch.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdRemindList = (MyNameDetailView) findViewById(R.id.id_remind_list);
        mIdAlarmList = (MyNameDetailView) findViewById(R.id.id_alarm_list);
        mIdBatterLayout = (MyNameDetailView) findViewById(R.id.id_batter_layout);
        mIdSavefileLayout = (MyNameDetailView) findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = (MyNameDetailView) findViewById(R.id.id_backfile_layout);
        mIdLoveLayout = (MyNameDetailView) findViewById(R.id.id_love_layout);
        mIdVibraryLayout = (MyNameDetailView) findViewById(R.id.id_vibrary_layout);
        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);

        mIdRemindList.setOnClickListener(this);
        mIdAlarmList.setOnClickListener(this);
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_remind_list:
                // The row with id_remind_list opens NoteListActivity, and the row with
                // id_alarm_list, handled next, opens RemindListActivity.
                startActivity(mIntent = new Intent(BindActivity003.this, NoteListActivity.class));
                break;
            case R.id.id_alarm_list:
                startActivity(mIntent = new Intent(BindActivity003.this, RemindListActivity.class));
                break;
            case R.id.id_bt1:
                // Writes the run tip only when the click left this button checked. With the
                // buttons grouped as radio buttons, clicking one always leaves it checked, so the
                // stored value follows the last button clicked.
                if (mIdBt1.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 1);
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 2);
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 3);
                }
                break;
        }
    }
}
