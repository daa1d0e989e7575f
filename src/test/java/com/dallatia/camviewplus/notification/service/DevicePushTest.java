package com.dallatia.camviewplus.notification.service;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushViewModel;
import com.dallatia.camviewplus.notification.NotificationViewModel;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

import pushservers.PushServers;

@RunWith(RobolectricTestRunner.class)
public class DevicePushTest {
    private PushServers servers;

    @Before
    public void setUp() throws Exception {
        StandInRecorder.reset();
        DeviceRepostiory.INSTANCE.getList().clear();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        servers = new PushServers(18088); // the manifest's PUSH_SERVER
    }

    @After
    public void tearDown() {
        servers.stop();
    }


    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** What the switch of layout_notificationsetting does: a touch, then the checked change. */
    private void flip(DevicePushViewModel row, SwitchCompat pushSwitch, boolean on) {
        long now = SystemClock.uptimeMillis();
        row.onSwitchTouch(pushSwitch, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.onSwitchChange(pushSwitch, on);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        PushRegisterIntentService service = Robolectric.buildIntentService(PushRegisterIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    private static RSDevice added(String address, int pushType) {
        StandInRecorder.at(address).setType(StandInRecorder.TYPE_IPC, 1).setPushType(pushType);
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setUserName("admin");
        model.setPassword("123456");
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        settle();
        return device;
    }

    @Test
    public void pushSwitchRegistersTheDeviceOnTheRelationServerAndRemovesIt() throws Exception {
        RSDevice device = added("10.0.0.21", 3);
        DeviceModel model = device.getModel();

        // The rows of NotificationSettingActivity's list.
        DevicePushViewModel row = new NotificationViewModel(RuntimeEnvironment.getApplication()).devicePushViewModels.get(0);
        SwitchCompat pushSwitch = new SwitchCompat(RuntimeEnvironment.getApplication());
        String token = FirebaseInstanceId.getInstance().getToken();
        String pushID = model.getPushID();

        flip(row, pushSwitch, true);
        waitFor(() -> servers.relations.getOrDefault(token, Collections.<String>emptySet()).contains(pushID));
        waitFor(() -> device.getModel().getPushOn() == 1 && device.pushOnObservable.get());

        flip(row, pushSwitch, false);
        waitFor(() -> servers.relations.get(token).isEmpty());
        waitFor(() -> device.getModel().getPushOn() == 0);
    }

    @Test
    public void dallaTiaPushSubscribesOnTheDeviceAndUnsubscribes() throws Exception {
        RSDevice device = added("10.0.0.23", 5);
        DevicePushViewModel row = new NotificationViewModel(RuntimeEnvironment.getApplication()).devicePushViewModels.get(0);
        SwitchCompat pushSwitch = new SwitchCompat(RuntimeEnvironment.getApplication());

        flip(row, pushSwitch, true);
        waitFor(() -> device.getModel().getPushOn() == 1);
        assertTrue(new JSONObject(StandInRecorder.at("10.0.0.23").getPage("push:filter")).has("Motion"));

        flip(row, pushSwitch, false);
        waitFor(() -> device.getModel().getPushOn() == 0);
        assertEquals(null, StandInRecorder.at("10.0.0.23").getPage("push:filter"));
    }

    @Test
    public void tutkPushMapsTheDeviceToThisPhoneAndUnmapsIt() throws Exception {
        RSDevice device = added("10.0.0.22", 6);
        DevicePushViewModel row = new NotificationViewModel(RuntimeEnvironment.getApplication()).devicePushViewModels.get(0);
        SwitchCompat pushSwitch = new SwitchCompat(RuntimeEnvironment.getApplication());
        String uid = device.getModel().getPushID();

        flip(row, pushSwitch, true);
        waitFor(() -> device.getModel().getPushOn() == 1);
        String udid = servers.tpnsMappings.keySet().iterator().next();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), servers.tpnsClients.get(udid));
        assertTrue(servers.tpnsMappings.get(udid).contains(uid));

        flip(row, pushSwitch, false);
        waitFor(() -> device.getModel().getPushOn() == 0);
        assertTrue(servers.tpnsMappings.get(udid).isEmpty());
    }

    @Test
    public void baiduPushHandsTheBoundChannelToTheDevice() throws Exception {
        RSDevice device = added("10.0.0.24", 1);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_BIND).setClass(app, BaiduPushMessageReceiver.class)
                .putExtra("channel_id", "channel42"));
        shadowOf(Looper.getMainLooper()).idle();
        DevicePushViewModel row = new NotificationViewModel(app).devicePushViewModels.get(0);
        SwitchCompat pushSwitch = new SwitchCompat(app);

        flip(row, pushSwitch, true);
        waitFor(() -> device.getModel().getPushOn() == 1);
        JSONObject page = new JSONObject(StandInRecorder.at("10.0.0.24").getPage("596"));
        assertEquals("channel42", page.getString("channel id"));
        assertEquals(1, page.getInt("push flag"));
        // The switch shows the device's push state (ControlBit2 bit 10) from its next login on.
        device.logout();
        device.login();
        waitFor(() -> row.pushEnabled.get());

        flip(row, pushSwitch, false);
        waitFor(() -> device.getModel().getPushOn() == 0);
        assertEquals(0, new JSONObject(StandInRecorder.at("10.0.0.24").getPage("596")).getInt("push flag"));
        device.logout();
        device.login();
        waitFor(() -> device.isConnected.get() && !row.pushEnabled.get());
    }

    @Test
    public void bothSubscriptionPathsSaveTheDevicesAlarmFilter() throws Exception {
        StandInRecorder.at("10.0.0.26").without(StandInRecorder.Feature.JSON_PUSH); // page 728
        for (String address : new String[]{"10.0.0.25", "10.0.0.26"}) {
            RSDevice device = added(address, 3);
            PushSubscriptionActivity screen = Robolectric.buildActivity(PushSubscriptionActivity.class,
                    new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
            settle();
            ShadowToast.reset();
            screen.findViewById(R.id.tv_title_next).performClick();
            waitFor(() -> screen.getString(R.string.NOTIFICATIONS_PUSH_SUCCEED).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
