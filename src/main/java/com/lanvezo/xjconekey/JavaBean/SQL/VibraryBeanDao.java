/*
 * Maps VibraryBean objects to rows of the VIBRARY_BEAN SQLite table for greenDAO. Properties fixes
 * each field's column name and ordinal. That ordinal is the cursor offset used when reading, and
 * the ordinal plus one is the statement index used when binding. The table definition, the
 * Properties list, both bindValues methods and both readEntity methods must therefore keep one
 * column order. AbstractDao drives these methods for insert, update, load and delete, and after an
 * insert it writes the generated row id back into the entity.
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
 * The key type Long matches VibraryBean.id and the "_id" column.
 */
public class VibraryBeanDao extends AbstractDao<VibraryBean, Long> {

    public static final String TABLENAME = "VIBRARY_BEAN";

    /**
     * Properties of entity VibraryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, and its column "_id" is the one SQLite assigns on
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property takes an ordinal, a type, a field name, a primary-key flag and a column
         * name. The ordinals 0 to 6 follow the CREATE TABLE order.
         */
        public final static Property VibraryID = new Property(1, String.class, "vibraryID", false, "VIBRARY_ID");
        public final static Property VibraryName = new Property(2, String.class, "vibraryName", false, "VIBRARY_NAME");
        public final static Property VibraryType = new Property(3, String.class, "vibraryType", false, "VIBRARY_TYPE");
        public final static Property VibraryValue = new Property(4, String.class, "vibraryValue", false, "VIBRARY_VALUE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
    }


    public VibraryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VibraryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement adds IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VIBRARY_ID is UNIQUE, so an insert-or-replace whose vibraryID matches an existing row
        // replaces that row even when the _id differs.
        db.execSQL("CREATE TABLE " + constraint + "\"VIBRARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIBRARY_ID\" TEXT UNIQUE ," + // 1: vibraryID
                "\"VIBRARY_NAME\" TEXT," + // 2: vibraryName
                "\"VIBRARY_TYPE\" TEXT," + // 3: vibraryType
                "\"VIBRARY_VALUE\" TEXT," + // 4: vibraryValue
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"REMARK\" TEXT);"); // 6: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIBRARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VibraryBean entity) {
        // Bindings are cleared first because the compiled statement is reused. Any field left
        // unbound below is then written as NULL rather than as a previous entity's value.
        stmt.clearBindings();
 
        // Binding indexes are 1-based and one above each Property ordinal: id goes to 1 and remark
        // to 7.
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, so on insert SQLite assigns the next _id.
            stmt.bindLong(1, id);
        }
 
        String vibraryID = entity.getVibraryID();
        if (vibraryID != null) {
            stmt.bindString(2, vibraryID);
        }
 
        String vibraryName = entity.getVibraryName();
        if (vibraryName != null) {
            stmt.bindString(3, vibraryName);
        }
 
        String vibraryType = entity.getVibraryType();
        if (vibraryType != null) {
            stmt.bindString(4, vibraryType);
        }
 
        String vibraryValue = entity.getVibraryValue();
        if (vibraryValue != null) {
            stmt.bindString(5, vibraryValue);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VibraryBean entity) {
        // This is the same binding as the DatabaseStatement overload, for the Android
        // SQLiteStatement, and the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vibraryID = entity.getVibraryID();
        if (vibraryID != null) {
            stmt.bindString(2, vibraryID);
        }
 
        String vibraryName = entity.getVibraryName();
        if (vibraryName != null) {
            stmt.bindString(3, vibraryName);
        }
 
        String vibraryType = entity.getVibraryType();
        if (vibraryType != null) {
            stmt.bindString(4, vibraryType);
        }
 
        String vibraryValue = entity.getVibraryValue();
        if (vibraryValue != null) {
            stmt.bindString(5, vibraryValue);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0, and a NULL column
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VibraryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query. Each
        // column is read at offset plus its ordinal, and NULL becomes null.
        VibraryBean entity = new VibraryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vibraryID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vibraryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vibraryType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vibraryValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VibraryBean entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVibraryID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVibraryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVibraryType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVibraryValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VibraryBean entity, long rowId) {
        // The new rowId becomes the entity's id, so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VibraryBean entity) {
        // A null entity yields null instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VibraryBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
