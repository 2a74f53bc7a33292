package com.lanvezo.xjconekey.Activity;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 侧边栏“通知栏快捷菜单”开关发出常驻通知（id 6001），点通知弹出快捷自动化列表
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNotificationBarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        TestStatics.reset();
        DataUtil.setFisrtData(app, false);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void switchPostsTheNotificationAndATapShowsTheQuickList() {
        AutoBeanSqlUtil.getInstance().add(auto("q1", "快捷签到", true));
        AutoBeanSqlUtil.getInstance().add(auto("n1", "普通", false));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.open_notic).performClick();
        assertTrue(DataUtil.getCutNotic(app));
        Notification notification = shadowOf(manager).getNotification(6001);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        View bar = notification.contentView.apply(app, new FrameLayout(app));
        bar.findViewById(R.id.id_main).performClick();//点通知
        ShadowLooper.idleMainLooper();
        Dialog quick = ShadowDialog.getLatestDialog();
        RecyclerView list = quick.findViewById(R.id.id_gridview);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("快捷签到", ((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void withNotificationsOffTheSwitchStaysOff() {
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.open_notic).performClick();
        assertFalse(DataUtil.getCutNotic(app));
        assertNull(shadowOf(manager).getNotification(6001));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    private static AutoBean auto(String id, String name, boolean quicker) {
        ActionBean back = new ActionBean(id + "x", "ACTION_BACK", "返回", null, id, 0, false, 0, "t", true, true, null, "");
        return new AutoBean(null, id, "normal", name, null, null, "66666", null, 1, true, true, false, "t", "u", null,
                0, null, null, Arrays.asList(back), quicker, null);
    }
}
