/*
 * Maps NoticBean objects to rows of the NOTIC_BEAN table for greenDAO's generic AbstractDao, which
 * builds insert, update, delete and query on top of these hooks. Properties fixes each field's
 * column position, bindValues writes an entity into a prepared statement at those positions plus
 * one, and readEntity rebuilds an entity from a cursor at the same positions, so all three must
 * change together when a column is added or moved. The Long id is the primary key, filled in after
 * insert by updateKeyAfterInsert.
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
 * DAO for table "NOTIC_BEAN".
 */
public class NoticBeanDao extends AbstractDao<NoticBean, Long> {

    public static final String TABLENAME = "NOTIC_BEAN";

    /**
     * Properties of entity NoticBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the row, which readEntity adds to the
         * cursor offset; the fourth marks Id as the primary key mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property NoticID = new Property(2, int.class, "noticID", false, "NOTIC_ID");
        public final static Property NoticName = new Property(3, String.class, "noticName", false, "NOTIC_NAME");
        public final static Property NoticType = new Property(4, String.class, "noticType", false, "NOTIC_TYPE");
        public final static Property NoticDetail = new Property(5, String.class, "noticDetail", false, "NOTIC_DETAIL");
        public final static Property IsEnable = new Property(6, boolean.class, "isEnable", false, "IS_ENABLE");
    }


    public NoticBeanDao(DaoConfig config) {
        super(config);
    }

    public NoticBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // AUTO_ID is UNIQUE, so SQLite's INSERT OR REPLACE deletes any older row with the same
        // autoID; the two NOT NULL columns hold the primitive fields, which bindValues binds on
        // every call.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"NOTIC_ID\" INTEGER NOT NULL ," + // 2: noticID
                "\"NOTIC_NAME\" TEXT," + // 3: noticName
                "\"NOTIC_TYPE\" TEXT," + // 4: noticType
                "\"NOTIC_DETAIL\" TEXT," + // 5: noticDetail
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 6: isEnable
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticBean entity) {
        // Clearing first matters because greenDAO reuses statements: a null field is skipped and
        // must read as NULL rather than the previous entity's value. Bind slots are one-based, so
        // autoID at position 1 binds to slot 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
        stmt.bindLong(3, entity.getNoticID());

        String noticName = entity.getNoticName();
        if (noticName != null) {
            stmt.bindString(4, noticName);
        }

        String noticType = entity.getNoticType();
        if (noticType != null) {
            stmt.bindString(5, noticType);
        }

        String noticDetail = entity.getNoticDetail();
        if (noticDetail != null) {
            stmt.bindString(6, noticDetail);
        }
        // The boolean is stored as 1 or 0, matching the INTEGER NOT NULL column.
        stmt.bindLong(7, entity.getIsEnable() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticBean entity) {
        // Same binding as the DatabaseStatement variant, for the platform statement type; the two
        // must be kept identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
        stmt.bindLong(3, entity.getNoticID());

        String noticName = entity.getNoticName();
        if (noticName != null) {
            stmt.bindString(4, noticName);
        }

        String noticType = entity.getNoticType();
        if (noticType != null) {
            stmt.bindString(5, noticType);
        }

        String noticDetail = entity.getNoticDetail();
        if (noticDetail != null) {
            stmt.bindString(6, noticDetail);
        }
        stmt.bindLong(7, entity.getIsEnable() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public NoticBean readEntity(Cursor cursor, int offset) {
        // Nullable text columns become null, not empty strings; IS_ENABLE reads as true for any
        // nonzero value, so a stored 1 becomes true and 0 becomes false.
        NoticBean entity = new NoticBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
                cursor.getInt(offset + 2), // noticID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noticName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // noticType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // noticDetail
                cursor.getShort(offset + 6) != 0 // isEnable
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, NoticBean entity, int offset) {
        // Refills an existing instance in place, using the same positions as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticID(cursor.getInt(offset + 2));
        entity.setNoticName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoticType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNoticDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsEnable(cursor.getShort(offset + 6) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(NoticBean entity, long rowId) {
        // Writes the SQLite row ID back into the entity, so after the first insert into a new
        // table the bean's id becomes 1 and later update or delete calls can find its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(NoticBean entity) {
        // Returns null for a null entity, while hasKey below expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(NoticBean entity) {
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update calls for this entity, which locate the row by its id key.
        return true;
    }

}
