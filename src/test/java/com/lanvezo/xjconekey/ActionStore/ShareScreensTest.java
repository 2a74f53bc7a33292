package com.lanvezo.xjconekey.ActionStore;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Enum.ShareTypeEnum;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 共享市场与我的共享：列出服务器（本机替身）上的共享
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {

    @Before
    public void uploadOneShare() throws Exception {
        StoreTestData.startApp();
        StoreTestData.upload(StoreTestData.auto("self1", "我的共享测试"));
    }

    //删掉这些共享（self1 到 self8），服务器替身在同一 JVM 里的其它测试中保持原样
    @After
    public void deleteTheShares() throws Exception {
        for (int i = 1; i <= 8; i++) {
            final Boolean[] ok = {null};
            HttpUtilXYPro.getInstance().delShareFile(PhoneUtil.getIMEI(MyApp.getContext()) + "_shareself" + i + ".tsm", (isSucc, msg) -> ok[0] = isSucc);
            TestServer.waitFor(() -> ok[0] != null);
        }
    }

    //列表的适配器：共享市场的 SwipeMenuRecyclerView 在外面包了一层加载更多的页脚
    private static RecyclerView.Adapter adapter(RecyclerView recyclerView) {
        return recyclerView instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) recyclerView).getOriginAdapter() : recyclerView.getAdapter();
    }

    //等服务器回答后，列表里所有共享的名称
    private static List<String> names(RecyclerView recyclerView) throws InterruptedException {
        TestServer.waitFor(() -> adapter(recyclerView) != null && adapter(recyclerView).getItemCount() > 0);
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = adapter(recyclerView);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    //每行的收藏与评论点得到，显示收藏状态与评论数
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shareListShowsTheStore() throws Exception {
        RecyclerView recyclerView = Robolectric.setupActivity(ShareListActivity.class).findViewById(R.id.recyclerView);
        assertTrue(names(recyclerView).contains("我的共享测试"));
        ShadowLooper.idleMainLooper();
        View row = recyclerView.getChildAt(0);
        assertTappable(row.findViewById(R.id.id_love_layout), row.findViewById(R.id.id_msg_layout));
        assertTrue(((TextView) row.findViewById(R.id.id_love_text)).getText().toString().endsWith("收藏"));
        assertEquals("0", ((TextView) row.findViewById(R.id.id_msg_text)).getText().toString());
    }

    //等到第一页（6 个），滑到底，等下一页接上，返回全部名称
    private static List<String> scrollToEnd(SwipeMenuRecyclerView recyclerView) throws InterruptedException {
        TestServer.waitFor(() -> adapter(recyclerView).getItemCount() == HttpUtilXYPro.pageCount);
        recyclerView.smoothScrollToPosition(HttpUtilXYPro.pageCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> adapter(recyclerView).getItemCount() > HttpUtilXYPro.pageCount);
        return names(recyclerView);
    }

    //8 个共享：热门与分类各自滑到底，按服务器的顺序列出全部 8 个，没有重复，之后不再加载
    @Test
    public void shareListLoadsTheNextPageAtTheEnd() throws Exception {
        List<String> all = new ArrayList<>();
        all.add("我的共享测试");
        for (int i = 2; i <= 8; i++) {
            StoreTestData.upload(StoreTestData.auto("self" + i, "共享" + i));
            all.add("共享" + i);
        }
        ShareListActivity list = Robolectric.setupActivity(ShareListActivity.class);
        SwipeMenuRecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertEquals(all, scrollToEnd(recyclerView));
        //换到“导航”分类：从第一页重新开始
        ((ViewGroup) list.findViewById(R.id.id_type_layout)).getChildAt(ShareTypeEnum.TOOL.ordinal()).performClick();
        assertEquals(all, scrollToEnd(recyclerView));
        recyclerView.smoothScrollToPosition(all.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(list.getString(R.string.recycler_swipe_more_not), ((TextView) list.findViewById(R.id.tv_load_more_message)).getText().toString());
    }

    @Test
    public void shareSelfShowsTheUsersOwnShares() throws Exception {
        RecyclerView recyclerView = Robolectric.setupActivity(ShareSelfActivity.class).findViewById(R.id.recyclerView);
        assertTrue(names(recyclerView).contains("我的共享测试"));
    }
}
