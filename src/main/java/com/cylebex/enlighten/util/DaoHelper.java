/*
 * A singleton over the app's greenDAO DaoSession that reads and upserts cached media records.
 * Teaching items are matched by name, songs and content by _id, children's songs by music name,
 * and parent-class pages and store songs by _id. Each lookup builds a filtered query and uses the
 * first row found, so any later duplicates are ignored. Most methods re-fetch the session from
 * MainApplication while it is null and return quietly if it stays null. DAO writes use the ...InTx
 * calls, each in its own transaction.
 */
package com.cylebex.enlighten.util;

import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.greendao.ChildMusicInfoDao;
import com.cylebex.enlighten.greendao.ContentDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.MusicInfoDao;
import com.cylebex.enlighten.greendao.ParentClassDetailInfoDao;
import com.cylebex.enlighten.greendao.StoreMusicInfoDao;
import com.cylebex.enlighten.greendao.TeachInfoDao;
import com.cylebex.enlighten.model.ParentClassItem;

import java.util.List;
import java.util.Locale;

public class DaoHelper {
    /**
     * Cached session; null until MainApplication supplies one, then filled in lazily by the
     * methods below.
     */
    public DaoSession daoSession;

    public static class SingletonHolder {
        /**
         * Created on first use of SingletonHolder, and reads the session at that moment.
         */
        public static DaoHelper instance = new DaoHelper();

        private SingletonHolder() {
        }

        public static DaoHelper getInstance() {
            return instance;
        }
    }

    public static synchronized DaoHelper get() {
        return SingletonHolder.getInstance();
    }

    private DaoHelper() {
        // May be null if the application has no session yet; each method then tries again on its
        // own.
        daoSession = MainApplication.getInstance().getDaoSession();
    }

