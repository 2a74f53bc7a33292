package com.lanvezo.xjconekey.Activity;

import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static org.junit.Assert.assertEquals;

/**
 * 首页自动化列表：没有自动化时显示空视图；有时每行显示名称、动作数、日期，含无障碍动作的行带标记；
 * 720×1280 上顶部按钮与行的运行按钮点得到
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAutoListTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeListShowsTheAutomations() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);//不导入示例

        MainActivity empty = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.id_empty).getVisibility());

        ActionBean click = new ActionBean("a1x", "ACTION_CLICK_NORMAL", "点击", null, "a1", 0, false, 0, "t", true, true, "{}", "");
        ActionBean back = new ActionBean("a1y", "ACTION_BACK", "返回", null, "a1", 0, false, 1, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a1", "normal", "打卡", null, null, "", null, 1, true, true, false,
                "2024-01-01 08:00:00", "", null, 0, null, null, Arrays.asList(click, back), true, null));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        assertEquals(1, adapter.getItemCount());
        View row = row(recyclerView, 0);
        assertEquals("打卡", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        assertEquals("包含：2个动作", ((TextView) row.findViewById(R.id.id_detail)).getText().toString());
        assertEquals("2024-01-01 08:00:00", ((TextView) row.findViewById(R.id.id_time)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.id_as).getVisibility());
        assertTappable(activity.findViewById(R.id.id_list), activity.findViewById(R.id.id_add), activity.findViewById(R.id.id_menu),
                recyclerView.getChildAt(0).findViewById(R.id.id_play));
    }
}
