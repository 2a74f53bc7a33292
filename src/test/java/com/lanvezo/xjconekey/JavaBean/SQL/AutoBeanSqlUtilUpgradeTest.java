package com.lanvezo.xjconekey.JavaBean.SQL;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.xjconekey.AD.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 升级：旧版本的库（版本号低、表里少几列）打开后，存着的自动化都还在，新增的列也能写
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBeanSqlUtilUpgradeTest {

    @Test
    public void anUpgradeKeepsTheStoredAutomations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("AutoBean-db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"AUTO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"AUTO_ID\" TEXT UNIQUE ,\"AUTO_NAME\" TEXT)");
        old.execSQL("INSERT INTO \"AUTO_BEAN\" (\"AUTO_ID\", \"AUTO_NAME\") VALUES ('old1', '打卡')");
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        MyApp.getInstance().init();
        ActionBean back = new ActionBean("b1", "ACTION_BACK", "返回", null, "new1", 0, false, 0, "t", true, true, null, "");
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "new1", "normal", "签到", null, null, "66666", null, 1, true, true,
                false, "t", "u", null, 0, null, null, Arrays.asList(back), true, null));
        List<AutoBean> autos = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(2, autos.size());
        assertEquals("打卡", AutoBeanSqlUtil.getInstance().searchByID("old1").getAutoName());
    }
}
