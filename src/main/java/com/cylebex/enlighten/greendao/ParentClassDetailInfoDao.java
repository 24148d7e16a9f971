/*
 * Converts ParentClassDetailInfo objects to and from rows of a fifteen-column table that has no
 * primary key. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's fields into a prepared statement's fifteen parameters, and the two readEntity overloads
 * read the same columns back from a cursor, so all four must keep one column order. Nullable
 * String fields become nullable TEXT columns, while the int, long and double fields map to NOT
 * NULL INTEGER and REAL columns. Every key-related method returns null or false, because no field
 * serves as a key.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.ParentClassDetailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ParentClassDetailInfo to the PARENT_CLASS_DETAIL_INFO table, which has no key column: rows are found by query only.
 * A property's ordinal is its column's position, its bind index minus one and its cursor offset.
 */
public class ParentClassDetailInfoDao extends AbstractDao<ParentClassDetailInfo, Void> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PARENT_CLASS_DETAIL_INFO";

    /**
     * Properties of entity ParentClassDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false: _ID here is an ordinary nullable text column, not the
         * table key.
         */
        public final static Property _id = new Property(0, String.class, "_id", false, "_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property Duration = new Property(3, String.class, "duration", false, "DURATION");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property RadioUrl = new Property(5, String.class, "radioUrl", false, "RADIO_URL");
        public final static Property Md5 = new Property(6, String.class, "md5", false, "MD5");
        /**
         * Primitive fields such as this one use NOT NULL columns, since an int can never be null.
         */
        public final static Property BabyDay = new Property(7, int.class, "babyDay", false, "BABY_DAY");
        public final static Property TotalPraise = new Property(8, int.class, "totalPraise", false, "TOTAL_PRAISE");
        public final static Property IsPraise = new Property(9, int.class, "isPraise", false, "IS_PRAISE");
        /**
         * The long field is stored in an INTEGER column; SQLite integers are 64-bit, so the whole
         * long range fits.
         */
        public final static Property MaxProgress = new Property(10, long.class, "maxProgress", false, "MAX_PROGRESS");
        public final static Property MusicPath = new Property(11, String.class, "musicPath", false, "MUSIC_PATH");
        public final static Property CoverPath = new Property(12, String.class, "coverPath", false, "COVER_PATH");
        public final static Property IsPlay = new Property(13, int.class, "isPlay", false, "IS_PLAY");
        /**
         * The double field is stored in a REAL column, the only floating-point column in this
         * table.
         */
        public final static Property VipLevel = new Property(14, double.class, "vipLevel", false, "VIP_LEVEL");
    }


    public ParentClassDetailInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao together with the table configuration.
     */
    public ParentClassDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so each row is identified only by SQLite's hidden
        // rowid, which this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT_CLASS_DETAIL_INFO\" (" + //
                "\"_ID\" TEXT," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"COVER\" TEXT," + // 2: cover
                "\"DURATION\" TEXT," + // 3: duration
                "\"URL\" TEXT," + // 4: url
                "\"RADIO_URL\" TEXT," + // 5: radioUrl
                "\"MD5\" TEXT," + // 6: md5
                "\"BABY_DAY\" INTEGER NOT NULL," + // 7: babyDay
                "\"TOTAL_PRAISE\" INTEGER NOT NULL," + // 8: totalPraise
                "\"IS_PRAISE\" INTEGER NOT NULL," + // 9: isPraise
                "\"MAX_PROGRESS\" INTEGER NOT NULL," + // 10: maxProgress
                "\"MUSIC_PATH\" TEXT," + // 11: musicPath
                "\"COVER_PATH\" TEXT," + // 12: coverPath
                "\"IS_PLAY\" INTEGER NOT NULL," + // 13: isPlay
                "\"VIP_LEVEL\" REAL NOT NULL);"); // 14: vipLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT_CLASS_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ParentClassDetailInfo entity) {
        // Clearing first resets every parameter to NULL, so when a reused statement skips a null
        // field it can't still carry the previous entity's value in that slot.
        stmt.clearBindings();
        String _id = entity.get_id();
        // A null String is simply left unbound, so that parameter stays NULL after clearBindings;
        // for example, a null name leaves index 2 as SQL NULL.
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(4, duration);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        String radioUrl = entity.getRadioUrl();
        if (radioUrl != null) {
            stmt.bindString(6, radioUrl);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        // The int, long and double fields are bound with no null check because a primitive is
        // never null and their columns are NOT NULL. bindLong widens the ints, so babyDay 30 is
        // stored as the integer 30.
        stmt.bindLong(8, entity.getBabyDay());
        stmt.bindLong(9, entity.getTotalPraise());
        stmt.bindLong(10, entity.getIsPraise());
        stmt.bindLong(11, entity.getMaxProgress());
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(12, musicPath);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(13, coverPath);
        }
        stmt.bindLong(14, entity.getIsPlay());
        // Index 15, the last parameter, receives the fifteenth column, vipLevel.
        stmt.bindDouble(15, entity.getVipLevel());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ParentClassDetailInfo entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; the two overloads must stay identical index for index.
        stmt.clearBindings();
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(4, duration);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        String radioUrl = entity.getRadioUrl();
        if (radioUrl != null) {
            stmt.bindString(6, radioUrl);
        }
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(7, md5);
        }
        stmt.bindLong(8, entity.getBabyDay());
        stmt.bindLong(9, entity.getTotalPraise());
        stmt.bindLong(10, entity.getIsPraise());
        stmt.bindLong(11, entity.getMaxProgress());
        String musicPath = entity.getMusicPath();
        if (musicPath != null) {
            stmt.bindString(12, musicPath);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(13, coverPath);
        }
        stmt.bindLong(14, entity.getIsPlay());
        stmt.bindDouble(15, entity.getVipLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so null is returned for any row.
        return null;
    }

    @Override
    public ParentClassDetailInfo readEntity(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row: with offset 3,
        // _id comes from column 3 and vipLevel from column 17. Arguments follow column order 0 to
        // 14. Nullable text columns are checked with isNull first so that SQL NULL becomes Java
        // null. The NOT NULL numeric columns are read directly.
        ParentClassDetailInfo entity = new ParentClassDetailInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // duration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // radioUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // md5
            cursor.getInt(offset + 7), // babyDay
            cursor.getInt(offset + 8), // totalPraise
            cursor.getInt(offset + 9), // isPraise
            cursor.getLong(offset + 10), // maxProgress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // musicPath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // coverPath
            cursor.getInt(offset + 13), // isPlay
            cursor.getDouble(offset + 14) // vipLevel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParentClassDetailInfo entity, int offset) {
        // Refills an existing entity in place, with one setter per column, using the same offsets
        // and null handling as the constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRadioUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The NOT NULL integer columns are read with no isNull check, just as they were bound with
        // no null check.
        entity.setBabyDay(cursor.getInt(offset + 7));
        entity.setTotalPraise(cursor.getInt(offset + 8));
        entity.setIsPraise(cursor.getInt(offset + 9));
        entity.setMaxProgress(cursor.getLong(offset + 10));
        entity.setMusicPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCoverPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsPlay(cursor.getInt(offset + 13));
        entity.setVipLevel(cursor.getDouble(offset + 14));
    }

    @Override
    public final Void updateKeyAfterInsert(ParentClassDetailInfo entity, long rowId) {
        // No key column, so there is nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(ParentClassDetailInfo entity) {
        // Always null, because no field of the entity acts as the key.
        return null;
    }

    @Override
    public boolean hasKey(ParentClassDetailInfo entity) {
        // Returns false for every entity, consistent with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Constant true: entities of this type are changed through the setters that the in-place
        // readEntity uses.
        return true;
    }

}
