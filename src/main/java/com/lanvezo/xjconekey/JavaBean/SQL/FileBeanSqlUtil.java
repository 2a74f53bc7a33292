/*
 * Wraps a generated DAO for FileBean rows in a SQLite database named FileBean_db behind a single
 * shared instance. initDbHelp must run first, because every other method uses mFileBeanDao, which
 * stays null until then. ShareTypeEnum.Hot stands for all rows, while any other type filters on
 * File_share_type. List queries sort by File_down_num, highest first.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.xjconekey.AutoUtils.Enum.ShareTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class FileBeanSqlUtil {

    /**
     * Created eagerly when the class loads, so every getInstance call returns the same object and
     * shares one DAO.
     */
    private static final FileBeanSqlUtil ourInstance = new FileBeanSqlUtil();
    private FileBeanDao mFileBeanDao;

    public static FileBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FileBeanSqlUtil() {
    }

    /**
     * 初始化方法
     */
    public void initDbHelp(Context context) {
        // Opens or creates the database and wraps it in a session whose DAO serves all later
        // calls.
        DaoMaster.UpgradeOpenHelper mHelper = new DaoMaster.UpgradeOpenHelper(context, "FileBean_db", null);
        SQLiteDatabase writableDatabase = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        mFileBeanDao = daoSession.getFileBeanDao();
    }

    /**
     * A bean whose key is already stored overwrites that row instead of adding a duplicate.
     */
    public void add(FileBean friendBean) {
        this.mFileBeanDao.insertOrReplace(friendBean);
    }

    public void addList(List<FileBean> mList) {
        this.mFileBeanDao.insertOrReplaceInTx(mList);
    }

    public void update(FileBean friendBean) {
        this.mFileBeanDao.update(friendBean);
    }

    /**
     * Uses insert-or-replace as well, so beans not yet stored are inserted too; an exception is
     * only printed.
     */
    public void updateAll(List<FileBean> mList) {
        try {
            this.mFileBeanDao.insertOrReplaceInTx(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delByID(String userID) {
        if (userID == null) {
            userID = "";
        }
        List<FileBean> fileBean = mFileBeanDao.queryBuilder().where(FileBeanDao.Properties.File_id.eq(userID)).list();
        // Only the first match is deleted; other rows with the same File_id stay.
        if (fileBean.size() > 0) {
            mFileBeanDao.delete(fileBean.get(0));
        }
    }

    public void delAllByType(ShareTypeEnum type) {
        // Hot clears the whole table instead of filtering by type.
        if (type.equals(ShareTypeEnum.Hot)) {
            delAll();
        } else {
            try {
                // Matches the enum's toString text, so stored File_share_type values must use that
                // same text.
                List<FileBean> list = mFileBeanDao.queryBuilder().where(FileBeanDao.Properties.File_share_type.eq(type.toString())).build().list();
                mFileBeanDao.deleteInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void delAll() {
        try {
            List<FileBean> list = mFileBeanDao.queryBuilder().build().list();
            mFileBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FileBean searchByID(String fileID) {
        if (fileID == null) {
            return null;
        }
        List<FileBean> fileBean = mFileBeanDao.queryBuilder().where(FileBeanDao.Properties.File_id.eq(fileID)).list();
        // Returns the first match, or null when nothing matches.
        if (fileBean.size() > 0) {
            return fileBean.get(0);
        } else {
            return null;
        }
    }

    public List<FileBean> searchByType(ShareTypeEnum type) {
        if (type.equals(ShareTypeEnum.Hot)) {
            return searchAll();
        } else {
            List<FileBean> list = mFileBeanDao.queryBuilder().where(FileBeanDao.Properties.File_share_type.eq(type.toString())).orderDesc(FileBeanDao.Properties.File_down_num).build().list();
            // Callers always get a list, empty when nothing matches, never null.
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }
    }

    public List<FileBean> searchAll() {
        List<FileBean> list = this.mFileBeanDao.queryBuilder().orderDesc(FileBeanDao.Properties.File_down_num).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
