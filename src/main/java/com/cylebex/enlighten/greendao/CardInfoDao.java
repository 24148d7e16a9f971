/*
 * Persists CardInfo rows through greenDAO's AbstractDao, keyed by an auto-incremented cardId. The
 * rest of each row is seven text columns and a not-null watched flag. Both bindValues overloads
 * bind the same nine parameters in column order. Both readEntity methods map the cursor columns
 * back, starting at an offset. After an insert, the row id is copied into cardId, and getKey and
 * hasKey read it from there. createTable and dropTable run plain SQL on a Database and share the
 * table name and column order with the Properties table.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.CardInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CardInfo to the CARD_INFO table, keyed by the Long cardId. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class CardInfoDao extends AbstractDao<CardInfo, Long> {

    public static final String TABLENAME = "CARD_INFO";

    /**
     * Properties of entity CardInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key lives in column "_cardId", not "_id".
         */
        public final static Property CardId = new Property(0, Long.class, "cardId", true, "_cardId");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Mean = new Property(2, String.class, "mean", false, "MEAN");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoCover = new Property(4, String.class, "videoCover", false, "VIDEO_COVER");
        /**
         * A plain text column whose property name only resembles a key; the primary key is CardId.
         */
        public final static Property _id = new Property(5, String.class, "_id", false, "_ID");
        public final static Property VideoPath = new Property(6, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CoverPath = new Property(7, String.class, "coverPath", false, "COVER_PATH");
        /**
         * Primitive boolean, so it never holds null and maps to a NOT NULL integer column.
         */
        public final static Property IsWatched = new Property(8, boolean.class, "isWatched", false, "IS_WATCHED");
    }


    public CardInfoDao(DaoConfig config) {
        super(config);
    }

    public CardInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running this against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads use fixed cursor
        // offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_INFO\" (" + //
                "\"_cardId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cardId
                "\"WORD\" TEXT," + // 1: word
                "\"MEAN\" TEXT," + // 2: mean
                "\"VIDEO_URL\" TEXT," + // 3: videoUrl
                "\"VIDEO_COVER\" TEXT," + // 4: videoCover
                "\"_ID\" TEXT," + // 5: _id
                "\"VIDEO_PATH\" TEXT," + // 6: videoPath
                "\"COVER_PATH\" TEXT," + // 7: coverPath
                "\"IS_WATCHED\" INTEGER NOT NULL);"); // 8: isWatched
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CardInfo entity) {
        // Clearing removes the previous entity's values, so null fields are stored as NULL.
        stmt.clearBindings();
        Long cardId = entity.getCardId();
        // A null cardId leaves parameter 1 unbound, letting AUTOINCREMENT pick the key.
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        String mean = entity.getMean();
        if (mean != null) {
            stmt.bindString(3, mean);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(5, videoCover);
        }
        // The accessor names follow the property "_id", which is why they read get_id and set_id.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(6, _id);
        }
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(7, videoPath);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(8, coverPath);
        }
        // Example: true binds 1 and false binds 0 at index 9, the bind index for ordinal 8.
        stmt.bindLong(9, entity.getIsWatched() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CardInfo entity) {
        // Same bindings for a raw SQLiteStatement; keep both overloads in step when columns
        // change.
        stmt.clearBindings();
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        String mean = entity.getMean();
        if (mean != null) {
            stmt.bindString(3, mean);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(5, videoCover);
        }
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(6, _id);
        }
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(7, videoPath);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(8, coverPath);
        }
        stmt.bindLong(9, entity.getIsWatched() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the cardId column, whatever position the entity's columns start at in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CardInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so a new column must be added here and in the
        // table definition at the same position.
        CardInfo entity = new CardInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cardId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mean
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoCover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // _id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // coverPath
            cursor.getShort(offset + 8) != 0 // isWatched
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CardInfo entity, int offset) {
        // Overwrites every field of the given entity, including the key.
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMean(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.set_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCoverPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Uses the same nonzero test as the constructing read.
        entity.setIsWatched(cursor.getShort(offset + 8) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(CardInfo entity, long rowId) {
        // The row id from the insert becomes the card's key.
        entity.setCardId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardInfo entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardInfo entity) {
        // True once cardId is set, for example after updateKeyAfterInsert.
        return entity.getCardId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated by key.
        return true;
    }

}
