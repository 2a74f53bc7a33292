/*
 * Settings screen that lets the user back up all AutoBean rows to a JSON ".tsm" file, restore them
 * from such a file, toggle the battery-optimization exemption, pick a run-tip mode from three
 * radio buttons, and open several other screens. onCreate binds the views, wires the title bar and
 * then wires the row listeners in setSwitch. onResume then reloads stored values through
 * showAllData. State is shared through DataUtil preferences: listeners and resetData write them,
 * and showAllData reads them back into the switch and radio buttons.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks from the remind and alarm rows and the three radio buttons through its own
 * onClick, while other rows get anonymous MyNameDetailView listeners in setSwitch.
 */
public class BindActivity002 extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used when the saved QR-code image path is logged.
     */
    private static final String TAG = "APPSettingActivity";
    TitleBarView mIdTitleBar;
    MyNameDetailView mIdRemindList;
    MyNameDetailView mIdAlarmList;
    MyNameDetailView mIdBatterLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;

    /**
     * The three radio buttons mirror the stored run-tip value: 1, 2 and 3 map to mIdBt1, mIdBt2
     * and mIdBt3 in both showAllData and onClick.
     */
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    ScrollView mIdScrollvewi;
    /**
     * Reused for each navigation click in onClick; it holds only the most recently started intent.
     */
    private Intent mIntent;
    /**
     * Path of the last saved QR-code JPG, set in the share dialog's confirm handler and passed
     * straight to shareImg.
     */
    private String mXYShortCutIMG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);

        // Must run before the title bar and setSwitch calls, because both dereference the view
        // fields that initView assigns.
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        setSwitch();
    }




    /**
     * 备份文件
     */
    private void saveFileMethod() {
        // On success the chosen folder path goes to zipFileData; on failure the picker's own
        // message is shown as an error toast.
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isSuccess, String message, String folderPath) {
                if (isSuccess) {
                    zipFileData(folderPath);
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }

    /**
     * 将数据以JSON形式备份到指定文件夹下的文件中
     *
     * @param filePaths 备份文件夹路径
     */
    private void zipFileData(String filePaths) {
        try {
            File file = new File(filePaths);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The name is a fixed prefix, the value from TimeUtils.createID() and the ".tsm"
            // extension, which is the extension the restore picker in backFileData asks for.
            File file1 = new File(file, "一键直达备份文件" + TimeUtils.createID() + ".tsm");
            if (!file1.exists()) {
                File file3 = new File(file1.getParent());
                file3.mkdirs();
                file1.createNewFile();
            }

            // The whole list returned by searchAll is serialized by Gson into one JSON array, so
            // the file holds every stored AutoBean at once.
            String json = new Gson().toJson(
                    AutoBeanSqlUtil.getInstance().searchAll()
            );

            FileUtils.saveStringToFile(json, file1);
            ToastUtil.success("备份成功：" + file1.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * 选择某一个文件，导入数据到数据库中
     */
    private void backFileData() {
        // Asks for files with the same "tsm" extension that zipFileData writes; only the first
        // returned path is used even if more come back.
        YYPickSDK.getInstance(this).choseFile("tsm",1,true,new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String message, List<String> paths) {
                if (isSuccess) {
                    if (paths != null && paths.size() > 0) {
                        String filePath=paths.get(0);

                        // Reading the file and parsing the JSON run on a new background thread,
                        // and the database insert happens on that same thread.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                String jsonString = FileUtils.readFileToString(new File(filePath));
                                // ArrayGson turns the JSON array back into AutoBean objects; a
                                // null result is the only case reported as failure, and a non-null
                                // list, even an empty one, is passed to addList.
                                List<AutoBean> beans = new ArrayGson().fromJsonList(jsonString, AutoBean.class);
                                if (beans != null) {
                                    AutoBeanSqlUtil.getInstance().addList(beans);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }

    private void setSwitch() {

        // Each row listener uses either onItemClick or onChecked, never both: save, restore, love
        // and vibrate act on clicks, and the battery row acts on its check state.
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean isChecked) {
            }


        });

        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                backFileData();
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });

        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
            }

            @Override
            public void onChecked(boolean isChecked) {
                // The check state is stored first; only turning it on opens the system request,
                // while turning it off just stores false and does not change the system exemption.
                DataUtil.setPowerSet(MyApp.getContext(), isChecked);
                if (isChecked) {
                    gotoPowerSet();
                }
            }

        });

        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(BindActivity002.this, SetLoveActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });

        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(BindActivity002.this, SetVibraryActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });



    }

    /**
     * 显示所有的数据
     */
    private void showAllData() {
        // The battery switch reflects the stored preference, not a live query of the system
        // exemption.
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));

        // A stored value outside 1 to 3 matches no case, so no radio button is changed.
        switch (DataUtil.getRunTip(this)) {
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
     * Sends an ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS intent with a "package:" URI built from
     * this app's package name. Any exception, for example when no activity handles the intent, is
     * only printed.
     */
    public void gotoPowerSet() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false below API 23 or when the lookup throws; otherwise it returns what PowerManager
     * reports for this package.
     */
    public boolean getPowoerSet00() {
        boolean isIgnoring = false;
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isIgnoring;
    }


    private void showResetDialog() {
        // Reset and refresh happen only when the confirm button is chosen; cancelling leaves every
        // stored value untouched.
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示",
                "您是否要恢复默认设置?", true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Writes the default value for each preference, including run-tip 1, so the following
        // showAllData call checks mIdBt1.
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(MyApp.getContext(), false);
        DataUtil.setHideFloat(MyApp.getContext(), false);
        DataUtil.setRunTip(MyApp.getContext(), 1);
        DataUtil.setLockStop(MyApp.getContext(), false);
        DataUtil.setPauseCall(MyApp.getContext(), true);
        DataUtil.setClickView(MyApp.getContext(), true);
        // Stores 50 as the default floating-point position.
        DataUtil.setFloatPoint(this,50);//设置默认位置
        // Posts a ChangViewBean carrying "actionView" so that EventBus subscribers elsewhere can
        // react to the reset values.
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here makes the switch and radio buttons pick up values changed on other
        // screens or by resetData.
        showAllData();
    }


    private void showZxingDialog() {
        Dialog dialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_zxing_user);
        ImageView mIdImg = (ImageView) dialog.findViewById(R.id.id_img);
        LinearLayout mIdCodeLayout = (LinearLayout) dialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);


        // The QR payload is the Gson JSON of a ZxingBean holding a fixed type string, the phone
        // brand and model, and the device ID from PhoneUtil.getIMEI.
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType("ZXING_TYPE_USER");
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));

        Gson gson = new Gson();
        String s = gson.toJson(zxingBean);
        // Encodes the JSON at size 500 with the app icon passed as a logo bitmap; if createQRCode
        // returns null, the image view is left empty.
        Bitmap bitmap = ZxingSdk.createQRCode(s, 500,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (bitmap != null) {
            mIdImg.setImageBitmap(bitmap);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Renders the whole code layout, not just the image view, to a bitmap. It is saved
                // as a JPG named from the device ID plus "ZxingCode", and that path is then
                // shared.
                Bitmap bitmapCode = ImgUtil.viewToBitmap(mIdCodeLayout);
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bitmapCode, PhoneUtil.getIMEI(BindActivity002.this) + "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);

                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Looks up every view from activity_my_setting. Only the remind row, the alarm row and the
     * radio buttons get this activity as their click listener here.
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
        // The remind row opens NoteListActivity and the alarm row opens RemindListActivity. A
        // radio click stores its value (1, 2 or 3) only if that button is checked after the click.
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
