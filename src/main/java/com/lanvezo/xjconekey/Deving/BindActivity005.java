/*
 * A settings screen that links a list of MyNameDetailView rows and three radio buttons to values
 * stored through DataUtil, to other screens, and to backup and restore of AutoBean records.
 * onCreate inflates the layout, binds the views in initView, then attaches the row listeners in
 * setSwitch. onResume calls showAllData, so the battery switch and the radio buttons show the
 * stored values each time the screen comes to the front. Backup writes the whole AutoBean table as
 * Gson JSON into a timestamped .tsm file in a folder the user picks. Restore reads one picked .tsm
 * file on a worker thread and adds its records.
 */
package com.lanvezo.xjconekey.Deving;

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

public class BindActivity005 extends BaseActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    MyNameDetailView mIdRemindList;
    MyNameDetailView mIdAlarmList;
    MyNameDetailView mIdBatterLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    ScrollView mIdScrollvewi;
    
    /**
     * Reused for every navigation in onClick; it holds only the last Intent that was started.
     */
    private Intent mIntent;
    /**
     * Holds the path returned when the QR image is saved in showZxingDialog's confirm handler, and
     * is then passed to shareImg.
     */
    private String mXYShortCutIMG;
    private static final String TAG = "APPSettingActivity";
    MyNameDetailView mIdLoveLayout;
    MyNameDetailView mIdVibraryLayout;
    
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The layout must be inflated before initView, because findViewById finds nothing until
        // the content view is set.
        setContentView( R.layout.activity_my_setting );
        initView();
        mIdTitleBar.setOnItemClickListener( new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick( View view ) {
                finish();
            }
            
            @Override
            public void onMenuClick( View view ) {
                
            }
            
            @Override
            public void onTitleClick( View view ) {
                
            }
        } );
        // Runs after initView because it calls methods on the row fields that initView assigns;
        // called earlier, those fields would still be null.
        setSwitch();
    }
    
    /**
     * Asks the picker for a folder. On success it passes the folder path to zipFileData; otherwise
     * it shows the picker's own message.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance( this ).choseFolder( new YYPickSDK.OnFolderListener() {
            @Override
            public void result( boolean isOK, String msg, String path ) {
                if (isOK) {
                    zipFileData( path );
                } else {
                    ToastUtil.err( msg );
                }
            }
        } );
    }
    
    // Writes all AutoBean records as JSON into a new .tsm backup file in the given folder
    private void zipFileData( String path ) {
        try {
            File file = new File( path );
            // The mkdirs result is not checked; if the folder still does not exist, createNewFile
            // below throws IOException and the catch shows the failure toast.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name joins a fixed prefix, an ID from TimeUtils.createID and the .tsm extension.
            // backFileData filters the picker on "tsm", so files written here can be chosen there.
            File file2 = new File( file, "\u4e00\u952e\u76f4\u8fbe\u5907\u4efd\u6587\u4ef6" + TimeUtils.createID() + ".tsm" );
            if (!file2.exists()) {

                // file2's parent is the folder handled above; mkdirs just returns false when that
                // folder already exists.
                File parentFile = new File( file2.getParent() );

                parentFile.mkdirs();

                file2.createNewFile();
            }
            
            
            
            // Reads every record in one call; Gson writes an empty list as "[]", so an empty table
            // still produces a backup file.
            List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            String json = new Gson().toJson( autoBeans );
            FileUtils.saveStringToFile( json, file2 );
            ToastUtil.success( "\u5907\u4efd\u6210\u529f\uff1a" + file2.getAbsolutePath() );
            
            
            
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err( "\u5907\u4efd\u5931\u8d25\uff01" );
        }
    }
    
    // Restores AutoBean records from a picked .tsm backup file on a background thread
    private void backFileData() {

        YYPickSDK.getInstance( this ).choseFile( "tsm", 1, true, new YYPickSDK.OnPickListener() {

            @Override
            public void result( boolean isOk, String msg, List<String> path ) {
                if (isOk) {
                    if (path != null && path.size() > 0) {
                        // Only the first returned path is used, even if the list holds more.
                        String filePath = path.get( 0 );
                        // Reading the file and inserting the records run off the main thread, so a
                        // large backup does not block the UI.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                
                                String json = FileUtils.readFileToString( new File( filePath ) );
                                ArrayList<AutoBean> autoBeans = new ArrayGson().fromJsonList( json, AutoBean.class );
                                // A null result from fromJsonList counts as a failed restore, and
                                // nothing is written.
                                if (autoBeans != null) {
                                    // The parsed records are passed to addList as they are; no
                                    // existing rows are cleared here first.
                                    AutoBeanSqlUtil.getInstance().addList( autoBeans );
                                    ToastUtil.success( "\u6570\u636e\u6062\u590d\u6210\u529f" );
                                } else {
                                    ToastUtil.err( "\u6570\u636e\u6062\u590d\u5931\u8d25" );
                                }
  
                                
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err( msg );
                }
            }

        } );
    }

    /**
     * Each row listener has both callbacks. The clickable rows leave onChecked empty, and the
     * battery row leaves onItemClick empty because it works as a switch.
     */
    private void setSwitch() {
        mIdSavefileLayout.setOnItemClickListener( new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked( boolean isChecked ) {
                
            }
            
            @Override
            public void onItemClick( View v ) {
                saveFileMethod();
            }
        } );
        mIdBackfileLayout.setOnItemClickListener( new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked( boolean isChecked ) {
                
            }
            
            @Override
            public void onItemClick( View v ) {
                backFileData();
            }
        } );
        mIdBatterLayout.setOnItemClickListener( new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick( View v ) {
                
            }
            
            @Override
            public void onChecked( boolean isChecked ) {
                // The choice is stored before the system prompt opens, so the stored value follows
                // the switch even if the user declines that prompt.
                DataUtil.setPowerSet( MyApp.getContext(), isChecked );
                if (isChecked) {
                    // Only turning the switch on opens the system request; turning it off just
                    // stores false.
                    gotoPowerSet();
                }
            }
        } );
        mIdLoveLayout.setOnItemClickListener( new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked( boolean isChecked ) {
                
            }
            
            @Override
            public void onItemClick( View v ) {
                ActivityUtil.skipActivity( BindActivity005.this, SetLoveActivity.class );
            }
        } );
        mIdVibraryLayout.setOnItemClickListener( new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked( boolean isChecked ) {
                
            }
            
            @Override
            public void onItemClick( View v ) {
                ActivityUtil.skipActivity( BindActivity005.this, SetVibraryActivity.class );
            }
        } );
    }
    
    /**
     * Maps the stored run-tip value to a radio button: 1, 2 and 3 check mIdBt1, mIdBt2 and mIdBt3.
     * For example, a stored 2 checks mIdBt2. 0, or any other value, leaves the buttons as they
     * are.
     */
    private void showAllData() {
        mIdBatterLayout.setChecked( DataUtil.getPowerSet( MyApp.getContext() ) );
        switch (DataUtil.getRunTip( this )) {
            case 1:
                mIdBt1.setChecked( true );
                break;
            case 2:
                mIdBt2.setChecked( true );
                break;
            case 3:
                mIdBt3.setChecked( true );
                break;
            case 0:
                break;
        }
    }
    
    /**
     * Opens the system request to exempt this app from battery optimization, naming the app with a
     * "package:" URI. If no activity handles the intent, the exception is only printed and the
     * stored switch value stays on.
     */
    public void gotoPowerSet() {
        try {
            Intent ignoreBatteryOptimizationSettings = new Intent( Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS );
            ignoreBatteryOptimizationSettings.setData( Uri.parse( "package:" + getPackageName() ) );
            startActivity( ignoreBatteryOptimizationSettings );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true only on API 23 or later when PowerManager reports that this package is exempt.
     * Below 23, or if an exception is thrown, it returns false.
     */
    public boolean getPowoerSet00() {
        try {
            PowerManager powerManager = (PowerManager) getSystemService( POWER_SERVICE );
            boolean ignoringBatteryOptimizations = false;
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations( getPackageName() );
            }
            return ignoringBatteryOptimizations;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * On confirm, resetData writes the defaults and showAllData then shows them, so mIdBt1 becomes
     * checked because the run tip resets to 1.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog( this, true, "\u6e29\u99a8\u63d0\u793a", "\u60a8\u662f\u5426\u8981\u6062\u590d\u9ed8\u8ba4\u8bbe\u7f6e?", true, true, "\u53d6\u6d88", "\u786e\u5b9a\u91cd\u7f6e", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result( boolean isSure ) {
                if (isSure) {
                    resetData();
                    showAllData();
                }
            }
        } );
    }
    
    /**
     * Writes a fixed set of defaults through DataUtil; the run tip of 1 is the value showAllData
     * maps to mIdBt1.
     */
    private void resetData() {
        DataUtil.setNormalDelayTime( MyApp.getContext(), 1 );
        DataUtil.setCloseAllVibrate( MyApp.getContext(), false );
        DataUtil.setHideFloat( MyApp.getContext(), false );
        DataUtil.setRunTip( MyApp.getContext(), 1 );
        DataUtil.setLockStop( MyApp.getContext(), false );
        DataUtil.setPauseCall( MyApp.getContext(), true );
        DataUtil.setClickView( MyApp.getContext(), true );
        DataUtil.setFloatPoint( this, 50 );
        // Posts a ChangViewBean tagged "actionView" so any EventBus subscriber for that type can
        // react to the reset.
        EventBus.getDefault().post( new ChangViewBean( "actionView" ) );
    }
    
    /**
     * Re-reads the stored values every time the screen is shown, including after returning from
     * screens opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }
    
    /**
     * Builds a ZxingBean of type ZXING_TYPE_USER from PhoneUtil's brand, model and getIMEI values,
     * turns it into JSON and renders that JSON as a QR bitmap with the decoded icon drawable as
     * the logo argument.
     */
    private void showZxingDialog() {
        final Dialog dialog = LayoutDialogUtil.createDailog( this, R.layout.dialog_zxing_user );
        ImageView ImgView = (ImageView) dialog.findViewById( R.id.id_img );
        LinearLayout contentLayout = dialog.findViewById( R.id.id_code_layout );
        TextView sureTv = (TextView) dialog.findViewById( R.id.tv_sure );
        TextView cancelTv = (TextView) dialog.findViewById( R.id.tv_cancel );
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType( "ZXING_TYPE_USER" );
        zxingBean.setUserBrand( PhoneUtil.getBrand() );
        zxingBean.setUserModel( PhoneUtil.getModel() );
        zxingBean.setUserID( PhoneUtil.getIMEI( MyApp.getContext() ) );
        String json = new Gson().toJson( zxingBean );
        Bitmap logo = BitmapFactory.decodeResource( getResources(), R.drawable.icon );
        Bitmap bitmap = ZxingSdk.createQRCode( json, 500, logo );
        // If createQRCode returns null, the image view stays empty, but the dialog and its share
        // button still work.
        if (bitmap != null) {
            ImgView.setImageBitmap( bitmap );
        }
        sureTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialog.dismiss();
                
                // Captures the whole contentLayout rather than only the QR bitmap, so everything
                // shown in that layout goes into the shared image. The file name is the getIMEI
                // value plus "ZxingCode", so each share uses the same name.
                Bitmap bitmap = ImgUtil.viewToBitmap( contentLayout );
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG( bitmap, PhoneUtil.getIMEI( BindActivity005.this ) + "ZxingCode" );
                LogUtil.d( TAG, mXYShortCutIMG );
                MyApp.getInstance().shareImg( MyApp.getContext(), mXYShortCutIMG );
            }
        } );
        cancelTv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialog.dismiss();
            }
        } );
    }
    
    /**
     * Binds every view field. setSwitch and showAllData need this to have run first.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById( R.id.id_title_bar );
        mIdRemindList = (MyNameDetailView) findViewById( R.id.id_remind_list );
        mIdAlarmList = (MyNameDetailView) findViewById( R.id.id_alarm_list );
        mIdBatterLayout = (MyNameDetailView) findViewById( R.id.id_batter_layout );
        mIdSavefileLayout = (MyNameDetailView) findViewById( R.id.id_savefile_layout );
        mIdBackfileLayout = (MyNameDetailView) findViewById( R.id.id_backfile_layout );
        mIdLoveLayout = (MyNameDetailView) findViewById( R.id.id_love_layout );
        mIdVibraryLayout = (MyNameDetailView) findViewById( R.id.id_vibrary_layout );
        mIdBt1 = (RadioButton) findViewById( R.id.id_bt1 );
        mIdBt2 = (RadioButton) findViewById( R.id.id_bt2 );
        mIdBt3 = (RadioButton) findViewById( R.id.id_bt3 );
        mIdScrollvewi = (ScrollView) findViewById( R.id.id_scrollvewi );
        // Only these five views go through onClick; the other rows use the MyNameDetailView
        // listeners set in setSwitch.
        mIdRemindList.setOnClickListener( this );
        mIdAlarmList.setOnClickListener( this );
        mIdBt1.setOnClickListener( this );
        mIdBt2.setOnClickListener( this );
        mIdBt3.setOnClickListener( this );
    }
    
    @Override
    public void onClick( View v ) {
        // A radio click stores 1, 2 or 3 only if that button is checked after the click. The two
        // list rows open NoteListActivity and RemindListActivity.
        switch (v.getId()) {
            case R.id.id_bt1:
                if (mIdBt1.isChecked()) {
                    DataUtil.setRunTip( MyApp.getContext(), 1 );
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    DataUtil.setRunTip( MyApp.getContext(), 2 );
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    DataUtil.setRunTip( MyApp.getContext(), 3 );
                }
                break;
            case R.id.id_remind_list:
                mIntent = new Intent( this, NoteListActivity.class );
                startActivity( mIntent );
                break;
            case R.id.id_alarm_list:
                mIntent = new Intent( this, RemindListActivity.class );
                startActivity( mIntent );
                break;
        }
    }
}
