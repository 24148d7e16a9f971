/*
 * Keeps the greenDAO-generated tables and their rows when the schema version changes. onUpgrade
 * passes MigrationHelper a listener that drops and recreates every table through DaoMaster,
 * together with the DAO classes whose tables are to be migrated. MigrationHelper drives the order:
 * it saves the listed tables' data, calls the drop and create callbacks, then copies the saved
 * rows back into the new tables.
 */
package com.cylebex.enlighten.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.cylebex.enlighten.greendao.BuryDataDao;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.ChildMusicInfoDao;
import com.cylebex.enlighten.greendao.DaoMaster;
import com.cylebex.enlighten.greendao.DurationReportRequestInfoDao;
import com.cylebex.enlighten.greendao.LessonInfoDao;
import com.cylebex.enlighten.greendao.MusicInfoDao;
import com.cylebex.enlighten.greendao.ParentClassDetailInfoDao;
import com.cylebex.enlighten.greendao.SpeakInfoDao;
import com.cylebex.enlighten.greendao.StoreMusicInfoDao;
import com.cylebex.enlighten.greendao.TeachInfoDao;
import com.cylebex.enlighten.greendao.VideoInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * @description 数据库增加，删除表及升级迁移
 */

public class MyOpenHelper extends DaoMaster.OpenHelper {
    /**
     * Only forwards to the generated DaoMaster.OpenHelper, which calls onUpgrade below when the
     * stored version is lower than the schema version.
     */
    public MyOpenHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DAO classes passed after the listener have their rows saved and restored, so a
        // table whose DAO is left out comes back empty after an upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag from MigrationHelper is passed on unchanged, so tables that
                // already exist are not created a second time.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Drops every generated table, not only the listed ones, which is why any table
                // left off the list loses its data.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DurationReportRequestInfoDao.class,
                BuryDataDao.class,
                CardInfoDao.class,
                ChildMusicInfoDao.class,
                LessonInfoDao.class,
                MusicInfoDao.class,
                SpeakInfoDao.class,
                StoreMusicInfoDao.class,
                TeachInfoDao.class,
                VideoInfoDao.class,
                ParentClassDetailInfoDao.class);
    }
}
