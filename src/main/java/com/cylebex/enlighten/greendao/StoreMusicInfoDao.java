/*
 * Converts StoreMusicInfo objects to and from rows of a nine-column table keyed by an
 * autoincrementing integer column named _storeMusicId. The key goes through getId and setId, but
 * the other fields are read and assigned directly on the entity, so those fields must be visible
 * from this package. Binding and reading share one column order: the key, six nullable text
 * columns, vipLevel as REAL, then albumId as text. updateKeyAfterInsert copies the new row id into
 * the entity after an insert.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.StoreMusicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StoreMusicInfo to the STORE_MUSIC_INFO table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class StoreMusicInfoDao extends AbstractDao<StoreMusicInfo, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "STORE_MUSIC_INFO";

    /**
     * Properties of entity StoreMusicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property id maps to _storeMusicId. SQLite compares column names without regard
         * to case, so a key column named _id would collide with the _ID text column at ordinal 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_storeMusicId");
        /**
         * A plain nullable text column, not the key.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property MusicPath = new Property(5, String.class, "musicPath", false, "MUSIC_PATH");
        public final static Property ContentUrl = new Property(6, String.class, "contentUrl", false, "CONTENT_URL");
        /**
         * The only primitive field; it is stored in a NOT NULL REAL column.
         */
        public final static Property VipLevel = new Property(7, double.class, "vipLevel", false, "VIP_LEVEL");
        public final static Property AlbumId = new Property(8, String.class, "albumId", false, "ALBUM_ID");
    }


    public StoreMusicInfoDao(DaoConfig config) {
        super(config);
    }

    public StoreMusicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_MUSIC_INFO\" (" + //
                "\"_storeMusicId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_ID\" TEXT," + // 1: _id
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT," + // 3: url
                "\"COVER\" TEXT," + // 4: cover
                "\"MUSIC_PATH\" TEXT," + // 5: musicPath
                "\"CONTENT_URL\" TEXT," + // 6: contentUrl
                "\"VIP_LEVEL\" REAL NOT NULL," + // 7: vipLevel
                "\"ALBUM_ID\" TEXT);"); // 8: albumId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_MUSIC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StoreMusicInfo entity) {
        // Resets all parameters to NULL so that null fields skipped below don't inherit values
        // from an earlier binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks a new key on insert.
            stmt.bindLong(1, id);
        }
        // Fields are read directly rather than through getters; the text _id goes to parameter 2,
        // one place after the key.
        String _id = entity._id;
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.url;
        if (url != null) {
            stmt.bindString(4, url);
        }
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String musicPath = entity.musicPath;
        if (musicPath != null) {
            stmt.bindString(6, musicPath);
        }
        String contentUrl = entity.contentUrl;
        if (contentUrl != null) {
            stmt.bindString(7, contentUrl);
        }
        // vipLevel is bound with no null check because a double is never null and its column is
        // NOT NULL.
        stmt.bindDouble(8, entity.vipLevel);
        String albumId = entity.albumId;
        if (albumId != null) {
            stmt.bindString(9, albumId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, StoreMusicInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the two in
        // step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String _id = entity._id;
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.url;
        if (url != null) {
            stmt.bindString(4, url);
        }
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String musicPath = entity.musicPath;
        if (musicPath != null) {
            stmt.bindString(6, musicPath);
        }
        String contentUrl = entity.contentUrl;
        if (contentUrl != null) {
            stmt.bindString(7, contentUrl);
        }
        stmt.bindDouble(8, entity.vipLevel);
        String albumId = entity.albumId;
        if (albumId != null) {
            stmt.bindString(9, albumId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StoreMusicInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset: with offset 0, vipLevel comes
        // from column 7 and albumId from column 8. Only vipLevel is read without an isNull check.
        StoreMusicInfo entity = new StoreMusicInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contentUrl
            cursor.getDouble(offset + 7), // vipLevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // albumId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StoreMusicInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Assigns the fields directly, mirroring how bindValues reads them.
        entity._id = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.url = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cover = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.musicPath = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.contentUrl = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.vipLevel = cursor.getDouble(offset + 7);
        entity.albumId = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    @Override
    public final Long updateKeyAfterInsert(StoreMusicInfo entity, long rowId) {
        // For example, a rowId of 12 sets id to 12 and returns 12 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreMusicInfo entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreMusicInfo entity) {
        // True once id is set, either by the caller or after an insert; the entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Constant true: entities of this type are changed by direct field assignment in the
        // in-place readEntity.
        return true;
    }

}
