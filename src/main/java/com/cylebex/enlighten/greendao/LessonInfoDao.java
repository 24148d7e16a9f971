/*
 * Maps LessonInfo objects to and from rows of the LESSON_INFO SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads fill
 * statement parameters 1 to 19 from the entity's getters, and readKey and the two readEntity
 * methods turn cursor columns back into values. After an insert, updateKeyAfterInsert writes the
 * new row id into the entity. The Properties list, the CREATE TABLE text, the binding code and the
 * reading code must keep one column order: property ordinal n is bind index n+1 and cursor column
 * offset+n.
 */
package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.LessonInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so a null id can mark an entity that has no row yet, as
 * hasKey relies on.
 */
public class LessonInfoDao extends AbstractDao<LessonInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, or queries built from it
     * would target a different table.
     */
    public static final String TABLENAME = "LESSON_INFO";

    /**
     * Properties of entity LessonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its ordinal 0 lines up with bind index 1 and
         * cursor column offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property ZhName = new Property(3, String.class, "zhName", false, "ZH_NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property MusicCover = new Property(5, String.class, "musicCover", false, "MUSIC_COVER");
        public final static Property BackgroundColor = new Property(6, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property ShareImg = new Property(7, String.class, "shareImg", false, "SHARE_IMG");
        /**
         * Properties of primitive type (int, boolean) map to NOT NULL INTEGER columns; booleans
         * are stored as 0 or 1, while String properties map to nullable TEXT columns.
         */
        public final static Property Day = new Property(8, int.class, "day", false, "DAY");
        public final static Property IsExpand = new Property(9, boolean.class, "isExpand", false, "IS_EXPAND");
        public final static Property SameDay = new Property(10, boolean.class, "sameDay", false, "SAME_DAY");
        public final static Property IsStudy = new Property(11, boolean.class, "isStudy", false, "IS_STUDY");
        public final static Property IsClickCard = new Property(12, boolean.class, "isClickCard", false, "IS_CLICK_CARD");
        public final static Property IsShared = new Property(13, boolean.class, "isShared", false, "IS_SHARED");
        public final static Property MusicTag = new Property(14, String.class, "musicTag", false, "MUSIC_TAG");
        public final static Property HadCartoon = new Property(15, boolean.class, "hadCartoon", false, "HAD_CARTOON");
        public final static Property LessonType = new Property(16, int.class, "lessonType", false, "LESSON_TYPE");
        public final static Property RedDot = new Property(17, int.class, "redDot", false, "RED_DOT");
        public final static Property ThemeName = new Property(18, String.class, "themeName", false, "THEME_NAME");
    }

    public LessonInfoDao(DaoConfig config) {
        super(config);
    }

    public LessonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to false, SQLite raises an error when LESSON_INFO already exists;
        // with true, the statement does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals above; because _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, inserting a NULL id makes SQLite choose a new, never-reused row id.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lessonId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"ZH_NAME\" TEXT," + // 3: zhName
                "\"ICON\" TEXT," + // 4: icon
                "\"MUSIC_COVER\" TEXT," + // 5: musicCover
                "\"BACKGROUND_COLOR\" TEXT," + // 6: backgroundColor
                "\"SHARE_IMG\" TEXT," + // 7: shareImg
                "\"DAY\" INTEGER NOT NULL ," + // 8: day
                "\"IS_EXPAND\" INTEGER NOT NULL ," + // 9: isExpand
                "\"SAME_DAY\" INTEGER NOT NULL ," + // 10: sameDay
                "\"IS_STUDY\" INTEGER NOT NULL ," + // 11: isStudy
                "\"IS_CLICK_CARD\" INTEGER NOT NULL ," + // 12: isClickCard
                "\"IS_SHARED\" INTEGER NOT NULL ," + // 13: isShared
                "\"MUSIC_TAG\" TEXT," + // 14: musicTag
                "\"HAD_CARTOON\" INTEGER NOT NULL ," + // 15: hadCartoon
                "\"LESSON_TYPE\" INTEGER NOT NULL ," + // 16: lessonType
                "\"RED_DOT\" INTEGER NOT NULL ," + // 17: redDot
                "\"THEME_NAME\" TEXT);"); // 18: themeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The same ifExists choice as createTable: without IF EXISTS, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LessonInfo entity) {
        // Null fields below are skipped rather than bound. If this statement was bound before,
        // clearing first makes those parameters NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so it is NULL and SQLite assigns the id on insert;
        // updateKeyAfterInsert then copies that id back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }

        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(4, zhName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String musicCover = entity.getMusicCover();
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }

        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(7, backgroundColor);
        }

        String shareImg = entity.getShareImg();
        if (shareImg != null) {
            stmt.bindString(8, shareImg);
        }
        // Primitive fields are always bound, because the columns are NOT NULL; booleans become 1L
        // or 0L, so isExpand true binds 1 at index 10.
        stmt.bindLong(9, entity.getDay());
        stmt.bindLong(10, entity.getIsExpand() ? 1L: 0L);
        stmt.bindLong(11, entity.getSameDay() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsStudy() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsClickCard() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsShared() ? 1L: 0L);

        String musicTag = entity.getMusicTag();
        if (musicTag != null) {
            stmt.bindString(15, musicTag);
        }
        stmt.bindLong(16, entity.getHadCartoon() ? 1L: 0L);
        stmt.bindLong(17, entity.getLessonType());
        stmt.bindLong(18, entity.getRedDot());

        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(19, themeName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LessonInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }

        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(4, zhName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String musicCover = entity.getMusicCover();
        if (musicCover != null) {
            stmt.bindString(6, musicCover);
        }

        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(7, backgroundColor);
        }

        String shareImg = entity.getShareImg();
        if (shareImg != null) {
            stmt.bindString(8, shareImg);
        }
        stmt.bindLong(9, entity.getDay());
        stmt.bindLong(10, entity.getIsExpand() ? 1L: 0L);
        stmt.bindLong(11, entity.getSameDay() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsStudy() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsClickCard() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsShared() ? 1L: 0L);

        String musicTag = entity.getMusicTag();
        if (musicTag != null) {
            stmt.bindString(15, musicTag);
        }
        stmt.bindLong(16, entity.getHadCartoon() ? 1L: 0L);
        stmt.bindLong(17, entity.getLessonType());
        stmt.bindLong(18, entity.getRedDot());

        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(19, themeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column; a NULL there yields a null key, for example when offset points
        // at columns of a row that has none.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LessonInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its constructor, passing arguments in column order. The
        // offset shifts every index, so with offset 3 the themeName value comes from column 21
        // instead of 18.
        LessonInfo entity = new LessonInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zhName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // musicCover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // backgroundColor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shareImg
            cursor.getInt(offset + 8), // day
            cursor.getShort(offset + 9) != 0, // isExpand
            cursor.getShort(offset + 10) != 0, // sameDay
            cursor.getShort(offset + 11) != 0, // isStudy
            cursor.getShort(offset + 12) != 0, // isClickCard
            cursor.getShort(offset + 13) != 0, // isShared
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // musicTag
            cursor.getShort(offset + 15) != 0, // hadCartoon
            cursor.getInt(offset + 16), // lessonType
            cursor.getInt(offset + 17), // redDot
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // themeName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LessonInfo entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the
        // constructor-based readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZhName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMusicCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBackgroundColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShareImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDay(cursor.getInt(offset + 8));
        entity.setIsExpand(cursor.getShort(offset + 9) != 0);
        entity.setSameDay(cursor.getShort(offset + 10) != 0);
        entity.setIsStudy(cursor.getShort(offset + 11) != 0);
        entity.setIsClickCard(cursor.getShort(offset + 12) != 0);
        entity.setIsShared(cursor.getShort(offset + 13) != 0);
        entity.setMusicTag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHadCartoon(cursor.getShort(offset + 15) != 0);
        entity.setLessonType(cursor.getInt(offset + 16));
        entity.setRedDot(cursor.getInt(offset + 17));
        entity.setThemeName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LessonInfo entity, long rowId) {
        // Writing the row id into the entity makes hasKey true afterwards, so later update or
        // delete calls on this object can find its row; for example, insert returns rowId 42 and
        // getId then gives 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LessonInfo entity) {
        // Tolerates a null entity by returning null, unlike hasKey, which dereferences its
        // argument and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LessonInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells the base class that entity objects may be changed after creation, which the
        // setter-based readEntity and updateKeyAfterInsert both do.
        return true;
    }
    
}
