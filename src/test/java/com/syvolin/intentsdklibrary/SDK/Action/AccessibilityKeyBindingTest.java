package com.syvolin.intentsdklibrary.SDK.Action;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * 按键经无障碍服务的 onKeyEvent → EvenSDK → MyApp.setKeyListner → BindActionUtil；
 * 首次启动的默认绑定“长按音量-”= 停止自动化
 */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityKeyBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        posted.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void longPressVolumeDownStopsTheRunningAutomation() throws Exception {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        TestStatics.reset();
        Robolectric.setupActivity(MainActivity.class);//首次进入主页写入默认绑定（后台线程）
        for (int i = 0; i < 100 && DataUtil.getFisrtData(app); i++) {
            Thread.sleep(100);
        }
        assertNotNull(DataUtil.getDirectData(app, BindEnum.B_VOLUME_DES_LONG.toString()));
        Accessibility service = Robolectric.setupService(Accessibility.class);
        EventBus.getDefault().register(this);
        SDK.isRunning = true;//有自动化在执行

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);//按住超过1秒
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertEquals(1, posted.size());
        assertEquals(104, posted.get(0).getType());
        assertFalse(SDK.isRunning);
    }
}
