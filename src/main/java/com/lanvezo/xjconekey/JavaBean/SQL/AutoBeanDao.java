/*
 * Maps AutoBean objects to rows of the AUTO_BEAN SQLite table and back for greenDAO's AbstractDao,
 * keyed by the Long _id column. The column order must agree in three places: the Property
 * ordinals, the CREATE TABLE column list, and the bind indices and cursor offsets. A property with
 * ordinal n is bound at parameter n+1 and read at offset+n. The execute bean, image list and
 * action list are stored as TEXT through the three converter fields, which both bindValues
 * overloads and both readEntity methods share.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTO_BEAN".
*/
public class AutoBeanDao extends AbstractDao<AutoBean, Long> {

    /**
     * Table name the base class uses in its own SQL; it must match the name quoted in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "AUTO_BEAN";

    /**
     * Properties of entity AutoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key and maps to _id. Each ordinal is
         * also the position readEntity reads at offset+ordinal: SortNum, ordinal 15, is read from
         * offset+15 and bound at parameter 16.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property AutoType = new Property(2, String.class, "autoType", false, "AUTO_TYPE");
        public final static Property AutoName = new Property(3, String.class, "autoName", false, "AUTO_NAME");
        public final static Property AutoIcon = new Property(4, String.class, "autoIcon", false, "AUTO_ICON");
        public final static Property AutoRemark = new Property(5, String.class, "autoRemark", false, "AUTO_REMARK");
        public final static Property GroupID = new Property(6, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(7, String.class, "groupName", false, "GROUP_NAME");
        /**
         * RepeatNum, SortNum and the four boolean flags are primitives with no null state, so
         * their columns are NOT NULL and bindValues always binds them.
         */
        public final static Property RepeatNum = new Property(8, int.class, "repeatNum", false, "REPEAT_NUM");
        public final static Property IsAs = new Property(9, boolean.class, "isAs", false, "IS_AS");
        public final static Property IsEnable = new Property(10, boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsTop = new Property(11, boolean.class, "isTop", false, "IS_TOP");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserID = new Property(13, String.class, "userID", false, "USER_ID");
        public final static Property Password = new Property(14, String.class, "password", false, "PASSWORD");
        public final static Property SortNum = new Property(15, int.class, "sortNum", false, "SORT_NUM");
        /**
         * ExecuteBean, ImgList and ActionList are declared as String because the table holds them
         * as text, while the entity holds an object and lists that the converter fields translate.
         */
        public final static Property ExecuteBean = new Property(16, String.class, "executeBean", false, "EXECUTE_BEAN");
        public final static Property ImgList = new Property(17, String.class, "imgList", false, "IMG_LIST");
        public final static Property ActionList = new Property(18, String.class, "actionList", false, "ACTION_LIST");
        public final static Property IsQuickerAuto = new Property(19, boolean.class, "isQuickerAuto", false, "IS_QUICKER_AUTO");
        public final static Property BgColorRgb = new Property(20, String.class, "bgColorRgb", false, "BG_COLOR_RGB");
    }

    /**
     * One converter instance per DAO, reused for every row in both directions. A row survives a
     * round trip only if the text from convertToDatabaseValue can be read back by
     * convertToEntityProperty.
     */
    private final ExecuteBean_Converter executeBeanConverter = new ExecuteBean_Converter();
    private final String_Converter imgListConverter = new String_Converter();
    private final ActionBean_Converter actionListConverter = new ActionBean_Converter();

