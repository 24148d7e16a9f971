/*
 * Maps Content objects to rows of the CONTENT table for greenDAO, which calls these methods during
 * inserts, loads and key bookkeeping. createTable and dropTable manage the table itself; the
 * bindValues pair writes an entity's three fields into an insert or update statement, and the
 * readEntity pair and readKey read them back from a cursor by position. The Properties ordinals,
 * the column order in createTable, the bind indexes and the cursor offsets all describe the same
 * three-column layout. They must change together, or values land in the wrong columns. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.Content;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTENT".
 */
public class ContentDao extends AbstractDao<Content, Long> {

    public static final String TABLENAME = "CONTENT";

    /**
     * Properties of entity Content.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the entity key; it is written at bind index
         * 1 and read at cursor offset + 0.
         */
        public final static Property _ContentMusicId = new Property(0, Long.class, "_ContentMusicId", true, "_ContentMusicId");
        public final static Property LyricPath = new Property(1, String.class, "lyricPath", false, "LYRIC_PATH");
        /**
         * Despite its name, this maps to an ordinary TEXT column, not the primary key.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "_ID");
    }


    public ContentDao(DaoConfig config) {
        super(config);
    }
    
    public ContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table is a no-op
        // instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse a key, even one freed by deletion; the column
        // order here must match the Property ordinals because reads go by position.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT\" (" + //
                "\"_ContentMusicId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _ContentMusicId
                "\"LYRIC_PATH\" TEXT," + // 1: lyricPath
                "\"_ID\" TEXT);"); // 2: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Content entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // keeping a value left from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long _ContentMusicId = entity.get_ContentMusicId();
        if (_ContentMusicId != null) {
            stmt.bindLong(1, _ContentMusicId);
        }
 
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(2, lyricPath);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload for the platform statement type; both must
     * stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Content entity) {
        stmt.clearBindings();
 
        Long _ContentMusicId = entity.get_ContentMusicId();
        if (_ContentMusicId != null) {
            stmt.bindLong(1, _ContentMusicId);
        }
 
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(2, lyricPath);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding this entity's first column, so the key is read from
        // there; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Content readEntity(Cursor cursor, int offset) {
        // With offset 3, for example, the key comes from column 3, lyricPath from 4 and _id from
        // 5; each NULL becomes a Java null.
        Content entity = new Content( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _ContentMusicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lyricPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // _id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Content entity, int offset) {
        // Refills an existing object in place, using the same positions as the constructor-based
        // readEntity.
        entity.set_ContentMusicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLyricPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Content entity, long rowId) {
        // The row id SQLite returns equals the INTEGER PRIMARY KEY value, so storing it lets later
        // updates and deletes find this row.
        entity.set_ContentMusicId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Content entity) {
        // A null entity yields a null key here, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.get_ContentMusicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Content entity) {
        // A null key means SQLite assigns the id on insert.
        return entity.get_ContentMusicId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that Content objects can be written back into, for example
        // by updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
