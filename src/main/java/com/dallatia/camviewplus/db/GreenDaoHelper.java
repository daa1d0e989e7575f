/*
 * Keeps one process-wide greenDAO stack in static fields. initGreenDao opens appdata.db writable,
 * turns on write-ahead logging, and builds the DaoMaster and a single DaoSession over it. The
 * getters hand out that session, the raw database and the session's DAOs, so every caller shares
 * one session cache; clearDb rebuilds the schema through the same master.
 */
package com.dallatia.camviewplus.db;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;

/**
 * Holds the app's database appdata.db and its greenDAO session. initGreenDao must run (the
 * application does it at start) before any getter.
 */
public class GreenDaoHelper {
    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void initGreenDao() {
        // DevOpenHelper drops and recreates all tables when the schema version changes, so an
        // upgrade loses stored rows; the null argument selects the default cursor factory.
        devOpenHelper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "appdata.db", null);
        database = devOpenHelper.getWritableDatabase();
        /**开启GreenDao多线程支持*/
        database.enableWriteAheadLogging();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * Before initGreenDao this returns null, as does getDb, while the DAO getters below throw
     * NullPointerException.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return database;
    }

    public static DeviceModelDao getDeviceModelDao() {
        return daoSession.getDeviceModelDao();
    }

    public static ChannelModelDao getChannelModelDao() {
        return daoSession.getChannelModelDao();
    }

    public static AlarmInfoModelDao getAlarmInfoModelDao() {
        return daoSession.getAlarmInfoModelDao();
    }

    public static DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return daoSession.getDallaTiaPushTokenModelDao();
    }

    public static DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return daoSession.getDallaTiaPushQueryResultModelDao();
    }

    /** Empties every table of appdata.db and the session's cache. */
    public static void clearDb() {
        // true lets the drop skip tables that do not exist; false on create means each table is
        // created without IF NOT EXISTS.
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
        DaoMaster.createAllTables(daoMaster.getDatabase(), false);
        // Without this, entities cached in the session could still be returned after their rows
        // are gone.
        daoSession.clear();
    }
}
