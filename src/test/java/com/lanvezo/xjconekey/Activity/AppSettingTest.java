package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页设置图标 → APPSettingActivity：运行提示方式单选、忽略电池优化、收藏与变量入口
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    @Test
    public void runTipBatteryAndEntries() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_menu).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(APPSettingActivity.class.getName(), intent.getComponent().getClassName());

        APPSettingActivity setting = Robolectric.buildActivity(APPSettingActivity.class, intent).setup().get();
        assertTrue(((RadioButton) setting.findViewById(R.id.id_bt2)).isChecked());//默认 2
        //MyApp 收到 TopTipBean：1 暂停悬浮按钮上显示，2 Toast，3 不提示
        assertEquals("暂停悬浮按钮显示提示", ((TextView) setting.findViewById(R.id.id_bt1)).getText().toString());
        assertEquals("弹出Toast提示", ((TextView) setting.findViewById(R.id.id_bt2)).getText().toString());
        assertEquals("不提示", ((TextView) setting.findViewById(R.id.id_bt3)).getText().toString());
        setting.findViewById(R.id.id_bt1).performClick();
        assertEquals(1, DataUtil.getRunTip(setting));
        setting.findViewById(R.id.id_bt3).performClick();
        assertEquals(3, DataUtil.getRunTip(setting));
        setting = Robolectric.buildActivity(APPSettingActivity.class, intent).setup().get();
        assertTrue(((RadioButton) setting.findViewById(R.id.id_bt3)).isChecked());

        //电池优化：打开开关 → 记下并前往系统的忽略电池优化页
        setting.findViewById(R.id.id_batter_layout).performClick();
        assertTrue(DataUtil.getPowerSet(setting));
        Intent power = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, power.getAction());
        assertEquals("package:" + setting.getPackageName(), power.getDataString());

        setting.findViewById(R.id.id_love_layout).performClick();
        assertEquals(SetLoveActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.id_vibrary_layout).performClick();
        assertEquals(SetVibraryActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
