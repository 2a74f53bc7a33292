package com.lanvezo.xjconekey.Basic.BindAction;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alnonix.floatviewsdklibrary.SDK.YYFloatButton;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 悬浮球开关显示悬浮球，在球上的手势触发绑定的动作，未绑定的手势打开绑定编辑页。
 * BindFragment 在代码里没有宿主 Activity（没有布局或页面放它），测试自建一个宿主 Activity 放它。
 */
@RunWith(RobolectricTestRunner.class)
public class BindFragmentFloatBallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> posted = new ArrayList<>();

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.id_main_layout);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.id_main_layout, new BindFragment()).commitNow();
        }
    }

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        YYFloatButton.hide();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        YYFloatButton.hide();
    }

    @Test
    public void switchShowsTheBallAndGesturesRunTheirBinding() {
        ShadowSettings.setCanDrawOverlays(true);
        View floatTab = floatTab(Robolectric.setupActivity(Host.class));
        DataUtil.setDirectData(app, BindEnum.B_FLOAT_LEFT.toString(),
                "{\"actionName\":\"暂停自动化\",\"actionType\":\"LOGIC_PAUSE\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");
        DataUtil.setFloatJump(app, true);

        floatTab.findViewById(R.id.id_float_switch).performClick();
        assertTrue(DataUtil.getShowFloatButton(app));
        List<View> balls = overlays();
        assertEquals(1, balls.size());
        View ball = balls.get(0).findViewById(com.alnonix.floatviewsdklibrary.R.id.floatView);

        swipe(ball, -200, 0);//左滑：绑定了“暂停自动化”
        assertEquals(1, posted.size());
        assertEquals(102, posted.get(0).getType());

        swipe(ball, 0, -200);//上滑：未绑定，打开编辑页
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(FloatEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(BindEnum.B_FLOAT_UP.toString(), edit.getStringExtra("bindEnum"));
    }

    @Test
    public void withoutOverlayPermissionTheSwitchStaysOff() {
        ShadowSettings.setCanDrawOverlays(false);
        View floatTab = floatTab(Robolectric.setupActivity(Host.class));
        floatTab.findViewById(R.id.id_float_switch).performClick();

        assertFalse(((android.widget.Checkable) floatTab.findViewById(R.id.id_float_switch)).isChecked());
        assertEquals(0, overlays().size());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    //“悬浮球绑定”页（BindTypeEnum.Float）
    public static View floatTab(Host host) {
        Fragment bind = host.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : bind.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.id_float_layout).getVisibility() == View.VISIBLE) {
                return page.getView();
            }
        }
        throw new AssertionError("no float tab");
    }

    public static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> list = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                list.add(view);
            }
        }
        return list;
    }

    public static void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 + dx, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }
}
