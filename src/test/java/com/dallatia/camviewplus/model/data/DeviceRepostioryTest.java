/*
 * Exercises DeviceRepostiory.INSTANCE against StandInRecorder entries keyed by address: adding a
 * device logs it in, fills its channels and writes device and channel rows through GreenDaoHelper.
 * The tests then check login results, per-user channel rights, alarms, renaming and deletion on
 * both the in-memory RSDevice and the stored rows. settle() and added() are public static so other
 * test classes reuse them. setUp() clears the recorder entries and the singleton's list;
 * GroupRepostioryTest calls it directly.
 */
package com.dallatia.camviewplus.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.DeviceSettingsFunctions;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRepostioryTest {

    /**
     * Alternates three times between waiting for JniHandler to go idle and draining the main
     * looper, since work on one side can post more work to the other; a chain longer than three
     * hand-offs would still be pending on return.
     */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            JniHandler.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * insertDevice must accept the device, and settle() lets login and channel loading finish
     * before the caller asserts.
     */
    public static RSDevice added(String address, String user, String password) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setUserName(user);
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        settle();
        return device;
    }

    private static List<ChannelModel> storedChannels(RSDevice device) {
        // The key is bound as a string by concatenating it with "".
        return GreenDaoHelper.getChannelModelDao().queryRaw("where DEVICE_KEY=?", "" + device.getModel().getPrimaryKey());
    }

    /** Each test has a new database, so the repository starts empty as after a fresh start. */
    @Before
    public void setUp() {
        StandInRecorder.reset();
        // The repository is a singleton, so devices added by earlier tests would otherwise still
        // be in its list.
        DeviceRepostiory.INSTANCE.getList().clear();
    }

    @Test
    public void addedDeviceIsStoredLoggedInAndReadBackWithItsChannels() {
        StandInRecorder.at("10.0.0.5").setType(StandInRecorder.TYPE_NVR, 4).setName("Shop");
        RSDevice device = added("10.0.0.5", "admin", "123456");

        assertTrue(device.isConnected.get());
        assertEquals("Shop", device.deviceNameObservable.get());
        assertEquals(4, device.getChannelList().size());
        assertTrue(device.getChannelList().get(3).isOnline.get());
        // A second RSDevice wrapping the same model is refused, so duplicates are not inserted
        // twice.
        assertFalse(DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(device.getModel())));

        GreenDaoHelper.initGreenDao();
        DeviceModel stored = GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey());
        assertEquals("10.0.0.5", stored.getAddress());
        assertEquals("Shop", stored.getDevName());
        assertEquals(4, storedChannels(device).size());
    }

    @Test
    public void loginStatusDecidesConnectionAndChannelsOnline() {
        StandInRecorder.at("10.0.0.6").setType(StandInRecorder.TYPE_IPC, 1);
        // setChannelState(2, 0) takes channel index 2 offline on this recorder, as the assertions
        // below on indexes 1 and 2 show.
        StandInRecorder.at("10.0.0.7").setType(StandInRecorder.TYPE_NVR, 3).setChannelState(2, 0);
        RSDevice ipc = added("10.0.0.6", "admin", "123456");
        RSDevice nvr = added("10.0.0.7", "admin", "123456");
        // Same address with a wrong password: login fails, no connection is kept and the state
        // text is the user-error string.
        RSDevice wrong = added("10.0.0.7", "admin", "nope");

        assertTrue(ipc.isConnected.get());
        assertTrue(ipc.getChannelList().get(0).isOnline.get());
        assertEquals(RSDefine.RSDeviceType.NVR, nvr.getmDeviceType());
        assertTrue(nvr.getChannelList().get(1).isOnline.get());
        assertFalse(nvr.getChannelList().get(2).isOnline.get());
        assertFalse(wrong.isConnected.get());
        assertNull(wrong.getmConnection());
        assertEquals(DallaTiaApplication.getInstance().getString(R.string.SERVERLIST_CONNECT_USER_ERROR), wrong.mConnectionState.get());
    }

    @Test
    public void channelRightsFollowTheUsersChannelBits() {
        // The last three arguments set the guest's rights bits over 40 channels; the assertions
        // pin which indexes get preview, remote playback and PTZ, so a change in how the bits map
        // to channels fails here.
        StandInRecorder.at("10.0.0.8").setType(StandInRecorder.TYPE_NVR, 40).setUser("guest", "pw", 0, 1, 33);
        RSDevice device = added("10.0.0.8", "guest", "pw");

        List<RSChannel> channels = device.getChannelList();
        assertTrue(channels.get(1).isHavePreviewPermission());
        assertFalse(channels.get(0).isHavePreviewPermission());
        assertTrue(channels.get(33).isHaveRemotePlaybackPermission());
        assertFalse(channels.get(34).isHavePTZPermission());
        assertFalse(device.hasPermission(RSDevice.PERMISSION_PARAMETER));
    }

    @Test
    public void deviceAlarmsUpdateChannelsAndRenameReachesTheDevice() {
        StandInRecorder recorder = StandInRecorder.at("10.0.0.9").setType(StandInRecorder.TYPE_NVR, 2);
        RSDevice device = added("10.0.0.9", "admin", "123456");

        // A channel-name alarm for chn 1 must rename index 1 to "Gate" both in memory and in its
        // stored row once settle() has run.
        recorder.sendAlarm("MsgChNameChange", "{\"chn\":1,\"Name\":\"Gate\"}");
        recorder.setChannelState(0, 0);
        // The new name is sent Base64-encoded without line breaks; the observable and the stored
        // devName must read back the decoded "Yard".
        String yard = Base64.encodeToString("Yard".getBytes(), Base64.NO_WRAP);
        assertEquals(RSDefine.RSErrorCode.rs_success, DeviceSettingsFunctions.changeDeviceName(device, yard));
        settle();

        assertEquals("Gate", device.getChannelList().get(1).channelNameObservable.get());
        assertEquals("Gate", storedChannels(device).get(1).getChannelName());
        assertFalse(device.getChannelList().get(0).isOnline.get());
        assertEquals("Yard", device.deviceNameObservable.get());
        assertEquals("Yard", GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getDevName());
    }

    @Test
    public void deletedDeviceIsLoggedOutAndRemovedWithItsChannels() {
        StandInRecorder.at("10.0.0.10").setType(StandInRecorder.TYPE_NVR, 2);
        RSDevice device = added("10.0.0.10", "admin", "123456");

        // The assertions follow with no settle(), so logout, list removal and deletion of the
        // device row and its channel rows must all happen inside this call.
        DeviceRepostiory.INSTANCE.deleteDevice(device);

        assertFalse(device.isConnected.get());
        assertNull(device.getmConnection());
        assertFalse(DeviceRepostiory.INSTANCE.getList().contains(device));
        assertNull(GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()));
        assertEquals(0, storedChannels(device).size());
    }
}
