package com.lanvezo.xjconekey.Adapter;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.ZxingBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.inteface.OnBasicListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 自动化二维码（调试版菜单）：上传到服务器（本机替身），再显示含下载码的二维码；用这个码能从服务器下回该自动化
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoAdapterQrCodeTest {

    @Test
    public void qrCodeCarriesTheUploadedAutomation() throws Exception {
        TestServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
        ActionBean home = new ActionBean("q1_0", "ACTION_HOME", "回到桌面", null, "q1", 0, false, 0, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "q1", "", "回家", "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(home), true, ""));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);
        row(recyclerView, 0).performClick();
        clickItem("生成二维码");

        ImageView img = null;
        for (int i = 0; i < 500 && img == null; i++) {
            waitMs(10);
            Dialog dialog = ShadowDialog.getLatestDialog();
            img = dialog == null || dialog.findViewById(R.id.id_code_layout) == null ? null : (ImageView) dialog.findViewById(R.id.id_img);
        }
        assertNotNull(img);
        assertEquals("动作名称：回家\n\n使用方式：请使用《一键直达》APP扫描下载即可",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail)).getText().toString());
        Bitmap qr = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);//生成的二维码，没有透视变形
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), hints).getText();
        ZxingBean zxingBean = new Gson().fromJson(text, ZxingBean.class);
        assertEquals("ZXING_TYPE_AUTO", zxingBean.getType());

        //扫码下载一侧：删掉本地的，用码从服务器下回
        AutoBeanSqlUtil.getInstance().delByID("q1");
        final String[] got = new String[1];
        HttpUtilXYPro.getInstance().downFile(main, zxingBean.getFileName(), new OnBasicListener() {
            @Override
            public void result(boolean success, String autoID) {
                got[0] = autoID;
            }
        });
        for (int i = 0; i < 500 && got[0] == null; i++) {
            waitMs(10);
        }
        assertEquals("q1", got[0]);
        assertEquals("回家", AutoBeanSqlUtil.getInstance().searchByID("q1").getAutoName());
    }
}
