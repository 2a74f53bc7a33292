package com.lanvezo.xjconekey.Util;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.IntentActivity;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.toastShown;
import static com.lanvezo.xjconekey.UiTestUtil.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 发送到桌面：行菜单 → 固定快捷方式（目标 IntentActivity，flag=executeAuto）；点快捷方式执行该自动化，已删除的只提示
 */
@RunWith(RobolectricTestRunner.class)
public class ShortCutUtilsDesktopShortcutTest {

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
    }

    @Test
    public void shortcutRunsTheAutomation() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
        ActionBean log = new ActionBean("s1_0", "TIP_LOG", "写日志", null, "s1", 0, true, 0, "t", true, false,
                "{\"text\":\"快捷方式运行\",\"logLevel\":3}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "s1", "", "打卡", "", "", "", "", 1, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(log), true, ""));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);
        row(recyclerView, 0).performClick();
        clickItem("发送到桌面");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();//我已开启

        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("打卡", pinned.get(0).getShortLabel().toString());
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(IntentActivity.class.getName(), shortcut.getComponent().getClassName());

        Robolectric.buildActivity(IntentActivity.class, shortcut).setup();
        for (int i = 0; i < 300 && !logs(); i++) {
            waitMs(10);
        }
        assertTrue(logs());

        //自动化已删除：只提示
        AutoBeanSqlUtil.getInstance().delByID("s1");
        Robolectric.buildActivity(IntentActivity.class, shortcut).setup();
        assertTrue(toastShown("该自动化已不存在"));
    }

    private static boolean logs() {
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            if ("快捷方式运行".equals(logBean.getLogName())) {
                return true;
            }
        }
        return false;
    }
}
