package com.lanvezo.xjconekey.Activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 首次运行的默认数据：悬浮球/音量键绑定、16个变量、悬浮球大小30、导入 raw 里的示例自动化并显示在首页
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFirstRunTest {

    @Test
    public void firstRunSeedsTheDefaults() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        Context context = MyApp.getContext();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 500 && DataUtil.getFisrtData(context); i++) {
            waitMs(10);//后台线程写入
        }
        waitMs(100);
        assertFalse(DataUtil.getFisrtData(context));

        assertTrue(DataUtil.getDirectData(context, BindEnum.B_FLOAT_CLICK.toString()).contains("\"TOOL_AUTOLIST\""));
        assertTrue(DataUtil.getDirectData(context, BindEnum.B_FLOAT_LEFT.toString()).contains("\"TOOL_SHORTCUT_APP_SHARE\""));
        assertTrue(DataUtil.getDirectData(context, BindEnum.B_VOLUME_DES_LONG.toString()).contains("\"LOGIC_STOP\""));
        assertEquals(16, VibraryBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(30, YYFloatButton.getFloatViewSize(context));
        assertEquals("示例：弹出提示", AutoBeanSqlUtil.getInstance().searchByID("demo_auto_01").getAutoName());

        //FreshAuto 刷新首页列表
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);
        assertEquals(AutoBeanSqlUtil.getInstance().searchAll().size(), recyclerView.getAdapter().getItemCount());
        assertEquals("示例：弹出提示", ((TextView) row(recyclerView, 0).findViewById(R.id.id_name)).getText().toString());
    }
}
