/*
 * Converts TeachInfo objects to and from rows of an eleven-column table: an autoincrementing
 * integer key _id followed by ten nullable text columns. The key goes through getId and setId,
 * while the ten text fields are read and assigned directly on the entity. bindValues writes
 * parameters 1 to 11 in column order, and readEntity reads the same columns from a cursor offset.
 * An added column must therefore be placed consistently in createTable, Properties, both
 * bindValues overloads and both readEntity overloads. After an insert, updateKeyAfterInsert copies
 * the new row id into the entity.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.TeachInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TeachInfo to the TEACH_INFO table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class TeachInfoDao extends AbstractDao<TeachInfo, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TEACH_INFO";

    /**
     * Properties of entity TeachInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks id as the primary key, stored in the lowercase _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after the key is a nullable String stored as TEXT.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ZhName = new Property(2, String.class, "zhName", false, "ZH_NAME");
        public final static Property ThemeName = new Property(3, String.class, "themeName", false, "THEME_NAME");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        public final static Property MusicCover = new Property(5, String.class, "musicCover", false, "MUSIC_COVER");
        public final static Property MusicIntro = new Property(6, String.class, "musicIntro", false, "MUSIC_INTRO");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Md5 = new Property(8, String.class, "md5", false, "MD5");
        public final static Property MusicPath = new Property(9, String.class, "musicPath", false, "MUSIC_PATH");
        public final static Property DurationStr = new Property(10, String.class, "durationStr", false, "DURATION_STR");
    }


    public TeachInfoDao(DaoConfig config) {
        super(config);
    }

    public TeachInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEACH_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ZH_NAME\" TEXT," + // 2: zhName
                "\"THEME_NAME\" TEXT," + // 3: themeName
                "\"TAG\" TEXT," + // 4: tag
                "\"MUSIC_COVER\" TEXT," + // 5: musicCover
                "\"MUSIC_INTRO\" TEXT," + // 6: musicIntro
                "\"URL\" TEXT," + // 7: url
                "\"MD5\" TEXT," + // 8: md5
                "\"MUSIC_PATH\" TEXT," + // 9: musicPath
                "\"DURATION_STR\" TEXT);"); // 10: durationStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACH_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TeachInfo entity) {
        // Resets all parameters to NULL so that skipped null fields don't keep values from a
        // previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Text fields are read directly and bound only when they are non-null; for example, a null
        // tag leaves index 5 as SQL NULL.
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String zhName = entity.zhName;
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String themeName = entity.themeName;
        if (themeName != null) {
            stmt.bindString(4, themeName);
        }
        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        String musicCover = entity.musicCover;
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }
        String musicIntro = entity.musicIntro;
        if (musicIntro != null) {
            stmt.bindString(7, musicIntro);
        }
        String url = entity.url;
        if (url != null) {
            stmt.bindString(8, url);
        }
        String md5 = entity.md5;
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
        String musicPath = entity.musicPath;
        if (musicPath != null) {
            stmt.bindString(10, musicPath);
        }
        // durationStr is the last column, so it takes the final parameter, 11.
        String durationStr = entity.durationStr;
        if (durationStr != null) {
            stmt.bindString(11, durationStr);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TeachInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a change to one
        // overload must be made to the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String zhName = entity.zhName;
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String themeName = entity.themeName;
        if (themeName != null) {
            stmt.bindString(4, themeName);
        }
        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        String musicCover = entity.musicCover;
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }
        String musicIntro = entity.musicIntro;
        if (musicIntro != null) {
            stmt.bindString(7, musicIntro);
        }
        String url = entity.url;
        if (url != null) {
            stmt.bindString(8, url);
        }
        String md5 = entity.md5;
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
        String musicPath = entity.musicPath;
        if (musicPath != null) {
            stmt.bindString(10, musicPath);
        }
        String durationStr = entity.durationStr;
        if (durationStr != null) {
            stmt.bindString(11, durationStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeachInfo readEntity(Cursor cursor, int offset) {
        // Reads eleven consecutive columns starting at offset, in constructor order: with offset
        // 2, id comes from column 2 and durationStr from column 12. Each isNull check turns SQL
        // NULL into Java null.
        TeachInfo entity = new TeachInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zhName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // themeName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicCover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // musicIntro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // md5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // musicPath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // durationStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeachInfo entity, int offset) {
        // Refills an existing entity in place: the key goes through setId and the text fields are
        // assigned directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.zhName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.themeName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.tag = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.musicCover = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.musicIntro = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.url = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.md5 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.musicPath = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.durationStr = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    @Override
    public final Long updateKeyAfterInsert(TeachInfo entity, long rowId) {
        // rowId equals the new _id because _id aliases the rowid; for example, rowId 5 sets id to
        // 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeachInfo entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeachInfo entity) {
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
