package com.lanvezo.xjconekey.OneKeyAction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.widget.EditText;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.wxapi.PayVIPActivity;
import com.lanvezo.xjconekey.wxapi.YYPaySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 新建/编辑自动化：首页“+”打开编辑页（超过5个且非会员时改为开通会员），添加动作、保存后写入 AUTO_BEAN 表
 */
@RunWith(RobolectricTestRunner.class)
public class AddOneKeyActionActivityTest {

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(MyApp.getContext(), false);
    }

    @After
    public void tearDown() throws Exception {
        YYPaySDK.setVipForTest(false);
    }

    private static void addAuto(String id, String name) {
        ActionBean back = new ActionBean(id + "x", "ACTION_BACK", "返回", null, id, 0, false, 0, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, id, "", name, "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(back), true, ""));
    }

    //首页点“+”后启动的页面
    private static String clickAdd() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.id_add).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    //会员限制：最多5个自动化可直接新建，第6个起非会员要开通会员，会员不受限
    @Test
    public void addIsLimitedToFiveForUnpaidUsers() throws Exception {
        for (int i = 1; i <= 5; i++) {
            addAuto("v" + i, "自动化" + i);
        }
        assertEquals(AddOneKeyActionActivity.class.getName(), clickAdd());
        addAuto("v6", "自动化6");
        assertEquals(PayVIPActivity.class.getName(), clickAdd());
        assertEquals("请开通会员后再使用哦！", ShadowToast.getTextOfLatestToast());
        YYPaySDK.setVipForTest(true);
        assertEquals(AddOneKeyActionActivity.class.getName(), clickAdd());
    }

    //编辑页：没有动作时不保存；添加动作、填名称后保存为新自动化并回到首页
    @Test
    public void createSavesTheAutomation() throws Exception {
        AddOneKeyActionActivity activity = Robolectric.buildActivity(AddOneKeyActionActivity.class,
                new Intent(MyApp.getContext(), AddOneKeyActionActivity.class)).setup().get();
        activity.findViewById(R.id.yy_title_menu_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您还没添加动作哦！", toastText());
        assertEquals(0, AutoBeanSqlUtil.getInstance().searchAll().size());

        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.id_add_action).performClick();
        clickItem("回到桌面");
        //选好动作后回到编辑页：回到的是同一个编辑页（singleTop），不是新的空白页
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOneKeyActionActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(back.getComponent(), 0).launchMode);
        ((EditText) activity.findViewById(R.id.id_edit_name)).setText("回家");
        activity.findViewById(R.id.yy_title_menu_text).performClick();

        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("回家", all.get(0).getAutoName());
        assertEquals("ACTION_HOME", all.get(0).getActionList().get(0).getActionType());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        //编辑：长按首页的行打开同一个自动化，改名保存后仍是这一条
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        row(main.findViewById(R.id.recycler_view), 0).performLongClick();
        AddOneKeyActionActivity edit = Robolectric.buildActivity(AddOneKeyActionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.id_edit_name);
        assertEquals("回家", name.getText().toString());
        name.setText("回家2");
        edit.findViewById(R.id.yy_title_menu_text).performClick();
        all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("回家2", all.get(0).getAutoName());
        assertEquals(1, all.get(0).getActionList().size());
    }
}
