package com.lanvezo.xjconekey.AD;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 暂停/恢复/停止：运行提示设为悬浮面板时，运行中显示暂停面板；面板按钮暂停、恢复、退出正在运行的自动化
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppPauseStopTest {

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
    }

    //等 ms 毫秒，期间处理主线程消息
    private static void waitMs(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static int logCount() {
        return LogBeanSqlUtil.getInstance().searchAll().size();
    }

    @Test
    public void panelPausesResumesAndStops() throws Exception {
        startApp();
        ShadowSettings.setCanDrawOverlays(true);
        DataUtil.setRunTip(MyApp.getContext(), 1);//运行提示：悬浮面板
        ActionBean delay = new ActionBean("p1_0", "LOGIC_DELAY", "随机延时", null, "p1", 0, true, 0, "t", true, false,
                "{\"MinNum\":100,\"MaxNum\":100}", "");
        AutoBean autoBean = new AutoBean(null, "p1", "", "循环", "", "", "", "", -1, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(delay), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
        waitMs(500);

        View panel = FloatEnum.pause.getView();
        assertTrue(YYFloatViewSDK.getInstance().getView(FloatEnum.pause.toString()).isAttachedToWindow());
        assertEquals("执行：随机延时", ((TextView) panel.findViewById(R.id.id_tip)).getText().toString());

        panel.findViewById(R.id.id_pause).performClick();
        waitMs(300);
        assertTrue(SDK.pause);
        assertEquals("暂停中：循环", ((TextView) panel.findViewById(R.id.id_tip)).getText().toString());
        //按钮上叠的字跟着按钮：暂停后只看得到“继续”
        assertEquals("继续", shownWord(panel.findViewById(R.id.id_play)));
        assertEquals(null, shownWord(panel.findViewById(R.id.id_pause)));
        int paused = logCount();
        waitMs(400);
        assertEquals(paused, logCount());

        panel.findViewById(R.id.id_play).performClick();
        waitMs(400);
        assertFalse(SDK.pause);
        assertTrue(logCount() > paused);

        assertEquals("暂停", shownWord(panel.findViewById(R.id.id_pause)));
        assertEquals(null, shownWord(panel.findViewById(R.id.id_play)));
        panel.findViewById(R.id.id_exit).performClick();
        waitMs(300);
        assertFalse(SDK.isRunning);
        assertFalse(YYFloatViewSDK.getInstance().getView(FloatEnum.pause.toString()).isAttachedToWindow());
        int stopped = logCount();
        waitMs(400);
        assertEquals(stopped, logCount());
    }

    //只靠图的按钮上叠的字：量出大小才看得到
    private static String shownWord(View button) {
        TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
        return word.getWidth() > 0 && word.getHeight() > 0 ? word.getText().toString() : null;
    }
}
