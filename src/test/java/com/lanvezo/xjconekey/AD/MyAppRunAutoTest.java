package com.lanvezo.xjconekey.AD;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 执行自动化：首页行的 ▶ 发出 DoAutoBean(101) → MyApp.startAuto → AutoThread → DoActionUtils，每步写日志，结束后停止
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppRunAutoTest {
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
    }

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
    }

    private void play(String autoID, String type, boolean isAs) {
        ActionBean action = new ActionBean(autoID + "_0", type, "写日志", null, autoID, 0, true, 0, "t", true, isAs,
                "{\"text\":\"到家了\",\"logLevel\":3}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, autoID, "", "回家", "", "", "", "", 1, isAs, true, false,
                "t", "", "", 0, null, null, Arrays.asList(action), true, ""));
        mMain = Robolectric.setupActivity(MainActivity.class);
        row(mMain.findViewById(R.id.recycler_view), 0).findViewById(R.id.id_play).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> logs() {
        List<String> names = new ArrayList<>();
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            names.add(logBean.getLogName());
        }
        return names;
    }

    @Test
    public void playRunsTheActionsAndStops() throws Exception {
        play("run1", "TIP_LOG", false);
        for (int i = 0; i < 500 && (SDK.isRunning || !logs().contains("到家了")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();//结束时 AutoThread 发出的 104 在主线程处理
        }
        assertTrue(logs().contains("执行：写日志"));
        assertTrue(logs().contains("到家了"));
        assertFalse(SDK.isRunning);
    }

    //需要无障碍的自动化在无障碍未开启时不执行，提示并打开无障碍设置
    @Test
    public void accessibilityActionNeedsTheServiceOn() throws Exception {
        play("run2", "ACTION_BACK", true);
        assertFalse(SDK.isRunning);
        assertEquals(0, logs().size());
        assertTrue(toastShown("请先开启无障碍！"));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
    }
}
