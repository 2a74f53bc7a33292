package com.lanvezo.xjconekey.ActionStore;

import android.view.View;

import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 搜索到的分享点“下载”或“收藏” → ShareUtils.downShareFile（广告替身直接结束）→ HttpUtilXYPro.downFile → 本地自动化表
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDownloadTest {

    @Test
    public void downloadAddsTheSharedAutomation() throws Exception {
        StoreTestData.startApp();
        StoreTestData.upload(StoreTestData.auto("d1", "下载测试自动化"));
        assertNull(AutoBeanSqlUtil.getInstance().searchByID("d1"));

        View row = StoreTestData.searchRow("下载测试自动化");
        row.findViewById(R.id.id_down).performClick();
        TestServer.waitFor(() -> AutoBeanSqlUtil.getInstance().searchByID("d1") != null);
        AutoBean auto = AutoBeanSqlUtil.getInstance().searchByID("d1");
        assertEquals("下载测试自动化", auto.getAutoName());
        assertEquals(1, auto.getActionList().size());
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("下载成功，请前往首页查看"));

        //收藏：同样下载到本地；再点取消收藏，删掉本地这份
        AutoBeanSqlUtil.getInstance().delByID("d1");
        row.findViewById(R.id.id_love_layout).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("收藏成功！"));
        assertEquals("下载测试自动化", AutoBeanSqlUtil.getInstance().searchByID("d1").getAutoName());
        row.findViewById(R.id.id_love_layout).performClick();
        assertNull(AutoBeanSqlUtil.getInstance().searchByID("d1"));
        StoreTestData.delete("d1");
    }
}
