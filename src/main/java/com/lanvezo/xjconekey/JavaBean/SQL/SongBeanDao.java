/*
 * Maps SongBean objects to rows of the SONG_BEAN SQLite table and back, through greenDAO's
 * AbstractDao base class. The eight Properties ordinals, the createTable column order, the bind
 * positions and the readEntity cursor offsets share one layout, so they must change together.
 * Inserts and updates bind entity fields in bindValues, queries rebuild entities in readEntity,
 * and updateKeyAfterInsert writes the assigned row id back into the entity. Only "_id" is the key;
 * the four text columns may be NULL and the primitive columns may not.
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
 * DAO for table "SONG_BEAN".
*/
public class SongBeanDao extends AbstractDao<SongBean, Long> {

    public static final String TABLENAME = "SONG_BEAN";

    /**
     * Properties of entity SongBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 match the createTable column order and the readEntity offsets, and the
         * bind positions are ordinal + 1, so Size at ordinal 6 is bound at position 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SONG_ID is declared UNIQUE, so no two rows can share a non-null songID.
         */
        public final static Property SongID = new Property(1, String.class, "songID", false, "SONG_ID");
        public final static Property Singer = new Property(2, String.class, "singer", false, "SINGER");
        public final static Property Song = new Property(3, String.class, "song", false, "SONG");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        /**
         * Size is a long written with bindLong and read with getLong, so values beyond the int
         * range keep their value; Duration is an int.
         */
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property IsLove = new Property(7, boolean.class, "isLove", false, "IS_LOVE");
    }


    public SongBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is the rowid, and AUTOINCREMENT gives a NULL-key insert a value above any used
        // before. DURATION, SIZE and IS_LOVE are NOT NULL because their fields are primitives that
        // bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SONG_ID\" TEXT UNIQUE ," + // 1: songID
                "\"SINGER\" TEXT," + // 2: singer
                "\"SONG\" TEXT," + // 3: song
                "\"PATH\" TEXT," + // 4: path
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"IS_LOVE\" INTEGER NOT NULL );"); // 7: isLove
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the reused statement at positions ordinal + 1. clearBindings runs first so that a null
     * field, which is skipped below, is stored as NULL rather than the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBean entity) {
        stmt.clearBindings();
 
        // A null id leaves "_id" NULL, so SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String songID = entity.getSongID();
        if (songID != null) {
            stmt.bindString(2, songID);
        }
 
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
 
        String song = entity.getSong();
        if (song != null) {
            stmt.bindString(4, song);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        // Duration and size are always bound; isLove becomes 1L for true and 0L for false.
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getIsLove() ? 1L: 0L);
    }

    /**
     * Same binding for a plain Android SQLiteStatement; it must keep the same positions as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String songID = entity.getSongID();
        if (songID != null) {
            stmt.bindString(2, songID);
        }
 
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
 
        String song = entity.getSong();
        if (song != null) {
            stmt.bindString(4, song);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getIsLove() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of the entity's columns, starting at offset; a NULL value
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SongBean readEntity(Cursor cursor, int offset) {
        // Passes the eight columns to the SongBean constructor in ordinal order. Only the nullable
        // columns are checked with isNull, and IS_LOVE is true for any non-zero value.
        SongBean entity = new SongBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // songID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // song
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getInt(offset + 5), // duration
            cursor.getLong(offset + 6), // size
            cursor.getShort(offset + 7) != 0 // isLove
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SongBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSongID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSong(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setIsLove(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SongBean entity, long rowId) {
        // The returned rowId is the new "_id"; an insert stored as row 12 leaves the entity with
        // id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SongBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SongBean entity) {
        // True once the entity has an id; expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update SongBean rows by "_id".
        return true;
    }
    
}
