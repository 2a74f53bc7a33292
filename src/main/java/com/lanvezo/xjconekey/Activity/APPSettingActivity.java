/*
 * Settings screen that backs up every stored auto record to a timestamped .tsm JSON file in a
 * folder the user picks, and restores such a file back into the store. It also toggles the
 * battery-optimisation exemption, opens the favourite, vibration, note and reminder screens, and
 * keeps a run-tip choice of 1, 2 or 3 on three radio buttons. onCreate must run initView before
 * setSwitch, because setSwitch attaches listeners to the views that initView looks up. onResume
 * calls showAllData, so the power switch and the radio buttons reflect the stored values each time
 * the screen is shown. The backup and restore rows start only after the storage permission request
 * reports success.
 */
package com.lanvezo.xjconekey.Activity;

import android.app.Dialog;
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
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class APPSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "APPSettingActivity";
    /**
     * Row whose click opens RemindListActivity in onClick.
     */
    MyNameDetailView mIdAlarmList;
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    /**
     * Row whose click opens NoteListActivity in onClick.
     */
    MyNameDetailView mIdRemindList;
    TitleBarView mIdTitleBar;
    /**
     * Reused for each navigation started from onClick; it only holds the most recent intent.
     */
    private Intent mIntent;
    /**
     * Path returned when the QR code picture is saved, then passed to the share call.
     */
    private String mXYShortCutIMG;
    MyNameDetailView mIdBatterLayout;
    ScrollView mIdScrollvewi;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Every view field is null until this runs, so the listener setup below depends on it
        // coming first.
        initView();
        // Only the back button does anything: it closes the screen, while menu and title clicks
        // are ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        setSwitch();

    }

    /**
     * Opens a folder chooser. On success the chosen path goes to zipFileData; on failure the
     * chooser's result code is shown as an error toast.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isSuc, String resultCode, String folder) {
                if (isSuc) {
                    zipFileData(folder);
                } else {
                    ToastUtil.err( resultCode);
                }
            }
        });
    }

    /**
     * No archive is built here: the whole record list from searchAll is serialised with Gson and
     * written as plain text.
     */
    private void zipFileData(String folder) {
        try {
            File fileFolder = new File(folder);
            // Creates the chosen folder when it is missing, so that the file creation below has a
            // parent to write into.
            if(!fileFolder.exists()){
                fileFolder.mkdirs();
            }
            // The name is a fixed prefix plus TimeUtils.createID() plus ".tsm", and that extension
            // is the filter backFileData uses, so the restore picker lists these backups.
            File targetFile = new File(fileFolder, "一键直达备份文件" + TimeUtils.createID() + ".tsm");
            if (!targetFile.exists()) {
                File parentDir = new File(targetFile.getParent());
                parentDir.mkdirs();
                // Creates an empty file first; saveStringToFile then fills it with the JSON text.
                targetFile.createNewFile();
            }
            List<AutoBean> beans = AutoBeanSqlUtil.getInstance().searchAll();
            FileUtils.saveStringToFile(new Gson().toJson(beans), targetFile);
            ToastUtil.success("备份成功：" + targetFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        // Asks the picker for files with the tsm extension written by zipFileData.
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuc, String resultCode, List<String> files) {
                if (isSuc) {
                    // A null or empty result ends the flow silently, with no toast.
                    if (files != null && files.size() > 0) {
                        //读取文件
                        String file = files.get(0);
                        // Reading the file and writing to the database run on a new thread, off
                        // the UI thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String result = FileUtils.readFileToString(new File(file));
                                // The result is parsed into an untyped list of AutoBean. A null
                                // result, meaning the content could not be parsed, leads to the
                                // failure toast and no database change.
                                ArrayList beans = new ArrayGson().fromJsonList(result, AutoBean.class);
                                if (beans != null) {
                                    //恢复数据
                                    AutoBeanSqlUtil.getInstance().addList(beans);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();

                    }
                } else {
                    ToastUtil.err(resultCode);
                }
            }
        });

    }

    /**
     * Wires the rows that use MyNameDetailView listeners, covering both taps and switch changes.
     */
    private void setSwitch() {
        //备份文件
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The backup starts only when the storage permission result is a success; a
                // refusal does nothing further.
                YYPerUtils.sdThree(APPSettingActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean isSuc, String resultCode) {
                        if (isSuc) {
                            saveFileMethod();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        //导入备份文件
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Same permission gate as the backup row, but success leads to the restore flow.
                YYPerUtils.sdThree(APPSettingActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean isSuc, String resultCode) {
                        if (isSuc) {
                            backFileData();
                        }
                    }
                });

            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        //电池优化
        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // The flag is stored first. Only switching it on opens the system exemption
                // request, while switching it off just stores false.
                DataUtil.setPowerSet(MyApp.getContext(), isChecked);
                if (isChecked) {
                    gotoPowerSet();
                }
            }
        });

        //收藏设置
        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(APPSettingActivity.this, SetLoveActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        //震动功能设置
        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(APPSettingActivity.this, SetVibraryActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    private void showAllData() {
        // Shows the stored power flag, which is not the system's live exemption state.
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        // Maps the stored run tip 1, 2 or 3 to the matching radio button. Any other value leaves
        // the buttons as they are.
        switch (DataUtil.getRunTip(APPSettingActivity.this)) {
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
            // Opens the system prompt that asks to exempt this package from battery optimisation.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The request needs a "package:" URI naming this app.
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断APP是否在电池免杀中
     *
     * @return true:免杀；false：不免杀，优化
     */
    public boolean getPowoerSet00() {
        // Defaults to false. Below API 23 (M) it stays false, because
        // isIgnoringBatteryOptimizations only exists from that level.
        boolean isIgnoring = false;
        try {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isIgnoring;
    }


    /**
     * On confirm it runs resetData and then showAllData, so the radio buttons show the reset run
     * tip of 1 right away.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(APPSettingActivity.this, true, "温馨提示",
                "您是否要恢复默认设置?",
                true, true,
                "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isTrue) {
                        if (isTrue) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * Writes the default values to storage, then posts a ChangViewBean("actionView") event so that
     * EventBus subscribers can refresh.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(MyApp.getContext(), false);
        DataUtil.setHideFloat(MyApp.getContext(), false);
        DataUtil.setRunTip(MyApp.getContext(), 1);
        DataUtil.setLockStop(MyApp.getContext(), false);
        DataUtil.setPauseCall(MyApp.getContext(), true);
        DataUtil.setClickView(MyApp.getContext(), true);
        DataUtil.setFloatPoint(APPSettingActivity.this, 50);
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored state on every resume, so values changed on other screens, or by a
        // reset, show up here.
        showAllData();
    }

    /**
     * Builds a 500-pixel QR code from the Gson JSON of a ZxingBean that holds the type, the phone
     * brand and model, and the device ID, with the app icon bitmap passed in as well.
     */
    private void showZxingDialog() {
        final Dialog mBaseDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_zxing_user);
        ImageView mId_img = (ImageView) mBaseDialog.findViewById(R.id.id_img);
        LinearLayout id_code_layout = (LinearLayout) mBaseDialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = (TextView) mBaseDialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) mBaseDialog.findViewById(R.id.tv_cancel);
        //开始生成二维码
        ZxingBean mBean = new ZxingBean();
        mBean.setType("ZXING_TYPE_USER");
        mBean.setUserBrand(PhoneUtil.getBrand());
        mBean.setUserModel(PhoneUtil.getModel());
        mBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        Bitmap mBitmapQR = ZxingSdk.createQRCode(new Gson().toJson(mBean), 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        // If QR creation returns null, the image view is left empty.
        if (mBitmapQR != null) {
            mId_img.setImageBitmap(mBitmapQR);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
                // Renders the whole id_code_layout, not just the QR image, so the saved picture
                // includes everything inside that layout.
                Bitmap bit = ImgUtil.viewToBitmap(id_code_layout);
                //保存图片
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bit, PhoneUtil.getIMEI(APPSettingActivity.this) + "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);
                //分享图片
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });
    }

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


        // Only these two rows and the three radio buttons use this activity's onClick; the other
        // rows get their own listeners in setSwitch.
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
                mIntent = new Intent(this, NoteListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_alarm_list:
                mIntent = new Intent(this, RemindListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_bt1:
                // A value is stored only if the button is checked after the click. Buttons 1, 2
                // and 3 store run tips 1, 2 and 3, the same mapping showAllData reads back.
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
