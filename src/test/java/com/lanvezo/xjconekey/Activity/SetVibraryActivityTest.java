package com.lanvezo.xjconekey.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.TestStatics;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetVibraryActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //变量：首次进入首页预置 16 个；设置 → 变量管理列出并添加（空名称不加）；自动化的变量动作和“等待用户输入”改写变量值
    @Test
    public void seededAndAddedVariablesAreSetByTheirActions() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        TestStatics.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 1000 && DataUtil.getFisrtData(MyApp.getContext()); i++) {
            Thread.sleep(10);
        }
        assertEquals(16, VibraryBeanSqlUtil.getInstance().searchAll().size());

        Activity setting = Robolectric.buildActivity(APPSettingActivity.class).setup().get();
        setting.findViewById(R.id.id_vibrary_layout).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(SetVibraryActivity.class.getName(), intent.getComponent().getClassName());
        SetVibraryActivity activity = Robolectric.buildActivity(SetVibraryActivity.class, intent).setup().get();
        ListView listView = (ListView) activity.findViewById(R.id.id_listview);
        assertEquals(16, listView.getAdapter().getCount());

        activity.findViewById(R.id.yy_title_menu_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("名称不能为空！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("次数");
        ((RadioButton) dialog.findViewById(R.id.bt_int)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("5");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(17, listView.getAdapter().getCount());
        VibraryBean count = find("次数");
        assertEquals("int", count.getVibraryType());
        assertEquals("5", count.getVibraryValue());

        ActionBean add1 = action("a1", "VIBRARY_SET_ADD1", 0, "{\"vibrary01\":{\"vibraryID\":\"" + count.getVibraryID() + "\"}}");
        ActionBean set = action("a2", "VIBRARY_SET", 1, "{\"vibrary01\":{\"vibraryID\":\"vibraryIDStr01\"},\"text\":\" 你好\\n \"}");
        ActionBean fan = action("a3", "VIBRARY_SET_FAN", 2, "{\"vibrary01\":{\"vibraryID\":\"vibraryIDBoolean1\"}}");
        ActionBean input = action("a4", "USER_INPUT", 3, "{\"vibrary01\":{\"vibraryID\":\"vibraryIDStr02\"},"
                + "\"mDialogBean\":{\"title\":\"输入\",\"content\":\"名字\"}}");
        AutoBean autoBean = new AutoBean(null, "autoV", "normal", "变量", null, null, null, null,
                1, false, true, false, "t", "u", null, 0, null, null, Arrays.asList(add1, set, fan, input), false, null);
        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
        boolean typed = false;
        for (int i = 0; i < 1000 && SDK.isRunning; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            final EditText edit = latest == null ? null : (EditText) latest.findViewById(R.id.editText);
            if (!typed && edit != null && latest.isShowing()) {
                typed = true;
                final View sure = latest.findViewById(R.id.tv_sure);
                //输入框在自动化线程的Looper上，在那个线程里输入并确定
                edit.post(new Runnable() {
                    @Override
                    public void run() {
                        edit.setText("小明");
                        sure.performClick();
                    }
                });
            }
        }
        assertTrue(typed);
        assertEquals("6", find("次数").getVibraryValue());
        assertEquals("你好", VibraryBeanSqlUtil.getInstance().searchByID("vibraryIDStr01").getVibraryValue());
        assertEquals("true", VibraryBeanSqlUtil.getInstance().searchByID("vibraryIDBoolean1").getVibraryValue());
        assertEquals("小明", VibraryBeanSqlUtil.getInstance().searchByID("vibraryIDStr02").getVibraryValue());
    }

    private static ActionBean action(String id, String type, int sort, String json) {
        return new ActionBean(id, type, type, null, "autoV", 0, true, sort, "t", true, false, json, null);
    }

    private static VibraryBean find(String name) {
        List<VibraryBean> all = VibraryBeanSqlUtil.getInstance().searchAll();
        for (VibraryBean bean : all) {
            if (name.equals(bean.getVibraryName())) {
                return bean;
            }
        }
        throw new AssertionError(name);
    }
}
