/*
 * Sets up the greenDAO database layer for thirteen entity DAOs. The static create and drop helpers
 * run each DAO's table statement, and the constructors register the same DAO classes so that
 * sessions can be built from their configs. The nested open helpers decide what happens when the
 * stored schema version differs from SCHEMA_VERSION. An app opens a database through a helper,
 * wraps it in a DaoMaster, then calls newSession to get DAOs.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this number in the database file; when an existing file holds a lower
     * number, onUpgrade runs, so raising it is how new tables or columns reach installed copies.
     */
    public static final int SCHEMA_VERSION = 40;

    /**
     * With ifNotExists true, existing tables are skipped, which lets the upgrade path add only the
     * new ones; false makes an existing table an error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AutoBeanDao.createTable(db, ifNotExists);
        FileBeanDao.createTable(db, ifNotExists);
        FriendBeanDao.createTable(db, ifNotExists);
        GroupBeanDao.createTable(db, ifNotExists);
        LogBeanDao.createTable(db, ifNotExists);
        NoticBeanDao.createTable(db, ifNotExists);
        RemindBeanDao.createTable(db, ifNotExists);
        RemoteDevBeanDao.createTable(db, ifNotExists);
        RemoteGroupBeanDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
        ShareBeanDao.createTable(db, ifNotExists);
        SongBeanDao.createTable(db, ifNotExists);
        VibraryBeanDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, a table that was never created does not make the drop fail.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AutoBeanDao.dropTable(db, ifExists);
        FileBeanDao.dropTable(db, ifExists);
        FriendBeanDao.dropTable(db, ifExists);
        GroupBeanDao.dropTable(db, ifExists);
        LogBeanDao.dropTable(db, ifExists);
        NoticBeanDao.dropTable(db, ifExists);
        RemindBeanDao.dropTable(db, ifExists);
        RemoteDevBeanDao.dropTable(db, ifExists);
        RemoteGroupBeanDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
        ShareBeanDao.dropTable(db, ifExists);
        SongBeanDao.dropTable(db, ifExists);
        VibraryBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database is what triggers onCreate or the destructive onUpgrade,
        // before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so that both constructors
        // share one registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO that is not registered here gets no config in daoConfigMap, so sessions cannot
        // serve it and UpgradeOpenHelper would not add its columns.
        registerDaoClass(AutoBeanDao.class);
        registerDaoClass(FileBeanDao.class);
        registerDaoClass(FriendBeanDao.class);
        registerDaoClass(GroupBeanDao.class);
        registerDaoClass(LogBeanDao.class);
        registerDaoClass(NoticBeanDao.class);
        registerDaoClass(RemindBeanDao.class);
        registerDaoClass(RemoteDevBeanDao.class);
        registerDaoClass(RemoteGroupBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(ShareBeanDao.class);
        registerDaoClass(SongBeanDao.class);
        registerDaoClass(VibraryBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a new database file, so the tables are created without the
            // existence check.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Rebuilds the now empty schema by the same path as a fresh install.
            onCreate(db);
        }
    }

    /** 升级时保留用户数据：建出新增的表，给已有的表补上新增的列 */
    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping all data");
            // Adds missing tables first and leaves existing ones untouched, so the loop below only
            // has to fill in columns.
            createAllTables(db, true);
            // A throwaway DaoMaster on the same db supplies one config per registered table, each
            // with its property list.
            for (DaoConfig config : new DaoMaster(db).daoConfigMap.values()) {
                List<String> columns = new ArrayList<>();
                Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(1));
                }
                cursor.close();
                for (Property property : config.properties) {
                    // For example, if a table has id and name and its entity now has a String
                    // property note, this adds a TEXT column note, and existing rows read NULL
                    // there. Properties of any other type get an INTEGER column.
                    if (!columns.contains(property.columnName)) {
                        db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" "
                                + (property.type == String.class ? "TEXT" : "INTEGER"));
                    }
                }
            }
        }
    }

}
