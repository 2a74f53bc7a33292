/*
 * Settings screen that links a set of custom rows and three radio buttons to actions: backing up
 * every AutoBean database row to a JSON .tsm file in a chosen folder, restoring such a file into
 * the database on a background thread, opening the system battery-optimization exemption screen,
 * opening the note and reminder lists, and storing the selected run-tip option (1, 2 or 3).
 * onCreate calls initView before setSwitch because both read the view fields it fills. onResume
 * calls showAllData, so the battery switch and radio selection are read from DataUtil each time
 * the screen comes back. A reset dialog writes default preferences and posts a ChangViewBean
 * event, and a QR dialog encodes device details into an image that can be saved and shared.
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

public class BindActivity006 extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used when the saved QR image path is logged.
     */
    private static final String TAG = "APPSettingActivity";

    /**
     * These view fields are set by initView and stay null until it runs, so every method that
     * touches them must run after the initView call in onCreate.
     */
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;
    MyNameDetailView mIdRemindList;
    MyNameDetailView mIdAlarmList;
    MyNameDetailView mIdBatterLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    TitleBarView mIdTitleBar;
    ScrollView mIdScrollvewi;
    /**
     * Path of the QR card JPG, set in the dialog's confirm handler and then passed to the share
     * call.
     */
    private String mXYShortCutIMG;
    /**
     * Reused by onClick for whichever list screen it opens.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                //返回
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // Row listeners are attached only after initView, because setSwitch reads the row fields
        // it fills.
        setSwitch();
    }

    /**
     * Only the two list rows and the three radio buttons send clicks to this activity's onClick;
     * the other rows get their own item listeners in setSwitch.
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


    /**
     * Asks the picker for a folder; on success the path goes to zipFileData, otherwise the
     * picker's message is shown as an error toast.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean s, String msg, String path) {
                if (s) {
                    zipFileData(path);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Serializes all AutoBean rows with Gson into one JSON array and writes it as text to a new
     * .tsm file in path, which backFileData can read back later.
     */
    private void zipFileData(String path) {

        try {
            File dir = new File(path);
            // Creates the chosen folder if it does not exist yet, so the file can be created
            // inside it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is a fixed prefix, then TimeUtils.createID(), then ".tsm"; that extension
            // matches the filter backFileData gives the picker, so backups can be found when
            // restoring.
            File file = new File(dir, "一键直达备份文件" + TimeUtils.createID() + ".tsm");
            if (!file.exists()) {
                File dirP = new File(file.getParent());
                dirP.mkdirs();
                file.createNewFile();
            }

            // With an empty table, Gson writes an empty JSON array.
            List<AutoBean> searchAll = AutoBeanSqlUtil.getInstance().searchAll();
            Gson gson = new Gson();
            String data = gson.toJson(searchAll);

            FileUtils.saveStringToFile(data, file);

            ToastUtil.success("备份成功：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }


    }

    private void backFileData() {
        // Asks the picker for files with the tsm extension; on failure the picker's message is
        // shown.
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean succed, String msg, List<String> paths) {
                if (succed) {
                    // If the picker succeeds but returns no paths, nothing happens and no toast
                    // appears; otherwise only the first path is used.
                    if (paths != null && paths.size() > 0) {
                        String file = paths.get(0);

                        // Reading the file and inserting rows run on a new thread, off the UI
                        // thread.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String log = FileUtils.readFileToString(new File(file));
                                // Parses the text as a JSON list of AutoBean; a null result is
                                // treated as a failed restore and nothing is inserted.
                                ArrayList<AutoBean> arrayList = new ArrayGson().fromJsonList(log, AutoBean.class);

                                if (arrayList != null) {
                                    AutoBeanSqlUtil.getInstance().addList(arrayList);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }

                            }
                        };
                        thread.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Attaches item listeners to the backup, restore, battery, love and vibration rows; each row
     * either opens a screen or starts one of the actions above.
     */
    private void setSwitch() {
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View view) {
                saveFileMethod();
            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View view) {
                backFileData();
            }
        });
        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // The switch state is saved first. Turning it on also opens the exemption screen;
                // turning it off only saves the flag.
                DataUtil.setPowerSet(MyApp.getContext(), isChecked);
                if (isChecked) {
                    gotoPowerSet();
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });
        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(BindActivity006.this, SetLoveActivity.class);
            }
        });
        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(BindActivity006.this, SetVibraryActivity.class);
            }
        });

    }

    /**
     * Brings the views in line with stored settings. The battery switch shows the saved flag, not
     * the system state that getPowoerSet00 reads. For the run tip, 2 checks mIdBt2, while any
     * value outside 1 to 3 leaves all three buttons as they are.
     */
    private void showAllData() {
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        int tip = DataUtil.getRunTip(this);
        switch (tip) {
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

    /**
     * Opens the system request to exempt this app (package URI built from getPackageName) from
     * battery optimization. Any exception, such as no screen to handle the intent, is printed and
     * ignored, so the saved flag stays on.
     */
    public void gotoPowerSet() {
        //去设置
        try {
            Intent intent = new Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only on API 23 or later when PowerManager reports this package as exempt;
     * earlier versions and exceptions return false.
     */
    public boolean getPowoerSet00() {
        //是否已忽略电池优化
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasIgnored = pm.isIgnoringBatteryOptimizations(getPackageName());
                return hasIgnored;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the confirm button resets; showAllData then refreshes the views, for example checking
     * mIdBt1 because the run tip returns to 1.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要恢复默认设置?", true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean dialogSure) {
                if (dialogSure) {
                    resetData();
                    showAllData();
                }
            }
        });
    }

    /**
     * Writes default preferences: delay 1, vibration not all off, float shown, run tip 1, lock
     * stop off, pause on call on, click view on, float point 50. The battery flag is left
     * unchanged.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(MyApp.getContext(), false);
        DataUtil.setHideFloat(MyApp.getContext(), false);
        DataUtil.setRunTip(MyApp.getContext(), 1);
        DataUtil.setLockStop(MyApp.getContext(), false);
        //来电时暂停
        DataUtil.setPauseCall(MyApp.getContext(), true);
        DataUtil.setClickView(MyApp.getContext(), true);
        DataUtil.setFloatPoint(this, 50);
        // Posts a ChangViewBean on the default EventBus so any subscribers can react to the reset
        // settings.
        EventBus.getDefault().post(new ChangViewBean("actionView"));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so changes made on other screens are shown here.
        showAllData();
    }

    /**
     * 展示用户信息二维码，确认后保存并分享
     */
    private void showZxingDialog() {
        Dialog dialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_zxing_user);
        ImageView img = dialog.findViewById(R.id.id_img);
        LinearLayout layout = dialog.findViewById(R.id.id_code_layout);
        TextView sure = dialog.findViewById(R.id.tv_sure);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);


        // The QR content is Gson JSON of a ZxingBean holding a user type marker, the phone brand,
        // the model, and an ID taken from PhoneUtil.getIMEI.
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType("ZXING_TYPE_USER");
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        Gson gson = new Gson();
        String src = gson.toJson(zxingBean);

        // The JSON, a size of 500 and the decoded app icon go to the QR generator; if it returns
        // null, the ImageView keeps its current content.
        Bitmap bitmap = ZxingSdk.createQRCode(src, 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));

        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog closes, the code layout is drawn into a bitmap, saved as a JPG
                // named from the device ID plus a fixed suffix, logged, and shared.
                dialog.dismiss();

                Bitmap bitmap = ImgUtil.viewToBitmap(layout);
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bitmap, PhoneUtil.getIMEI(BindActivity006.this) + "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


    @Override
    public void onClick(View v) {
        // A radio click stores its number (1, 2 or 3) only when that button is checked after the
        // click; the list rows each open their screen through mIntent.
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
