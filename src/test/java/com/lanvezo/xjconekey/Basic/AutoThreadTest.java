package com.lanvezo.xjconekey.Basic;

import android.accessibilityservice.AccessibilityService;
import android.os.Bundle;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.lanvezo.xjconekey.UiTestUtil.accessibilityOn;
import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 动作引擎的重复与停止：repeatNum 次（0 按 1 次）、-1 无限循环直到停止；正常结束发出 104，被停止时不再发
 */
@RunWith(RobolectricTestRunner.class)
public class AutoThreadTest {
    private final AtomicInteger mStopPosted = new AtomicInteger();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        if (bean.getType() == 104) {
            mStopPosted.incrementAndGet();
        }
    }

    @Before
    public void setUp() throws Exception {
        startApp();
        EventBus.getDefault().unregister(MyApp.getInstance());//只看引擎本身
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        SDK.isRunning = false;
    }

    private static AutoBean auto(String id, int repeatNum) {
        ActionBean log = new ActionBean(id + "_0", "TIP_LOG", "写日志", null, id, 0, true, 0, "t", true, false,
                "{\"text\":\"" + id + "\",\"logLevel\":0}", "");
        ActionBean delay = new ActionBean(id + "_1", "LOGIC_DELAY", "延时", null, id, 0, true, 1, "t", true, false,
                "{\"MinNum\":10,\"MaxNum\":10}", "");
        AutoBean autoBean = new AutoBean(null, id, "", id, "", "", "", "", repeatNum, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(delay, log), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        return autoBean;
    }

    private static int runs(String id) {
        int n = 0;
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            if (id.equals(logBean.getLogName())) {
                n++;
            }
        }
        return n;
    }

    private static void runToEnd(AutoThread thread) throws InterruptedException {
        SDK.isRunning = true;
        thread.start();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void repeatsRepeatNumTimesThenPostsStop() throws Exception {
        runToEnd(new AutoThread(auto("r3", 3), null));
        assertEquals(3, runs("r3"));
        assertEquals(1, mStopPosted.get());

        runToEnd(new AutoThread(auto("r0", 0), null));
        assertEquals(1, runs("r0"));
        assertEquals(2, mStopPosted.get());
    }

    @Test
    public void endlessRunsUntilStopped() throws Exception {
        AutoThread thread = new AutoThread(auto("rn", -1), null);
        SDK.isRunning = true;
        thread.start();
        for (int i = 0; i < 500 && runs("rn") < 5; i++) {
            Thread.sleep(10);
        }
        assertTrue(runs("rn") >= 5);
        thread.stopThread();
        thread.join(2000);
        assertFalse(thread.isAlive());
        int stopped = runs("rn");
        Thread.sleep(100);
        assertEquals(stopped, runs("rn"));
        assertEquals(0, mStopPosted.get());//被停止：不再发 104

        //另一条停止路径：SDK.isRunning 置 false（MyApp.stopAuto）
        thread = new AutoThread(auto("rm", -1), null);
        SDK.isRunning = true;
        thread.start();
        for (int i = 0; i < 500 && runs("rm") < 2; i++) {
            Thread.sleep(10);
        }
        SDK.isRunning = false;
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    //文本库：第 n 次重复输入库里的第 n 条，用完后一直输入最后一条
    @Test
    public void textLibraryTypesItsTextsInTurn() throws Exception {
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setEditable(true);
        shadowOf(accessibilityOn()).setRootInActiveWindow(field);
        ActionBean input = new ActionBean("tl_0", "TEXT_INPUT_LIBRARY", "文本库", null, "tl", 0, true, 0, "t", true, false,
                "{\"mStringList\":[\"a\",\"b\"]}", "");
        AutoBean autoBean = new AutoBean(null, "tl", "", "tl", "", "", "", "", 3, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(input), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        runToEnd(new AutoThread(autoBean, null));
        List<String> typed = new ArrayList<>();
        for (Pair<Integer, Bundle> action : shadowOf(field).getPerformedActionsWithArgs()) {
            typed.add(action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        }
        assertEquals(Arrays.asList("a", "b", "b"), typed);
    }

    //锁屏步骤让无障碍服务锁屏
    @Test
    public void lockStepLocksTheScreen() throws Exception {
        Accessibility service = accessibilityOn();
        ActionBean lock = new ActionBean("lk_0", "ACTION_SCREEN_LOCK", "锁屏", null, "lk", 0, true, 0, "t", true, true, null, "");
        AutoBean autoBean = new AutoBean(null, "lk", "", "lk", "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(lock), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        runToEnd(new AutoThread(autoBean, null));
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
    }
}
