/*
 * Runs the entry screen in fullscreen. On a first launch it shows a non-cancelable agreement
 * dialog. Only after the box is ticked and confirmed does it save consent, initialise MyApp and
 * continue; later launches skip the dialog. Continuing goes to the guide screen if it has not been
 * shown yet. Otherwise it goes to MainActivity, directly for VIP users or after the ADSDK ad
 * callback for others, and each route finishes this activity.
 */
package com.lanvezo.xjconekey.Basic.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.MyUI.ByWebViewActivity;
import com.lanvezo.xjconekey.Activity.FirstGuideActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

/**
 * 开屏广告
 * 协议
 * 跳转首页
 * */
public class FirstFlashActivity extends Activity {

    private static final String TAG = "SplashActivity00";

    /**
     * Shared by both link listeners and overwritten on each click, so it holds only the most
     * recent intent.
     */
    private Intent mIntent;

    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        showTip();

    }

    private void showTip(){
        boolean isFisrt = DataUtil.getFisrtTip(this);
        if(isFisrt){
            // Dismisses any dialog still showing before mDialog is replaced, so two agreement
            // dialogs never stack.
            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }

            mDialog = LayoutDialogUtil.createDailog(this,R.layout.dialog_xy_agreement);
            // Back presses and outside taps cannot skip the choice; only the cancel or confirm
            // button closes the dialog.
            mDialog.setCancelable(false);

            TextView id_content = (TextView)mDialog.findViewById(R.id.id_content);
            TextView tv_server = (TextView)mDialog.findViewById(R.id.tv_server);
            TextView tv_private = (TextView)mDialog.findViewById(R.id.tv_private);
            TextView tv_cancel = (TextView)mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView)mDialog.findViewById(R.id.tv_sure);

            id_content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

            // 事件
            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstFlashActivity.this,ByWebViewActivity.class);
                    mIntent.putExtra("title","《服务协议》");
                    // A nowCheckVersion containing "KV" loads HOST + "/serverv.html"; anything
                    // else loads HOST + "/server.html".
                    if(ADSDK.nowCheckVersion.contains("KV")){
                        mIntent.putExtra("url",ADSDK.HOST+"/serverv.html");
                    }else{
                        mIntent.putExtra("url",ADSDK.HOST+"/server.html");
                    }
                    startActivity(mIntent);
                }
            });
            tv_private.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstFlashActivity.this,ByWebViewActivity.class);
                    mIntent.putExtra("title","《隐私政策》");
                    // Uses the same KV switch as the service link to choose privatev.html or
                    // private.html.
                    if(ADSDK.nowCheckVersion.contains("KV")){
                        mIntent.putExtra("url",ADSDK.HOST+"/privatev.html");
                    }else{
                        mIntent.putExtra("url",ADSDK.HOST+"/private.html");
                    }
                    startActivity(mIntent);
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Declining closes the dialog and the activity without storing anything, so
                    // the dialog appears again on the next launch.
                    finish();
                }
            });

            CheckBox checkBox = (CheckBox)mDialog.findViewById(R.id.id_checkbox);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unticked box only shows a toast and leaves the dialog open; nothing is
                    // saved.
                    if(checkBox.isChecked() == false){
                        Toast.makeText(FirstFlashActivity.this,"请先勾选同意按钮才可继续！",Toast.LENGTH_SHORT).show();
                    }else{
                        // Consent is saved first so later launches take the else branch. init then
                        // runs before first00, so MyApp is set up before the guide, ad or main
                        // screen.
                        DataUtil.setFisrtTip(FirstFlashActivity.this,false);
                        MyApp.getInstance().init();
                        mDialog.dismiss();
                        first00();
                    }
                }
            });
        }else{
            MyApp.getInstance().init();
            first00();
        }
    }

    private void first00(){
        // fromMain holds the guide-shown flag; false sends the user to FirstGuideActivity with no
        // ad.
        final boolean fromMain =  DataUtil.getHasShowGuide(this);
        if(!fromMain){
            startActivity(new Intent(FirstFlashActivity.this, FirstGuideActivity.class));
            finish();
        } else{
            // 如果是会员,则不展示广告
                boolean isVip = DataUtil.getVip(MyApp.getContext());
                if(isVip){
                    jumMain();
                }else{
                    // The callback ignores result, so MainActivity opens whether the ad showed or
                    // not.
                    ADSDK.getInstance().showAD(FirstFlashActivity.this, true, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean result) {
                            jumMain();
                        }
                    });
                }
        }
    }

    private void jumMain(){
        startActivity(new Intent(FirstFlashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key presses so they do not leave this screen while it decides
        // where to route.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
