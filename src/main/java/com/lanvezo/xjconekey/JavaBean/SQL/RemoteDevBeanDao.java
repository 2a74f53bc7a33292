/*
 * Maps RemoteDevBean objects to rows of the REMOTE_DEV_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and queries. Column order ties
 * everything together: Property ordinal n is cursor column offset+n in readKey and readEntity, and
 * bind parameter n+1 in both bindValues overloads. createTable must declare the columns in that
 * same order. Adding or moving a field therefore means changing Properties, createTable, both
 * bindValues and both readEntity methods together. After an insert, the new row ID is written back
 * into the entity, so later updates and deletes can find its row by _id.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemoteDevBeanDao extends AbstractDao<RemoteDevBean, Long> {

    public static final String TABLENAME = "REMOTE_DEV_BEAN";

    /**
     * Properties of entity RemoteDevBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; "_id" holds the Long key that getKey returns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteID = new Property(1, String.class, "remoteID", false, "REMOTE_ID");
        public final static Property RemoteName = new Property(2, String.class, "remoteName", false, "REMOTE_NAME");
        public final static Property RemoteBrand = new Property(3, String.class, "remoteBrand", false, "REMOTE_BRAND");
        public final static Property RemoteModel = new Property(4, String.class, "remoteModel", false, "REMOTE_MODEL");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property RemoteGroupID = new Property(6, String.class, "remoteGroupID", false, "REMOTE_GROUP_ID");
        public final static Property RemoteGroupName = new Property(7, String.class, "remoteGroupName", false, "REMOTE_GROUP_NAME");
    }


    public RemoteDevBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteDevBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMOTE_ID is UNIQUE, so an INSERT OR REPLACE whose remoteID matches a stored row deletes
        // that row and inserts a new one, even when the entity's id is null. SQLite treats NULLs
        // as distinct under UNIQUE, so several rows may still have a NULL REMOTE_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_DEV_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT UNIQUE ," + // 1: remoteID
                "\"REMOTE_NAME\" TEXT," + // 2: remoteName
                "\"REMOTE_BRAND\" TEXT," + // 3: remoteBrand
                "\"REMOTE_MODEL\" TEXT," + // 4: remoteModel
                "\"DETAIL\" TEXT," + // 5: detail
                "\"REMOTE_GROUP_ID\" TEXT," + // 6: remoteGroupID
                "\"REMOTE_GROUP_NAME\" TEXT);"); // 7: remoteGroupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_DEV_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteDevBean entity) {
        // The statement can be reused for several entities; clearing it first leaves every null
        // field skipped below bound as NULL, not holding the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(2, remoteID);
        }
 
        String remoteName = entity.getRemoteName();
        if (remoteName != null) {
            stmt.bindString(3, remoteName);
        }
 
        String remoteBrand = entity.getRemoteBrand();
        if (remoteBrand != null) {
            stmt.bindString(4, remoteBrand);
        }
 
        String remoteModel = entity.getRemoteModel();
        if (remoteModel != null) {
            stmt.bindString(5, remoteModel);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(7, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(8, remoteGroupName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteDevBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(2, remoteID);
        }
 
        String remoteName = entity.getRemoteName();
        if (remoteName != null) {
            stmt.bindString(3, remoteName);
        }
 
        String remoteBrand = entity.getRemoteBrand();
        if (remoteBrand != null) {
            stmt.bindString(4, remoteBrand);
        }
 
        String remoteModel = entity.getRemoteModel();
        if (remoteModel != null) {
            stmt.bindString(5, remoteModel);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(7, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(8, remoteGroupName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; the isNull test turns a NULL there into a null
        // key rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemoteDevBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so one cursor row can carry more
        // than one entity's columns; every column is checked with isNull so NULLs come back as
        // null fields.
        RemoteDevBean entity = new RemoteDevBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remoteName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remoteBrand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remoteModel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remoteGroupID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remoteGroupName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemoteDevBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping, overwriting every
        // field, including those stored as NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemoteName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemoteBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemoteModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemoteGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemoteGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemoteDevBean entity, long rowId) {
        // Copies the SQLite row ID into the entity, so the same object can then be passed to
        // update or delete, which find rows by _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemoteDevBean entity) {
        // Null-safe, unlike hasKey, which calls getId directly and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemoteDevBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities may be changed in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}
