/*
 * Maps PuddingHistoryCache objects to rows of one SQLite table for greenDAO. Properties fixes each
 * field's ordinal, and that order has to match the column order in createTable, the bind indexes
 * in bindValues and the cursor offsets in readEntity. On insert greenDAO binds an entity through
 * bindValues and then hands back the new row id through updateKeyAfterInsert. On query it reads
 * rows back through readKey and readEntity. The static createTable and dropTable are called by the
 * database helper when the schema is created or upgraded.
 */
package com.minonix.rtoyapp.collection.model.historydao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO mapping of PuddingHistoryCache to the PUDDING_HISTORY_CACHE table, keyed by the Long key in column _id.
 */
public class PuddingHistoryCacheDao extends AbstractDao<PuddingHistoryCache, Long> {
    public static final String TABLENAME = "PUDDING_HISTORY_CACHE";

    /**
     * Ordinal n here matches bind index n + 1 and cursor column offset + n. For example FavoriteId
     * is ordinal 10, bound at 11 and read at offset + 10.
     */
    public static class Properties {
        /**
         * The only primary-key property, so greenDAO uses it for loads, updates and deletes by
         * key.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property HistroryId = new Property(1, long.class, "histroryId", false, "HISTRORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Resdb = new Property(3, String.class, "resdb", false, "RESDB");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property CurrentLength = new Property(5, String.class, "currentLength", false, "CURRENT_LENGTH");
        public final static Property Length = new Property(6, String.class, "length", false, "LENGTH");
        public final static Property ResId = new Property(7, int.class, "resId", false, "RES_ID");
        public final static Property AlbumId = new Property(8, int.class, "albumId", false, "ALBUM_ID");
        public final static Property AlbumImg = new Property(9, String.class, "albumImg", false, "ALBUM_IMG");
        public final static Property FavoriteId = new Property(10, int.class, "favoriteId", false, "FAVORITE_ID");
        public final static Property Available = new Property(11, String.class, "available", false, "AVAILABLE");
        public final static Property Favable = new Property(12, boolean.class, "favable", false, "FAVABLE");
    }

    /**
     * Builds the DAO without a session, so there is no session registration.
     */
    public PuddingHistoryCacheDao(DaoConfig config) {
        super(config);
    }

    public PuddingHistoryCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing true for ifNotExists makes the call harmless when the table already exists; with
     * false it fails if the table is present.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so a row inserted with
        // NULL there gets the next free id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"PUDDING_HISTORY_CACHE\" (\"_id\" INTEGER PRIMARY KEY ," +
                "\"HISTRORY_ID\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"RESDB\" TEXT," +
                "\"TIME\" TEXT," +
                "\"CURRENT_LENGTH\" TEXT," +
                "\"LENGTH\" TEXT," +
                "\"RES_ID\" INTEGER," +
                "\"ALBUM_ID\" INTEGER," +
                "\"ALBUM_IMG\" TEXT," +
                "\"FAVORITE_ID\" INTEGER," +
                "\"AVAILABLE\" TEXT," +
                "\"FAVABLE\" INTEGER" + ");");
    }

    /**
     * Passing true for ifExists avoids an error when the table is already gone. Dropping the table
     * deletes every cached row.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUDDING_HISTORY_CACHE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PuddingHistoryCache entity) {
        // The compiled statement is reused between entities. Clearing it first makes every index
        // left unbound below go in as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long key = entity.getKey();
        // A null key stays unbound and therefore NULL, which asks SQLite for a new row id.
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive fields are bound without a null check, so their columns always hold a number.
        stmt.bindLong(2, entity.getHistroryId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String resdb = entity.getResdb();
        if (resdb != null) {
            stmt.bindString(4, resdb);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        String currentLength = entity.getCurrentLength();
        if (currentLength != null) {
            stmt.bindString(6, currentLength);
        }
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(7, length);
        }
        stmt.bindLong(8, entity.getResId());
        stmt.bindLong(9, entity.getAlbumId());
        String albumImg = entity.getAlbumImg();
        if (albumImg != null) {
            stmt.bindString(10, albumImg);
        }
        stmt.bindLong(11, entity.getFavoriteId());
        String available = entity.getAvailable();
        if (available != null) {
            stmt.bindString(12, available);
        }
        // The boolean becomes 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getFavable() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id so that an unsaved key is not read as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PuddingHistoryCache readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it from the same columns as the overload below.
        PuddingHistoryCache entity = new PuddingHistoryCache();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PuddingHistoryCache entity, int offset) {
        // The offset is the cursor index of the key column, and the other fields follow it. With
        // offset 0, name is read from column 2 and favable from column 12.
        entity.setKey(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Primitive columns are read without an isNull check, matching bindValues, which always
        // writes them.
        entity.setHistroryId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResdb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentLength(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResId(cursor.getInt(offset + 7));
        entity.setAlbumId(cursor.getInt(offset + 8));
        entity.setAlbumImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFavoriteId(cursor.getInt(offset + 10));
        entity.setAvailable(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads as true.
        entity.setFavable(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(PuddingHistoryCache entity, long rowId) {
        // Writes the new row id into the entity so that later update or delete calls on the same
        // object hit this row.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PuddingHistoryCache entity) {
        // A null entity yields null rather than throwing.
        return entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows update() on these entities, which rewrites a row found by its key.
        return true;
    }
}
