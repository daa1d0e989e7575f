/*
 * Builds an old-format database and picture folder, launches the app, and checks that start-up
 * moved both into the current stores. The database is created from the Old DAO table definitions
 * at schema version 13 and holds one device row and one image row. The picture is placed under
 * external storage so its move and rename can be followed.
 */
package com.dallatia.camviewplus.db.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.LaunchTest;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.OldDeviceModelDao;
import com.dallatia.camviewplus.db.OldImageModelDao;
import com.dallatia.camviewplus.db.OldVideoModelDao;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppUtils;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegacyDataMigratorTest {

    @Test
    public void theOldDatabaseAndThePicturesInTheProductsOldFolderAreMovedAtStart() throws Exception {
        Context context = DallaTiaApplication.getInstance();
        // The old database file must be gone after launch; the check at the end confirms it was
        // deleted.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("equipment.db"), null);
        StandardDatabase db = new StandardDatabase(old);
        OldDeviceModelDao.createTable(db, false);
        OldImageModelDao.createTable(db, false);
        OldVideoModelDao.createTable(db, false);
        OldAlarmInfoModelDao.createTable(db, false);
        // The row has pushid set and usedpush as 1; the migrated model must then report
        // getPushOn() as 1.
        old.execSQL("insert into dvr_usr (devicename, deviceip, deviceport, usrname, usrpwd, chnum, ddnsid, useddnsid,"
                + " pushid, usedpush, pushplatform, indexid, pushtype) values ('Yard', '192.0.2.7', 9001, 'admin', 'pw', 4, 0, 0, 'P1', 1, 0, 0, 5)");
        old.execSQL("insert into images (devicename, channel, imagename, savetime) values ('Yard', 1, 'snap.jpg', '123')");
        old.setVersion(13);
        old.close();
        // External storage must read as mounted for the old picture path to exist.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), "camviewplus/images/snap.jpg");
        picture.getParentFile().mkdirs();
        assertTrue(picture.createNewFile());

        // Launching the app runs the migration as part of start-up, so every check comes after it.
        LaunchTest.launch();

        List<DeviceModel> devices = GreenDaoHelper.getDeviceModelDao().loadAll();
        assertEquals(1, devices.size());
        assertEquals("192.0.2.7", devices.get(0).getAddress());
        assertEquals(9001, devices.get(0).getPort());
        assertEquals("pw", devices.get(0).getPassword());
        assertEquals(1, devices.get(0).getPushOn());
        assertFalse(context.getDatabasePath("equipment.db").exists());
        assertFalse(picture.exists());
        // The migrated name joins fields with %^%: a 1, the device name, the channel, a channel
        // label and the savetime. Device Yard, channel 1 and savetime 123 give this name.
        assertTrue(new File(AppUtils.IMAGE_DIR + "1%^%Yard%^%1%^%Channel1%^%123.jpg").exists());
    }
}
