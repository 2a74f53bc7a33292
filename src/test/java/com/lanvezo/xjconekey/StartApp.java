package com.lanvezo.xjconekey;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Basic.AD.FirstFlashActivity;
import com.lanvezo.xjconekey.Server.XyProServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动：Robolectric 按清单创建 MyApp 和启动页，走首次运行的流程（协议、开屏），打印每个界面上的文字。
 * 作为命令（README）运行时最后打开主页，主页的签名校验不通过，应用自行退出（MyApp.exit）。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        XyProServer server = new XyProServer();
        System.setProperty("xjconekey.server", server.start(0));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.main", "true");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("== 应用已自行退出（MyApp.exit）==")));
        boolean ok = JUnitCore.runClasses(StartApp.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void firstRunGoesFromLauncherToMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== 应用: " + app.getClass().getName() + " ==");
        assertEquals(MyApp.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstFlashActivity.class.getName(), launch.getComponent().getClassName());

        // 启动页：首次运行弹出协议
        Activity flash = Robolectric.buildActivity(FirstFlashActivity.class, launch).setup().get();
        print(flash);
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("协议对话框", agreement.getWindow().getDecorView());
        ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
        agreement.findViewById(R.id.tv_sure).performClick();

        // 引导页的标记默认已看过（DataUtil.getHasShowGuide 默认 true），开屏广告（替身）结束后直接进入主页
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("== 下一步: MainActivity ==");
        if (Boolean.getBoolean("start.main")) {
            Robolectric.buildActivity(MainActivity.class, next).setup();
        }
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
