package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.MyUI.ByWebViewActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.wxapi.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 侧栏其他项：反馈邮件、推荐给朋友、服务协议与隐私政策（服务器替身的页面）、应用市场与分享、权限提示、关于；“退出”调 System.exit，不点
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerItemsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void drawerItemsOpenTheirTargets() throws Exception {
        TestServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());

        main.findViewById(R.id.id_bt_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));

        main.findViewById(R.id.id_bt_update).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("已经是最新版本！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        assertPage(main, main.findViewById(R.id.id_server), "《服务协议》", "/server.html", "服务协议");
        assertPage(main, main.findViewById(R.id.id_private), "《隐私政策》", "/private.html", "隐私政策");

        //第三方清单：应用市场；分享 SDK：系统分享；检查更新一行显示版本
        assertEquals("应用市场", ((TextView) main.findViewById(R.id.bt_share_list).findViewById(R.id.id_name)).getText().toString());
        assertEquals("分享给好友", ((TextView) main.findViewById(R.id.bt_share_sdk).findViewById(R.id.id_name)).getText().toString());
        assertEquals("当前版本1.0", ((TextView) main.findViewById(R.id.id_bt_update).findViewById(R.id.id_detail)).getText().toString());
        main.findViewById(R.id.bt_share_list).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.bt_share_sdk).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        //无障碍未开：顶部提示（有字、点得到）→ 权限设置
        assertEquals("无障碍服务或悬浮窗权限未开启，点击去设置", ((TextView) main.findViewById(R.id.id_tip_msg)).getText().toString());
        assertTappable(main.findViewById(R.id.id_tip_layout));
        main.findViewById(R.id.id_tip_layout).performClick();
        assertEquals(PermissionSetting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.id_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    //点击 → ByWebViewActivity（标题、ADSDK.HOST 下的地址）→ 网页加载该地址，服务器替身供这页
    public static void assertPage(android.app.Activity from, android.view.View link, String title, String path, String text) throws Exception {
        link.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ByWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(ADSDK.HOST + path, intent.getStringExtra("url"));
        ByWebViewActivity web = Robolectric.buildActivity(ByWebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.id_yywebview);
        assertEquals(ADSDK.HOST + path, shadowOf(webView).getLastLoadedUrl());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ADSDK.HOST + path).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains(text));
        }
    }
}