    public AutoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTO_ID is UNIQUE, so no two rows share an autoID, and an INSERT OR REPLACE with a
        // matching autoID replaces the old row even when the _id values differ. AUTOINCREMENT
        // keeps SQLite from reusing the _id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"AUTO_TYPE\" TEXT," + // 2: autoType
                "\"AUTO_NAME\" TEXT," + // 3: autoName
                "\"AUTO_ICON\" TEXT," + // 4: autoIcon
                "\"AUTO_REMARK\" TEXT," + // 5: autoRemark
                "\"GROUP_ID\" TEXT," + // 6: groupID
                "\"GROUP_NAME\" TEXT," + // 7: groupName
                "\"REPEAT_NUM\" INTEGER NOT NULL ," + // 8: repeatNum
                "\"IS_AS\" INTEGER NOT NULL ," + // 9: isAs
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 10: isEnable
                "\"IS_TOP\" INTEGER NOT NULL ," + // 11: isTop
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"USER_ID\" TEXT," + // 13: userID
                "\"PASSWORD\" TEXT," + // 14: password
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 15: sortNum
                "\"EXECUTE_BEAN\" TEXT," + // 16: executeBean
                "\"IMG_LIST\" TEXT," + // 17: imgList
                "\"ACTION_LIST\" TEXT," + // 18: actionList
                "\"IS_QUICKER_AUTO\" INTEGER NOT NULL ," + // 19: isQuickerAuto
                "\"BG_COLOR_RGB\" TEXT);"); // 20: bgColorRgb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same for the raw Android statement, so the two must
     * be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoBean entity) {
        // The statement is reused across entities and null fields are skipped rather than bound.
        // Without clearing first, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the next autoincrement
            // key on insert.
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getRepeatNum());
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        ExecuteBean executeBean = entity.getExecuteBean();
        if (executeBean != null) {
            // Object-valued fields go through their converters and are stored as text. A null
            // field stays NULL in the column and reads back as null without calling the converter.
            stmt.bindString(17, executeBeanConverter.convertToDatabaseValue(executeBean));
        }
 
        List imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoBean entity) {
        // Binds parameter for parameter exactly as the Database overload above, using
        // android.database.sqlite.SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getRepeatNum());
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        ExecuteBean executeBean = entity.getExecuteBean();
        if (executeBean != null) {
            stmt.bindString(17, executeBeanConverter.convertToDatabaseValue(executeBean));
        }
 
        List imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, so it is read at offset
        // itself; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @SuppressWarnings("unchecked")
    @Override
    public AutoBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+20 in ordinal order. The offset lets the same code
        // read the AUTO_BEAN columns when they start part-way through a wider result row. Nullable
        // text columns become null, and NULL converted columns skip their converter.
        AutoBean entity = new AutoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // autoIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // autoRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupName
            cursor.getInt(offset + 8), // repeatNum
            cursor.getShort(offset + 9) != 0, // isAs
            cursor.getShort(offset + 10) != 0, // isEnable
            cursor.getShort(offset + 11) != 0, // isTop
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // password
            cursor.getInt(offset + 15), // sortNum
            cursor.isNull(offset + 16) ? null : executeBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)), // executeBean
            cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // imgList
            cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // actionList
            cursor.getShort(offset + 19) != 0, // isQuickerAuto
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // bgColorRgb
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AutoBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column layout as
        // the creating readEntity. A field whose column is NULL is set to null rather than left
        // unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutoType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAutoRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepeatNum(cursor.getInt(offset + 8));
        entity.setIsAs(cursor.getShort(offset + 9) != 0);
        entity.setIsEnable(cursor.getShort(offset + 10) != 0);
        entity.setIsTop(cursor.getShort(offset + 11) != 0);
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSortNum(cursor.getInt(offset + 15));
        entity.setExecuteBean(cursor.isNull(offset + 16) ? null : executeBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setImgList(cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setActionList(cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setIsQuickerAuto(cursor.getShort(offset + 19) != 0);
        entity.setBgColorRgb(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AutoBean entity, long rowId) {
        // Copies the new row ID into the entity after an insert. An INTEGER PRIMARY KEY column is
        // the row's rowid, so rowId is the key: if the highest key ever used was 7, the inserted
        // entity gets id 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AutoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AutoBean entity) {
        // An entity counts as keyed only once its id is set, which updateKeyAfterInsert does after
        // an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this entity.
        return true;
    }
    
}
