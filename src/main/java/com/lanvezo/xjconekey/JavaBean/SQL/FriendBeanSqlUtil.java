package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class FriendBeanSqlUtil {
    private static final FriendBeanSqlUtil ourInstance = new FriendBeanSqlUtil();

    public static FriendBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FriendBeanSqlUtil() {
    }

    private FriendBeanDao mFriendBeanDao;

    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(context, "FriendBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mFriendBeanDao = daoSession.getFriendBeanDao();
    }

}
