/*
 * Holds one working set of DAOs over a shared database connection. The constructor copies each
 * DAO's configuration from the master's map so that its identity cache belongs to this session
 * alone. It builds each DAO on its copy and registers it under its entity class, which lets the
 * base class route generic calls to the right DAO by the entity's type. clear empties all twelve
 * caches at once. The config map must contain an entry for every DAO class used here; DaoMaster's
 * constructor provides one.
 */
package com.cylebex.enlighten.greendao;

import com.cylebex.enlighten.bean.BuryData;
import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.SpeakInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.mrc.DurationReportRequestInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration; each holds that DAO's identity cache, which
     * clear empties.
     */
    public final DaoConfig buryDataConfig;
    public final DaoConfig cardInfoConfig;
    public final DaoConfig childMusicInfoConfig;
    public final DaoConfig contentConfig;
    public final DaoConfig lessonInfoConfig;
    public final DaoConfig musicInfoConfig;
    public final DaoConfig parentClassDetailInfoConfig;
    public final DaoConfig speakInfoConfig;
    public final DaoConfig storeMusicInfoConfig;
    public final DaoConfig teachInfoConfig;
    public final DaoConfig videoInfoConfig;
    public final DaoConfig durationReportRequestInfoConfig;

    /**
     * Created once in the constructor and shared by every caller of this session's getters.
     */
    public final BuryDataDao buryDataDao;
    public final CardInfoDao cardInfoDao;
    public final ChildMusicInfoDao childMusicInfoDao;
    public final ContentDao contentDao;
    public final LessonInfoDao lessonInfoDao;
    public final MusicInfoDao musicInfoDao;
    public final ParentClassDetailInfoDao parentClassDetailInfoDao;
    public final SpeakInfoDao speakInfoDao;
    public final StoreMusicInfoDao storeMusicInfoDao;
    public final TeachInfoDao teachInfoDao;
    public final VideoInfoDao videoInfoDao;
    public final DurationReportRequestInfoDao durationReportRequestInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the master's
        // config; initIdentityScope then sets up a cache of the requested type, or none for
        // IdentityScopeType.None.
        buryDataConfig = daoConfigMap.get(BuryDataDao.class).clone();
        buryDataConfig.initIdentityScope(type);

        cardInfoConfig = daoConfigMap.get(CardInfoDao.class).clone();
        cardInfoConfig.initIdentityScope(type);

        childMusicInfoConfig = daoConfigMap.get(ChildMusicInfoDao.class).clone();
        childMusicInfoConfig.initIdentityScope(type);

        // Content's config must be cloned and scoped before ContentDao is built on it below.
        contentConfig = daoConfigMap.get(ContentDao.class).clone();
        contentConfig.initIdentityScope(type);

        lessonInfoConfig = daoConfigMap.get(LessonInfoDao.class).clone();
        lessonInfoConfig.initIdentityScope(type);

        musicInfoConfig = daoConfigMap.get(MusicInfoDao.class).clone();
        musicInfoConfig.initIdentityScope(type);

        parentClassDetailInfoConfig = daoConfigMap.get(ParentClassDetailInfoDao.class).clone();
        parentClassDetailInfoConfig.initIdentityScope(type);

        speakInfoConfig = daoConfigMap.get(SpeakInfoDao.class).clone();
        speakInfoConfig.initIdentityScope(type);

        storeMusicInfoConfig = daoConfigMap.get(StoreMusicInfoDao.class).clone();
        storeMusicInfoConfig.initIdentityScope(type);

        teachInfoConfig = daoConfigMap.get(TeachInfoDao.class).clone();
        teachInfoConfig.initIdentityScope(type);

        videoInfoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoConfig.initIdentityScope(type);

        durationReportRequestInfoConfig = daoConfigMap.get(DurationReportRequestInfoDao.class).clone();
        durationReportRequestInfoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are ready, because each constructor takes its
        // config and this session.
        buryDataDao = new BuryDataDao(buryDataConfig, this);
        cardInfoDao = new CardInfoDao(cardInfoConfig, this);
        childMusicInfoDao = new ChildMusicInfoDao(childMusicInfoConfig, this);
        contentDao = new ContentDao(contentConfig, this);
        lessonInfoDao = new LessonInfoDao(lessonInfoConfig, this);
        musicInfoDao = new MusicInfoDao(musicInfoConfig, this);
        parentClassDetailInfoDao = new ParentClassDetailInfoDao(parentClassDetailInfoConfig, this);
        speakInfoDao = new SpeakInfoDao(speakInfoConfig, this);
        storeMusicInfoDao = new StoreMusicInfoDao(storeMusicInfoConfig, this);
        teachInfoDao = new TeachInfoDao(teachInfoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoConfig, this);
        durationReportRequestInfoDao = new DurationReportRequestInfoDao(durationReportRequestInfoConfig, this);

        // Maps each entity class to its DAO, so session-level calls given an entity object find
        // the DAO from the object's class.
        registerDao(BuryData.class, buryDataDao);
        registerDao(CardInfo.class, cardInfoDao);
        registerDao(ChildMusicInfo.class, childMusicInfoDao);
        registerDao(Content.class, contentDao);
        registerDao(LessonInfo.class, lessonInfoDao);
        registerDao(MusicInfo.class, musicInfoDao);
        registerDao(ParentClassDetailInfo.class, parentClassDetailInfoDao);
        registerDao(SpeakInfo.class, speakInfoDao);
        registerDao(StoreMusicInfo.class, storeMusicInfoDao);
        registerDao(TeachInfo.class, teachInfoDao);
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(DurationReportRequestInfo.class, durationReportRequestInfoDao);
    }
    
    /**
     * Emptying the caches makes later loads read from the database again; objects already handed
     * out are not changed.
     */
    public void clear() {
        buryDataConfig.clearIdentityScope();
        cardInfoConfig.clearIdentityScope();
        childMusicInfoConfig.clearIdentityScope();
        contentConfig.clearIdentityScope();
        lessonInfoConfig.clearIdentityScope();
        musicInfoConfig.clearIdentityScope();
        parentClassDetailInfoConfig.clearIdentityScope();
        speakInfoConfig.clearIdentityScope();
        storeMusicInfoConfig.clearIdentityScope();
        teachInfoConfig.clearIdentityScope();
        videoInfoConfig.clearIdentityScope();
        durationReportRequestInfoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, so every call yields the same DAO.
     */
    public BuryDataDao getBuryDataDao() {
        return buryDataDao;
    }

    public CardInfoDao getCardInfoDao() {
        return cardInfoDao;
    }

    public ChildMusicInfoDao getChildMusicInfoDao() {
        return childMusicInfoDao;
    }

    public ContentDao getContentDao() {
        return contentDao;
    }

    public LessonInfoDao getLessonInfoDao() {
        return lessonInfoDao;
    }

    public MusicInfoDao getMusicInfoDao() {
        return musicInfoDao;
    }

    public ParentClassDetailInfoDao getParentClassDetailInfoDao() {
        return parentClassDetailInfoDao;
    }

    public SpeakInfoDao getSpeakInfoDao() {
        return speakInfoDao;
    }

    public StoreMusicInfoDao getStoreMusicInfoDao() {
        return storeMusicInfoDao;
    }

    public TeachInfoDao getTeachInfoDao() {
        return teachInfoDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public DurationReportRequestInfoDao getDurationReportRequestInfoDao() {
        return durationReportRequestInfoDao;
    }

}
