package com.dallatia.camviewplus.serverlist.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeViewModelTest {
    private RSDevice device;

    @Before
    public void setUp() {
        TestDevices.reset();
        device = TestDevices.add("10.1.2.3");
    }

    private SmartHomeViewModel model(int type) {
        SmartHomeViewModel model = new SmartHomeViewModel(RuntimeEnvironment.getApplication());
        model.setDevice(device);
        model.setSmartHomeType(type);
        TestDevices.settle();
        return model;
    }

    private static void bind(SmartHomeViewModel model, String email) {
        model.setEmail(email);
        model.setSmartInfo(SmartHomeViewModel.BIND_ACTION);
        TestDevices.settle();
    }

    @Test
    public void eachKindBindsAndUnbindsOnTheRecorder() {
        for (int type = 0; type < 2; type++) {
            SmartHomeViewModel model = model(type);
            assertFalse(model.isBind.get());
            bind(model, "me" + type + "@example.com");
            assertTrue(model.isBind.get());
            assertEquals("me" + type + "@example.com", model.bindEmail.get());
            // a fresh screen reads the link back from the recorder
            assertTrue(model(type).isBind.get());

            model.unBind();
            TestDevices.settle();
            assertFalse(model.isBind.get());
            assertFalse(model(type).isBind.get());
        }
    }

    @Test
    public void anotherAccountCannotTakeTheLinkAndNoAccountSendsNothing() {
        bind(model(0), "owner@example.com");
        SmartHomeViewModel other = model(0);
        bind(other, "");
        assertEquals("Get user failed", ShadowToast.getTextOfLatestToast());
        bind(other, "intruder@example.com");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SMARTHOME_BINDED_OTHER_USER), ShadowToast.getTextOfLatestToast());
        assertEquals("owner@example.com", other.bindEmail.get());
    }
}
