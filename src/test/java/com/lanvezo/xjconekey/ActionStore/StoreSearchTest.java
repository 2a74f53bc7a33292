package com.lanvezo.xjconekey.ActionStore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.SearchBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页商店图标 → 共享市场 → 搜索页（热词、历史）→ 搜索列出上传到服务器的分享
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchTest {

    @Test
    public void storeIconLeadsToSearchThatListsTheUpload() throws Exception {
        StoreTestData.startApp();
        StoreTestData.upload(StoreTestData.auto("s1", "找图点击"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_store).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareListActivity.class.getName(), listIntent.getComponent().getClassName());

        //共享市场：热门列表来自服务器
        ShareListActivity list = Robolectric.buildActivity(ShareListActivity.class, listIntent).setup().get();
        RecyclerView listView = list.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> listView.getAdapter().getItemCount() > 0);
        list.findViewById(R.id.yy_title_menu_text).performClick();
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchShareActivity.class.getName(), searchIntent.getComponent().getClassName());

        SearchShareActivity search = Robolectric.buildActivity(SearchShareActivity.class, searchIntent).setup().get();
        //热词：服务器的 hotlist.txt
        GridView hot = search.findViewById(R.id.id_hot_gridview);
        TestServer.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        List<String> hotWords = new ArrayList<>();
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            hotWords.add(((TextView) hot.getAdapter().getView(i, null, hot).findViewById(R.id.id_name)).getText().toString());
        }
        assertTrue(hotWords.contains("找图点击"));

        //空搜索：只提示，不记历史
        search.findViewById(R.id.id_search_search).performClick();
        shadowOf(search.getMainLooper()).idle();
        assertEquals("搜索内容不能为空！", StoreTestData.lastToast());
        assertTrue(SearchBeanSqlUtil.getInstance().searchAll().isEmpty());

        View row = StoreTestData.searchRow(search, "找图");
        assertEquals("找图点击", ((TextView) row.findViewById(R.id.id_name)).getText().toString());

        //历史：SearchBeanSqlUtil 记下搜索词并显示；清空后不再有
        GridView history = search.findViewById(R.id.id_history_gridview);
        assertEquals("找图", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.id_name)).getText().toString());
        search.findViewById(R.id.id_histroy_clear).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_histroy_clear_all).getVisibility());
        search.findViewById(R.id.id_histroy_clear_all).performClick();
        assertTrue(SearchBeanSqlUtil.getInstance().searchAll().isEmpty());
        StoreTestData.delete("s1");
    }
}
