package com.lanvezo.xjconekey.Activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestServer;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 侧栏的登录与会员，未登录、未付费的用户所见；会话查询（findUserBean）对服务器替身
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVipTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void unpaidUserIsSentToLoginAndExpiredSessionAsksToLogInAgain() throws Exception {
        TestServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MyApp.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        //未登录：显示“登录账号”，不显示会员、退出登录、注销；打开侧栏，这一行点得到
        assertEquals("登录账号", ((TextView) main.findViewById(R.id.id_user_name)).getText().toString());
        assertEquals("登录账号，畅享专属权益", ((TextView) main.findViewById(R.id.id_offtime)).getText().toString());
        ((DrawerLayout) main.findViewById(R.id.id_drawlayout)).openDrawer(Gravity.START, false);
        ShadowLooper.idleMainLooper();
        assertTappable(main.findViewById(R.id.id_login_layout));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_vip_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_login_out).getVisibility());
        main.findViewById(R.id.id_login_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        //开通会员（登录后不是会员时 freshView 显示这一行）先要登录
        ViewGroup vip = main.findViewById(R.id.id_vip_layout);
        vip.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertTappable(vip);
        assertEquals("开通会员", ((TextView) vip.getChildAt(0)).getText().toString());
        vip.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        //服务器上注册过（会话记为本机），查询用户：取回积分，会话一致，不提示
        Boolean[] registed = {null};
        HttpUtilXYPro.getInstance().regist("phone", (isSucc, msg) -> registed[0] = isSucc);
        TestServer.waitFor(() -> registed[0] != null);
        Dialog before = ShadowDialog.getLatestDialog();
        main.findUserBean();
        TestServer.waitFor(() -> DataUtil.getShareFen(main) != -1);//用户积分来自服务器（未取到为 -1）
        assertFalse(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());

        //别处登录（服务器记的会话不是本机的）：提示过期，“重新登录”前往登录页
        Boolean[] edited = {null};
        HttpUtilXYPro.getInstance().editUser("last_dev", "elsewhere", (isSucc, msg) -> edited[0] = isSucc);
        TestServer.waitFor(() -> edited[0] != null);
        main.findUserBean();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的登录信息已过期，请重新登录！", ((TextView) dialog.findViewById(R.id.id_content)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
