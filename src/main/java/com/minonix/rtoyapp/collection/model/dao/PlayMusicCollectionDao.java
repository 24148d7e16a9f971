/*
 * greenDAO AbstractDao subclass for PlayMusicCollection. Properties fixes the order of the 16
 * columns, and createTable, bindValues and readEntity all follow that order. Statement indexes in
 * bindValues are 1-based while cursor reads start from the given offset, so column n is bound at n
 * + 1 and read at offset + n. An insert with a null key leaves _id unbound so SQLite assigns a row
 * id, which updateKeyAfterInsert copies back into the entity.
 */
package com.minonix.rtoyapp.collection.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO mapping of PlayMusicCollection to the PLAY_MUSIC_COLLECTION table, keyed by the Long key in column _id.
 */
public class PlayMusicCollectionDao extends AbstractDao<PlayMusicCollection, Long> {
    /**
     * createTable and dropTable spell the same name out literally.
     */
    public static final String TABLENAME = "PLAY_MUSIC_COLLECTION";

    /**
     * Ordinals 0 to 15 follow column order: read at offset + ordinal, bound at ordinal + 1.
     */
    public static class Properties {
        /**
         * The only primary key, on _id INTEGER PRIMARY KEY, which in SQLite is the rowid.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Act = new Property(2, String.class, "act", false, "ACT");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Pid = new Property(4, int.class, "pid", false, "PID");
        public final static Property PlayType = new Property(5, String.class, "playType", false, "PLAY_TYPE");
        public final static Property Thumb = new Property(6, String.class, "thumb", false, "THUMB");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Length = new Property(9, String.class, "length", false, "LENGTH");
        public final static Property Favoriteid = new Property(10, int.class, "favoriteid", false, "FAVORITEID");
        public final static Property Resdb = new Property(11, String.class, "resdb", false, "RESDB");
        public final static Property CatetoryName = new Property(12, String.class, "catetoryName", false, "CATETORY_NAME");
        /**
         * The column name USERID has no underscore, unlike PLAY_TYPE or CATETORY_NAME.
         */
        public final static Property UserId = new Property(13, String.class, "userId", false, "USERID");
        /**
         * Stored as an INTEGER 0 or 1.
         */
        public final static Property CurrentData = new Property(14, boolean.class, "currentData", false, "CURRENT_DATA");
        public final static Property Version = new Property(15, int.class, "version", false, "VERSION");
    }

    /**
     * The constructor CollectionPlayMusicManager uses, without a session.
     */
    public PlayMusicCollectionDao(DaoConfig config) {
        super(config);
    }

    public PlayMusicCollectionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists the statement adds IF NOT EXISTS, so running it on an existing table does
     * not fail.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match Properties and the bind and read indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_MUSIC_COLLECTION\" (\"_id\" INTEGER PRIMARY KEY ," +
                "\"ID\" INTEGER," +
                "\"ACT\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"PID\" INTEGER," +
                "\"PLAY_TYPE\" TEXT," +
                "\"THUMB\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"URL\" TEXT," +
                "\"LENGTH\" TEXT," +
                "\"FAVORITEID\" INTEGER," +
                "\"RESDB\" TEXT," +
                "\"CATETORY_NAME\" TEXT," +
                "\"USERID\" TEXT," +
                "\"CURRENT_DATA\" INTEGER," +
                "\"VERSION\" INTEGER" + ");");
    }

    /**
     * With ifExists, dropping a missing table does not fail.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_MUSIC_COLLECTION\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PlayMusicCollection entity) {
        // Clearing first means any index left unbound becomes NULL rather than keeping a previous
        // row's value.
        stmt.clearBindings();
        Long key = entity.getKey();
        // A null key leaves _id NULL so SQLite picks the next rowid.
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive fields are always bound; an unset one is stored as 0.
        stmt.bindLong(2, entity.getId());
        String act = entity.getAct();
        if (act != null) {
            stmt.bindString(3, act);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindLong(5, entity.getPid());
        String playType = entity.getPlayType();
        if (playType != null) {
            stmt.bindString(6, playType);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(7, thumb);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(10, length);
        }
        stmt.bindLong(11, entity.getFavoriteid());
        String resdb = entity.getResdb();
        if (resdb != null) {
            stmt.bindString(12, resdb);
        }
        String catetoryName = entity.getCatetoryName();
        if (catetoryName != null) {
            stmt.bindString(13, catetoryName);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
        // Written as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(15, entity.isCurrentData() ? 1L : 0L);
        stmt.bindLong(16, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PlayMusicCollection readEntity(Cursor cursor, int offset) {
        PlayMusicCollection entity = new PlayMusicCollection();
        // Builds an empty entity and fills it through the three-argument readEntity.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayMusicCollection entity, int offset) {
        entity.setKey(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Primitive columns are read without a null check, so a NULL there reads as 0.
        entity.setId(cursor.getInt(offset + 1));
        entity.setAct(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPid(cursor.getInt(offset + 4));
        entity.setPlayType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumb(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLength(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFavoriteid(cursor.getInt(offset + 10));
        entity.setResdb(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCatetoryName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCurrentData(cursor.getShort(offset + 14) != 0);
        entity.setVersion(cursor.getInt(offset + 15));
    }

    @Override
    protected Long updateKeyAfterInsert(PlayMusicCollection entity, long rowId) {
        // Stores the new rowid in the entity, e.g. the first insert into an empty table gives key
        // 1.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayMusicCollection entity) {
        // A null entity yields null instead of throwing.
        return entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO update entities that carry a key.
        return true;
    }
}
