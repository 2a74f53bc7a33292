package com.lanvezo.xjconekey.SDK.Remind;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Activity.APPSettingActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    //记事本：设置 → 记事本 → 添加（空内容不保存）→ 保存 → 列表 → 修改 → 删除
    @Test
    public void addEditAndDeleteANote() {
        MyApp.getInstance().init();
        Activity setting = Robolectric.buildActivity(APPSettingActivity.class).setup().get();
        setting.findViewById(R.id.id_remind_list).performClick();
        ActivityController<NoteListActivity> list = Robolectric.buildActivity(NoteListActivity.class,
                next(setting, NoteListActivity.class)).setup();
        ListView listView = (ListView) list.get().findViewById(R.id.id_listview);
        assertEquals(0, listView.getAdapter().getCount());

        list.get().findViewById(R.id.id_add_bt).performClick();
        Intent addIntent = next(list.get(), NoteDetailActivity.class);
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, addIntent).setup().get();
        clickMenu(detail);
        assertEquals("内容不能为空！", toast());
        assertEquals(0, notes().size());

        ((EditText) detail.findViewById(R.id.id_edit_text)).setText("买牛奶");
        clickMenu(detail);
        assertEquals("保存成功！", toast());
        assertTrue(detail.isFinishing());
        list.pause().resume();
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("买牛奶", ((TextView) row.findViewById(R.id.id_detail)).getText().toString());

        row.findViewById(R.id.id_edit).performClick();
        Intent editIntent = next(list.get(), NoteDetailActivity.class);
        assertEquals(notes().get(0).getRemindID(), editIntent.getStringExtra("noteID"));
        detail = Robolectric.buildActivity(NoteDetailActivity.class, editIntent).setup().get();
        EditText edit = (EditText) detail.findViewById(R.id.id_edit_text);
        assertEquals("买牛奶", edit.getText().toString());
        edit.setText("买牛奶和面包");
        clickMenu(detail);
        list.pause().resume();
        assertEquals(1, notes().size());
        assertEquals("买牛奶和面包", notes().get(0).getRemindDetail());

        listView.getAdapter().getView(0, null, listView).findViewById(R.id.id_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(0, notes().size());
        assertEquals(0, listView.getAdapter().getCount());
    }

    private static List<RemindBean> notes() {
        return RemindBeanSqlUtil.getInstance().searchAllByType("note");
    }

    private static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickMenu(Activity activity) {
        View menu = activity.findViewById(R.id.yy_title_menu_text);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
