/*
 * Stores reminder beans in a separate SQLite database through greenDAO, behind one shared
 * instance. initDbHelp must run first, to set the DAO that every other method relies on. Rows are
 * looked up and deleted by RemindID and filtered by RemindType. searchAllRemindFalse narrows the
 * results to entries of type "remind" that are not yet flagged as reminded.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RemindBeanSqlUtil {

    private static final RemindBeanSqlUtil ourInstance = new RemindBeanSqlUtil();

    public static RemindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemindBeanSqlUtil() {
    }

    private RemindBeanDao mRemindBeanDao;

    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper mDevOpenHelper = new DaoMaster.UpgradeOpenHelper(context, "remind-db_intent", null);
        SQLiteDatabase db = mDevOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mRemindBeanDao = mDaoMaster.newSession().getRemindBeanDao();
    }


    //存储一个
    public void add(RemindBean bean) {
        // There is no try block here, so insert failures reach the caller.
        mRemindBeanDao.insertOrReplace(bean);
    }

    //删除
    public void delByID(String serialNum) {
        if (serialNum == null)
            return;
        // Unlike the delete-by-ID helpers for logs and notices, this removes every row matching
        // the RemindID in one transaction. A null ID returns before any query runs.
        List<RemindBean> List = mRemindBeanDao.queryBuilder().where(RemindBeanDao.Properties.RemindID.eq(serialNum)).list();
        if (List.size() > 0) {
            mRemindBeanDao.deleteInTx(List);
        }
    }

    public void delAll() {
        try {
            List<RemindBean> List = mRemindBeanDao.queryBuilder().build().list();
            mRemindBeanDao.deleteInTx(List);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询一个
    public RemindBean searchByID(String serialNum) {
        List<RemindBean> List = mRemindBeanDao
                .queryBuilder()
                .where(RemindBeanDao.Properties.RemindID.eq(serialNum))
                .list();
        if (List.size() > 0) {
            return List.get(0);
        } else {
            return null;
        }
    }

    //查询某种类型
    public List<RemindBean> searchAllByType(String type) {
        List<RemindBean> List = mRemindBeanDao
                .queryBuilder()
                .where(RemindBeanDao.Properties.RemindType.eq(type))
                .build()
                .list();

        if (List == null) {
            List = new ArrayList<>();
        }
        return List;
    }

    //查询尚未提醒的提醒项
    public List<RemindBean> searchAllRemindFalse() {
        List<RemindBean> List = mRemindBeanDao
                .queryBuilder()
                .where(RemindBeanDao.Properties.RemindType.eq("remind"))
                .where(RemindBeanDao.Properties.HasRemind.eq(false))
                .build()
                .list();

        if (List == null) {
            List = new ArrayList<>();
        }
        return List;
    }


    //查询全部
    public List<RemindBean> searchAllType() {
        // There is no filter here, so every row of every type is returned.
        List<RemindBean> List = mRemindBeanDao
                .queryBuilder()
                .build()
                .list();

        if (List == null) {
            List = new ArrayList<>();
        }
        return List;
    }


}
