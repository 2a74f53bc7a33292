package com.lanvezo.xjconekey.Activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.Bean.ClickAsButtonBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 快捷触发——长按应用图标的静态快捷方式（B_SHORTCUT）、无障碍小人按钮（B_AS_BUTTOM）、
 * IntentActivity 的 show_floatview / hide_floatview / bt01-04
 */
@RunWith(RobolectricTestRunner.class)
public class BindRenServiceActivityQuickTriggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        YYFloatButton.hide();
    }

    @Test
    public void shortcutAndAccessibilityButtonRunTheirBindings() {
        DataUtil.setDirectData(app, BindEnum.B_SHORTCUT.toString(),
                "{\"actionName\":\"恢复自动化\",\"actionType\":\"LOGIC_RESUME\",\"enable\":true}");
        DataUtil.setDirectData(app, BindEnum.B_AS_BUTTOM.toString(),
                "{\"actionName\":\"暂停自动化\",\"actionType\":\"LOGIC_PAUSE\",\"enable\":true}");

        //res/xml/shortcuts.xml 的静态快捷方式
        Intent shortcut = new Intent(Intent.ACTION_VIEW).setClassName(app, BindRenServiceActivity.class.getName());
        assertTrue(Robolectric.buildActivity(BindRenServiceActivity.class, shortcut).setup().get().isFinishing());
        EventBus.getDefault().post(new ClickAsButtonBean());//无障碍服务在小人按钮被点时发出

        assertEquals(2, posted.size());
        assertEquals(103, posted.get(0).getType());
        assertEquals(102, posted.get(1).getType());
    }

    @Test
    public void intentFlagsShowHideTheBallAndOpenScanPages() {
        ShadowSettings.setCanDrawOverlays(true);
        open("show_floatview");
        assertTrue(YYFloatButton.isShowing());
        open("hide_floatview");
        assertFalse(YYFloatButton.isShowing());

        open("bt02");
        assertEquals("alipayqr://platformapi/startapp?saId=10000007", shadowOf(app).getNextStartedActivity().getDataString());
        open("bt04");
        assertEquals("alipayqr://platformapi/startapp?saId=20000056", shadowOf(app).getNextStartedActivity().getDataString());

        open("bt01");//没有安装微信
        ShadowLooper.idleMainLooper();
        assertEquals("您的手机没有安装微信", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private void open(String flag) {
        Intent intent = new Intent(app, IntentActivity.class).putExtra("flag", flag);
        assertTrue(Robolectric.buildActivity(IntentActivity.class, intent).setup().get().isFinishing());
    }
}
