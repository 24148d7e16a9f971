/*
 * Lazily creates one instance that opens play_music_collection.db through an inline
 * SQLiteOpenHelper and keeps the writable database and a single PlayMusicCollectionDao bound to
 * it. Callers get both from that instance, so DAO queries and raw database work share one
 * connection. The first getInstance call opens the database on the calling thread.
 */
package com.minonix.rtoyapp.collection.model.dao;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Opens the local favourites database once per process and hands out its DAO and database.
 */
public class CollectionPlayMusicManager {
    /**
     * Raising DB_VERSION makes onUpgrade drop and recreate the table, losing stored favourites.
     */
    private static final String DB_NAME = "play_music_collection.db";
    private static final int DB_VERSION = 1;
    private static CollectionPlayMusicManager instance;

    private final SQLiteDatabase db;
    private final PlayMusicCollectionDao dao;

    private CollectionPlayMusicManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only on a new database, where the table is absent, so no IF NOT
                // EXISTS is needed.
                PlayMusicCollectionDao.createTable(db, false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Drops with IF EXISTS, then recreates; no rows are migrated.
                PlayMusicCollectionDao.dropTable(db, true);
                onCreate(db);
            }
        };
        db = helper.getWritableDatabase();
        DaoConfig config = new DaoConfig(db, PlayMusicCollectionDao.class);
        // No identity scope: every load builds new entity objects instead of reusing cached ones
        // for the same key.
        config.initIdentityScope(IdentityScopeType.None);
        dao = new PlayMusicCollectionDao(config);
    }

    /**
     * Later calls ignore their argument and return the first instance.
     */
    public static synchronized CollectionPlayMusicManager getInstance(Application application) {
        if (instance == null) {
            instance = new CollectionPlayMusicManager(application);
        }
        return instance;
    }

    public PlayMusicCollectionDao getPlayMusicCollectionDao() {
        return dao;
    }

    public SQLiteDatabase getPlayMusicCollectionDb() {
        return db;
    }
}
