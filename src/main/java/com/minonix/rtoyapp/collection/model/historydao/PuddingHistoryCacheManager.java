/*
 * Opens the play-history SQLite database once per process and exposes its two DAOs through one
 * shared DaoSession. The helper creates both tables on first open. On any version change it drops
 * both tables and recreates them, so all cached rows are lost.
 */
package com.minonix.rtoyapp.collection.model.historydao;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minonix.rtoyapp.collection.model.historydao.tts.TTSContentDao;

/**
 * Opens the play-history database once per process and hands out its DAOs.
 */
public class PuddingHistoryCacheManager {
    private static final String DB_NAME = "pudding_history.db";
    private static final int DB_VERSION = 1;
    private static PuddingHistoryCacheManager instance;

    private final DaoSession daoSession;

    private PuddingHistoryCacheManager(Context context) {
        // An anonymous helper that is only used for the single getWritableDatabase call below.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                PuddingHistoryCacheDao.createTable(db, false);
                TTSContentDao.createTable(db, false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Both tables are dropped with IF EXISTS, so an upgrade still works when a table
                // is missing.
                PuddingHistoryCacheDao.dropTable(db, true);
                TTSContentDao.dropTable(db, true);
                onCreate(db);
            }
        };
        // Opens, or creates, the database synchronously in the constructor. On the first run
        // onCreate executes here before the session is built.
        daoSession = new DaoSession(helper.getWritableDatabase());
    }

    /**
     * A synchronized lazy singleton: only the first caller's Application opens the database, and
     * every later caller gets the same manager.
     */
    public static synchronized PuddingHistoryCacheManager getInstance(Application application) {
        if (instance == null) {
            instance = new PuddingHistoryCacheManager(application);
        }
        return instance;
    }

    public PuddingHistoryCacheDao getPuddingHistoryCacheDao() {
        return daoSession.getPuddingHistoryCacheDao();
    }

    public TTSContentDao getTTSContentDao() {
        return daoSession.getTTSContentDao();
    }
}
