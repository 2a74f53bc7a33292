package com.lanvezo.xjconekey.ActionStore;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 分享的评论按钮 → 评论列表对话框（MsgAdapter）；发表、列出、删除自己的评论；空评论只提示
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCommentTest {

    @Test
    public void commentIsAddedListedAndDeleted() throws Exception {
        StoreTestData.startApp();
        StoreTestData.upload(StoreTestData.auto("c1", "评论测试自动化"));
        View row = StoreTestData.searchRow("评论测试自动化");

        Dialog dialog = openComments(row, 0);
        //空评论：提示，对话框不关
        dialog.findViewById(R.id.id_send).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("内容不能为空！"));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.id_edit)).setText("很好用");
        dialog.findViewById(R.id.id_send).performClick();
        TestServer.waitFor(() -> StoreTestData.lastToast().equals("评价成功！"));

        //再打开：列出这条评论，是我的，可删除
        dialog = openComments(row, 1);
        ListView listView = dialog.findViewById(R.id.id_listivew);
        View item = listView.getAdapter().getView(0, null, listView);
        assertEquals("我的评论", ((TextView) item.findViewById(R.id.id_user)).getText().toString());
        assertEquals("很好用", ((TextView) item.findViewById(R.id.id_msg)).getText().toString());
        item.findViewById(R.id.id_del).performClick();
        TestServer.waitFor(() -> listView.getAdapter().getCount() == 0);

        openComments(row, 0);
        StoreTestData.delete("c1");
    }

    //点评论按钮，等服务器的评论列表，检查条数
    private static Dialog openComments(View row, int count) throws Exception {
        Dialog old = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.id_msg_layout).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog().findViewById(R.id.id_listivew) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(count, ((ListView) dialog.findViewById(R.id.id_listivew)).getAdapter().getCount());
        return dialog;
    }
}
