package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 绑定页的⚙打开悬浮球设置：大小、透明度、颜色、未绑定时跳转、经典模式，改动作用到正在显示的悬浮球
 */
@RunWith(RobolectricTestRunner.class)
public class BindSettingActivityFloatLookTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        YYFloatButton.hide();
    }

    @Test
    public void settingsChangeTheShowingBall() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ShadowSettings.setCanDrawOverlays(true);
        BindFragmentFloatBallTest.Host host = Robolectric.setupActivity(BindFragmentFloatBallTest.Host.class);
        BindFragmentFloatBallTest.floatTab(host).findViewById(R.id.id_float_switch).performClick();
        View ball = BindFragmentFloatBallTest.overlays().get(0);
        host.findViewById(R.id.id_bind_setting).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        BindSettingActivity setting = Robolectric.buildActivity(BindSettingActivity.class, intent).setup().get();

        ((SeekBar) setting.findViewById(R.id.id_floatmenu_seekbar)).setProgress(40);
        assertEquals(40, YYFloatButton.getFloatViewSize(app));
        assertEquals(200, ball.getLayoutParams().width);
        ((SeekBar) setting.findViewById(R.id.id_floatmenu_seekbar)).setProgress(3);//太小的按10算
        assertEquals(10, YYFloatButton.getFloatViewSize(app));
        ((SeekBar) setting.findViewById(R.id.id_floatmenu_seekbar_alph)).setProgress(50);
        assertEquals(0.5f, ball.getAlpha(), 0.01f);

        setting.findViewById(R.id.id_jump_layout).performClick();
        setting.findViewById(R.id.id_old_layout).performClick();
        assertTrue(DataUtil.getFloatJump(app));
        assertTrue(YYFloatButton.getFloatMode(app));

        setting.findViewById(R.id.id_float_color_layout).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        GridView grid = colors.findViewById(R.id.id_gridview);
        assertEquals(8, grid.getAdapter().getCount());
        grid.getAdapter().getView(2, null, grid).performClick();
        colors.findViewById(R.id.tv_sure).performClick();
        assertEquals(3, YYFloatButton.getFloatViewColor(app));
        assertTrue(YYFloatButton.isShowing());
    }
}
