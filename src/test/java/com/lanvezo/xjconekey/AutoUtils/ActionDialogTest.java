package com.lanvezo.xjconekey.AutoUtils;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.inteface.OnActionBeanListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 添加动作：选中的动作生成对应类型的 ActionBean，有属性的先填写属性
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {
    private final ActionBean[] mResult = new ActionBean[1];

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        YYPerUtils.initContext(app);
        ShadowSettings.setCanDrawOverlays(true);
        AutoBeanSqlUtil.getInstance().initDbHelp(app);
        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
            @Override
            public void result(ActionBean actionBean) {
                mResult[0] = actionBean;
            }
        });
    }

    //在动作列表里点击名为 name 的动作
    private void pick(String name) {
        ListView listView = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            TextView nameView = view.findViewById(R.id.id_name);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("没有动作：" + name);
    }

    @Test
    public void pickingAnActionWithoutDetailReturnsItAtOnce() {
        pick("回到桌面");
        assertEquals("ACTION_HOME", mResult[0].getActionType());
        assertEquals("回到桌面", mResult[0].getActionName());
    }

    @Test
    public void pickingAnActionWithDetailAsksForItsFieldsFirst() {
        pick("随机延时");
        assertNull(mResult[0]);

        Dialog detailDialog = ShadowDialog.getLatestDialog();
        LinearLayout layout = detailDialog.findViewById(R.id.id_action_detail_layout);
        ((EditText) layout.getChildAt(1)).setText("100");//最小延时
        ((EditText) layout.getChildAt(3)).setText("300");//最大延时
        detailDialog.findViewById(R.id.tv_sure).performClick();

        assertEquals("LOGIC_DELAY", mResult[0].getActionType());
        DetailBean detailBean = new Gson().fromJson(mResult[0].getJsonDetail(), DetailBean.class);
        assertEquals(100, detailBean.getMinNum());
        assertEquals(300, detailBean.getMaxNum());
    }
}
