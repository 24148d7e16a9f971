/*
 * Ties the schema together at version 18: it creates or drops all twelve entity tables in one
 * pass. It registers each DAO class so that its configuration lands in the map each new DaoSession
 * copies. The open helpers hook this into database creation: a new file gets all tables through
 * onCreate. DevOpenHelper handles any version change by dropping every table and recreating it,
 * which discards all stored rows. A caller typically opens a database through a helper, wraps it
 * in a DaoMaster, then calls newSession to get usable DAOs.
 */
package com.cylebex.enlighten.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 18): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This number is compared with the version stored in the database file when it is opened;
     * raising it makes the helper run onUpgrade on existing installs.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates only its own table with no foreign-key links, so the order of these
        // calls does not matter.
        BuryDataDao.createTable(db, ifNotExists);
        CardInfoDao.createTable(db, ifNotExists);
        ChildMusicInfoDao.createTable(db, ifNotExists);
        ContentDao.createTable(db, ifNotExists);
        LessonInfoDao.createTable(db, ifNotExists);
        MusicInfoDao.createTable(db, ifNotExists);
        ParentClassDetailInfoDao.createTable(db, ifNotExists);
        SpeakInfoDao.createTable(db, ifNotExists);
        StoreMusicInfoDao.createTable(db, ifNotExists);
        TeachInfoDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);
        DurationReportRequestInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables missing from an older schema do not make the drop fail.
        BuryDataDao.dropTable(db, ifExists);
        CardInfoDao.dropTable(db, ifExists);
        ChildMusicInfoDao.dropTable(db, ifExists);
        ContentDao.dropTable(db, ifExists);
        LessonInfoDao.dropTable(db, ifExists);
        MusicInfoDao.dropTable(db, ifExists);
        ParentClassDetailInfoDao.dropTable(db, ifExists);
        SpeakInfoDao.dropTable(db, ifExists);
        StoreMusicInfoDao.dropTable(db, ifExists);
        TeachInfoDao.dropTable(db, ifExists);
        VideoInfoDao.dropTable(db, ifExists);
        DurationReportRequestInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before returning,
        // so a version mismatch here wipes all data before the session exists.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds an entry to daoConfigMap; DaoSession looks up every DAO's entry
        // there and fails on a missing one, so these registrations must cover all twelve DAOs.
        registerDaoClass(BuryDataDao.class);
        registerDaoClass(CardInfoDao.class);
        registerDaoClass(ChildMusicInfoDao.class);
        registerDaoClass(ContentDao.class);
        registerDaoClass(LessonInfoDao.class);
        registerDaoClass(MusicInfoDao.class);
        registerDaoClass(ParentClassDetailInfoDao.class);
        registerDaoClass(SpeakInfoDao.class);
        registerDaoClass(StoreMusicInfoDao.class);
        registerDaoClass(TeachInfoDao.class);
        registerDaoClass(VideoInfoDao.class);
        registerDaoClass(DurationReportRequestInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick another scope, such as none, to skip the cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a freshly created file, so no table exists yet and IF NOT
            // EXISTS is unneeded.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before onCreate avoids a conflict with existing tables; every row of every
            // table is lost, whatever the old and new versions are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
