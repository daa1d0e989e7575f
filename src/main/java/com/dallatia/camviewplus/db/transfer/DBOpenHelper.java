/*
 * Opens the legacy "equipment.db" in the app's internal database directory at schema version 13
 * and upgrades older copies to it. onCreate builds no tables, so only an existing older file gains
 * columns, while a missing file is created empty at version 13. onUpgrade is cumulative: each
 * block runs when oldVersion is at or below its threshold. A version 8 file therefore runs the 8,
 * 9, 10, 11 and 12 blocks in that order.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.utils.LogUtils;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = DBOpenHelper.class.getSimpleName();
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for files stored at a lower version; each
     * new step needs its own oldVersion block.
     */
    private static final int dbVersion = 13;
    /**
     * Resolved once, when the class loads, to a full path inside the app's internal database
     * directory.
     */
    public static String DATABASE_NAME = PathUtils.getInternalAppDbPath("equipment.db");

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DBOpenHelper(Context context) {
        // Uses the fixed name and version, so the file is opened and upgraded as equipment.db
        // version 13.
        super(context, DATABASE_NAME, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "SQLiteOpenHelper create");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Separate ifs rather than else-ifs let one upgrade apply every later step; ADD COLUMN
        // fails on a column that already exists, so each block must run only for versions that
        // lack it.
        if (oldVersion <= 6) {
            db.execSQL("alter table dvr_usr add column pushid varchar(20) DEFAULT '';");    //增加推送ID字段
            db.execSQL("alter table dvr_usr add column usedpush int default 0;");           //增加是否启用推送字段
        }
        if (oldVersion <= 7) {
            db.execSQL("alter table channelinfo add column favorite int default 0;"); //增加收藏字段
            db.execSQL("alter table videos add column imagename varchar(100) DEFAULT '';");       //为本地视频图片,添加文件名
        }
        if (oldVersion <= 8) {
            db.execSQL("alter table images add column savetime varchar(100) DEFAULT '';");       //存储时间
            db.execSQL("alter table videos add column savetime varchar(100) DEFAULT '';");
        }
        if (oldVersion <= 9) {
            db.execSQL("alter table dvr_usr add column pushplatform int default 0;");
        }
        if (oldVersion <= 10) {
            db.execSQL("alter table dvr_usr add column indexid int default -1;");
        }
        if (oldVersion <= 11) {
            db.execSQL("alter table dvr_usr add column macaddr varchar(100) DEFAULT '';");
        }
        // The last step both adds a column and creates a new table, so it must stay the final
        // block as long as 13 is the target version.
        if (oldVersion <= 12) {
            //设备 表中增加推送类型 pushtype
            db.execSQL("alter table dvr_usr add column pushtype int default -1;");
            //创建报警推送信息表
            db.execSQL("create  table alarminfolist(id integer PRIMARY KEY AUTOINCREMENT,devicename varchar(100) ,alarmtypemsg varchar(100),channel varchar(100),msg varchar(100),ispush int DEFAULT 0,playtime varchar(100),alarmtype int DEFAULT 0,isselect int DEFAULT 0,pushtype int DEFAULT 0,hhddns varchar(100) ,hddmodel varchar(100),nowtime varchar(100),pushid varchar(100),event_time varchar(100));");
            LogUtils.e(TAG,"db update success");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Keeps SQLiteOpenHelper's default open handling before logging.
        super.onOpen(db);
        Log.i(TAG, "SQLiteOpenHelper onOpen");
    }

}
