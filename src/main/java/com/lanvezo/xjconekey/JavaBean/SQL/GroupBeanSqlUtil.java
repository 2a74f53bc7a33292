package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class GroupBeanSqlUtil {
    private static final GroupBeanSqlUtil ourInstance = new GroupBeanSqlUtil();

    public static GroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private GroupBeanSqlUtil() {
    }

    private GroupBeanDao mGroupBeanDao;

    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(context, "GroupBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mGroupBeanDao = daoSession.getGroupBeanDao();
    }

    public List<GroupBean> searchAll() {
        List<GroupBean> mList = mGroupBeanDao.queryBuilder()
                .orderAsc(GroupBeanDao.Properties.Id).build().list();
        if (mList == null) {
            mList = new ArrayList<>();
        }

        //没有分组时先建默认分组（与AutoBean的默认groupID 66666 对应）
        if (mList.size() == 0) {
            mGroupBeanDao.insertOrReplace(new GroupBean(null, "66666", "默认分组"));
            mList = searchAll();
        }
        return mList;
    }

}
