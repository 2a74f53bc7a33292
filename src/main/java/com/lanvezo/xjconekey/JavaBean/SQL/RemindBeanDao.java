/*
 * Maps RemindBean objects to rows of the REMIND_BEAN table as greenDAO's AbstractDao for that
 * entity, supplying the hooks the base class calls to bind, read and key rows. Properties gives
 * each field its column position; bindValues binds those positions plus one, and both readEntity
 * methods read them from the cursor offset, so the three must stay in lockstep. After an insert
 * the generated row ID is copied into the bean's id.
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
 * DAO for table "REMIND_BEAN".
 */
public class RemindBeanDao extends AbstractDao<RemindBean, Long> {

    public static final String TABLENAME = "REMIND_BEAN";

    /**
     * Properties of entity RemindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are column positions relative to the cursor offset; only Id is the
         * primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemindID = new Property(1, String.class, "remindID", false, "REMIND_ID");
        public final static Property RemindType = new Property(2, String.class, "remindType", false, "REMIND_TYPE");
        public final static Property Timer = new Property(3, String.class, "timer", false, "TIMER");
        public final static Property RemindDetail = new Property(4, String.class, "remindDetail", false, "REMIND_DETAIL");
        public final static Property HasRemind = new Property(5, boolean.class, "hasRemind", false, "HAS_REMIND");
    }


    public RemindBeanDao(DaoConfig config) {
        super(config);
    }

    public RemindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REMIND_ID is UNIQUE, so an insertOrReplace with a repeated remindID replaces the old
        // row; HAS_REMIND is the one NOT NULL column, matching the primitive boolean that
        // bindValues binds on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMIND_ID\" TEXT UNIQUE ," + // 1: remindID
                "\"REMIND_TYPE\" TEXT," + // 2: remindType
                "\"TIMER\" TEXT," + // 3: timer
                "\"REMIND_DETAIL\" TEXT," + // 4: remindDetail
                "\"HAS_REMIND\" INTEGER NOT NULL );"); // 5: hasRemind
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindBean entity) {
        // Clearing first keeps a null field from inheriting the last bound value, because a
        // skipped bind must leave SQL NULL in a reused statement. Slots are one-based: remindID,
        // position 1, goes to slot 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String remindID = entity.getRemindID();
        if (remindID != null) {
            stmt.bindString(2, remindID);
        }

        String remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindString(3, remindType);
        }

        String timer = entity.getTimer();
        if (timer != null) {
            stmt.bindString(4, timer);
        }

        String remindDetail = entity.getRemindDetail();
        if (remindDetail != null) {
            stmt.bindString(5, remindDetail);
        }
        // The flag is bound on every call, as 1 for true or 0 for false.
        stmt.bindLong(6, entity.getHasRemind() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindBean entity) {
        // Duplicate of the DatabaseStatement variant for Android's SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String remindID = entity.getRemindID();
        if (remindID != null) {
            stmt.bindString(2, remindID);
        }

        String remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindString(3, remindType);
        }

        String timer = entity.getTimer();
        if (timer != null) {
            stmt.bindString(4, timer);
        }

        String remindDetail = entity.getRemindDetail();
        if (remindDetail != null) {
            stmt.bindString(5, remindDetail);
        }
        stmt.bindLong(6, entity.getHasRemind() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the cursor offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RemindBean readEntity(Cursor cursor, int offset) {
        // Null text columns stay null; HAS_REMIND is true for any nonzero value, so a stored 0
        // reads as false.
        RemindBean entity = new RemindBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remindID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remindType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timer
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remindDetail
                cursor.getShort(offset + 5) != 0 // hasRemind
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RemindBean entity, int offset) {
        // Overwrites all six fields of an existing bean from the cursor, so nothing set on it
        // earlier survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemindType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemindDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasRemind(cursor.getShort(offset + 5) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RemindBean entity, long rowId) {
        // Copies the SQLite row ID into the bean, so a bean inserted with a null id carries its
        // new key afterwards, for example 1 for the first row of a new table.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RemindBean entity) {
        // A null entity has no key and gives null.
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
    public boolean hasKey(RemindBean entity) {
        // True only once id has been set, by an insert or by reading the row from the table.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity, which target the row by id.
        return true;
    }

}
