/*
 * Maps MusicInfo objects to rows of the MUSIC_INFO SQLite table through greenDAO. It is built on
 * three matching orders. The column order in createTable, the Properties ordinals, and the bind
 * and cursor indexes used by the read and write methods must all agree. Writes go through
 * bindValues, where each field binds to its ordinal plus one. Reads go through readEntity, which
 * reads column offset plus ordinal. After an insert, updateKeyAfterInsert copies the new row id
 * back into musicId, and getKey and hasKey read that same value.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.MusicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MusicInfoDao extends AbstractDao<MusicInfo, Long> {

    /**
     * Must match the table name that createTable and dropTable write out by hand, because those
     * statements do not use this constant.
     */
    public static final String TABLENAME = "MUSIC_INFO";

    /**
     * Properties of entity MusicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which createTable, bindValues and readEntity
         * all depend on. MusicId is the only property with the primary-key flag set to true, and
         * it maps to the "_musicId" column.
         */
        public final static Property MusicId = new Property(0, Long.class, "musicId", true, "_musicId");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Lyric = new Property(3, String.class, "lyric", false, "LYRIC");
        public final static Property LyricUrl = new Property(4, String.class, "lyricUrl", false, "LYRIC_URL");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property CoverSqur = new Property(6, String.class, "coverSqur", false, "COVER_SQUR");
        public final static Property AlbumId = new Property(7, String.class, "albumId", false, "ALBUM_ID");
        public final static Property Gmt_create = new Property(8, String.class, "gmt_create", false, "GMT_CREATE");
        public final static Property Gmt_modified = new Property(9, String.class, "gmt_modified", false, "GMT_MODIFIED");
        /**
         * Primitive fields such as this int get NOT NULL columns, so they are always bound and
         * read back without a null check.
         */
        public final static Property Is_deleted = new Property(10, int.class, "is_deleted", false, "IS_DELETED");
        /**
         * This property is separate from the primary key. It is an ordinary nullable text column,
         * "_ID", at ordinal 11.
         */
        public final static Property _id = new Property(11, String.class, "_id", false, "_ID");
        public final static Property __v = new Property(12, int.class, "__v", false, "__V");
        public final static Property Duration = new Property(13, long.class, "duration", false, "DURATION");
        public final static Property CoverPath = new Property(14, String.class, "coverPath", false, "COVER_PATH");
        public final static Property LyricPath = new Property(15, String.class, "lyricPath", false, "LYRIC_PATH");
        public final static Property MusicPath = new Property(16, String.class, "musicPath", false, "MUSIC_PATH");
        /**
         * Boolean properties are stored in INTEGER columns as 1 for true and 0 for false.
         */
        public final static Property IsPlaying = new Property(17, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property IsFavorite = new Property(18, boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property BackgroundPicture = new Property(19, String.class, "backgroundPicture", false, "BACKGROUND_PICTURE");
        /**
         * A double stored in a REAL NOT NULL column and bound with bindDouble.
         */
        public final static Property VipLevel = new Property(20, double.class, "vipLevel", false, "VIP_LEVEL");
        public final static Property IsLock = new Property(21, boolean.class, "isLock", false, "IS_LOCK");
    }


    public MusicInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the DaoSession to AbstractDao along with the config.
     */
    public MusicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing if MUSIC_INFO already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order. Because "_musicId" is INTEGER PRIMARY
        // KEY AUTOINCREMENT, SQLite assigns the id whenever it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_INFO\" (" + //
                "\"_musicId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: musicId
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"LYRIC\" TEXT," + // 3: lyric
                "\"LYRIC_URL\" TEXT," + // 4: lyricUrl
                "\"COVER\" TEXT," + // 5: cover
                "\"COVER_SQUR\" TEXT," + // 6: coverSqur
                "\"ALBUM_ID\" TEXT," + // 7: albumId
                "\"GMT_CREATE\" TEXT," + // 8: gmt_create
                "\"GMT_MODIFIED\" TEXT," + // 9: gmt_modified
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 10: is_deleted
                "\"_ID\" TEXT," + // 11: _id
                "\"__V\" INTEGER NOT NULL ," + // 12: __v
                "\"DURATION\" INTEGER NOT NULL ," + // 13: duration
                "\"COVER_PATH\" TEXT," + // 14: coverPath
                "\"LYRIC_PATH\" TEXT," + // 15: lyricPath
                "\"MUSIC_PATH\" TEXT," + // 16: musicPath
                "\"IS_PLAYING\" INTEGER NOT NULL ," + // 17: isPlaying
                "\"IS_FAVORITE\" INTEGER NOT NULL ," + // 18: isFavorite
                "\"BACKGROUND_PICTURE\" TEXT," + // 19: backgroundPicture
                "\"VIP_LEVEL\" REAL NOT NULL ," + // 20: vipLevel
                "\"IS_LOCK\" INTEGER NOT NULL );"); // 21: isLock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table succeeds silently instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MusicInfo entity) {
        // Clearing first matters because the statement may be reused. Any field skipped below for
        // being null must end up as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // A null musicId is left unbound, so the key becomes NULL and SQLite generates a new id
        // for the insert.
        Long musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }
 
        // Every nullable String follows this pattern: it is bound at ordinal plus one only when it
        // is non-null, and otherwise it is stored as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(4, lyric);
        }
 
        String lyricUrl = entity.getLyricUrl();
        if (lyricUrl != null) {
            stmt.bindString(5, lyricUrl);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String coverSqur = entity.getCoverSqur();
        if (coverSqur != null) {
            stmt.bindString(7, coverSqur);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(8, albumId);
        }
 
        String gmt_create = entity.getGmt_create();
        if (gmt_create != null) {
            stmt.bindString(9, gmt_create);
        }
 
        String gmt_modified = entity.getGmt_modified();
        if (gmt_modified != null) {
            stmt.bindString(10, gmt_modified);
        }
        // Primitive values are always bound. The index is the ordinal plus one because SQLite
        // parameters start at 1, so is_deleted at ordinal 10 binds to parameter 11.
        stmt.bindLong(11, entity.getIs_deleted());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(12, _id);
        }
        stmt.bindLong(13, entity.get__v());
        stmt.bindLong(14, entity.getDuration());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(15, coverPath);
        }
 
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(16, lyricPath);
        }
 
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(17, musicPath);
        }
        // Booleans are converted by hand to 1L or 0L to fit the INTEGER column.
        stmt.bindLong(18, entity.getIsPlaying() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFavorite() ? 1L: 0L);
 
        String backgroundPicture = entity.getBackgroundPicture();
        if (backgroundPicture != null) {
            stmt.bindString(20, backgroundPicture);
        }
        // vipLevel is bound as a floating-point value at parameter 21, which is ordinal 20 plus
        // one.
        stmt.bindDouble(21, entity.getVipLevel());
        stmt.bindLong(22, entity.getIsLock() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MusicInfo entity) {
        // This overload takes Android's own SQLiteStatement but binds exactly the same parameters
        // as the DatabaseStatement version above. A change to one must be copied to the other.
        stmt.clearBindings();
 
        Long musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(4, lyric);
        }
 
        String lyricUrl = entity.getLyricUrl();
        if (lyricUrl != null) {
            stmt.bindString(5, lyricUrl);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String coverSqur = entity.getCoverSqur();
        if (coverSqur != null) {
            stmt.bindString(7, coverSqur);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(8, albumId);
        }
 
        String gmt_create = entity.getGmt_create();
        if (gmt_create != null) {
            stmt.bindString(9, gmt_create);
        }
 
        String gmt_modified = entity.getGmt_modified();
        if (gmt_modified != null) {
            stmt.bindString(10, gmt_modified);
        }
        stmt.bindLong(11, entity.getIs_deleted());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(12, _id);
        }
        stmt.bindLong(13, entity.get__v());
        stmt.bindLong(14, entity.getDuration());
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(15, coverPath);
        }
 
        String lyricPath = entity.getLyricPath();
        if (lyricPath != null) {
            stmt.bindString(16, lyricPath);
        }
 
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(17, musicPath);
        }
        stmt.bindLong(18, entity.getIsPlaying() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFavorite() ? 1L: 0L);
 
        String backgroundPicture = entity.getBackgroundPicture();
        if (backgroundPicture != null) {
            stmt.bindString(20, backgroundPicture);
        }
        stmt.bindDouble(21, entity.getVipLevel());
        stmt.bindLong(22, entity.getIsLock() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. A NULL key becomes
        // null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MusicInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the MusicInfo constructor's parameter order. Each column is read at
        // offset plus ordinal, so with offset 3 the name comes from cursor column 4. Only nullable
        // columns check isNull; NOT NULL primitives are read directly.
        MusicInfo entity = new MusicInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // musicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lyric
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lyricUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverSqur
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // albumId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gmt_create
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gmt_modified
            cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // _id
            cursor.getInt(offset + 12), // __v
            cursor.getLong(offset + 13), // duration
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // coverPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lyricPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // musicPath
            cursor.getShort(offset + 17) != 0, // isPlaying
            cursor.getShort(offset + 18) != 0, // isFavorite
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // backgroundPicture
            cursor.getDouble(offset + 20), // vipLevel
            cursor.getShort(offset + 21) != 0 // isLock
        );
        // Returns a fresh object built entirely from the current cursor row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicInfo entity, int offset) {
        // Overwrites every field of an existing entity in place from the current row, using the
        // same offset and ordinal rules as the constructor-based readEntity.
        entity.setMusicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLyric(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLyricUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverSqur(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbumId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGmt_create(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGmt_modified(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No isNull check is needed because IS_DELETED is declared NOT NULL.
        entity.setIs_deleted(cursor.getInt(offset + 10));
        entity.set_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.set__v(cursor.getInt(offset + 12));
        entity.setDuration(cursor.getLong(offset + 13));
        entity.setCoverPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLyricPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMusicPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.setIsPlaying(cursor.getShort(offset + 17) != 0);
        entity.setIsFavorite(cursor.getShort(offset + 18) != 0);
        entity.setBackgroundPicture(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVipLevel(cursor.getDouble(offset + 20));
        entity.setIsLock(cursor.getShort(offset + 21) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MusicInfo entity, long rowId) {
        // The row id SQLite returns for the insert becomes the entity's musicId. For example,
        // rowId 42 sets musicId to 42, and later updates and deletes find the row by that value.
        entity.setMusicId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMusicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicInfo entity) {
        // Returns true once musicId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getMusicId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to apply updates to entities that were already loaded.
        return true;
    }
    
}
