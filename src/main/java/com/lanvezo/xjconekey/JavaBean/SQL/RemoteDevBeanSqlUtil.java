/*
 * Keeps remote device records in the SQLite database "RemoteDevBean-db" through a DAO held by one
 * shared instance. initDbHelp must run first, because every other method uses the DAO it sets and
 * would throw NullPointerException while it is null. Each write goes straight to the DAO and then
 * calls saveLocal, which only re-reads all rows. Queries filter by RemoteID or RemoteGroupID, and
 * in searchAllUnGroup the group ID "66666" counts the same as an empty one.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteDevBeanSqlUtil {
    private static final RemoteDevBeanSqlUtil ourInstance = new RemoteDevBeanSqlUtil();

    public static RemoteDevBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemoteDevBeanSqlUtil() {

    }

    /**
     * Null until initDbHelp runs, then shared by every query and write.
     */
    private RemoteDevBeanDao mRemoteDevBeanDao;

    /**
     * Opens or creates the database and builds a session to get the DAO; calling it again replaces
     * the DAO.
     */
    public void initDbHelp(Context app) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(app, "RemoteDevBean-db", null);

        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mRemoteDevBeanDao = daoSession.getRemoteDevBeanDao();
    }

    public void add(RemoteDevBean OpticalInfoBean) {
        // A row with the same key is overwritten instead of being added twice.
        mRemoteDevBeanDao.insertOrReplace(OpticalInfoBean);
        saveLocal();
    }

    public void addList(List<RemoteDevBean> list) {
        mRemoteDevBeanDao.insertOrReplaceInTx(list);
        saveLocal();
    }

    public void update(RemoteDevBean RemoteDevBean) {
        mRemoteDevBeanDao.update(RemoteDevBean);
        saveLocal();
    }

    public void delByID(String name) {
        // A null ID is replaced so the equality query still gets an argument.
        if (name == null) {
            name = "";
        }
        ArrayList<RemoteDevBean> mRemoteDevBean = (ArrayList<RemoteDevBean>) mRemoteDevBeanDao
                .queryBuilder().where(RemoteDevBeanDao.Properties.RemoteID.eq(name)).list();
        // Only the first matching row is deleted; when nothing matches, nothing is removed.
        if (mRemoteDevBean.size() > 0) {
            mRemoteDevBeanDao.delete(mRemoteDevBean.get(0));
        }
        saveLocal();
    }

    //根据ID获取
    public RemoteDevBean searchByID(String code) {
        // A null ID returns null before any query runs.
        if (code == null) {
            return null;
        }

        List<RemoteDevBean> mRemoteDevBean = (ArrayList<RemoteDevBean>) mRemoteDevBeanDao
                .queryBuilder().where(RemoteDevBeanDao.Properties.RemoteID.eq(code)).list();
        if (mRemoteDevBean.size() > 0) {
            return mRemoteDevBean.get(0);
        }
        return null;
    }

    //获取未分组
    public List<RemoteDevBean> searchAllUnGroup() {
        List<RemoteDevBean> mListAll = searchAll();
        List<RemoteDevBean> mList = new ArrayList<>();
        if (mListAll.size() > 0) {
            for (RemoteDevBean e :
                    mListAll) {
                // Takes devices with a null or empty group ID, plus those in "66666"; for example,
                // group IDs null, "66666" and "12" give the first two.
                if (TextUtils.isEmpty(e.getRemoteGroupID())) {
                    mList.add(e);
                } else {
                    if (e.getRemoteGroupID().equals("66666")) {
                        mList.add(e);
                    }
                }
            }
        }
        return mList;
    }

    //获取某一分组ID下的设备
    public List<RemoteDevBean> searchAllByGroupID(String ID) {
        // The result is sorted by ascending Id, the same order searchAll uses.
        List<RemoteDevBean> mList = mRemoteDevBeanDao.queryBuilder()
                .where(RemoteDevBeanDao.Properties.RemoteGroupID.eq(ID))
                .orderAsc(RemoteDevBeanDao.Properties.Id).build().list();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public Set<String> searchAllByGroupIDSet(String ID) {
        // The set drops duplicate RemoteIDs, so it can be smaller than the device list.
        Set<String> mIDList = new HashSet<>();
        List<RemoteDevBean> mDevList = searchAllByGroupID(ID);
        if (mDevList.size() > 0) {
            for (RemoteDevBean e :
                    mDevList) {
                mIDList.add(e.getRemoteID());
            }
        }
        return mIDList;
    }

    //获取所有 不在某一个分组ID里面的 设备
    public List<RemoteDevBean> searchAllByGroupIDOther(String ID) {
        List<RemoteDevBean> mListAll = searchAll();
        List<RemoteDevBean> mList = new ArrayList<>();
        if (mListAll.size() > 0) {
            for (RemoteDevBean e :
                    mListAll) {
                String id = e.getRemoteGroupID();
                // With ID "66666", only devices in some other non-empty group are kept, so
                // ungrouped ones are left out; for any other ID, ungrouped devices are kept too.
                // For example, group IDs null, "66666" and "12" give null and "66666" for ID "12",
                // but only "12" for ID "66666". If ID is null and rows exist, equals throws.
                if (ID.equals("66666")) {
                    if (!TextUtils.isEmpty(id) && !id.equals(ID)) {
                        mList.add(e);
                    }
                } else {
                    if (TextUtils.isEmpty(id)) {
                        mList.add(e);
                    } else {
                        if (!id.equals(ID)) {
                            mList.add(e);
                        }
                    }
                }
            }
        }
        return mList;
    }

    public List<RemoteDevBean> searchAll() {
        List<RemoteDevBean> mList = mRemoteDevBeanDao.queryBuilder()
                .orderAsc(RemoteDevBeanDao.Properties.Id).build().list();
        // Callers always get a list, never null.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    //只重新查询一次全部数据，不做其他保存
    private void saveLocal() {

        // Exceptions are printed and swallowed, so a failed re-read never fails the write that
        // called it.
        try {
            RemoteDevBeanSqlUtil.getInstance().searchAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
