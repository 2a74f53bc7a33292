/*
 * Maps RemoteGroupBean objects to the REMOTE_GROUP_BEAN table for greenDAO's AbstractDao, which
 * calls these hooks to write, read and key entities. Property ordinal n is cursor column offset+n
 * when reading and bind index n+1 when writing. Properties, createTable, both bindValues and both
 * readEntity methods must therefore change together. sortNum is the only primitive column, so it
 * is always written and read and is never null; the other fields map a null value to a NULL column
 * and back. After an insert, the row ID is copied into the entity as its Long key.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemoteGroupBeanDao extends AbstractDao<RemoteGroupBean, Long> {

    public static final String TABLENAME = "REMOTE_GROUP_BEAN";

    /**
     * Properties of entity RemoteGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteGroupID = new Property(1, String.class, "remoteGroupID", false, "REMOTE_GROUP_ID");
        public final static Property RemoteGroupName = new Property(2, String.class, "remoteGroupName", false, "REMOTE_GROUP_NAME");
        /**
         * int.class, not Integer, which matches the NOT NULL SORT_NUM column and the unconditional
         * bind and read below.
         */
        public final static Property SortNum = new Property(3, int.class, "sortNum", false, "SORT_NUM");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }


    public RemoteGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMOTE_GROUP_ID is UNIQUE, so an insert-or-replace with an existing group ID replaces
        // that group's row. SORT_NUM is NOT NULL, which the primitive int always satisfies.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_GROUP_ID\" TEXT UNIQUE ," + // 1: remoteGroupID
                "\"REMOTE_GROUP_NAME\" TEXT," + // 2: remoteGroupName
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 3: sortNum
                "\"TIME\" TEXT);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteGroupBean entity) {
        // Clearing first keeps each null field skipped below as NULL, not a value left over from a
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(2, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(3, remoteGroupName);
        }
        // sortNum is bound every time with no null check; a sortNum of 0 is stored as 0, not NULL.
        stmt.bindLong(4, entity.getSortNum());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for a raw Android SQLiteStatement; the bind
     * indexes must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(2, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(3, remoteGroupName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in column offset becomes a null key rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemoteGroupBean readEntity(Cursor cursor, int offset) {
        // sortNum is read with getInt and no isNull check, because the column is NOT NULL.
        RemoteGroupBean entity = new RemoteGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteGroupID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remoteGroupName
            cursor.getInt(offset + 3), // sortNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemoteGroupBean entity, int offset) {
        // Overwrites every field of an existing entity in place from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteGroupID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemoteGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNum(cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemoteGroupBean entity, long rowId) {
        // Stores the new row ID so later update or delete calls on this object find the row by
        // _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemoteGroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemoteGroupBean entity) {
        // Calls getId without a null check, so the entity must be non-null; getKey returns null
        // for a null entity instead.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao change entities in place, as updateKeyAfterInsert and the in-place
        // readEntity do.
        return true;
    }
    
}
