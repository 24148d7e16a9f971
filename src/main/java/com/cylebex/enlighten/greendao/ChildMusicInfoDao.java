/*
 * Persists ChildMusicInfo rows through greenDAO's AbstractDao, keyed by an auto-incremented id.
 * Each row holds seventeen columns: text columns plus a not-null integer day, a playing flag and a
 * duration. Both bindValues overloads bind every column in Properties order. A nullable value is
 * left unbound when it is null, while the three primitive values are always bound. Both readEntity
 * methods read the columns back from a cursor starting at an offset. The insert row id is copied
 * into id, and getKey and hasKey report it.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.ChildMusicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ChildMusicInfo to the CHILD_MUSIC_INFO table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class ChildMusicInfoDao extends AbstractDao<ChildMusicInfo, Long> {

    public static final String TABLENAME = "CHILD_MUSIC_INFO";

    /**
     * Properties of entity ChildMusicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property ZhName = new Property(2, String.class, "zhName", false, "ZH_NAME");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property MusicName = new Property(4, String.class, "musicName", false, "MUSIC_NAME");
        public final static Property MusicCover = new Property(5, String.class, "musicCover", false, "MUSIC_COVER");
        public final static Property MusicLyricUrl = new Property(6, String.class, "musicLyricUrl", false, "MUSIC_LYRIC_URL");
        public final static Property MusicUrl = new Property(7, String.class, "musicUrl", false, "MUSIC_URL");
        public final static Property ShareImg = new Property(8, String.class, "shareImg", false, "SHARE_IMG");
        /**
         * Primitive int, so it can't be null and maps to a NOT NULL column.
         */
        public final static Property Day = new Property(9, int.class, "day", false, "DAY");
        public final static Property ThemeName = new Property(10, String.class, "themeName", false, "THEME_NAME");
        public final static Property Md5 = new Property(11, String.class, "md5", false, "MD5");
        /**
         * Stored as an integer 0 or 1 in a NOT NULL column.
         */
        public final static Property IsPlaying = new Property(12, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property CoverPath = new Property(13, String.class, "coverPath", false, "COVER_PATH");
        public final static Property LyricPath = new Property(14, String.class, "lyricPath", false, "LYRIC_PATH");
        public final static Property MusicPath = new Property(15, String.class, "musicPath", false, "MUSIC_PATH");
        /**
         * Primitive long stored as a NOT NULL integer column.
         */
        public final static Property Duration = new Property(16, long.class, "duration", false, "DURATION");
    }


    public ChildMusicInfoDao(DaoConfig config) {
        super(config);
    }

    public ChildMusicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running this against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column positions here must match the Properties ordinals and the fixed cursor offsets in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD_MUSIC_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lessonId
                "\"ZH_NAME\" TEXT," + // 2: zhName
                "\"TAG\" TEXT," + // 3: tag
                "\"MUSIC_NAME\" TEXT," + // 4: musicName
                "\"MUSIC_COVER\" TEXT," + // 5: musicCover
                "\"MUSIC_LYRIC_URL\" TEXT," + // 6: musicLyricUrl
                "\"MUSIC_URL\" TEXT," + // 7: musicUrl
                "\"SHARE_IMG\" TEXT," + // 8: shareImg
                "\"DAY\" INTEGER NOT NULL," + // 9: day
                "\"THEME_NAME\" TEXT," + // 10: themeName
                "\"MD5\" TEXT," + // 11: md5
                "\"IS_PLAYING\" INTEGER NOT NULL," + // 12: isPlaying
                "\"COVER_PATH\" TEXT," + // 13: coverPath
                "\"LYRIC_PATH\" TEXT," + // 14: lyricPath
                "\"MUSIC_PATH\" TEXT," + // 15: musicPath
                "\"DURATION\" INTEGER NOT NULL);"); // 16: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD_MUSIC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChildMusicInfo entity) {
        // Clearing first means every null text field is stored as NULL instead of a previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }
        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(5, musicName);
        }
        String musicCover = entity.getMusicCover();
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }
        String musicLyricUrl = entity.getMusicLyricUrl();
        if (musicLyricUrl != null) {
            stmt.bindString(7, musicLyricUrl);
        }
        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(8, musicUrl);
        }
        String shareImg = entity.getShareImg();
        if (shareImg != null) {
            stmt.bindString(9, shareImg);
        }
        // The int day is widened to long for binding; bind index 10 is ordinal 9 plus one.
        stmt.bindLong(10, entity.getDay());
        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(11, themeName);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        // Example: isPlaying true binds 1 at index 13, and false binds 0.
        stmt.bindLong(13, entity.getIsPlaying() ? 1L: 0L);
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(14, coverPath);
        }
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(15, lyricPath);
        }
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(16, musicPath);
        }
        // Example: duration has ordinal 16, so it binds at index 17 and is read at cursor offset +
        // 16.
        stmt.bindLong(17, entity.getDuration());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChildMusicInfo entity) {
        // Same bindings for a raw SQLiteStatement; a column change must be made in both overloads.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }
        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(5, musicName);
        }
        String musicCover = entity.getMusicCover();
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }
        String musicLyricUrl = entity.getMusicLyricUrl();
        if (musicLyricUrl != null) {
            stmt.bindString(7, musicLyricUrl);
        }
        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(8, musicUrl);
        }
        String shareImg = entity.getShareImg();
        if (shareImg != null) {
            stmt.bindString(9, shareImg);
        }
        // Primitive values have no null check, so they are bound on every call.
        stmt.bindLong(10, entity.getDay());
        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(11, themeName);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getIsPlaying() ? 1L: 0L);
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(14, coverPath);
        }
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(15, lyricPath);
        }
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(16, musicPath);
        }
        stmt.bindLong(17, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the id column for this entity's block of columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChildMusicInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order. NULL text columns become null, while the primitive
        // columns are read directly.
        ChildMusicInfo entity = new ChildMusicInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zhName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // musicName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicCover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // musicLyricUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // musicUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shareImg
            cursor.getInt(offset + 9), // day
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // themeName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // md5
            cursor.getShort(offset + 12) != 0, // isPlaying
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coverPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lyricPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // musicPath
            cursor.getLong(offset + 16) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChildMusicInfo entity, int offset) {
        // Overwrites every field of the given entity in place, the key included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZhName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMusicName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMusicCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMusicLyricUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMusicUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Reads day with the same offset as the constructing read.
        entity.setDay(cursor.getInt(offset + 9));
        entity.setThemeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMd5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Uses the same nonzero test as the constructing read.
        entity.setIsPlaying(cursor.getShort(offset + 12) != 0);
        entity.setCoverPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLyricPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMusicPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The last column, at offset + 16.
        entity.setDuration(cursor.getLong(offset + 16));
    }

    @Override
    public final Long updateKeyAfterInsert(ChildMusicInfo entity, long rowId) {
        // The SQLite row id becomes the entity's id, so hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChildMusicInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChildMusicInfo entity) {
        // True once id is set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated by key.
        return true;
    }

}
