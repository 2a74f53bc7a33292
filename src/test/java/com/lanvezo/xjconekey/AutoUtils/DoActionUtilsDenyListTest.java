package com.lanvezo.xjconekey.AutoUtils;

import android.content.ComponentName;
import android.view.accessibility.AccessibilityEvent;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Basic.AutoThread;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 禁用名单：前台应用在 DataUtil.getDenyList 里时，动作不执行，提示受保护并发出停止（104）；其他应用照常执行
 */
@RunWith(RobolectricTestRunner.class)
public class DoActionUtilsDenyListTest {
    private final AtomicInteger mStopPosted = new AtomicInteger();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        if (bean.getType() == 104) {
            mStopPosted.incrementAndGet();
        }
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        SDK.isRunning = false;
    }

    //无障碍服务收到前台窗口切换到 pack
    private static void foreground(Accessibility service, String pack) {
        ComponentName activity = new ComponentName(pack, pack + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pack);
        event.setClassName(activity.getClassName());
        service.onAccessibilityEvent(event);
    }

    private static boolean ran(String autoID) throws InterruptedException {
        ActionBean log = new ActionBean(autoID + "_0", "TIP_LOG", "写日志", null, autoID, 0, true, 0, "t", true, false,
                "{\"text\":\"" + autoID + "\",\"logLevel\":0}", "");
        AutoBean autoBean = new AutoBean(null, autoID, "", autoID, "", "", "", "", 1, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(log), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        SDK.isRunning = true;
        AutoThread thread = new AutoThread(autoBean, null);
        thread.start();
        thread.join(5000);
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            if (autoID.equals(logBean.getLogName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void deniedAppStopsTheRun() throws Exception {
        startApp();
        EventBus.getDefault().unregister(MyApp.getInstance());
        EventBus.getDefault().register(this);
        Accessibility service = Robolectric.setupService(Accessibility.class);
        DataUtil.setDenyList(MyApp.getContext(), "com.bank.app");

        foreground(service, "com.bank.app");
        assertFalse(ran("d1"));
        assertTrue(toastShown("当前APP受保护哦，暂时无法使用本软件，抱歉！"));
        assertEquals(2, mStopPosted.get());//受保护时发一次，线程结束再发一次

        foreground(service, "com.other.app");
        assertTrue(ran("d2"));
        assertEquals(3, mStopPosted.get());//只有线程结束时的一次
    }
}
