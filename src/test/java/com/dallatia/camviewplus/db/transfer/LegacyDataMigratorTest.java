package com.dallatia.camviewplus.db.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.OldDeviceModelDao;
import com.dallatia.camviewplus.db.OldImageModelDao;
import com.dallatia.camviewplus.db.OldVideoModelDao;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.product.LiveChannelState;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegacyDataMigratorTest {

    @Test
    public void devicesOfTheOldDatabaseAreMovedToTheNewOne() {
        Context context = DallaTiaApplication.getInstance();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("equipment.db"), null);
        StandardDatabase db = new StandardDatabase(old);
        OldDeviceModelDao.createTable(db, false);
        OldImageModelDao.createTable(db, false);
        OldVideoModelDao.createTable(db, false);
        OldAlarmInfoModelDao.createTable(db, false);
        old.execSQL("insert into dvr_usr (devicename, deviceip, deviceport, usrname, usrpwd, chnum, ddnsid, useddnsid,"
                + " pushid, usedpush, pushplatform, indexid, pushtype) values ('Yard', '192.0.2.7', 9001, 'admin', 'pw', 4, 0, 0, 'P1', 1, 0, 0, 5)");
        old.setVersion(13);
        old.close();
        LiveChannelState previous = ProductFactory.product;
        ProductFactory.product = new LiveChannelState() {
            @Override
            public String getOldDbPath() {
                return "oldviewer";
            }
        };
        try {
            LegacyDataMigrator.transferData(context);
        } finally {
            ProductFactory.product = previous;
        }

        List<DeviceModel> devices = GreenDaoHelper.getDeviceModelDao().loadAll();
        assertEquals(1, devices.size());
        assertEquals("192.0.2.7", devices.get(0).getAddress());
        assertEquals(9001, devices.get(0).getPort());
        assertEquals("pw", devices.get(0).getPassword());
        assertEquals(1, devices.get(0).getPushOn());
        assertFalse(context.getDatabasePath("equipment.db").exists());
    }
}
