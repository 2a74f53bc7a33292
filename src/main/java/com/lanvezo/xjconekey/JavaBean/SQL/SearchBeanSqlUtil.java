package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchBeanSqlUtil {
    private static final SearchBeanSqlUtil ourInstance = new SearchBeanSqlUtil();

    public static SearchBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SearchBeanSqlUtil() {
    }

    private SearchBeanDao mSearchBeanDao;

    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(context, "SearchBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mSearchBeanDao = daoSession.getSearchBeanDao();
    }

    //关键词唯一，重复搜索时替换旧记录
    public void add(SearchBean searchBean) {
        mSearchBeanDao.insertOrReplace(searchBean);
    }

    public void delByID(String keyWord) {
        List<SearchBean> list = mSearchBeanDao.queryBuilder()
                .where(SearchBeanDao.Properties.KeyWord.eq(keyWord)).list();
        if (list.size() > 0) {
            mSearchBeanDao.delete(list.get(0));
        }
    }

    public void delAll() {
        mSearchBeanDao.deleteAll();
    }

    //最近的搜索在前
    public List<SearchBean> searchAll() {
        List<SearchBean> list = mSearchBeanDao.queryBuilder()
                .orderDesc(SearchBeanDao.Properties.Id).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
