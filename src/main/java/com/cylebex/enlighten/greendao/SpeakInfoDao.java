/*
 * Converts SpeakInfo objects to and from rows of an eleven-column table. The first column, _id, is
 * an autoincrementing integer key, and the other ten are nullable text. The bindValues overloads
 * write fields into statement parameters 1 to 11, and the readEntity overloads read them back by
 * cursor offset, so all of them must keep the same column order. After an insert,
 * updateKeyAfterInsert copies SQLite's new row id into the entity, and getKey and hasKey then
 * report it.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.SpeakInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SpeakInfo to the SPEAK_INFO table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class SpeakInfoDao extends AbstractDao<SpeakInfo, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "SPEAK_INFO";

    /**
     * Properties of entity SpeakInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks id as the primary key; its column is the lowercase _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after the key is a nullable String stored as TEXT.
         */
        public final static Property Speak = new Property(1, String.class, "speak", false, "SPEAK");
        public final static Property SpeakZH = new Property(2, String.class, "speakZH", false, "SPEAK_ZH");
        public final static Property SpeakMusic = new Property(3, String.class, "speakMusic", false, "SPEAK_MUSIC");
        public final static Property PaintImg = new Property(4, String.class, "paintImg", false, "PAINT_IMG");
        public final static Property MusicPath = new Property(5, String.class, "musicPath", false, "MUSIC_PATH");
        public final static Property Md5 = new Property(6, String.class, "md5", false, "MD5");
        public final static Property NativeMusic = new Property(7, String.class, "nativeMusic", false, "NATIVE_MUSIC");
        public final static Property NativeMd5 = new Property(8, String.class, "nativeMd5", false, "NATIVE_MD5");
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
        public final static Property NativeMusicPath = new Property(10, String.class, "nativeMusicPath", false, "NATIVE_MUSIC_PATH");
    }


    public SpeakInfoDao(DaoConfig config) {
        super(config);
    }

    public SpeakInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPEAK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPEAK\" TEXT," + // 1: speak
                "\"SPEAK_ZH\" TEXT," + // 2: speakZH
                "\"SPEAK_MUSIC\" TEXT," + // 3: speakMusic
                "\"PAINT_IMG\" TEXT," + // 4: paintImg
                "\"MUSIC_PATH\" TEXT," + // 5: musicPath
                "\"MD5\" TEXT," + // 6: md5
                "\"NATIVE_MUSIC\" TEXT," + // 7: nativeMusic
                "\"NATIVE_MD5\" TEXT," + // 8: nativeMd5
                "\"DURATION\" TEXT," + // 9: duration
                "\"NATIVE_MUSIC_PATH\" TEXT);"); // 10: nativeMusicPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEAK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SpeakInfo entity) {
        // Resets all parameters to NULL so that fields skipped below can't keep values left by a
        // previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next key on insert; an id that
        // is already set is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each String is bound only when it is non-null, for example speak at index 2 and
        // nativeMusicPath at index 11; a null one stays SQL NULL.
        String speak = entity.getSpeak();
        if (speak != null) {
            stmt.bindString(2, speak);
        }
        String speakZH = entity.getSpeakZH();
        if (speakZH != null) {
            stmt.bindString(3, speakZH);
        }
        String speakMusic = entity.getSpeakMusic();
        if (speakMusic != null) {
            stmt.bindString(4, speakMusic);
        }
        String paintImg = entity.getPaintImg();
        if (paintImg != null) {
            stmt.bindString(5, paintImg);
        }
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(6, musicPath);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        String nativeMusic = entity.getNativeMusic();
        if (nativeMusic != null) {
            stmt.bindString(8, nativeMusic);
        }
        String nativeMd5 = entity.getNativeMd5();
        if (nativeMd5 != null) {
            stmt.bindString(9, nativeMd5);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
        String nativeMusicPath = entity.getNativeMusicPath();
        if (nativeMusicPath != null) {
            stmt.bindString(11, nativeMusicPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SpeakInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a change to one
        // overload must be made to the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String speak = entity.getSpeak();
        if (speak != null) {
            stmt.bindString(2, speak);
        }
        String speakZH = entity.getSpeakZH();
        if (speakZH != null) {
            stmt.bindString(3, speakZH);
        }
        String speakMusic = entity.getSpeakMusic();
        if (speakMusic != null) {
            stmt.bindString(4, speakMusic);
        }
        String paintImg = entity.getPaintImg();
        if (paintImg != null) {
            stmt.bindString(5, paintImg);
        }
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(6, musicPath);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        String nativeMusic = entity.getNativeMusic();
        if (nativeMusic != null) {
            stmt.bindString(8, nativeMusic);
        }
        String nativeMd5 = entity.getNativeMd5();
        if (nativeMd5 != null) {
            stmt.bindString(9, nativeMd5);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
        String nativeMusicPath = entity.getNativeMusicPath();
        if (nativeMusicPath != null) {
            stmt.bindString(11, nativeMusicPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SpeakInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from eleven consecutive columns starting at offset, with id first.
        // Each isNull check turns SQL NULL into Java null, so with offset 0 a row whose SPEAK_ZH
        // is NULL yields a speakZH of null.
        SpeakInfo entity = new SpeakInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // speak
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // speakZH
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // speakMusic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paintImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // md5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nativeMusic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nativeMd5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // nativeMusicPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SpeakInfo entity, int offset) {
        // Overwrites every field of the given entity, including id, from the row at offset, with
        // the same null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpeak(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpeakZH(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpeakMusic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaintImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMusicPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNativeMusic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNativeMd5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNativeMusicPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    public final Long updateKeyAfterInsert(SpeakInfo entity, long rowId) {
        // rowId is the value SQLite assigned, which equals _id because _id aliases the rowid. For
        // example, inserting an entity with a null id into a newly created table sets id to 1 and
        // returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SpeakInfo entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpeakInfo entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert; the entity passed
        // in must not be null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Constant true: entities of this type are changed through the setters that the in-place
        // readEntity uses.
        return true;
    }

}
