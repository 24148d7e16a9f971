/*
 * Opens the app database through the greenDAO-generated DaoMaster helper. On a schema version
 * change, it moves the existing data into the new schema through MigrationHelper instead of
 * dropping the tables.
 */
package com.cylebex.enlighten.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper uses these callbacks to drop and recreate every table through DaoMaster.
        // The DAO classes listed after the callbacks name the tables whose data it migrates.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DurationReportRequestInfoDao.class, BuryDataDao.class, CardInfoDao.class, ChildMusicInfoDao.class, LessonInfoDao.class, MusicInfoDao.class, SpeakInfoDao.class, StoreMusicInfoDao.class, TeachInfoDao.class, VideoInfoDao.class, ParentClassDetailInfoDao.class, ContentDao.class);
    }
}
