/*
 * Drives the push switch of NotificationSettingActivity end to end for devices of several push
 * types. After each flip it checks what is left on PushServers or on the StandInRecorder device,
 * and what the device model holds. A flip taps the first row's switch, runs by hand the
 * PushRegisterIntentService the tap started, and waits for the progress dialog to show the success
 * text; the switch is then checked both after a rebind and after a logout and login. Each test
 * adds its own single device, whose recorder type and push type are set first. setUp clears
 * recorder and repository state and starts the push servers; tearDown stops them and tears down
 * the screen if one was built.
 */
package com.dallatia.camviewplus.notification.service;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.NotificationSettingActivity;
import com.dallatia.camviewplus.notification.NotificationSubscriptionActivity;
import com.dallatia.camviewplus.notification.PushSubscriptionActivity;
import com.dallatia.camviewplus.notification.receiver.BaiduPushMessageReceiver;
import com.dallatia.sdkwrapper.functions.StandInRecorder;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import pushservers.PushServers;

@RunWith(RobolectricTestRunner.class)
public class DevicePushTest {
    /**
     * Started in setUp and stopped in tearDown; the tests read its relations, tpnsMappings and
     * tpnsClients maps to see what registration left behind.
     */
    private PushServers servers;
    /**
     * Built lazily on the first pushSwitch call and shared by the flips and switch checks of one
     * test; tearDown tears it down only when it is non-null.
     */
    private ActivityController<NotificationSettingActivity> screen;

    @Before
    public void setUp() throws Exception {
        StandInRecorder.reset();
        DeviceRepostiory.INSTANCE.getList().clear();
        // Granted on the shadow application before any screen opens, so code that checks this
        // permission finds it held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        servers = TestDevices.pushServers();
    }

    @After
    public void tearDown() {
        servers.stop();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }


    /**
     * Polls up to 100 times, sleeping 50 ms and draining the main looper between tries, which
     * gives background work about 5 seconds to post its results. A last call to the condition then
     * fails the test through assertTrue if it is still false.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** The push switch of the device's row in NotificationSettingActivity. */
    private SwitchCompat pushSwitch() {
        // Reusing one activity lets later calls read the same list after it has been bound again.
        if (screen == null) {
            screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        }
        // Idling first lets list binding posted to the main looper finish before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.get().findViewById(R.id.alarmsetting_recycler);
        // Each test adds exactly one device to a cleared repository, so child 0 is that device's
        // row.
        return list.getChildAt(0).findViewById(R.id.switch_push);
    }

    /** A tap on the row's push switch, then the push service it starts, up to the end of its progress. */
    private void flip() throws Exception {
        SwitchCompat pushSwitch = pushSwitch();
        long now = SystemClock.uptimeMillis();
        // A down event goes to the switch before the click, as a real tap would deliver one.
        pushSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pushSwitch.performClick();
        // The click only asks to start the service; Robolectric records that request, and the
        // intent is taken from it here.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        PushRegisterIntentService service = Robolectric.buildIntentService(PushRegisterIntentService.class, intent).create().get();
        // onHandleIntent is called on the test thread, so registration runs right away up to any
        // background work it hands off.
        service.onHandleIntent(intent);
        // Success is read from the progress dialog's view_msg text; a missing dialog
        // short-circuits before result is dereferenced.
        waitFor(() -> {
            Dialog progress = ShadowDialog.getLatestDialog();
            TextView result = progress == null ? null : progress.findViewById(R.id.view_msg);
            return progress != null && progress.isShowing() && result.getVisibility() == View.VISIBLE
                    && screen.get().getString(R.string.NOTIFICATIONS_PUSH_SUCCEED).equals(result.getText().toString());
        });
        // One more second of main-looper time lets anything the screen posts with a delay after
        // success run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The switch shows the push state once the list is bound again, and from the device's next login. */
    private void assertSwitchShows(RSDevice device, boolean on) throws Exception {
        // The first check reads the switch as the current binding shows it.
        assertEquals(on, pushSwitch().isChecked());
        // A logout and login, followed by a wait for isConnected and 100 ms of looper time, makes
        // the second check cover the state the device has after its next login.
        device.logout();
        device.login();
        waitFor(() -> device.isConnected.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(on, pushSwitch().isChecked());
    }

    private static RSDevice added(String address, int pushType) {
        // The recorder at this address becomes an IPC with one channel and the given push type
        // before the model exists, so the new device sees that setup.
        StandInRecorder.at(address).setType(StandInRecorder.TYPE_IPC, 1).setPushType(pushType);
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setUserName("admin");
        model.setPassword("123456");
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        // settle lets work started by the insert run out before the device is used.
        settle();
        return device;
    }

    @Test
    public void pushSwitchRegistersTheDeviceOnTheRelationServerAndRemovesIt() throws Exception {
        RSDevice device = added("10.0.0.21", 3);
        DeviceModel model = device.getModel();
        // The relation server is checked under this phone's token, and it should hold the device's
        // push ID.
        String token = FirebaseInstanceId.getInstance().getToken();
        String pushID = model.getPushID();

        flip();
        // After turning on, the token's relation holds the push ID, the model's pushOn is 1, and
        // the observable is true.
        assertTrue(servers.relations.get(token).contains(pushID));
        assertTrue(device.getModel().getPushOn() == 1 && device.pushOnObservable.get());
        assertSwitchShows(device, true);

        flip();
        // Turning off leaves the token's entry in place but empty, which is why get is not null
        // here.
        assertTrue(servers.relations.get(token).isEmpty());
        assertEquals(0, device.getModel().getPushOn());
        assertSwitchShows(device, false);
    }

    @Test
    public void dallaTiaPushSubscribesOnTheDeviceAndUnsubscribes() throws Exception {
        RSDevice device = added("10.0.0.23", 5);
        // Both filter screens find the device through its model's primary key.
        Intent filterScreen = new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey());
        // Never turned on: the alarm-filter screen has nothing to save (no subscription to save it to).
        ShadowToast.reset();
        // Before any flip, saving on the alarm-filter screen must show the failure toast.
        Robolectric.buildActivity(NotificationSubscriptionActivity.class, filterScreen).setup().get()
                .findViewById(R.id.tv_title_next).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.NOTIFICATIONS_PUSH_FAILED), ShadowToast.getTextOfLatestToast());

