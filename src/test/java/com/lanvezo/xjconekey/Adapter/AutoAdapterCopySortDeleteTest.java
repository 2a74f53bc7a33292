package com.lanvezo.xjconekey.Adapter;

import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.Activity.SortAutoListActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 复制、排序、删除：正式版首页行的菜单（showMoreDialogGDT）
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAdapterCopySortDeleteTest {

    @Test
    public void rowMenuCopiesSortsAndDeletes() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
        ActionBean back = new ActionBean("c1_0", "ACTION_HOME", "回到桌面", null, "c1", 0, false, 0, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "c1", "", "回家", "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(back), true, ""));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;//正式版的菜单
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);

        row(recyclerView, 0).performClick();
        clickItem("复制");
        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(2, all.size());
        AutoBean copy = "回家_副本".equals(all.get(0).getAutoName()) ? all.get(0) : all.get(1);
        assertEquals("回家_副本", copy.getAutoName());
        assertNotEquals("c1", copy.getAutoID());
        assertEquals(copy.getAutoID(), copy.getActionList().get(0).getAutoID());//动作跟着换成新ID
        assertEquals(2, recyclerView.getAdapter().getItemCount());

        row(recyclerView, 0).performClick();
        clickItem("排序");
        assertEquals(SortAutoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String firstName = ((TextView) row(recyclerView, 0).findViewById(R.id.id_name)).getText().toString();
        row(recyclerView, 0).performClick();
        clickItem("删除该指令");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertNotEquals(firstName, all.get(0).getAutoName());
        assertEquals(1, recyclerView.getAdapter().getItemCount());
    }
}
