/*
 * Keeps app log entries in their own SQLite database through greenDAO, behind one shared instance.
 * initDbHelp must run first, because it sets the DAO that every other method uses; calling any of
 * them before it fails on a null DAO. addLog turns a LogLevel into an int code, adds a new ID and
 * the current time, then hands the bean to add. The other methods insert, update, delete or query
 * rows through the same DAO.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.xjconekey.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LogBeanSqlUtil {

    private static final LogBeanSqlUtil ourInstance = new LogBeanSqlUtil();

    public static LogBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LogBeanSqlUtil() {
    }

    private LogBeanDao mLogBeanDao;

    /**
     * Only the DAO from a new session is kept, and calling this again replaces the stored DAO.
     */
    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper mDevOpenHelper = new DaoMaster.UpgradeOpenHelper(context, " LogBean-db", null);
        SQLiteDatabase db = mDevOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mLogBeanDao = mDaoMaster.newSession().getLogBeanDao();
    }

    public enum LogLevel {normal, warn, err, success}

    public void addLog(String message, LogLevel level) {
        // Level codes follow the enum order: normal 0, warn 1, err 2, success 3, so addLog("x",
        // warn) stores 1. A null level throws at the switch.
        int lv = 0;
        switch (level) {
            case normal:
                lv = 0;
                break;
            case warn:
                lv = 1;
                break;
            case err:
                lv = 2;
                break;
            case success:
                lv = 3;
                break;
        }
        LogBean logBean = new LogBean(null, TimeUtils.createID(), message, lv, TimeUtils.getCurrentTime(), System.currentTimeMillis());
        add(logBean);
    }

    //存储一个日志
    public void add(LogBean log) {
        try {
            // Insert-or-replace overwrites any row with the same key. A failure is printed and
            // swallowed, so callers never see it.
            mLogBeanDao.insertOrReplace(log);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //存储一批日志
    public void addList(List<LogBean> logBeanList) {
        // Unlike add, this does not catch errors, so they reach the caller.
        mLogBeanDao.insertOrReplaceInTx(logBeanList);
    }

    //更新
    public void update(LogBean logBean) {
        mLogBeanDao.update(logBean);
    }

    public void updateAll(List<LogBean> logBean) {
        try {
            mLogBeanDao.insertOrReplaceInTx(logBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //删除一条
    public void delByID(String logID) {
        // If several rows share the LogID, only the first one returned is deleted.
        List<LogBean> list = mLogBeanDao.queryBuilder().where(LogBeanDao.Properties.LogID.eq(logID)).list();
        if (list.size() > 0) {
            mLogBeanDao.delete(list.get(0));
        }
    }

    public void delAll() {
        try {
            List<LogBean> list = mLogBeanDao.queryBuilder().build().list();
            mLogBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //根据ID查找Bean
    public LogBean searchByID(String logID) {
        List<LogBean> list = mLogBeanDao.queryBuilder()
                .where(LogBeanDao.Properties.LogID.eq(logID))
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }

    }


    //查询全部日志
    public List<LogBean> searchAll() {
        // Rows come back in descending LogDate order, and the null check means callers always get
        // a list.
        List<LogBean> list = mLogBeanDao.queryBuilder().orderDesc(LogBeanDao.Properties.LogDate).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


}