        flip();
        assertEquals(1, device.getModel().getPushOn());
        assertTrue(pushSwitch().isChecked());
        // Turning on leaves a JSON push:filter page on the recorder that includes a Motion key.
        assertTrue(new JSONObject(StandInRecorder.at("10.0.0.23").getPage("push:filter")).has("Motion"));
        NotificationSubscriptionActivity filters = Robolectric.buildActivity(NotificationSubscriptionActivity.class, filterScreen).setup().get();
        filters.findViewById(R.id.tv_title_next).performClick();
        assertEquals(filters.getString(R.string.NOTIFICATIONS_PUSH_SUCCEED), ShadowToast.getTextOfLatestToast());

        flip();
        assertEquals(0, device.getModel().getPushOn());
        assertFalse(pushSwitch().isChecked());
        // Turning off removes the page entirely, so getPage returns null.
        assertEquals(null, StandInRecorder.at("10.0.0.23").getPage("push:filter"));
    }

    @Test
    public void untickingAnHddAlarmDropsThatStorageAlarmFromTheSavedFilter() throws Exception {
        RSDevice device = added("10.0.0.27", 5);
        flip();
        NotificationSubscriptionActivity filters = Robolectric.buildActivity(NotificationSubscriptionActivity.class,
                new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
        RecyclerView list = filters.findViewById(R.id.notificationtypesetting_recycer);
        // Laying the list out at 480 by 1600 creates row views for findText to search.
        list.layout(0, 0, 480, 1600);
        ((View) FileJobsTest.findText(list, filters.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)).getParent()).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View full = (View) FileJobsTest.findText(list, filters.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)).getParent();
        // Only the storage-full box is unticked, so the saved filter loses StorageFull but keeps
        // StorageUnformatted.
        full.findViewById(R.id.cb_level1_check).performClick();
        filters.findViewById(R.id.tv_title_next).performClick();
        JSONObject saved = new JSONObject(StandInRecorder.at("10.0.0.27").getPage("push:filter"));
        assertFalse(saved.has("StorageFull"));
        assertTrue(saved.has("StorageUnformatted"));
    }

    @Test
    public void tutkPushMapsTheDeviceToThisPhoneAndUnmapsIt() throws Exception {
        RSDevice device = added("10.0.0.22", 6);
        String uid = device.getModel().getPushID();

        flip();
        assertEquals(1, device.getModel().getPushOn());
        // The first key of tpnsMappings is taken as the udid this registration used, and its
        // client must be this phone's token.
        String udid = servers.tpnsMappings.keySet().iterator().next();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), servers.tpnsClients.get(udid));
        assertTrue(servers.tpnsMappings.get(udid).contains(uid));
        assertSwitchShows(device, true);

        flip();
        assertEquals(0, device.getModel().getPushOn());
        // Turning off empties the udid's mapping set but keeps the udid.
        assertTrue(servers.tpnsMappings.get(udid).isEmpty());
        assertSwitchShows(device, false);
    }

    @Test
    public void baiduPushHandsTheBoundChannelToTheDevice() throws Exception {
        RSDevice device = added("10.0.0.24", 1);
        Application app = RuntimeEnvironment.getApplication();
        // The bind broadcast hands the receiver channel42 before the flip, and the flip must then
        // write it to the device.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_BIND).setClass(app, BaiduPushMessageReceiver.class)
                .putExtra("channel_id", "channel42"));
        shadowOf(Looper.getMainLooper()).idle();

        flip();
        assertEquals(1, device.getModel().getPushOn());
        // The recorder page keyed 596 holds the channel id, and a push flag of 1 after turning on
        // and 0 after turning off.
        JSONObject page = new JSONObject(StandInRecorder.at("10.0.0.24").getPage("596"));
        assertEquals("channel42", page.getString("channel id"));
        assertEquals(1, page.getInt("push flag"));
        assertSwitchShows(device, true);

        flip();
        assertEquals(0, device.getModel().getPushOn());
        assertEquals(0, new JSONObject(StandInRecorder.at("10.0.0.24").getPage("596")).getInt("push flag"));
        assertSwitchShows(device, false);
    }

    @Test
    public void bothSubscriptionPathsSaveTheDevicesAlarmFilter() throws Exception {
        // One recorder keeps JSON_PUSH and the other lacks it, so the loop saves the filter once
        // through each path, and each save must reach the success toast.
        StandInRecorder.at("10.0.0.26").without(StandInRecorder.Feature.JSON_PUSH); // page 728
        for (String address : new String[]{"10.0.0.25", "10.0.0.26"}) {
            RSDevice device = added(address, 3);
            PushSubscriptionActivity screen = Robolectric.buildActivity(PushSubscriptionActivity.class,
                    new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
            // settle lets the screen finish loading before its save is pressed.
            settle();
            // The toast is reset so the success text checked comes from this device's save.
            ShadowToast.reset();
            screen.findViewById(R.id.tv_title_next).performClick();
            waitFor(() -> screen.getString(R.string.NOTIFICATIONS_PUSH_SUCCEED).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
