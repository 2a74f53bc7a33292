package com.lanvezo.xjconekey.Util;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.AutoUtils.UpdateUiBean;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.toastShown;
import static com.lanvezo.xjconekey.UiTestUtil.waitMs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 指定运行时长：悬浮自动化列表里长按一项 → “指定运行时长” → 选时分秒 → 自动化开始运行，到时自动停止
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutDialogUtilTimedRunTest {

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
    }

    @Test
    public void timedRunStopsAfterTheChosenTime() throws Exception {
        startApp();
        ShadowSettings.setCanDrawOverlays(true);
        ActionBean delay = new ActionBean("t1_0", "LOGIC_DELAY", "随机延时", null, "t1", 0, true, 0, "t", true, false,
                "{\"MinNum\":100,\"MaxNum\":100}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "t1", "", "循环", "", "", "", "", -1, false, true, false,
                "t", "", "", 0, null, null, Arrays.asList(delay), true, ""));

        //悬浮球点击默认绑定的“显示所有自动化”
        EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_AUTOLIST, new DetailBean()));
        ShadowLooper.idleMainLooper();
        GridView gridView = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        gridView.getAdapter().getView(0, null, gridView).performLongClick();
        clickItem("指定运行时长");

        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.id_picker_hour)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.id_picker_min)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.id_picker_second)).setValue(1);
        picker.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(toastShown("将在：0小时0分1秒后停止"));
        waitMs(300);
        assertTrue(SDK.isRunning);

        for (int i = 0; i < 300 && SDK.isRunning; i++) {
            waitMs(10);
        }
        assertFalse(SDK.isRunning);

        //之后普通运行（单击列表项）不再被上次的计时停掉
        EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_AUTOLIST, new DetailBean()));
        ShadowLooper.idleMainLooper();
        gridView = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        gridView.getAdapter().getView(0, null, gridView).performClick();
        waitMs(1500);
        assertTrue(SDK.isRunning);
        EventBus.getDefault().post(new DoAutoBean(104, null));
    }
}
