package com.lanvezo.xjconekey.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static com.lanvezo.xjconekey.UiTestUtil.toastShown;
import static com.lanvezo.xjconekey.UiTestUtil.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 备份与恢复（设置页）：选文件夹写出“一键直达备份文件*.tsm”；从选中的 .tsm 恢复全部自动化
 */
@RunWith(RobolectricTestRunner.class)
public class APPSettingActivityBackupTest {

    @Test
    public void backupThenRestore() throws Exception {
        startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActionBean home = new ActionBean("b1_0", "ACTION_HOME", "回到桌面", null, "b1", 0, false, 0, "t", true, true, "{}", "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "b1", "", "回家", "", "", "", "", 1, true, true, false,
                "t", "", "", 0, null, null, Arrays.asList(home), true, ""));
        APPSettingActivity activity = Robolectric.setupActivity(APPSettingActivity.class);

        //备份：在存储根目录“选择此文件夹”
        activity.findViewById(R.id.id_savefile_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        File[] backups = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("一键直达备份文件") && name.endsWith(".tsm"));
        assertEquals(1, backups.length);
        assertTrue(toastShown("备份成功：" + backups[0].getAbsolutePath()));

        //恢复：清空后在根目录里点这个备份文件
        AutoBeanSqlUtil.getInstance().delAll();
        activity.findViewById(R.id.id_backfile_layout).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = picker.getListView();
        int index = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (backups[0].getName().equals(list.getItemAtPosition(i))) {
                index = i;
            }
        }
        shadowOf(picker).clickOnItem(index);
        for (int i = 0; i < 300 && AutoBeanSqlUtil.getInstance().searchAll().isEmpty(); i++) {
            waitMs(10);
        }
        waitMs(50);
        assertEquals("回家", AutoBeanSqlUtil.getInstance().searchByID("b1").getAutoName());
        assertTrue(toastShown("数据恢复成功"));
    }
}
