/*
 * Persists BuryData as an auto-incremented id plus one JSON text column, through greenDAO's
 * AbstractDao. The two bindValues overloads write the same two parameters for the two statement
 * types. The read methods rebuild or refill an entity from a cursor row, starting at a given
 * column offset. After an insert, the new row id is written back into the entity, which is what
 * getKey and hasKey then report. createTable and dropTable are static and run plain SQL on a
 * Database.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.BuryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BuryData to the BURY_DATA table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class BuryDataDao extends AbstractDao<BuryData, Long> {

    public static final String TABLENAME = "BURY_DATA";

    /**
     * Properties of entity BuryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; it is stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonString = new Property(1, String.class, "jsonString", false, "JSON_STRING");
    }


    public BuryDataDao(DaoConfig config) {
        super(config);
    }

    public BuryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating the table when it already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, an insert with an unbound id lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"BURY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JSON_STRING\" TEXT);"); // 1: jsonString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BURY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BuryData entity) {
        // Clearing first makes a null field reach the table as NULL. Without it, binding an entity
        // with jsonString and then one without would reuse the first value at index 2.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BuryData entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuryData readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields rather than 0 or an empty string.
        BuryData entity = new BuryData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonString
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuryData entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(BuryData entity, long rowId) {
        // Copies the SQLite row id into the entity, so getKey and hasKey see the assigned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuryData entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuryData entity) {
        // True once an id is set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated by key.
        return true;
    }

}
