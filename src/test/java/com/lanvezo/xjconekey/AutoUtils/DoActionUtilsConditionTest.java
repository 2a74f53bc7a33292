package com.lanvezo.xjconekey.AutoUtils;

import android.view.accessibility.AccessibilityNodeInfo;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.Basic.AutoThread;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 条件步骤：LOGIC_IF / VIBRARY_JUDGE 比较两个变量，TIME_LOCAL 看时间，TEXT_IF 看屏幕文字，满足走“则”的动作，否则走“否则”的动作
 */
@RunWith(RobolectricTestRunner.class)
public class DoActionUtilsConditionTest {
    private int mNum;

    @Before
    public void setUp() throws Exception {
        startApp();
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
    }

    private static ActionBean log(String autoID, String text) {
        return new ActionBean(autoID + text, "TIP_LOG", "写日志", null, autoID, 0, true, 0, "t", true, false,
                "{\"text\":\"" + text + "\",\"logLevel\":0}", "");
    }

    //运行只含这一个条件步骤的自动化，返回走了哪一支：“则”/“否则”
    private String branch(String actionType, DetailBean detailBean) throws InterruptedException {
        String autoID = "if" + (mNum++);
        detailBean.setActionBeanList(Arrays.asList(log(autoID, "则")));
        detailBean.setElseActionBeanList(Arrays.asList(log(autoID, "否则")));
        ActionBean step = new ActionBean(autoID + "_0", actionType, "条件", null, autoID, 0, true, 0, "t", true, false,
                new Gson().toJson(detailBean), "");
        AutoBean autoBean = new AutoBean(null, autoID, "", autoID, "", "", "", "", 1, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(step), true, "");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        LogBeanSqlUtil.getInstance().delAll();
        SDK.isRunning = true;
        AutoThread thread = new AutoThread(autoBean, null);
        thread.start();
        thread.join(5000);
        StringBuilder taken = new StringBuilder();
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            if (logBean.getLogName().equals("则") || logBean.getLogName().equals("否则")) {
                taken.append(logBean.getLogName());
            }
        }
        return taken.toString();
    }

    private String compare(String actionType, String type, String v1, String sign, String v2) throws InterruptedException {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "va", "a", type, v1, "t", ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vb", "b", type, v2, "t", ""));
        DetailBean detailBean = new DetailBean();
        detailBean.setVibrary01(new VibraryBean(null, "va", "a", type, "", "t", ""));
        detailBean.setVibrary02(new VibraryBean(null, "vb", "b", type, "", "t", ""));
        detailBean.setVibrarySign(sign);
        return branch(actionType, detailBean);
    }

    @Test
    public void variableConditionsChooseTheirBranch() throws Exception {
        assertEquals("则", compare("LOGIC_IF", "int", "3", "<", "5"));
        assertEquals("否则", compare("LOGIC_IF", "int", "3", ">=", "5"));
        assertEquals("则", compare("LOGIC_IF", "float", "1.5", "=", "1.5"));
        assertEquals("否则", compare("LOGIC_IF", "string", "甲", "=", "乙"));
        assertEquals("则", compare("LOGIC_IF", "string", "甲", "!=", "乙"));
        assertEquals("否则", compare("VIBRARY_JUDGE", "int", "7", "!=", "7"));
        assertEquals("则", compare("VIBRARY_JUDGE", "boolean", "true", "=", "true"));
    }

    //TIME_LOCAL：只写时分秒的时间按今天的这个时刻
    @Test
    public void timeIfReadsATimeOfDayAsToday() throws Exception {
        DetailBean today = new DetailBean();
        today.setStartTime("00:00");
        today.setEndTime("23:59:59");
        assertEquals("则", branch("TIME_LOCAL", today));
    }

    @Test
    public void textIfLooksAtTheScreenText() throws Exception {
        Accessibility service = Robolectric.setupService(Accessibility.class);
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setText("今日签到成功");
        shadowOf(service).setRootInActiveWindow(root);

        DetailBean found = new DetailBean();
        found.setText("签到成功");
        assertEquals("则", branch("TEXT_IF", found));
        DetailBean missing = new DetailBean();
        missing.setText("签到失败");
        assertEquals("否则", branch("TEXT_IF", missing));
    }
}
