package com.lanvezo.xjconekey.Adapter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.example.hiaidevocrlibrary.ArrayGson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 分享 .tsm 文件（调试版菜单）：把自动化写成 JSON 文件，经 FileProvider 用 ACTION_SEND 分享
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAdapterShareFileTest {

    @Test
    public void shareFileSendsTheAutomationAsTsm() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
        ActionBean home = new ActionBean("f1_0", "ACTION_HOME", "回到桌面", null, "f1", 0, false, 0, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "f1", "", "回家", "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(home), true, ""));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);
        row(recyclerView, 0).performClick();
        clickItem("分享文件");

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanvezo.xjconekey.fileprovider", uri.getAuthority());
        assertEquals("回家.tsm", uri.getLastPathSegment());
        String json = new String(Files.readAllBytes(new File(main.getExternalFilesDir(null), "回家.tsm").toPath()), "UTF-8");
        List<AutoBean> shared = new ArrayGson().fromJsonList(json, AutoBean.class);
        assertEquals("f1", shared.get(0).getAutoID());
        assertEquals("ACTION_HOME", shared.get(0).getActionList().get(0).getActionType());
    }
}
