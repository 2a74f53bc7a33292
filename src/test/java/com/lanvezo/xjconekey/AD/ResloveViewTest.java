package com.lanvezo.xjconekey.AD;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.lanvezo.xjconekey.AutoUtils.BindActionUtil;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.TestStatics;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResloveViewTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //界面分析：悬浮球下滑绑定“界面分析”；无障碍未开启时弹窗引导开启，开启后悬浮层框出当前界面的控件
    @Test
    public void viewInspectorAsksForAccessibilityThenShowsTheOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApp.getInstance().init();
        TestStatics.reset();
        DataUtil.setDirectData(app, BindEnum.B_FLOAT_DOWN.toString(),
                "{\"actionName\":\"界面分析\",\"actionType\":\"TOOL_VIEW\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}");

        swipeDown(app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先开启无障碍", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(overlays(app).isEmpty());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.syvolin.intentsdklibrary.SDK.Action.Accessibility");
        ServiceController<Accessibility> service = Robolectric.buildService(Accessibility.class).create();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.shop");
        root.setBoundsInScreen(new Rect(0, 0, 320, 470));
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setPackageName("com.example.shop");
        button.setText("购买");
        button.setBoundsInScreen(new Rect(20, 300, 120, 340));
        shadowOf(root).addChild(button);
        shadowOf(service.get()).setRootInActiveWindow(root);

        swipeDown(app);
        List<View> views = overlays(app);
        assertEquals(1, views.size());
        View overlay = views.get(0);
        //点顶部信息栏关闭悬浮层
        long now = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(overlays(app).isEmpty());
        service.destroy();
    }

    private static void swipeDown(Application app) throws Exception {
        BindActionUtil.resloveAction(app, BindEnum.B_FLOAT_DOWN);
        Thread.sleep(20);
        for (int i = 0; i < 1000 && SDK.isRunning; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<View> overlays(Application app) {
        ShadowWindowManagerImpl windowManager = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            if (view.getClass().getName().endsWith("NoteInfoViewSDK$NoteView")) {
                views.add(view);
            }
        }
        return views;
    }
}
