package com.lanvezo.xjconekey.Basic.AD;

import android.app.Dialog;
import android.widget.CheckBox;

import com.lanvezo.xjconekey.Activity.DrawerItemsTest;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 首次启动的协议对话框：《服务协议》《隐私政策》打开服务器替身的页面；未勾选同意只提示
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTermsTest {

    @Test
    public void agreementLinksOpenTheServersPages() throws Exception {
        TestServer.start();
        FirstFlashActivity flash = Robolectric.buildActivity(FirstFlashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        DrawerItemsTest.assertPage(flash, dialog.findViewById(R.id.tv_server), "《服务协议》", "/server.html", "服务协议");
        DrawerItemsTest.assertPage(flash, dialog.findViewById(R.id.tv_private), "《隐私政策》", "/private.html", "隐私政策");

        //未勾选就同意：提示，协议仍未接受
        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(false);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFisrtTip(flash));
    }
}
