/*
 * Keeps song records in a local SQLite database named "SongBean_db" through a greenDAO SongBeanDao
 * held by one shared instance. initDbHelp must run first, because it is the only place the DAO
 * field is set and every other method calls it directly. Writes either insert-or-replace by key,
 * update in place, or delete in transactions. Reads match by song ID or do a substring search over
 * song title and singer.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SongBeanSqlUtil {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares the same DAO
     * field.
     */
    private static final SongBeanSqlUtil ourInstance = new SongBeanSqlUtil();
    /**
     * Stays null until initDbHelp runs, so any other method called before then fails with a
     * NullPointerException.
     */
    private SongBeanDao mSongBeanDao;

    public static SongBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SongBeanSqlUtil() {
    }

    //获取到Dao对象
    public void initDbHelp(Context context){
        // Opens the database file, or creates it if it does not exist, then builds a new session
        // whose DAO replaces any earlier one.
        DaoMaster.UpgradeOpenHelper songBeanDb = new DaoMaster.UpgradeOpenHelper(context, "SongBean_db", null);
        SQLiteDatabase writableDatabase = songBeanDb.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        mSongBeanDao = daoSession.getSongBeanDao();
    }

    //向数据库添加一条数据，如果之前添加过了则替换
    public void add(SongBean songBean){
        mSongBeanDao.insertOrReplace(songBean);
    }


    /**
     * 向数据库中添加一组数据
     */
    public void addList(List<SongBean> mBeanList){
        // A null or empty list is skipped, so no transaction is started for nothing.
        if (mBeanList!=null && mBeanList.size()>0){
            mSongBeanDao.insertOrReplaceInTx(mBeanList);
        }
    }

    /**
     * 向数据库中修改一条数据
     * @param context 用户上下文
     * @param bean  要修改的数据
     */
    public void update(Context context, SongBean bean ){
        mSongBeanDao.update(bean);
    }


    /**
     * 把历史记录全部删除
     */
    public void delAll(){
        // Loads every row into memory and then deletes them all in one transaction.
        QueryBuilder<SongBean> builder = mSongBeanDao.queryBuilder();
        List<SongBean> songBeans = builder.build().list();
        mSongBeanDao.deleteInTx(songBeans);
    }


    public List<SongBean> search(String query){
        QueryBuilder<SongBean> builder = mSongBeanDao.queryBuilder();
        // Wraps the query in % on both sides, so "ab" becomes "%ab%" and matches any song or
        // singer containing "ab".
        builder.whereOr(SongBeanDao.Properties.Song.like("%"+query+"%"),SongBeanDao.Properties.Singer.like("%"+query+"%"));
        List<SongBean> list = builder.list();
        if (list!=null){
            return list;
        }
        return new ArrayList<SongBean>();
    }


    public void delBySondID(String songID){
        // Deletes every row with this ID in one transaction, not just the first.
        ArrayList<SongBean> list = (ArrayList<SongBean>) mSongBeanDao.queryBuilder().where(SongBeanDao.Properties.SongID.eq(songID)).list();
        if (list.size()>0){
            mSongBeanDao.deleteInTx(list);
        }
    }

    /**
     * 通过歌曲ID来获取歌曲信息
     */
    public SongBean searchBySondID(String songID){
        // Returns the first row with this ID, or null when there is none.
        ArrayList<SongBean> list = (ArrayList<SongBean>) mSongBeanDao.queryBuilder().where(SongBeanDao.Properties.SongID.eq(songID)).list();
        if (list.size()>0){
            return list.get(0);
        }
        return null;
    }


    /**
     * 搜索所有
     */
    public List<SongBean> searchAll(){
        QueryBuilder<SongBean> builder = mSongBeanDao.queryBuilder();
        List<SongBean> list = builder.build().list();
        if (list!=null){
            return list;
        }
        return new ArrayList<SongBean>();
    }



}
