package com.lanvezo.xjconekey.FloatView;

import android.app.Application;
import android.app.Dialog;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.Basic.BindAction.BindFragmentFloatBallTest;
import com.lanvezo.xjconekey.JavaBean.DoActionBean;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.DpUtil;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.lanvezo.xjconekey.UiTestUtil.accessibilityOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 绑定页“无限点击”开关显示小手；点小手确认后，以小手中心为坐标无限点击，直到停止
 */
@RunWith(RobolectricTestRunner.class)
public class FloatEnumEndlessTapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoActionBean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DoActionBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().post(new DoAutoBean(104, null));
        EventBus.getDefault().unregister(this);
        FloatEnum.hide(FloatEnum.HandClickNormal);
    }

    @Test
    public void tappingTheHandClicksItsCentreUntilStopped() throws Exception {
        Accessibility service = accessibilityOn();
        View hand = showAndTapTheHand();
        DataUtil.setHandClickTime(app, 300);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(hand.isAttachedToWindow());//点击时小手先隐藏
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, posted.size());
        DetailBean detail = new Gson().fromJson(posted.get(0).getActionBean().getJsonDetail(), DetailBean.class);
        int half = DpUtil.dip2px(app, 50) / 2;
        assertEquals("ACTION_CLICK_NORMAL", posted.get(0).getActionBean().getActionType());
        assertEquals(-1, detail.getRepeat());
        assertEquals(300, detail.getDelayTime());
        assertEquals(FloatEnum.getFloatStartX("HandClickNormal") + half, detail.getPointX0());
        assertEquals(FloatEnum.getFloatStartY("HandClickNormal") + half, detail.getPointY0());
        for (int i = 0; i < 50 && shadowOf(service).getGesturesDispatched().isEmpty(); i++) {
            Thread.sleep(100);
        }
        RectF tap = new RectF();//手势落在小手中心
        shadowOf(service).getGesturesDispatched().get(0).description().getStroke(0).getPath().computeBounds(tap, true);
        assertEquals(detail.getPointX0(), tap.left, 0.5f);
        assertEquals(detail.getPointY0(), tap.top, 0.5f);

        EventBus.getDefault().post(new DoAutoBean(104, null));//长按音量-等停止
        ShadowLooper.idleMainLooper();
        assertTrue(hand.isAttachedToWindow());//停止后小手回来
    }

    @Test
    public void withoutAccessibilityItAsksToTurnItOn() {
        showAndTapTheHand();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(0, posted.size());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("请先开启无障碍权限！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private View showAndTapTheHand() {
        BindFragmentFloatBallTest.Host host = Robolectric.setupActivity(BindFragmentFloatBallTest.Host.class);
        BindFragmentFloatBallTest.floatTab(host).findViewById(R.id.id_tool_hand_switch).performClick();
        assertTrue(DataUtil.getFloatEnumShow(app, FloatEnum.HandClickNormal));
        View hand = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.HandClickNormal.toString()).getParent();
        ShadowLooper.idleMainLooper();
        assertTrue(hand.isAttachedToWindow());
        long t = SystemClock.uptimeMillis();
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        hand.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        return hand;
    }
}
