package com.lanvezo.xjconekey.FloatView;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.syvolin.intentsdklibrary.Bean.PointBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 绑定页“多点点击”开关，填点数和间隔后显示带序号的小手；点任一小手确认，依次点击各小手中心，直到停止
 */
@RunWith(RobolectricTestRunner.class)
public class FloatEnumMultiTapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoActionBean> posted = new ArrayList<>();
    private BindFragmentFloatBallTest.Host mHost;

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
        mHost = Robolectric.setupActivity(BindFragmentFloatBallTest.Host.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().post(new DoAutoBean(104, null));
        EventBus.getDefault().unregister(this);
        DataUtil.setShowHandPlus(app, false);
    }

    @Test
    public void threeHandsAreClickedInTurnUntilStopped() throws Exception {
        Accessibility service = accessibilityOn();
        fillTheDialog("3", "200");
        ShadowLooper.idleMainLooper();
        assertTrue(DataUtil.getShowHandPlus(app));
        assertTrue(hand(FloatEnum.HandClickPlusIcon_3).isAttachedToWindow());
        assertNull(YYFloatViewSDK.getInstance().getView(FloatEnum.HandClickPlusIcon_4.toString()));

        View second = hand(FloatEnum.HandClickPlusIcon_2);
        long t = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertFalse(second.isAttachedToWindow());//执行时小手都隐藏
        assertEquals("ACTION_CLICK_LIST_POINTS", posted.get(0).getActionBean().getActionType());
        DetailBean detail = new Gson().fromJson(posted.get(0).getActionBean().getJsonDetail(), DetailBean.class);
        assertEquals(-1, detail.getRepeat());
        assertEquals(200, detail.getDelayTime());
        List<PointBean> points = detail.getPointBeanList();
        assertEquals(3, points.size());
        int half = DpUtil.dip2px(app, 50) / 2;
        assertEquals(FloatEnum.getFloatStartX("HandClickPlusIcon_2") + half, points.get(1).getX());
        assertEquals(FloatEnum.getFloatStartY("HandClickPlusIcon_2") + half, points.get(1).getY());
        for (int i = 0; i < 50 && shadowOf(service).getGesturesDispatched().size() < 2; i++) {
            Thread.sleep(100);
        }
        assertTrue(shadowOf(service).getGesturesDispatched().size() >= 2);

        EventBus.getDefault().post(new DoAutoBean(104, null));
        ShadowLooper.idleMainLooper();
        assertTrue(second.isAttachedToWindow());//停止后小手回来
    }

    @Test
    public void moreThanTenPointsIsRefused() {
        Dialog dialog = fillTheDialog("11", "200");

        ShadowLooper.idleMainLooper();
        assertEquals("最多10个点击位置！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(DataUtil.getShowHandPlus(app));
    }

    private Dialog fillTheDialog(String num, String delay) {
        BindFragmentFloatBallTest.floatTab(mHost).findViewById(R.id.id_tool_hand10_switch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.hand_num)).setText(num);
        ((EditText) dialog.findViewById(R.id.hand_delay)).setText(delay);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    private static View hand(FloatEnum floatEnum) {
        return (View) YYFloatViewSDK.getInstance().getView(floatEnum.toString()).getParent();
    }
}
