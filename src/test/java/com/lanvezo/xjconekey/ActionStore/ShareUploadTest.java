package com.lanvezo.xjconekey.ActionStore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.FileUtils;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 上传自己的自动化到共享市场（ShareUploadActivity.upLoad：描述、积分≤200、密码、分类；100 个上限），再从搜索结果删除
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUploadTest {

    @Test
    public void uploadStoresTheShareAndDeleteRemovesIt() throws Exception {
        StoreTestData.startApp();
        AutoBean auto = StoreTestData.auto("u1", "上传测试自动化");
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        auto.setAutoIcon(ImgUtil.bitmapToString(icon));
        AutoBeanSqlUtil.getInstance().add(auto);

        ShareUploadActivity upload = open("u1");
        assertEquals("上传测试自动化", ((TextView) upload.findViewById(R.id.id_name)).getText().toString());
        ((EditText) upload.findViewById(R.id.id_edit_detail)).setText("一键打开导航");
        ((EditText) upload.findViewById(R.id.id_edit_fen)).setText("10");
        ((EditText) upload.findViewById(R.id.id_edit_password)).setText("1234");
        upload.findViewById(R.id.id_share_type).performClick();
        ListView types = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        shadowOf(types).performItemClick(4);
        assertEquals("应用", ((TextView) upload.findViewById(R.id.id_share_type)).getText().toString());

        upload.findViewById(R.id.yy_title_menu_text).performClick();
        TestServer.waitFor(upload::isFinishing);
        assertEquals("上传成功,请等待审核！", StoreTestData.lastToast());
        FileBean share = myShare("u1");
        assertEquals("一键打开导航", share.getFile_detail());
        assertEquals(10, share.getFile_point());
        assertEquals("1234", FileUtils.decode(share.getFile_password()));
        assertEquals("APP", share.getFile_share_type());
        //先传的图标（uploadimg）：服务器按 file_img_url 供图
        Request img = new Request.Builder().url(HttpUtilXYPro.URL + "images/" + MyApp.getContext().getPackageName() + "/" + share.getFile_img_url()).build();
        try (Response response = new OkHttpClient().newCall(img).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().bytes().length > 0);
        }

        //自己的分享在搜索结果里有删除按钮：确认后从服务器删除
        View row = StoreTestData.searchRow("上传测试自动化");
        assertEquals(View.VISIBLE, row.findViewById(R.id.id_del).getVisibility());
        row.findViewById(R.id.id_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("删除成功！"));
        assertNull(myShare("u1"));
    }

    @Test
    public void uploadRefusesNoDescriptionAndPointsOver200() throws Exception {
        StoreTestData.startApp();
        AutoBeanSqlUtil.getInstance().add(StoreTestData.auto("u2", "不该上传"));
        ShareUploadActivity upload = open("u2");

        upload.findViewById(R.id.yy_title_menu_text).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("描述不能为空！"));
        ((EditText) upload.findViewById(R.id.id_edit_detail)).setText("说明");
        ((EditText) upload.findViewById(R.id.id_edit_fen)).setText("201");
        upload.findViewById(R.id.yy_title_menu_text).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("积分不能超过200分！"));
        assertFalse(upload.isFinishing());
        assertNull(myShare("u2"));
    }

    @Test
    public void uploadStopsAtAHundredOwnShares() throws Exception {
        StoreTestData.startApp();
        List<String> seeded = new ArrayList<>();
        for (int i = myShares().size(); i < 100; i++) {
            StoreTestData.upload(StoreTestData.auto("m" + i, "上限" + i));
            seeded.add("m" + i);
        }
        try {
            AutoBeanSqlUtil.getInstance().add(StoreTestData.auto("u3", "第一百零一个"));
            ShareUploadActivity upload = open("u3");
            ((EditText) upload.findViewById(R.id.id_edit_detail)).setText("说明");
            upload.findViewById(R.id.yy_title_menu_text).performClick();
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("超出100个自动化", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertNull(myShare("u3"));

            //确定 → 我的共享：列出自己的分享
            dialog.findViewById(R.id.tv_sure).performClick();
            Intent self = shadowOf(upload).getNextStartedActivity();
            assertEquals(ShareSelfActivity.class.getName(), self.getComponent().getClassName());
            RecyclerView list = Robolectric.buildActivity(ShareSelfActivity.class, self).setup().get().findViewById(R.id.recyclerView);
            TestServer.waitFor(() -> list.getAdapter() != null);
            assertTrue(list.getAdapter().getItemCount() >= 100);
        } finally {
            for (String autoID : seeded) {
                StoreTestData.delete(autoID);
            }
        }
    }

    //AutoAdapter.uploadAuto 打开上传页的方式
    private static ShareUploadActivity open(String autoID) {
        DataUtil.scriptBean = null;
        Intent intent = new Intent(MyApp.getContext(), ShareUploadActivity.class);
        intent.putExtra("autoID", autoID);
        return Robolectric.buildActivity(ShareUploadActivity.class, intent).setup().get();
    }

    private static List<FileBean> myShares() {
        final List<List<FileBean>> result = new ArrayList<>();
        HttpUtilXYPro.getInstance().searchSelfShareFile(MyApp.getContext(), (isSucc, message, list) -> result.add(list));
        try {
            TestServer.waitFor(() -> !result.isEmpty());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result.get(0);
    }

    private static FileBean myShare(String autoID) {
        for (FileBean fileBean : myShares()) {
            if (fileBean.getFile_id().equals(PhoneUtil.getIMEI(MyApp.getContext()) + "_share" + autoID + ".tsm")) {
                return fileBean;
            }
        }
        return null;
    }
}
