package com.lanvezo.xjconekey.Activity;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.wxapi.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 设置里的几个页面打开后显示应用保存的数据
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sortAutoListListsTheAutomationsInOrder() {
        AutoBeanSqlUtil.getInstance().initDbHelp(app);
        AutoBeanSqlUtil.getInstance().add(auto("a2", "第二", 2));
        AutoBeanSqlUtil.getInstance().add(auto("a1", "第一", 1));

        RecyclerView recyclerView = Robolectric.setupActivity(SortAutoListActivity.class).findViewById(R.id.id_recycle);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(2, adapter.getItemCount());
        assertEquals("第一", ((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString());
        assertTappable(recyclerView.getChildAt(0).findViewById(R.id.id_sort));//拖动排序的把手
    }

    @Test
    public void setLoveMarksAnActionAsFavourite() {
        ListView listView = Robolectric.setupActivity(SetLoveActivity.class).findViewById(R.id.id_listview);
        assertEquals(ActionEnum.values().length, listView.getAdapter().getCount());
        listView.getAdapter().getView(0, null, listView).performClick();
        assertTrue(DataUtil.getLoveAction(app, ActionEnum.values()[0].toString()));
    }

    @Test
    public void permissionSettingShowsAccessibilityOff() {
        View per = Robolectric.setupActivity(PermissionSetting.class).findViewById(R.id.id_per_as);
        assertEquals(View.VISIBLE, per.findViewById(R.id.id_view_per_no).getVisibility());
        assertEquals(View.GONE, per.findViewById(R.id.id_view_per_yes).getVisibility());
    }

    @Test
    public void aboutUsShowsTheAppName() {
        TextView version = Robolectric.setupActivity(AboutUsActivity.class).findViewById(R.id.id_version);
        assertTrue(version.getText().toString().startsWith("一键直达"));
    }

    private static AutoBean auto(String id, String name, int sortNum) {
        ActionBean back = new ActionBean(id + "x", "ACTION_BACK", "返回", null, id, 0, false, 0, "t", true, true, null, "");
        return new AutoBean(null, id, "normal", name, null, null, "66666", null, 1, true, true, false, "t", "u", null,
                sortNum, null, null, Arrays.asList(back), true, null);
    }
}
