package com.lanvezo.xjconekey.ActionStore;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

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

    //删掉这份共享，服务器替身在同一 JVM 里的其它测试中保持原样
    @After
    public void deleteTheShare() throws Exception {
        final Boolean[] ok = {null};
        HttpUtilXYPro.getInstance().delShareFile(PhoneUtil.getIMEI(MyApp.getContext()) + "_shareself1.tsm", (isSucc, msg) -> ok[0] = isSucc);
        TestServer.waitFor(() -> ok[0] != null);
    }

    //等服务器回答后，列表里所有共享的名称
    private static List<String> names(RecyclerView recyclerView) throws InterruptedException {
        TestServer.waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void shareListShowsTheStore() throws Exception {
        RecyclerView recyclerView = Robolectric.setupActivity(ShareListActivity.class).findViewById(R.id.recyclerView);
        assertTrue(names(recyclerView).contains("我的共享测试"));
    }

    @Test
    public void shareSelfShowsTheUsersOwnShares() throws Exception {
        RecyclerView recyclerView = Robolectric.setupActivity(ShareSelfActivity.class).findViewById(R.id.recyclerView);
        assertTrue(names(recyclerView).contains("我的共享测试"));
    }
}
