/*
 * Keeps remote group records in "RemoteGroupBean-db" through a DAO held by one shared instance,
 * and initDbHelp must run before any other method. searchAll makes sure at least one group exists:
 * on an empty table it inserts a group with ID "66666" and queries again, and delByID refuses to
 * delete that ID. add, update and delByID end in saveLocal, which calls searchAll, so any of these
 * writes that leaves the table empty creates that group again.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.xjconekey.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteGroupBeanSqlUtil {
    private static final RemoteGroupBeanSqlUtil ourInstance = new RemoteGroupBeanSqlUtil();

    public static RemoteGroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemoteGroupBeanSqlUtil() {

    }

    /**
     * Null until initDbHelp runs.
     */
    private RemoteGroupBeanDao mRemoteGroupBeanDao;

    public void initDbHelp(Context app) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(app, "RemoteGroupBean-db", null);

        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mRemoteGroupBeanDao = daoSession.getRemoteGroupBeanDao();
    }

    public void add(RemoteGroupBean OpticalInfoBean) {
        mRemoteGroupBeanDao.insertOrReplace(OpticalInfoBean);
        saveLocal();
    }

    public void addList(List<RemoteGroupBean> list) {
        // Unlike add, no saveLocal follows, so this call never creates the "66666" group.
        mRemoteGroupBeanDao.insertOrReplaceInTx(list);
    }

    public void update(RemoteGroupBean RemoteDevBean) {
        mRemoteGroupBeanDao.update(RemoteDevBean);
        saveLocal();
    }

    public void delByID(String name) {
        if (name == null) {
            name = "";
        }
        // "66666" is the ID searchAll gives the group it creates; deleting it shows a warning
        // toast and returns before any query.
        if (name.equals("66666")) {
            ToastUtil.warning("默认分组不能删除！");
            return;
        }
        ArrayList<RemoteGroupBean> mRemoteGroupBean = (ArrayList<RemoteGroupBean>) mRemoteGroupBeanDao
                .queryBuilder().where(RemoteGroupBeanDao.Properties.RemoteGroupID.eq(name)).list();
        if (mRemoteGroupBean.size() > 0) {
            mRemoteGroupBeanDao.delete(mRemoteGroupBean.get(0));
        }
        // If the deleted group was the last one, this re-read inserts the "66666" group again.
        saveLocal();
    }

    //按分组ID查询（与 searchByID 相同，但不判空）
    public RemoteGroupBean searchByName(String code) {
        List<RemoteGroupBean> mRemoteGroupBean = (ArrayList<RemoteGroupBean>) mRemoteGroupBeanDao
                .queryBuilder().where(RemoteGroupBeanDao.Properties.RemoteGroupID.eq(code)).list();
        if (mRemoteGroupBean.size() > 0) {
            return mRemoteGroupBean.get(0);
        }
        return null;
    }

    //根据ID获取
    public RemoteGroupBean searchByID(String code) {
        // A null code returns null here, while searchByName passes it to the query.
        if (code == null) {
            return null;
        }
        List<RemoteGroupBean> mRemoteGroupBean = (ArrayList<RemoteGroupBean>) mRemoteGroupBeanDao
                .queryBuilder().where(RemoteGroupBeanDao.Properties.RemoteGroupID.eq(code)).list();
        if (mRemoteGroupBean.size() > 0) {
            return mRemoteGroupBean.get(0);
        }
        return null;
    }

    public List<RemoteGroupBean> searchAll() {
        List<RemoteGroupBean> mList = mRemoteGroupBeanDao.queryBuilder()
                .orderAsc(RemoteGroupBeanDao.Properties.Id).build().list();
        if (mList == null) {
            mList = new ArrayList<>();
        }

        //没有分组时先建默认分组
        if (mList.size() == 0) {
            RemoteGroupBean info = new RemoteGroupBean(
                    null, "66666", "默认分组", 0, TimeUtils.getCurrentTime());
            add(info);
            mList = searchAll();
        }
        return mList;
    }

    //只重新查询一次全部数据，不做其他保存
    private void saveLocal() {

        // Exceptions are printed and swallowed, so the calling write still completes.
        try {
            RemoteGroupBeanSqlUtil.getInstance().searchAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
