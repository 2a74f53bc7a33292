/*
 * Keeps VibraryBean records in its own SQLite database, "VibraryBean-db", through a greenDAO DAO
 * held by one shared instance. initDbHelp sets that DAO and must run before the other methods;
 * only searchByID checks for a missing DAO and returns null. Rows are written by insert-or-replace
 * or update, and removed one at a time by ID or name, or all at once. The list queries sort by the
 * Id column in ascending order. updateAll and delAll catch any exception and only print it, so the
 * caller cannot tell whether the write failed.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VibraryBeanSqlUtil {
    /**
     * Created eagerly, so all callers of getInstance share the DAO set by the most recent
     * initDbHelp.
     */
    private static final VibraryBeanSqlUtil ourInstance = new VibraryBeanSqlUtil();
    private VibraryBeanDao mVibraryBeanDao;

    public static VibraryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private VibraryBeanSqlUtil() {
    }

    //获取到Dao对象
    public void initDbHelp(Context context){
        // Uses a different database file from the song store, so the two DAOs keep separate
        // connections and sessions.
        DaoMaster.UpgradeOpenHelper songBeanDb = new DaoMaster.UpgradeOpenHelper(context, "VibraryBean-db", null);
        SQLiteDatabase writableDatabase = songBeanDb.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        mVibraryBeanDao = daoSession.getVibraryBeanDao();
    }


    //向数据库添加一条数据，如果之前添加过了则替换
    public void add( VibraryBean vibraryBean ){
        mVibraryBeanDao.insertOrReplace(vibraryBean);
    }


    /**
     * 向数据库中添加一组数据
     */
    public void addList( List<VibraryBean> mDataList ){
        // The list goes straight to the transactional insert-or-replace; no null or empty check is
        // made first.
        mVibraryBeanDao.insertOrReplaceInTx(mDataList);
    }

    /**
     * 向数据库中修改一条数据
     * @param vibraryBean  要修改的数据
     */
    public void update(VibraryBean vibraryBean ){
        mVibraryBeanDao.update(vibraryBean);
    }

    
    /**
     * 把全部数据更新
     */
    public void updateAll( List<VibraryBean> mDataList ){
        try {
            // Same write as addList, but any failure is caught and printed here instead of
            // reaching the caller.
            mVibraryBeanDao.insertOrReplaceInTx(mDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据vibraryID删除一条数据
     */
    public void delByID(String vibraryID){
        // A null ID is replaced by an empty string before the equality condition is built.
        if (vibraryID == null ){ vibraryID = ""; }
        ArrayList<VibraryBean> listData = (ArrayList<VibraryBean>) mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryID.eq(vibraryID)).list();
        if (listData.size()>0){
            // Only the first matching row is deleted, so any other rows with the same ID stay in
            // the table.
            mVibraryBeanDao.delete(listData.get(0));
        }
    }

    /**
     * 根据名字删除一条数据
     */
    public void delByName(String vibraryName){
        // Same null handling as delByID, applied to the name column.
        if (vibraryName == null ){ vibraryName = ""; }
        ArrayList<VibraryBean> listData = (ArrayList<VibraryBean>) mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryName.eq(vibraryName)).list();
        if (listData.size()>0){
            // Removes only the first row with this name; later duplicates are kept.
            mVibraryBeanDao.delete(listData.get(0));
        }
    }


    /**
     * 把所有数据全部删除
     */
    public void delAll(){
        try {
            QueryBuilder<VibraryBean> builder = mVibraryBeanDao.queryBuilder();
            List<VibraryBean> listData = builder.build().list();
            mVibraryBeanDao.deleteInTx(listData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据条件查询出数据
     * @return  返回的是查询出的数据
     */
    public VibraryBean searchByName(String vibraryName){
        // No null check is made here, unlike searchByID; returns the first row with the name, or
        // null when there is none.
        ArrayList<VibraryBean> listData = (ArrayList<VibraryBean>) mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryName.eq(vibraryName)).list();
        if (listData.size()>0){
            return listData.get(0);
        }
        return null;
    }

    /**
     * 根据条件VibraryID查询出数据
     * @return  返回的是查询出的数据
     */
    public VibraryBean searchByID(String vibraryID){
        // These two guards return null both for a null ID and for a DAO that initDbHelp has not
        // set yet.
        if (vibraryID==null){return null; }
        if (mVibraryBeanDao==null){ return null;}
        ArrayList<VibraryBean> listData = (ArrayList<VibraryBean>) mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryID.eq(vibraryID)).list();
        if (listData.size()>0){
            return listData.get(0);
        }
        return null;
    }

    /**
     * 查询出除vibraryID以外的数据，按照ID进行排序
     * @return  返回的是查询出的数据
     * vibraryID    被排除的数据
     */
    public List<VibraryBean> searchByChoseID(String vibraryID){
        QueryBuilder<VibraryBean> builder = mVibraryBeanDao.queryBuilder();
        // Returns every row except those whose ID equals the argument, sorted by Id ascending.
        builder.where(VibraryBeanDao.Properties.VibraryID.notEq(vibraryID));
        builder.orderAsc(VibraryBeanDao.Properties.Id);
        List<VibraryBean> builder_list = builder.build().list();
        if (builder_list!=null){
            return builder_list;
        }
        return new ArrayList<VibraryBean>();
    }

    /**
     * 根据类型查询出数据，按照ID进行排序
     * @return  返回的是查询出的数据
     */
    public List<VibraryBean> searchByType(String vibraryType){
        QueryBuilder<VibraryBean> builder = mVibraryBeanDao.queryBuilder();
        // Filters on an exact type match and orders by Id, so rows come back in key order.
        builder.where(VibraryBeanDao.Properties.VibraryType.eq(vibraryType));
        builder.orderAsc(VibraryBeanDao.Properties.Id);
        List<VibraryBean> builder_list = builder.build().list();
        if (builder_list!=null){
            return builder_list;
        }
        return new ArrayList<VibraryBean>();
    }


    /**
     * 搜索所有
     */
    public List<VibraryBean> searchAll(){
        QueryBuilder<VibraryBean> builder = mVibraryBeanDao.queryBuilder();
        builder.orderAsc(VibraryBeanDao.Properties.Id);
        List<VibraryBean> builder_list = builder.build().list();
        if (builder_list!=null){
            return builder_list;
        }
        return new ArrayList<VibraryBean>();
    }




}
