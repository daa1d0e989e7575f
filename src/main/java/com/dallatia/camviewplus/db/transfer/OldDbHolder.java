/*
 * Keeps a single static greenDAO stack over the legacy "equipment.db" and hands out its Old*Dao
 * accessors to the migrator. initOldGreenDao must run before any getter: until then daoSession is
 * null and the DAO getters throw NullPointerException. Calling it again replaces all four fields
 * with a new helper, database and session.
 */
package com.dallatia.camviewplus.db.transfer;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.DaoMaster;
import com.dallatia.camviewplus.db.DaoSession;
import com.dallatia.camviewplus.db.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.OldDeviceModelDao;
import com.dallatia.camviewplus.db.OldImageModelDao;
import com.dallatia.camviewplus.db.OldVideoModelDao;

public class OldDbHolder {
    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static DaoSession daoSession;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return database;
    }

    public static OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return daoSession.getOldAlarmInfoModelDao();
    }

    public static OldDeviceModelDao getOldDeviceModelDao() {
        return daoSession.getOldDeviceModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return daoSession.getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return daoSession.getOldVideoModelDao();
    }


    public static void initOldGreenDao() {
        // The bare name resolves in the app's database directory, the same file DBOpenHelper has
        // just upgraded.
        devOpenHelper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "equipment.db", null);
        database = devOpenHelper.getWritableDatabase();
        /**开启GreenDao多线程支持*/
        database.enableWriteAheadLogging();
        daoMaster = new DaoMaster(database);
        // Every DAO getter above goes through this one session.
        daoSession = daoMaster.newSession();
    }
}
