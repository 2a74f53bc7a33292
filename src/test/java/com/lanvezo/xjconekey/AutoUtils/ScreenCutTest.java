package com.lanvezo.xjconekey.AutoUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjectionManager;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.TestStatics;
import com.youyi.yypermissionlibrary.SDK.YYResultActivity;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenCutTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //截图：首次进入首页默认把悬浮球左滑绑定为“全屏截图(分享)”；左滑请求录屏授权，拒绝则不截，
    //同意后把授权结果交给录屏前台服务（真实屏幕像素要设备，到此为止）
    @Test
    public void floatLeftAsksForScreenCaptureAndStartsTheCaptureService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        TestStatics.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 1000 && DataUtil.getFisrtData(app); i++) {
            Thread.sleep(10);
        }
        shadowOf(app).clearNextStartedActivities();

        ShadowActivity permission = swipeLeft(app);
        Intent capture = permission.getNextStartedActivityForResult().intent;
        Intent expected = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        assertEquals(expected.getComponent(), capture.getComponent());
        permission.receiveResult(capture, Activity.RESULT_CANCELED, null);
        Thread.sleep(100);
        assertNull(shadowOf(app).getNextStartedService());

        permission = swipeLeft(app);
        capture = permission.getNextStartedActivityForResult().intent;
        permission.receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent service = null;
        for (int i = 0; i < 1000 && service == null; i++) {
            Thread.sleep(10);
            service = shadowOf(app).getNextStartedService();
        }
        assertEquals(YYScreenCutSDK.CutService.class.getName(), service.getComponent().getClassName());
        YYScreenCutSDK.CutService cutService = Robolectric.buildService(YYScreenCutSDK.CutService.class, service).create().startCommand(0, 1).get();
        assertTrue(shadowOf(cutService).isLastForegroundNotificationAttached());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, cutService.getForegroundServiceType());
    }

    //左滑悬浮球：截图库在自己的线程里打开授权中转页，中转页再启动系统的录屏授权
    private static ShadowActivity swipeLeft(Application app) throws Exception {
        BindActionUtil.resloveAction(app, BindEnum.B_FLOAT_LEFT);
        Intent intent = null;
        for (int i = 0; i < 1000 && intent == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(YYResultActivity.class.getName(), intent.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(YYResultActivity.class, intent).setup().get());
    }
}
