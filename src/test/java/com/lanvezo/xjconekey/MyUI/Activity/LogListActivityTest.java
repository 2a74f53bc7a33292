package com.lanvezo.xjconekey.MyUI.Activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogListActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
        SDK.isRunning = false;
    }

    //日志：自动化的“写日志”动作和每一步的提示都写入日志表；日志页列出、复制、删除、清空
    @Test
    public void tipLogStepIsListedCopiedDeletedAndCleared() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ActionBean log = new ActionBean("a1", "TIP_LOG", "写日志", null, "auto1", 0, true, 0, "t",
                true, false, "{\"text\":\"签到完成\",\"logLevel\":3}", null);
        AutoBean autoBean = new AutoBean(null, "auto1", "normal", "签到", null, null, null, null,
                1, false, true, false, "t", "u", null, 0, null, null, Arrays.asList(log), false, null);
        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
        for (int i = 0; i < 1000 && SDK.isRunning; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> names = new ArrayList<>();
        for (LogBean bean : LogBeanSqlUtil.getInstance().searchAll()) {
            names.add(bean.getLogName() + "/" + bean.getLogLevel());
        }
        assertTrue(names.toString(), names.contains("签到完成/3") && names.contains("执行：写日志/0"));

        LogListActivity activity = Robolectric.buildActivity(LogListActivity.class).setup().get();
        RecyclerView recycle = (RecyclerView) activity.findViewById(R.id.id_recycle);
        assertEquals(2, recycle.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = row(recycle, "签到完成");
        row.itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("签到完成", clip.getPrimaryClip().getItemAt(0).getText().toString());

        row.itemView.findViewById(R.id.id_del).performClick();
        assertEquals(1, LogBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(1, recycle.getAdapter().getItemCount());

        activity.findViewById(R.id.yy_title_menu_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(0, LogBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(0, recycle.getAdapter().getItemCount());
    }

    private static RecyclerView.ViewHolder row(RecyclerView recycle, String name) {
        recycle.measure(0, 0);
        recycle.layout(0, 0, 480, 800);
        for (int i = 0; i < recycle.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycle.findViewHolderForAdapterPosition(i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError(name);
    }
}
