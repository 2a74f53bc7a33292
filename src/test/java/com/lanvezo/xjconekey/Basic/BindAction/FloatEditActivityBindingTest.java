package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.BindActionUtil;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 点绑定行打开 FloatEditActivity，在“自动化”页选一个自动化，绑定存下；再触发这个手势就执行它
 */
@RunWith(RobolectricTestRunner.class)
public class FloatEditActivityBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        posted.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    //启动应用，存一个只有“返回”一步的自动化
    private static void startWithAuto(String autoID, String name) throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ActionBean back = new ActionBean(autoID + "_0", "ACTION_BACK", "返回", null, autoID, 0, false, 0, "t", true, true, null, "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, autoID, "normal", name, null, null, "66666", null, 1, true, true,
                false, "t", "u", null, 0, null, null, Arrays.asList(back), true, null));
    }

    @Test
    public void pickingAnAutomationBindsTheGesture() throws Exception {
        startWithAuto("auto1", "打卡");

        ActivityController<BindFragmentFloatBallTest.Host> host = Robolectric.buildActivity(BindFragmentFloatBallTest.Host.class).setup();
        ListView rows = BindFragmentFloatBallTest.floatTab(host.get()).findViewById(R.id.id_float_listview);
        rows.getAdapter().getView(0, null, rows).performClick();//“点击悬浮球”行
        Intent intent = shadowOf(app).getNextStartedActivity();

        FloatEditActivity edit = Robolectric.buildActivity(FloatEditActivity.class, intent).setup().get();
        Fragment autoPage = edit.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1");
        ListView autos = autoPage.getView().findViewById(R.id.id_listview);
        View row = autos.getAdapter().getView(0, null, autos);
        assertEquals("打卡", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        row.performClick();

        assertTrue(edit.isFinishing());
        assertTrue(DataUtil.getDirectData(app, BindEnum.B_FLOAT_CLICK.toString()).contains("AUTO_NAME"));
        host.pause().resume();//回到绑定页，行上显示绑定的动作
        rows = BindFragmentFloatBallTest.floatTab(host.get()).findViewById(R.id.id_float_listview);
        View bound = rows.getAdapter().getView(0, null, rows);
        assertEquals("打卡", ((TextView) bound.findViewById(R.id.id_action_name)).getText().toString());

        EventBus.getDefault().register(this);
        BindActionUtil.resloveAction(app, BindEnum.B_FLOAT_CLICK);
        assertEquals(101, posted.get(0).getType());
        assertEquals("auto1", posted.get(0).getAutoBean().getAutoID());
    }

    //转屏重建后，系统用空构造还原的页面仍是同一分类，选中的动作存在同一个键下，并关闭新的页面
    @Test
    public void aRecreatedPageStillBindsItsGesture() throws Exception {
        startWithAuto("auto2", "签到");
        Intent intent = new Intent(app, FloatEditActivity.class).putExtra("title", "点击悬浮球")
                .putExtra("bindEnum", BindEnum.B_FLOAT_CLICK.toString());
        ActivityController<FloatEditActivity> controller = Robolectric.buildActivity(FloatEditActivity.class, intent).setup();
        FloatEditActivity first = controller.get();
        FloatEditActivity edit = controller.recreate().get();
        Fragment autoPage = edit.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1");
        ListView autos = autoPage.getView().findViewById(R.id.id_listview);
        View row = autos.getAdapter().getView(0, null, autos);
        assertEquals("签到", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        row.performClick();

        assertTrue(edit.isFinishing());
        assertFalse(first == edit);
        assertTrue(DataUtil.getDirectData(app, BindEnum.B_FLOAT_CLICK.toString()).contains("auto2"));
    }
}
