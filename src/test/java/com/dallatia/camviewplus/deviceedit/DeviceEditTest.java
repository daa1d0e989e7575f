package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceEditTest {

    @Before
    public void setUp() {
        TestDevices.reset();
    }

    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void newDeviceIsStoredConnectedAndADuplicateIsRefused() {
        Activity first = screen();
        DeviceEditViewModel model = new DeviceEditViewModel(first, -1);
        model.setAddress(" 10.1.1.5 ");
        model.setPort(70000);
        model.setPassword("123456");
        assertTrue(model.isSaveEnable.get());
        model.saveDeviceInfo();
        TestDevices.settle();
        assertTrue(first.isFinishing());
        assertEquals(1, shadowOf(first).getResultCode());
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals("10.1.1.5", device.getModel().getAddress());
        assertEquals(65535, device.getModel().getPort());

        Activity second = screen();
        DeviceEditViewModel again = new DeviceEditViewModel(second, -1);
        again.setAddress("10.1.1.5");
        again.setPort(70000);
        again.setPassword("123456");
        again.saveDeviceInfo();
        assertFalse(second.isFinishing());
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
        assertEquals(second.getString(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeNeedsTheStoredPasswordAndReachesTheDevice() {
        TestDevices.add("10.1.1.7");
        assertTrue(DeviceRepostiory.INSTANCE.getList().get(0).isConnected.get());
        Activity activity = screen();
        DeviceEditViewModel2 model = new DeviceEditViewModel2(activity, 0);
        model.setOriginalPassword("wrong");
        model.setNewPassword("654321");
        model.setVerifyPassword("654321");
        model.modifyDevicePassword();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP), ShadowToast.getTextOfLatestToast());

        model.setOriginalPassword("123456");
        model.modifyDevicePassword();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("654321", shadowOf(activity).getResultIntent().getStringExtra("data_return"));
    }
}
