/*
 * A transient full-screen activity that acts on a "flag" string extra and then finishes. Four
 * flags open another app, either through its launch intent or through a custom-scheme URI.
 * "executeAuto" looks up a stored AutoBean by the "autoID" extra and posts it on EventBus with
 * code 101, "auto_stop" posts code 104 with no bean, and two flags show or hide the floating
 * button. Without a flag, the activity stays open showing only its layout.
 */
package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class IntentActivity extends BaseActivity {
    private boolean mFlag = false;
    private Intent mIntent;
    private String mImgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set before any branch runs, so it is in place even for the short time
        // before finish.
        setContentView(R.layout.activity_intent);

        String flag = getIntent().getStringExtra("flag");

        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d("IntentActivity00", flag);
            // Flags with no matching case fall through the switch and still reach finish below.
            switch (flag) {
                case "bt01":
                    openWxZxing();
                    break;
                case "bt02":
                    openZfbZxing();
                    break;
                case "bt03":
                    openZfbShou();
                    break;
                case "bt04":
                    openZfbCode();
                    break;
                case "executeAuto":
                     {
                        ClickUtils.Click(this);
                        //单个功能
                        String autoID = getIntent().getStringExtra("autoID");

                        LogUtil.d("IntentActivity00", autoID);

                        // Runs the app-wide init on demand when mHasInit is false, so the lookup
                        // below has what it needs even on a cold launch.
                        if (!MyApp.getInstance().mHasInit) {
                            MyApp.getInstance().init();
                        }

                        // When no record has this ID, a warning is shown instead of posting an
                        // event.
                        AutoBean bean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                        if (bean != null) {
                            EventBus.getDefault().post(new DoAutoBean(101, bean));
                        } else {
                            ToastUtil.warning(getString(R.string.ff10));
                        }
                    }
                    break;
                case "show_floatview":
                    YYFloatButton.show(MyApp.getContext());
                    break;
                case "auto_stop":
                    EventBus.getDefault().post(new DoAutoBean(104, null));
                    finish();
                    break;
                case "hide_floatview":
                    YYFloatButton.hide();
                    break;
            }
            // Every flag ends here, so branches that already called finish call it a second time.
            finish();

        }

    }

    private void openWxZxing() {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed; putExtra
            // then throws, and the catch shows the not-installed warning and closes.
            Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_wx));
            finish();
        }

    }

    private void openZfbCode() {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles this
            // URI scheme; the catch then warns and closes. The two methods below follow the same
            // pattern with different URIs.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }

    }

    private void openZfbShou() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }

    }

    private void openZfbZxing() {

        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }

    }

}
