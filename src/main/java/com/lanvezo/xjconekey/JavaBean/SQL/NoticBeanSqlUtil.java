/*
 * Stores notice beans in their own SQLite database through greenDAO, behind one shared instance.
 * initDbHelp must be called before the other methods, since it sets the DAO they all use. Those
 * methods then add, update, delete and query rows, either by AutoID or all at once.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NoticBeanSqlUtil {

    private static final NoticBeanSqlUtil ourInstance = new NoticBeanSqlUtil();

    public static NoticBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticBeanSqlUtil() {
    }

    private NoticBeanDao mNoticBeanDao;

    public void initDbHelp(Context context) {

        DaoMaster.UpgradeOpenHelper mDevOpenHelper = new DaoMaster.UpgradeOpenHelper(context, "NoticBean-db", null);
        SQLiteDatabase db = mDevOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mNoticBeanDao = mDaoMaster.newSession().getNoticBeanDao();
    }

    //存储一个数据
    public void add(NoticBean bean) {
        try {
            // Failures are printed and dropped here, while addList and update let exceptions reach
            // the caller.
            mNoticBeanDao.insertOrReplace(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //存储多个数据
    public void addList(List<NoticBean> list) {
        mNoticBeanDao.insertOrReplaceInTx(list);
    }


    //更新
    public void update(NoticBean bean) {
        mNoticBeanDao.update(bean);
    }

    public void updateAll(List<NoticBean> list) {
        try {
            // This is the same insert-or-replace as addList, but any failure is swallowed. Rows
            // with a matching key are overwritten and new ones are added.
            mNoticBeanDao.insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //删除一条
    public void delByID(String autoID) {
        // If several rows share the AutoID, only the first one returned is deleted.
        List<NoticBean> list = mNoticBeanDao.queryBuilder().where(NoticBeanDao.Properties.AutoID.eq(autoID)).list();
        if (list.size() > 0) {
            mNoticBeanDao.delete(list.get(0));
        }
    }

    public void delAll() {
        try {
            List<NoticBean> list = mNoticBeanDao.queryBuilder().build().list();
            mNoticBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //根据ID查找Bean
    public NoticBean searchByID(String AutoID) {
        List<NoticBean> list = mNoticBeanDao.queryBuilder()
                .where(NoticBeanDao.Properties.AutoID.eq(AutoID))
                .list();

        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }


    //查询全部
    public List<NoticBean> searchAll() {
        // Rows come back in ascending Id order, and the null check keeps callers from ever getting
        // null.
        List<NoticBean> hubBeanList = mNoticBeanDao
                .queryBuilder()
                .orderAsc(NoticBeanDao.Properties.Id)
                .build().list();
        if (hubBeanList == null) {
            hubBeanList = new ArrayList<>();
        }
        return hubBeanList;
    }


}
