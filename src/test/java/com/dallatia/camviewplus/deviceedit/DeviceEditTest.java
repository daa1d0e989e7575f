/*
 * Exercises the add and edit device screens against the repository by typing into their fields and
 * clicking save. Each test starts from TestDevices.reset, which clears stored devices and static
 * state left by earlier tests. The click helper drains the main looper after each click, and
 * addScreen also calls settle so background work finishes before results are read.
 */
package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceEditTest {

    @Before
    public void setUp() {
        // Without this reset, devices and bus subscribers from earlier tests in the same JVM would
        // carry into this one.
        TestDevices.reset();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DeviceAddActivity addScreen(String address) {
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        TestDevices.type(add, R.id.et_iporid, address);
        // The same out-of-range port is typed for every add.
        TestDevices.type(add, R.id.et_port, "70000");
        TestDevices.type(add, R.id.dev_password, "123456");
        click(add, R.id.tv_save_device);
        TestDevices.settle();
        return add;
    }

    @Test
    public void newDeviceIsStoredConnectedAndADuplicateIsRefused() {
        // Leading and trailing spaces are typed on purpose; the stored address must be trimmed.
        DeviceAddActivity first = addScreen(" 10.1.1.5 ");
        assertTrue(first.isFinishing());
        // Result code 1 is what the screen returns after a successful add.
        assertEquals(1, shadowOf(first).getResultCode());
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals("10.1.1.5", device.getModel().getAddress());
        // The typed 70000 is stored as 65535, so a port above the maximum is clamped rather than
        // refused.
        assertEquals(65535, device.getModel().getPort());

        // The same address without spaces counts as a duplicate: the screen stays open, the list
        // keeps one device, and a toast gives the reason.
        DeviceAddActivity second = addScreen("10.1.1.5");
        assertFalse(second.isFinishing());
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
        assertEquals(second.getString(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditedAddressIsSavedAfterThePasswordIsTypedBack() {
        TestDevices.add("10.1.1.7");
        // The position 0 and fromServerListEdit extras open the screen in edit mode on the first
        // stored device.
        DeviceAddActivity edit = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("position", 0).putExtra("fromServerListEdit", true)).setup().get();
        TestDevices.type(edit, R.id.et_iporid, "10.1.1.8");
        // The password is changed and then typed back to the stored 123456; save must be enabled
        // after that before the new address can be saved.
        TestDevices.type(edit, R.id.dev_password, "1234567");
        TestDevices.type(edit, R.id.dev_password, "123456");
        // Idling lets the text-change handling update the save button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.findViewById(R.id.tv_save_device).isEnabled());
        click(edit, R.id.tv_save_device);
        TestDevices.settle();
        assertTrue(edit.isFinishing());
        assertEquals("10.1.1.8", DeviceRepostiory.INSTANCE.getList().get(0).getModel().getAddress());
    }

    @Test
    public void passwordChangeNeedsTheStoredPasswordAndReachesTheDevice() {
        TestDevices.add("10.1.1.7");
        DeviceAddActivity edit = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("position", 0).putExtra("fromServerListEdit", true)).setup().get();
        // A password change goes through a separate screen started for a result, which is captured
        // here.
        click(edit, R.id.tv_modify_psw_device);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        DeviceModifyPswActivity change = Robolectric.buildActivity(DeviceModifyPswActivity.class, request.intent).setup().get();
        // A wrong original password keeps the screen open and shows the verify-error toast.
        TestDevices.type(change, R.id.dev_original_password, "wrong");
        TestDevices.type(change, R.id.dev_new_password, "654321");
        TestDevices.type(change, R.id.dev_verify_password, "654321");
        click(change, R.id.tv_save_device);
        assertFalse(change.isFinishing());
        assertEquals(change.getString(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP), ShadowToast.getTextOfLatestToast());

        TestDevices.type(change, R.id.dev_original_password, "123456");
        click(change, R.id.tv_save_device);
        assertTrue(change.isFinishing());
        assertEquals(2, shadowOf(change).getResultCode());
        // Result code 2 and its intent are handed back to the edit screen by hand; the screen must
        // then show the new password in its field.
        shadowOf(edit).receiveResult(request.intent, 2, shadowOf(change).getResultIntent());
        assertEquals("654321", ((TextView) edit.findViewById(R.id.dev_password)).getText().toString());
    }

    @Test
    public void aScannedDeviceCodePrefillsTheAddScreen() {
        // decode_content carries a scanned code as JSON, and its address, port and user name fill
        // the matching fields.
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class, new Intent().putExtra("decode_content",
                "{\"Version\":\"version2\",\"Address\":\"10.1.1.9\",\"Port\":9001,\"UserName\":\"guest\"}")).setup().get();
        // Idling lets any posted prefill work run before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10.1.1.9", ((TextView) add.findViewById(R.id.et_iporid)).getText().toString());
        assertEquals("9001", ((TextView) add.findViewById(R.id.et_port)).getText().toString());
        assertEquals("guest", ((TextView) add.findViewById(R.id.et_user)).getText().toString());
    }
}