    /**
     * Matches by name. With no match, teachInfo itself is inserted and returned. With a match,
     * only a non-null durationStr is copied onto the stored row and saved, and the stored row is
     * returned rather than the argument. Returns null when no session is available.
     */
    public TeachInfo insert(TeachInfo teachInfo) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return null;
            }
        }
        TeachInfoDao teachInfoDao = null;
        if (daoSession != null) {
            teachInfoDao = daoSession.getTeachInfoDao();
        }
        TeachInfo result = null;
        if (teachInfoDao != null) {
            List<TeachInfo> list = teachInfoDao.queryBuilder()
                    .where(TeachInfoDao.Properties.Name.eq(teachInfo.name))
                    .build()
                    .list();
            if (list != null && !list.isEmpty()) {
                result = list.get(0);
            }
            if (result == null) {
                teachInfoDao.insertInTx(teachInfo);
                result = teachInfo;
            } else if (teachInfo.durationStr != null) {
                result.durationStr = teachInfo.durationStr;
                teachInfoDao.updateInTx(result);
            }
        }
        return result;
    }

    /**
     * Returns the first stored song with this _id; returns null when there is none or no session.
     */
    public MusicInfo queryMusicInfoById(String id) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return null;
            }
        }
        MusicInfoDao musicInfoDao = null;
        if (daoSession != null) {
            musicInfoDao = daoSession.getMusicInfoDao();
        }
        MusicInfo result = null;
        if (musicInfoDao != null) {
            List<MusicInfo> list = musicInfoDao.queryBuilder()
                    .where(MusicInfoDao.Properties._id.eq(id))
                    .build()
                    .list();
            if (null != list && !list.isEmpty()) {
                result = list.get(0);
            }
        }
        return result;
    }

    /**
     * Same lookup as queryMusicInfoById but on the Content table: the first row with this _id, or
     * null.
     */
    public Content queryContentMusicById(String id) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null)
                return null;
        }
        Content result = null;
        ContentDao contentDao = daoSession.getContentDao();
        if (contentDao != null) {
            List<Content> list = contentDao.queryBuilder()
                    .where(ContentDao.Properties._id.eq(id))
                    .build()
                    .list();
            if (list != null && !list.isEmpty()) {
                result = list.get(0);
            }
        }
        return result;
    }

    /**
     * Upsert by _id. A stored song takes url, cover, coverSqur and lyric from the argument, while
     * its other columns, such as isFavorite, keep their stored values.
     */
    public void insert(MusicInfo musicInfo) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        MusicInfoDao musicInfoDao = daoSession.getMusicInfoDao();
        if (musicInfoDao == null) {
            return;
        }
        List<MusicInfo> list = musicInfoDao.queryBuilder()
                .where(MusicInfoDao.Properties._id.eq(musicInfo._id))
                .build().list();
        if (list != null && !list.isEmpty()) {
            MusicInfo target = list.get(0);
            target.url = musicInfo.url;
            target.cover = musicInfo.cover;
            target.coverSqur = musicInfo.coverSqur;
            target.lyric = musicInfo.lyric;
            musicInfoDao.updateInTx(target);
        } else {
            musicInfoDao.insertInTx(musicInfo);
        }
    }

    /**
     * Writes the favourite state of a stored song (matched by _id); an unknown song changes
     * nothing.
     */
    public void updateMusicInfoFavorite(MusicInfo musicInfo) {
        MusicInfo target = queryMusicInfoById(musicInfo._id);
        if (target != null) {
            target.isFavorite = musicInfo.isFavorite;
            // daoSession is non-null here, because queryMusicInfoById only returns a row after it
            // has obtained a session.
            daoSession.getMusicInfoDao().updateInTx(target);
        }
    }

    /**
     * A null lyricPath or an unknown contentId changes nothing; only the first matching row is
     * updated.
     */
    public void updateContentMusicInfoLrcPath(String contentId, String lyricPath) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        if (lyricPath == null) {
            return;
        }
        ContentDao contentDao = daoSession.getContentDao();
        if (contentDao != null) {
            List<Content> list = contentDao.queryBuilder()
                    .where(ContentDao.Properties._id.eq(contentId))
                    .build().list();
            if (list != null && !list.isEmpty()) {
                Content item = list.get(0);
                if (item != null) {
                    item.setLyricPath(lyricPath);
                    contentDao.updateInTx(item);
                }
            }
        }

    }

    /**
     * Upsert keyed by musicName. On a match only musicUrl is copied, so a stored lyricPath
     * survives.
     */
    public void insertOrUpdate(ChildMusicInfo childMusicInfo) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        ChildMusicInfoDao childMusicInfoDao = daoSession.getChildMusicInfoDao();
        if (childMusicInfoDao == null) {
            return;
        }
        List<ChildMusicInfo> list = childMusicInfoDao.queryBuilder()
                .where(ChildMusicInfoDao.Properties.MusicName.eq(childMusicInfo.musicName))
                .build().list();
        if (list != null && !list.isEmpty()) {
            ChildMusicInfo target = list.get(0);
            target.musicUrl = childMusicInfo.musicUrl;
            childMusicInfoDao.updateInTx(target);
        } else {
            childMusicInfoDao.insertInTx(childMusicInfo);
        }
    }


    /**
     * Uses the same lookup as insertOrUpdate but sets only lyricPath; a null lyricPath or an
     * unknown name changes nothing.
     */
    public void updateChildMusicLyricPath(String musicName, String lyricPath) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        if (lyricPath == null) {
            return;
        }
        ChildMusicInfoDao childMusicInfoDao = daoSession.getChildMusicInfoDao();
        if (childMusicInfoDao == null) {
            return;
        }
        List<ChildMusicInfo> list = childMusicInfoDao.queryBuilder()
                .where(ChildMusicInfoDao.Properties.MusicName.eq(musicName))
                .build().list();
        if (list != null && !list.isEmpty()) {
            ChildMusicInfo target = list.get(0);
            if (target != null) {
                target.lyricPath = lyricPath;
                childMusicInfoDao.updateInTx(target);
            }
        }
    }

    /**
     * Returns null for a null or empty name. Unlike the other methods it does not re-fetch the
     * session, so it also returns null while daoSession is still null.
     */
    public ChildMusicInfo queryChildMusicInfoByName(String musicName) {
        if (TextUtils.isEmpty(musicName)) {
            return null;
        }
        ChildMusicInfo result = null;
        if (daoSession != null) {
            ChildMusicInfoDao childMusicInfoDao = daoSession.getChildMusicInfoDao();
            if (childMusicInfoDao != null) {
                List<ChildMusicInfo> list = childMusicInfoDao.queryBuilder()
                        .where(ChildMusicInfoDao.Properties.MusicName.eq(musicName))
                        .build().list();
                if (list != null && !list.isEmpty()) {
                    result = list.get(0);
                }
            }
        }
        return result;
    }

    /**
     * Insert-only form of insertOrUpdate: an existing row with the same musicName is left
     * untouched, musicUrl included.
     */
    public void insert(ChildMusicInfo childMusicInfo) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        ChildMusicInfoDao childMusicInfoDao = daoSession.getChildMusicInfoDao();
        if (childMusicInfoDao == null) {
            return;
        }
        List<ChildMusicInfo> list = childMusicInfoDao.queryBuilder()
                .where(ChildMusicInfoDao.Properties.MusicName.eq(childMusicInfo.musicName))
                .build().list();
        // insert only when no record with this music name exists yet
        ChildMusicInfo target = (list == null || list.isEmpty()) ? null : list.get(0);
        if (target == null) {
            childMusicInfoDao.insertInTx(childMusicInfo);
        }
    }

    /**
     * Returns the first stored parent-class page with this _id, or null.
     */
    public ParentClassDetailInfo queryParentClassDetailInfoById(String id) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return null;
            }
        }
        List<ParentClassDetailInfo> list = daoSession.getParentClassDetailInfoDao().queryBuilder()
                .where(ParentClassDetailInfoDao.Properties._id.eq(id))
                .build().list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores the pages not stored yet (matched by _id); stored ones are left unchanged.
     */
    public void insert(List<ParentClassItem.PageItem> pageItems) {
        // Each item is checked against the table before it is inserted, and each insert commits
        // before the next check. A repeated _id within pageItems is therefore stored only once. A
        // null list throws NullPointerException.
        for (ParentClassItem.PageItem pageItem : pageItems) {
            // The lookup fills daoSession when it can; if the session stays null, the page is
            // skipped.
            if (queryParentClassDetailInfoById(pageItem._id) == null && daoSession != null) {
                daoSession.getParentClassDetailInfoDao().insertInTx(new ParentClassDetailInfo(pageItem));
            }
        }
    }

    /**
     * Writes a stored page's played length as mm:ss. The table has no key, so a statement does it.
     */
    public void updateParentClassDuration(String id, int duration) {
        if (queryParentClassDetailInfoById(id) != null) {
            // duration is in milliseconds and is written as mm:ss. For 125000, 125000/60000 = 2
            // and 125000/1000 % 60 = 5, giving "02:05". Minutes are not capped, so 3700000 gives
            // "61:40". Both values are bound as ? arguments, and daoSession is non-null here
            // because the lookup found a row.
            daoSession.getDatabase().execSQL("UPDATE " + ParentClassDetailInfoDao.TABLENAME + " SET "
                    + ParentClassDetailInfoDao.Properties.Duration.columnName + " = ? WHERE "
                    + ParentClassDetailInfoDao.Properties._id.columnName + " = ?",
                    new Object[]{String.format(Locale.CHINA, "%02d:%02d", duration / 60000, duration / 1000 % 60), id});
        }
    }

    /**
     * Upsert by _id. On a match, only url and cover are copied.
     */
    public void insert(StoreMusicInfo storeMusicInfo) {
        if (daoSession == null) {
            daoSession = MainApplication.getInstance().getDaoSession();
            if (daoSession == null) {
                return;
            }
        }
        // Each call queries by _id first, so calling it twice with the same song updates the
        // existing row instead of adding a second one.
        StoreMusicInfoDao storeMusicInfoDao = daoSession.getStoreMusicInfoDao();
        List<StoreMusicInfo> list = storeMusicInfoDao.queryBuilder()
                .where(StoreMusicInfoDao.Properties._id.eq(storeMusicInfo._id))
                .build().list();
        if (list != null && !list.isEmpty()) {
            StoreMusicInfo target = list.get(0);
            target.url = storeMusicInfo.url;
            target.cover = storeMusicInfo.cover;
            storeMusicInfoDao.updateInTx(target);
        } else {
            storeMusicInfoDao.insertInTx(storeMusicInfo);
        }
    }
}
