package com.cylebex.enlighten.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylebex.enlighten.bean.VideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VideoInfo to the VIDEO_INFO table, keyed by the Long id. A property's ordinal is its column's
 * position, its bind index minus one and its cursor offset.
 */
public class VideoInfoDao extends AbstractDao<VideoInfo, Long> {

    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ZhName = new Property(2, String.class, "zhName", false, "ZH_NAME");
        public final static Property Video264 = new Property(3, String.class, "video264", false, "VIDEO264");
        public final static Property Video265 = new Property(4, String.class, "video265", false, "VIDEO265");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property LessonId = new Property(7, String.class, "lessonId", false, "LESSON_ID");
        public final static Property VideoCover = new Property(8, String.class, "videoCover", false, "VIDEO_COVER");
        public final static Property CoverPath = new Property(9, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property Day = new Property(11, int.class, "day", false, "DAY");
        public final static Property ThemeName = new Property(12, String.class, "themeName", false, "THEME_NAME");
        public final static Property Tag = new Property(13, String.class, "tag", false, "TAG");
    }


    public VideoInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ZH_NAME\" TEXT," + // 2: zhName
                "\"VIDEO264\" TEXT," + // 3: video264
                "\"VIDEO265\" TEXT," + // 4: video265
                "\"CONTENT\" TEXT," + // 5: content
                "\"FILE_PATH\" TEXT," + // 6: filePath
                "\"LESSON_ID\" TEXT," + // 7: lessonId
                "\"VIDEO_COVER\" TEXT," + // 8: videoCover
                "\"COVER_PATH\" TEXT," + // 9: coverPath
                "\"URL\" TEXT," + // 10: url
                "\"DAY\" INTEGER NOT NULL," + // 11: day
                "\"THEME_NAME\" TEXT," + // 12: themeName
                "\"TAG\" TEXT);"); // 13: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String video264 = entity.getVideo264();
        if (video264 != null) {
            stmt.bindString(4, video264);
        }
        String video265 = entity.getVideo265();
        if (video265 != null) {
            stmt.bindString(5, video265);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(8, lessonId);
        }
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(9, videoCover);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(10, coverPath);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        stmt.bindLong(12, entity.getDay());
        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(13, themeName);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(14, tag);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String zhName = entity.getZhName();
        if (zhName != null) {
            stmt.bindString(3, zhName);
        }
        String video264 = entity.getVideo264();
        if (video264 != null) {
            stmt.bindString(4, video264);
        }
        String video265 = entity.getVideo265();
        if (video265 != null) {
            stmt.bindString(5, video265);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(8, lessonId);
        }
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(9, videoCover);
        }
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(10, coverPath);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        stmt.bindLong(12, entity.getDay());
        String themeName = entity.getThemeName();
        if (themeName != null) {
            stmt.bindString(13, themeName);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(14, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        VideoInfo entity = new VideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zhName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // video264
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video265
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lessonId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoCover
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverPath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.getInt(offset + 11), // day
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // themeName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // tag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZhName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideo264(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo265(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLessonId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoverPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDay(cursor.getInt(offset + 11));
        entity.setThemeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public final Long updateKeyAfterInsert(VideoInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
