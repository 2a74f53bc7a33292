/*
 * Keeps one shared instance that reads and writes ShareBean rows through a DAO taken from a
 * DaoSession. initDbHelp must run before any other method, or the DAO field is still null and
 * every call throws a NullPointerException. Every list query sorts by Down_sum in descending
 * order, so the first element is the most downloaded. searchTop builds on searchAll, and a null
 * type or id is turned into an empty string before it is queried.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareBeanSqlUtil {
    /**
     * Created eagerly when the class loads; the private constructor means getInstance is the only
     * way to reach it.
     */
    private static final ShareBeanSqlUtil ourInstance = new ShareBeanSqlUtil();
    private ShareBeanDao mShareBeanDao; //脚本表

    public static ShareBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ShareBeanSqlUtil() {
    }

    /**
     * Each call opens the "intentsdk-db" database again and replaces the DAO, so calling it twice
     * leaves the later session in use.
     */
    public void initDbHelp(Context context) {
        //得到表
        SQLiteDatabase db = new DaoMaster.UpgradeOpenHelper(context, "intentsdk-db", null).getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoSession daoSession = new DaoMaster(db).newSession();
        mShareBeanDao = daoSession.getShareBeanDao();
    }

    /**
    *描述：新增、插入一条数据
    */
    public void add(ShareBean shareBean) {
        // A row with the same key is overwritten instead of causing a conflict.
        mShareBeanDao.insertOrReplace(shareBean); //增加的时候，先删除再增加
    }

    /**
    *描述：插入集合列表
    */
    public void addList(List<ShareBean> shareBeanList) {
        mShareBeanDao.insertOrReplaceInTx(shareBeanList);
    }

    /**
     * 描述：更新数据
     */
    public void update(ShareBean shareBean) {
        mShareBeanDao.update(shareBean);
    }

    /**
     * 描述：删除数据表
     */
    public void delAll() {
        try {
            // Loads every row and then deletes the whole list in one transaction; any exception is
            // printed and swallowed, so the caller never learns of a failure.
            List<ShareBean> list = mShareBeanDao.queryBuilder().build().list();
            mShareBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：根据脚本类型删除数据，可单独执行
     */
    public void delByType(String type) {
        // A null type becomes "" so that the eq condition is given a non-null value.
        if(type == null)
            type = "";
        ArrayList<ShareBean> list=(ArrayList<ShareBean>) mShareBeanDao.queryBuilder().where(ShareBeanDao.Properties.Script_type_code.eq(type)).list();
        // Returns early when nothing matches, so no empty delete transaction is started.
        if(list.size()<=0)
            return;
        mShareBeanDao.deleteInTx(list);
    }

    /**
     * 描述：根据ID查询
     */
    public ShareBean searchByID(String script_id) {
        List<ShareBean> shareBeans = new ArrayList<>();
        if(script_id == null)
            script_id = "";
        try {
            // When several rows share the id, sorting by Down_sum makes the one with the most
            // downloads the result.
            shareBeans = mShareBeanDao.queryBuilder()
                    .where(ShareBeanDao.Properties.Script_id.eq(script_id))
                    .orderDesc(ShareBeanDao.Properties.Down_sum)
                    .list();
            if(shareBeans == null || shareBeans.size() <= 0)
                return null;
            return shareBeans.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 描述：根据脚本类型查询，空时按类型"0"查询，"top"时查询排行
     */
    public List<ShareBean> searchByType(String type) {
        // For example, null or "" queries type "0", and "top" goes to searchTop.
        if(TextUtils.isEmpty(type))
            type = "0";
        if(type.equals("top")){
            return searchTop();
        }else{
            ArrayList<ShareBean> list = (ArrayList<ShareBean>)mShareBeanDao.queryBuilder()
                    .where(ShareBeanDao.Properties.Script_type_code.eq(type))
                    .orderDesc(ShareBeanDao.Properties.Down_sum)
                    .list();
            return list==null?new ArrayList<ShareBean>():list;
        }
    }

    /**
     * 描述：根据脚本名称模糊查询
     */
    public List<ShareBean> searchByName(String name) {
        // A null name becomes the pattern "%null%", and any % or _ in the name acts as a wildcard.
        ArrayList<ShareBean> list = (ArrayList<ShareBean>)mShareBeanDao.queryBuilder()
                .where(ShareBeanDao.Properties.Script_name.like("%" + name + "%"))
                .orderDesc(ShareBeanDao.Properties.Down_sum)
                .list();
        return list==null?new ArrayList<ShareBean>():list;
    }


    /**
     * 描述：查询所有
     */
    public List<ShareBean> searchAll() {
        List<ShareBean> list= mShareBeanDao.queryBuilder().orderDesc(ShareBeanDao.Properties.Down_sum).build().list();
        return list==null?new ArrayList<ShareBean>():list;
    }

    /**
     * 描述：查询排行的前10
     */
    public List<ShareBean> searchTop() {
        List<ShareBean> list = searchAll();
        // With 25 rows, subList(0,10) returns a view of the 10 rows with the highest Down_sum.
        if(list.size()<=10)
            return list;
        else
            return list.subList(0,10);
    }


}
