/*
 * Persists DurationReportRequestInfo objects in a two-column table that pairs a numeric key with a
 * text column named JSON_STRING. greenDAO drives these methods. The bindValues overloads write the
 * entity into a statement, the readEntity pair and readKey read it back by cursor position, and
 * updateKeyAfterInsert stores the row id SQLite assigns. The property ordinals, the column order
 * in createTable, the bind indexes and the cursor offsets describe one layout and must change
 * together.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.mrc.DurationReportRequestInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DURATION_REPORT_REQUEST_INFO".
 */
public class DurationReportRequestInfoDao extends AbstractDao<DurationReportRequestInfo, Long> {

    public static final String TABLENAME = "DURATION_REPORT_REQUEST_INFO";

    /**
     * Properties of entity DurationReportRequestInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is stored in a column named _id, at position 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonString = new Property(1, String.class, "jsonString", false, "JSON_STRING");
    }


    public DurationReportRequestInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DurationReportRequestInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an already present table is skipped instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT aliases SQLite's rowid, so after the highest
        // row is deleted its id may be given to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"DURATION_REPORT_REQUEST_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JSON_STRING\" TEXT);"); // 1: jsonString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DURATION_REPORT_REQUEST_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DurationReportRequestInfo entity) {
        // A null id or jsonString is left unbound, so clearing first makes it NULL rather than a
        // value left from an earlier entity.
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

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type; keep both identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DurationReportRequestInfo entity) {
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
        // offset marks where this entity's columns start in the cursor; the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DurationReportRequestInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, the id comes from column 0 and jsonString from column 1; NULL columns
        // become Java nulls.
        DurationReportRequestInfo entity = new DurationReportRequestInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonString
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DurationReportRequestInfo entity, int offset) {
        // Refills an existing object using the same positions as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DurationReportRequestInfo entity, long rowId) {
        // The returned row id is the _id value, so storing it makes the entity addressable for
        // later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DurationReportRequestInfo entity) {
        // Returns null for a null entity; hasKey, by contrast, needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DurationReportRequestInfo entity) {
        // A null id means SQLite chooses the key on insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that these objects can be modified in place, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
