/*
 * Maps ShareBean objects to rows of the SHARE_BEAN SQLite table and back, through greenDAO's
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the 1-based
 * bind positions in both bindValues methods and the cursor offsets in both readEntity methods all
 * describe the same 22-column layout, so adding or moving a column means changing all of them
 * together. Writes go through bindValues, reads go through readKey and readEntity, and after an
 * insert updateKeyAfterInsert copies the new row id back into the entity. The Long "_id" is the
 * primary key; the text columns may be NULL, while the int and boolean columns are stored NOT
 * NULL.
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
 * DAO for table "SHARE_BEAN".
*/
public class ShareBeanDao extends AbstractDao<ShareBean, Long> {

    public static final String TABLENAME = "SHARE_BEAN";

    /**
     * Properties of entity ShareBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag and the
         * column name. The ordinal equals the column's position in createTable and the cursor
         * offset used by readEntity, so Id at ordinal 0 is read from offset + 0 and bound at
         * position 1. Only Id is flagged as the primary key, and it maps to the "_id" column
         * rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Script_id is declared UNIQUE in createTable, so at most one row can hold a given
         * non-null value, and an insert-or-replace with a duplicate value replaces the old row.
         */
        public final static Property Script_id = new Property(1, String.class, "script_id", false, "SCRIPT_ID");
        public final static Property Script_type_code = new Property(2, String.class, "script_type_code", false, "SCRIPT_TYPE_CODE");
        public final static Property Account_id = new Property(3, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Script_name = new Property(4, String.class, "script_name", false, "SCRIPT_NAME");
        public final static Property Script_type_id = new Property(5, String.class, "script_type_id", false, "SCRIPT_TYPE_ID");
        public final static Property Script_img = new Property(6, String.class, "script_img", false, "SCRIPT_IMG");
        public final static Property Script_note = new Property(7, String.class, "script_note", false, "SCRIPT_NOTE");
        public final static Property Script_context = new Property(8, String.class, "script_context", false, "SCRIPT_CONTEXT");
        public final static Property Script_size = new Property(9, String.class, "script_size", false, "SCRIPT_SIZE");
        public final static Property Script_pwd = new Property(10, String.class, "script_pwd", false, "SCRIPT_PWD");
        public final static Property Script_action_sum = new Property(11, String.class, "script_action_sum", false, "SCRIPT_ACTION_SUM");
        public final static Property User_scene = new Property(12, String.class, "user_scene", false, "USER_SCENE");
        public final static Property Phone_size = new Property(13, String.class, "phone_size", false, "PHONE_SIZE");
        public final static Property Soft_code = new Property(14, String.class, "soft_code", false, "SOFT_CODE");
        public final static Property Soft_version_code = new Property(15, String.class, "soft_version_code", false, "SOFT_VERSION_CODE");
        /**
         * Enabled_down and Checked_flag are stored as INTEGER: bindValues writes 1L or 0L, and
         * readEntity reads any non-zero value back as true.
         */
        public final static Property Enabled_down = new Property(16, boolean.class, "enabled_down", false, "ENABLED_DOWN");
        public final static Property Need_acc_point = new Property(17, int.class, "need_acc_point", false, "NEED_ACC_POINT");
        public final static Property Down_sum = new Property(18, int.class, "down_sum", false, "DOWN_SUM");
        public final static Property Checked_flag = new Property(19, boolean.class, "checked_flag", false, "CHECKED_FLAG");
        public final static Property Date = new Property(20, String.class, "date", false, "DATE");
        public final static Property Grade_num = new Property(21, int.class, "grade_num", false, "GRADE_NUM");
    }


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public ShareBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to the DaoSession passed in.
     */
    public ShareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing when the table already exists; with false it fails if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so it is SQLite's rowid, and with AUTOINCREMENT a row
        // inserted with NULL there gets a value larger than any used before in this table. The
        // five int and boolean columns are NOT NULL because their Java fields are primitives and
        // bindValues always binds them, while every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCRIPT_ID\" TEXT UNIQUE ," + // 1: script_id
                "\"SCRIPT_TYPE_CODE\" TEXT," + // 2: script_type_code
                "\"ACCOUNT_ID\" TEXT," + // 3: account_id
                "\"SCRIPT_NAME\" TEXT," + // 4: script_name
                "\"SCRIPT_TYPE_ID\" TEXT," + // 5: script_type_id
                "\"SCRIPT_IMG\" TEXT," + // 6: script_img
                "\"SCRIPT_NOTE\" TEXT," + // 7: script_note
                "\"SCRIPT_CONTEXT\" TEXT," + // 8: script_context
                "\"SCRIPT_SIZE\" TEXT," + // 9: script_size
                "\"SCRIPT_PWD\" TEXT," + // 10: script_pwd
                "\"SCRIPT_ACTION_SUM\" TEXT," + // 11: script_action_sum
                "\"USER_SCENE\" TEXT," + // 12: user_scene
                "\"PHONE_SIZE\" TEXT," + // 13: phone_size
                "\"SOFT_CODE\" TEXT," + // 14: soft_code
                "\"SOFT_VERSION_CODE\" TEXT," + // 15: soft_version_code
                "\"ENABLED_DOWN\" INTEGER NOT NULL ," + // 16: enabled_down
                "\"NEED_ACC_POINT\" INTEGER NOT NULL ," + // 17: need_acc_point
                "\"DOWN_SUM\" INTEGER NOT NULL ," + // 18: down_sum
                "\"CHECKED_FLAG\" INTEGER NOT NULL ," + // 19: checked_flag
                "\"DATE\" TEXT," + // 20: date
                "\"GRADE_NUM\" INTEGER NOT NULL );"); // 21: grade_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives "DROP TABLE IF EXISTS", which succeeds even when the table is
        // absent; with false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared insert or update statement, where bind position n
     * holds the column at ordinal n - 1. The statement is reused between calls, so clearBindings
     * must run first: any position skipped below because its value is null then stays NULL instead
     * of keeping the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareBean entity) {
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so the insert stores NULL in "_id" and SQLite
        // assigns the next row id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable string follows the same pattern: a non-null value is bound at its
        // position, and a null one is skipped and ends up NULL in the row.
        String script_id = entity.getScript_id();
        if (script_id != null) {
            stmt.bindString(2, script_id);
        }
 
        String script_type_code = entity.getScript_type_code();
        if (script_type_code != null) {
            stmt.bindString(3, script_type_code);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(4, account_id);
        }
 
        String script_name = entity.getScript_name();
        if (script_name != null) {
            stmt.bindString(5, script_name);
        }
 
        String script_type_id = entity.getScript_type_id();
        if (script_type_id != null) {
            stmt.bindString(6, script_type_id);
        }
 
        String script_img = entity.getScript_img();
        if (script_img != null) {
            stmt.bindString(7, script_img);
        }
 
        String script_note = entity.getScript_note();
        if (script_note != null) {
            stmt.bindString(8, script_note);
        }
 
        String script_context = entity.getScript_context();
        if (script_context != null) {
            stmt.bindString(9, script_context);
        }
 
        String script_size = entity.getScript_size();
        if (script_size != null) {
            stmt.bindString(10, script_size);
        }
 
        String script_pwd = entity.getScript_pwd();
        if (script_pwd != null) {
            stmt.bindString(11, script_pwd);
        }
 
        String script_action_sum = entity.getScript_action_sum();
        if (script_action_sum != null) {
            stmt.bindString(12, script_action_sum);
        }
 
        String user_scene = entity.getUser_scene();
        if (user_scene != null) {
            stmt.bindString(13, user_scene);
        }
 
        String phone_size = entity.getPhone_size();
        if (phone_size != null) {
            stmt.bindString(14, phone_size);
        }
 
        String soft_code = entity.getSoft_code();
        if (soft_code != null) {
            stmt.bindString(15, soft_code);
        }
 
        String soft_version_code = entity.getSoft_version_code();
        if (soft_version_code != null) {
            stmt.bindString(16, soft_version_code);
        }
        // The booleans become 1L or 0L. The primitive ints at positions 18, 19 and 22 are widened
        // to long and are always bound, which matches their NOT NULL columns.
        stmt.bindLong(17, entity.getEnabled_down() ? 1L: 0L);
        stmt.bindLong(18, entity.getNeed_acc_point());
        stmt.bindLong(19, entity.getDown_sum());
        stmt.bindLong(20, entity.getChecked_flag() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(21, date);
        }
        stmt.bindLong(22, entity.getGrade_num());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement. The two overloads must keep identical positions, so a change to one has to
     * be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String script_id = entity.getScript_id();
        if (script_id != null) {
            stmt.bindString(2, script_id);
        }
 
        String script_type_code = entity.getScript_type_code();
        if (script_type_code != null) {
            stmt.bindString(3, script_type_code);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(4, account_id);
        }
 
        String script_name = entity.getScript_name();
        if (script_name != null) {
            stmt.bindString(5, script_name);
        }
 
        String script_type_id = entity.getScript_type_id();
        if (script_type_id != null) {
            stmt.bindString(6, script_type_id);
        }
 
        String script_img = entity.getScript_img();
        if (script_img != null) {
            stmt.bindString(7, script_img);
        }
 
        String script_note = entity.getScript_note();
        if (script_note != null) {
            stmt.bindString(8, script_note);
        }
 
        String script_context = entity.getScript_context();
        if (script_context != null) {
            stmt.bindString(9, script_context);
        }
 
        String script_size = entity.getScript_size();
        if (script_size != null) {
            stmt.bindString(10, script_size);
        }
 
        String script_pwd = entity.getScript_pwd();
        if (script_pwd != null) {
            stmt.bindString(11, script_pwd);
        }
 
        String script_action_sum = entity.getScript_action_sum();
        if (script_action_sum != null) {
            stmt.bindString(12, script_action_sum);
        }
 
        String user_scene = entity.getUser_scene();
        if (user_scene != null) {
            stmt.bindString(13, user_scene);
        }
 
        String phone_size = entity.getPhone_size();
        if (phone_size != null) {
            stmt.bindString(14, phone_size);
        }
 
        String soft_code = entity.getSoft_code();
        if (soft_code != null) {
            stmt.bindString(15, soft_code);
        }
 
        String soft_version_code = entity.getSoft_version_code();
        if (soft_version_code != null) {
            stmt.bindString(16, soft_version_code);
        }
        stmt.bindLong(17, entity.getEnabled_down() ? 1L: 0L);
        stmt.bindLong(18, entity.getNeed_acc_point());
        stmt.bindLong(19, entity.getDown_sum());
        stmt.bindLong(20, entity.getChecked_flag() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(21, date);
        }
        stmt.bindLong(22, entity.getGrade_num());
    }

    /**
     * Reads only the primary key, which is the first of the entity's columns in the cursor. The
     * offset lets those columns start later in the row; for example, offset 3 reads "_id" from
     * cursor column 3. A NULL value gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShareBean readEntity(Cursor cursor, int offset) {
        // Builds a new ShareBean by passing all 22 columns to its constructor in ordinal order, so
        // the constructor's parameter order must match the Properties ordinals. Nullable columns
        // are tested with isNull first, so a NULL id becomes a null Long. Booleans are read as
        // shorts: a stored 1 gives true and 0 gives false.
        ShareBean entity = new ShareBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // script_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // script_type_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // account_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // script_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // script_type_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // script_img
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // script_note
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // script_context
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // script_size
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // script_pwd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // script_action_sum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_scene
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // phone_size
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // soft_code
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // soft_version_code
            cursor.getShort(offset + 16) != 0, // enabled_down
            cursor.getInt(offset + 17), // need_acc_point
            cursor.getInt(offset + 18), // down_sum
            cursor.getShort(offset + 19) != 0, // checked_flag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // date
            cursor.getInt(offset + 21) // grade_num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShareBean entity, int offset) {
        // Refills an existing entity in place from the cursor row instead of creating a new one.
        // It uses the same offsets and null handling as the constructing readEntity, and the two
        // must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScript_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScript_type_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccount_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScript_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScript_type_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScript_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScript_note(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScript_context(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScript_size(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScript_pwd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScript_action_sum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_scene(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhone_size(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSoft_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSoft_version_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A stored 0 maps to false; any other value, such as 1, maps to true.
        entity.setEnabled_down(cursor.getShort(offset + 16) != 0);
        entity.setNeed_acc_point(cursor.getInt(offset + 17));
        entity.setDown_sum(cursor.getInt(offset + 18));
        entity.setChecked_flag(cursor.getShort(offset + 19) != 0);
        entity.setDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGrade_num(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShareBean entity, long rowId) {
        // Receives the row id SQLite returned for the insert. Because "_id" is the rowid, that
        // value is the new primary key: an entity inserted with a null id and stored as row 7 has
        // id 7 afterwards, and 7 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShareBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShareBean entity) {
        // True when the entity already carries a primary key, for example after it was read from
        // the table or inserted; expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on ShareBean rows, keyed by "_id".
        return true;
    }
    
}
