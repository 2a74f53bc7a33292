/*
 * Maps FileBean objects to rows of the FILE_BEAN SQLite table for the greenDAO base class, which
 * calls these methods to build SQL, bind values and read rows back. Property ordinals, CREATE
 * TABLE column order, bind indexes and cursor offsets all follow one sequence of 25 columns, so
 * adding or moving a column means changing every method together. Writes go through bindValues,
 * and the generated row id is then written back into the entity by updateKeyAfterInsert. Reads go
 * through readEntity or readKey. Nullable String fields become SQL NULL, while int fields sit in
 * NOT NULL columns and are always written.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO is keyed by the Long _id column, so Long is the type that getKey, readKey and
 * updateKeyAfterInsert return.
 */
@SuppressWarnings("all")
public class FileBeanDao extends AbstractDao<FileBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_BEAN";

    /**
     * Properties of entity FileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps the id field to the _id column.
         * Each ordinal equals the column's cursor index when the offset is 0, and is one less than
         * its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_show_name = new Property(3, String.class, "file_show_name", false, "FILE_SHOW_NAME");
        public final static Property File_type = new Property(4, String.class, "file_type", false, "FILE_TYPE");
        public final static Property File_img_url = new Property(5, String.class, "file_img_url", false, "FILE_IMG_URL");
        public final static Property File_share_type = new Property(6, String.class, "file_share_type", false, "FILE_SHARE_TYPE");
        /**
         * Properties of type int map to NOT NULL columns, so they have no null state in either the
         * entity or the table.
         */
        public final static Property File_action_num = new Property(7, int.class, "file_action_num", false, "FILE_ACTION_NUM");
        public final static Property File_detail = new Property(8, String.class, "file_detail", false, "FILE_DETAIL");
        public final static Property File_size = new Property(9, String.class, "file_size", false, "FILE_SIZE");
        public final static Property File_enable_down = new Property(10, int.class, "file_enable_down", false, "FILE_ENABLE_DOWN");
        public final static Property File_check_state = new Property(11, int.class, "file_check_state", false, "FILE_CHECK_STATE");
        public final static Property File_check_msg = new Property(12, String.class, "file_check_msg", false, "FILE_CHECK_MSG");
        public final static Property File_down_num = new Property(13, int.class, "file_down_num", false, "FILE_DOWN_NUM");
        public final static Property File_comment_num = new Property(14, int.class, "file_comment_num", false, "FILE_COMMENT_NUM");
        public final static Property File_start_num = new Property(15, String.class, "file_start_num", false, "FILE_START_NUM");
        public final static Property File_point = new Property(16, int.class, "file_point", false, "FILE_POINT");
        public final static Property File_password = new Property(17, String.class, "file_password", false, "FILE_PASSWORD");
        public final static Property File_time = new Property(18, String.class, "file_time", false, "FILE_TIME");
        public final static Property App_name = new Property(19, String.class, "app_name", false, "APP_NAME");
        public final static Property App_packname = new Property(20, String.class, "app_packname", false, "APP_PACKNAME");
        public final static Property App_version = new Property(21, String.class, "app_version", false, "APP_VERSION");
        public final static Property Dev_id = new Property(22, String.class, "dev_id", false, "DEV_ID");
        public final static Property Dev_phone = new Property(23, String.class, "dev_phone", false, "DEV_PHONE");
        public final static Property Dev_size = new Property(24, String.class, "dev_size", false, "DEV_SIZE");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public FileBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also ties the DAO to the session that owns it.
     */
    public FileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite fills it when no id is bound. FILE_ID is UNIQUE, so no two rows
        // can share a file id.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_ID\" TEXT UNIQUE ," + // 1: file_id
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"FILE_SHOW_NAME\" TEXT," + // 3: file_show_name
                "\"FILE_TYPE\" TEXT," + // 4: file_type
                "\"FILE_IMG_URL\" TEXT," + // 5: file_img_url
                "\"FILE_SHARE_TYPE\" TEXT," + // 6: file_share_type
                "\"FILE_ACTION_NUM\" INTEGER NOT NULL ," + // 7: file_action_num
                "\"FILE_DETAIL\" TEXT," + // 8: file_detail
                "\"FILE_SIZE\" TEXT," + // 9: file_size
                "\"FILE_ENABLE_DOWN\" INTEGER NOT NULL ," + // 10: file_enable_down
                "\"FILE_CHECK_STATE\" INTEGER NOT NULL ," + // 11: file_check_state
                "\"FILE_CHECK_MSG\" TEXT," + // 12: file_check_msg
                "\"FILE_DOWN_NUM\" INTEGER NOT NULL ," + // 13: file_down_num
                "\"FILE_COMMENT_NUM\" INTEGER NOT NULL ," + // 14: file_comment_num
                "\"FILE_START_NUM\" TEXT," + // 15: file_start_num
                "\"FILE_POINT\" INTEGER NOT NULL ," + // 16: file_point
                "\"FILE_PASSWORD\" TEXT," + // 17: file_password
                "\"FILE_TIME\" TEXT," + // 18: file_time
                "\"APP_NAME\" TEXT," + // 19: app_name
                "\"APP_PACKNAME\" TEXT," + // 20: app_packname
                "\"APP_VERSION\" TEXT," + // 21: app_version
                "\"DEV_ID\" TEXT," + // 22: dev_id
                "\"DEV_PHONE\" TEXT," + // 23: dev_phone
                "\"DEV_SIZE\" TEXT);"); // 24: dev_size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so that dropping a missing table does not
        // fail; the rows are lost in either case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. The bind index is the property ordinal
     * plus one because SQL parameters count from 1; for example, file_action_num (ordinal 7) binds
     * at 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileBean entity) {
        // Clearing first resets every parameter to NULL, so a null field left unbound is stored as
        // NULL rather than as a value left over from the statement's last use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets AUTOINCREMENT assign a new _id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String file_show_name = entity.getFile_show_name();
        if (file_show_name != null) {
            stmt.bindString(4, file_show_name);
        }
 
        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(5, file_type);
        }
 
        String file_img_url = entity.getFile_img_url();
        if (file_img_url != null) {
            stmt.bindString(6, file_img_url);
        }
 
        String file_share_type = entity.getFile_share_type();
        if (file_share_type != null) {
            stmt.bindString(7, file_share_type);
        }
        // int fields are bound without a null check, because a primitive cannot be null and the
        // column is NOT NULL.
        stmt.bindLong(8, entity.getFile_action_num());
 
        String file_detail = entity.getFile_detail();
        if (file_detail != null) {
            stmt.bindString(9, file_detail);
        }
 
        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(10, file_size);
        }
        stmt.bindLong(11, entity.getFile_enable_down());
        stmt.bindLong(12, entity.getFile_check_state());
 
        String file_check_msg = entity.getFile_check_msg();
        if (file_check_msg != null) {
            stmt.bindString(13, file_check_msg);
        }
        stmt.bindLong(14, entity.getFile_down_num());
        stmt.bindLong(15, entity.getFile_comment_num());
 
        String file_start_num = entity.getFile_start_num();
        if (file_start_num != null) {
            stmt.bindString(16, file_start_num);
        }
        stmt.bindLong(17, entity.getFile_point());
 
        String file_password = entity.getFile_password();
        if (file_password != null) {
            stmt.bindString(18, file_password);
        }
 
        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(19, file_time);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(20, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(21, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(22, app_version);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(23, dev_id);
        }
 
        String dev_phone = entity.getDev_phone();
        if (dev_phone != null) {
            stmt.bindString(24, dev_phone);
        }
 
        // dev_size is the last of the 25 parameters, so a new column would bind at 26 here and in
        // the other bindValues.
        String dev_size = entity.getDev_size();
        if (dev_size != null) {
            stmt.bindString(25, dev_size);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement. The two must stay identical, or a stored row would depend on which
     * statement type the base class used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileBean entity) {
        // Cleared for the same reason as above: unbound nullable fields must become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String file_show_name = entity.getFile_show_name();
        if (file_show_name != null) {
            stmt.bindString(4, file_show_name);
        }
 
        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(5, file_type);
        }
 
        String file_img_url = entity.getFile_img_url();
        if (file_img_url != null) {
            stmt.bindString(6, file_img_url);
        }
 
        String file_share_type = entity.getFile_share_type();
        if (file_share_type != null) {
            stmt.bindString(7, file_share_type);
        }
        stmt.bindLong(8, entity.getFile_action_num());
 
        String file_detail = entity.getFile_detail();
        if (file_detail != null) {
            stmt.bindString(9, file_detail);
        }
 
        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(10, file_size);
        }
        stmt.bindLong(11, entity.getFile_enable_down());
        stmt.bindLong(12, entity.getFile_check_state());
 
        String file_check_msg = entity.getFile_check_msg();
        if (file_check_msg != null) {
            stmt.bindString(13, file_check_msg);
        }
        stmt.bindLong(14, entity.getFile_down_num());
        stmt.bindLong(15, entity.getFile_comment_num());
 
        String file_start_num = entity.getFile_start_num();
        if (file_start_num != null) {
            stmt.bindString(16, file_start_num);
        }
        stmt.bindLong(17, entity.getFile_point());
 
        String file_password = entity.getFile_password();
        if (file_password != null) {
            stmt.bindString(18, file_password);
        }
 
        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(19, file_time);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(20, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(21, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(22, app_version);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(23, dev_id);
        }
 
        String dev_phone = entity.getDev_phone();
        if (dev_phone != null) {
            stmt.bindString(24, dev_phone);
        }
 
        String dev_size = entity.getDev_size();
        if (dev_size != null) {
            stmt.bindString(25, dev_size);
        }
    }

    /**
     * Called after an insert with the row id SQLite returned. Because _id is INTEGER PRIMARY KEY
     * it is the rowid, so setting it makes the object match its row; for example, the first insert
     * into an empty table gives rowId 1, and getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(FileBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(FileBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileBean entity) {
        // Dereferences entity, so it needs a non-null argument. A FileBean that has not been
        // inserted has a null id and returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because FileBean has setters, which updateKeyAfterInsert and the in-place
        // readEntity depend on.
        return true;
    }
    
    /**
     * Builds a new FileBean from one cursor row whose FILE_BEAN columns start at offset, so rows
     * with other columns in front can be read too; with offset 3, for example, file_id is read
     * from cursor column 4.
     */
    @Override
    public FileBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments go in ordinal order. Nullable columns are checked with isNull so
        // that SQL NULL stays null in the entity, while NOT NULL int columns are read directly
        // with getInt.
        FileBean entity = new FileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // file_show_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file_img_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_share_type
            cursor.getInt(offset + 7), // file_action_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // file_detail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // file_size
            cursor.getInt(offset + 10), // file_enable_down
            cursor.getInt(offset + 11), // file_check_state
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // file_check_msg
            cursor.getInt(offset + 13), // file_down_num
            cursor.getInt(offset + 14), // file_comment_num
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // file_start_num
            cursor.getInt(offset + 16), // file_point
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // file_password
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // file_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // app_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // app_packname
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // app_version
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dev_id
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dev_phone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // dev_size
        );
        return entity;
    }
     
    /**
     * Refills an existing FileBean from the row instead of creating one, and must read the same
     * offsets as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, FileBean entity, int offset) {
        // The id is set too, so the entity takes the key of the row it was refilled from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_show_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_img_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_share_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile_action_num(cursor.getInt(offset + 7));
        entity.setFile_detail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFile_size(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFile_enable_down(cursor.getInt(offset + 10));
        entity.setFile_check_state(cursor.getInt(offset + 11));
        entity.setFile_check_msg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFile_down_num(cursor.getInt(offset + 13));
        entity.setFile_comment_num(cursor.getInt(offset + 14));
        entity.setFile_start_num(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFile_point(cursor.getInt(offset + 16));
        entity.setFile_password(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFile_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setApp_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setApp_packname(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setApp_version(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDev_id(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDev_phone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDev_size(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, so the base class can learn a row's key without
        // building the entity; a NULL value gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
