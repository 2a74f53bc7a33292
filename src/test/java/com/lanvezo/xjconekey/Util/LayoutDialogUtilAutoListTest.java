package com.lanvezo.xjconekey.Util;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.Basic.BindAction.BindFragmentFloatBallTest;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.accessibilityOn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 点悬浮球（默认绑定“显示所有自动化”）弹出悬浮的自动化列表，点一行就执行它（无障碍已开，执行其中的“返回”）
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutDialogUtilAutoListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        posted.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        YYFloatButton.hide();
    }

    @Test
    public void ballClickShowsTheListAndATapRunsTheAutomation() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ShadowSettings.setCanDrawOverlays(true);
        Accessibility service = accessibilityOn();
        AutoBeanSqlUtil.getInstance().add(auto("a1", "签到"));
        AutoBeanSqlUtil.getInstance().add(auto("a2", "隐藏的"));
        DataUtil.setShowAuto(app, "a2", false);//设为不在悬浮列表显示
        DataUtil.setDirectData(app, BindEnum.B_FLOAT_CLICK.toString(),
                "{\"actionName\":\"显示所有自动化\",\"actionType\":\"TOOL_AUTOLIST\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
        DataUtil.setShowFloatButton(app, true);
        View ball = BindFragmentFloatBallTest.overlays().get(0).findViewById(com.alnonix.floatviewsdklibrary.R.id.floatView);

        BindFragmentFloatBallTest.swipe(ball, 0, 0);//点击
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, list.getWindow().getAttributes().type);
        GridView grid = list.findViewById(R.id.id_gridview);
        assertEquals(1, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("签到", ((TextView) row.findViewById(R.id.id_name)).getText().toString());

        EventBus.getDefault().register(this);
        row.performClick();
        assertEquals(101, posted.get(0).getType());
        assertEquals("a1", posted.get(0).getAutoBean().getAutoID());
        for (int i = 0; i < 50 && shadowOf(service).getGlobalActionsPerformed().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(service).getGlobalActionsPerformed().get(0));//自动化的“返回”动作执行了
    }

    private static AutoBean auto(String id, String name) {
        ActionBean back = new ActionBean(id + "x", "ACTION_BACK", "返回", null, id, 0, false, 0, "t", true, true, null, "");
        return new AutoBean(null, id, "normal", name, null, null, "66666", null, 1, true, true, false, "t", "u", null,
                0, null, null, Arrays.asList(back), true, null);
    }
}
