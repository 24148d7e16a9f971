/*
 * Builds the greenDAO session for the play-history database around one open SQLiteDatabase. Each
 * of the two DAOs gets its own DaoConfig, is constructed with this session and is registered under
 * its entity class, so generic session calls reach the matching DAO. The getters return those same
 * instances for the whole life of the session.
 */
package com.minonix.rtoyapp.collection.model.historydao;

import android.database.sqlite.SQLiteDatabase;

import com.minonix.rtoyapp.collection.model.historydao.tts.TTSContentDao;
import com.minonix.rtoyapp.tts.bean.TTSContent;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session of the play-history database: the play-history cache and the sent TTS texts.
 */
public class DaoSession extends AbstractDaoSession {
    private final PuddingHistoryCacheDao puddingHistoryCacheDao;
    private final TTSContentDao ttsContentDao;

    public DaoSession(SQLiteDatabase db) {
        super(db);
        DaoConfig historyConfig = new DaoConfig(db, PuddingHistoryCacheDao.class);
        // A session identity scope keeps one cached object per key, so loading the same row again
        // through this session returns the instance already loaded.
        historyConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig ttsConfig = new DaoConfig(db, TTSContentDao.class);
        ttsConfig.initIdentityScope(IdentityScopeType.Session);
        puddingHistoryCacheDao = new PuddingHistoryCacheDao(historyConfig, this);
        ttsContentDao = new TTSContentDao(ttsConfig, this);
        // Registration happens after both DAOs exist, so each entity class is mapped to a fully
        // built DAO.
        registerDao(PuddingHistoryCache.class, puddingHistoryCacheDao);
        registerDao(TTSContent.class, ttsContentDao);
    }

    public PuddingHistoryCacheDao getPuddingHistoryCacheDao() {
        return puddingHistoryCacheDao;
    }

    public TTSContentDao getTTSContentDao() {
        return ttsContentDao;
    }
}
