/*
 * Walks the AP-mode card wizard from end to end through CardDeviceActivity, SetWorkWifiActivity,
 * LoginCardDeviceActivity, ConnectDeviceActivity and SetPasswordActivity, building each screen
 * from the intent the previous one started. The shadowed WifiManager decides which network the
 * wizard sees. A TestScheduler installed as RxJava's computation scheduler lets the test move the
 * wizard's timed steps forward with pass instead of waiting in real time. The card's page "511"
 * must receive the home network credentials; after that the device is stored under its id, and its
 * password can then be changed.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CardDeviceWizardTest {
    /**
     * Shared by setUp and pass; timers on the computation scheduler run on this clock, which moves
     * only when advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        TestDevices.reset();
        // Installed before any screen is built, so timers created during setup already use the
        // test clock; tearDown's reset removes it so other tests get the normal scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Called once for the home network and again for the card's hotspot; the wizard sees whichever
     * connection info was set last.
     */
    private static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private void pass(long seconds) {
        // Advances the clock first and then settles, so tasks due within the given seconds run
        // before the next assertion.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        TestDevices.settle();
    }

    /**
     * Fails if the started screen has the wrong type, then builds the screen from that same intent
     * so extras such as deviceId carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes clicks again
    }

    @Test
    public void wizardJoinsTheHotspotSetsTheWorkWifiAndStoresTheDeviceByItsId() throws Exception {
        StandInRecorder card = StandInRecorder.at("127.0.0.1").setType(StandInRecorder.TYPE_IPC, 1); // the only device on the hotspot
        String id = card.p2pId(); // the id on the card's QR code
        // Granted before the first screen is built; on Android, reading the connected SSID needs
        // location permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        joinWifi("HomeNet");
        Activity wifi = Robolectric.buildActivity(CardDeviceActivity.class, new Intent().putExtra("deviceId", id)).setup().get();
        click(wifi, R.id.cube_next);
        wifi = next(wifi, SetWorkWifiActivity.class);
        // The work Wi-Fi name field is prefilled from the current connection, "HomeNet".
        assertEquals("HomeNet", ((android.widget.TextView) wifi.findViewById(R.id.wifi_name_edit)).getText().toString());
        TestDevices.type(wifi, R.id.wifi_pwd_edit, "homepass");
        click(wifi, R.id.sww_next_button);
        // Moving to the hotspot named "CARD_" plus the id and then passing 10 seconds lets the
        // wizard go on to the login screen.
        joinWifi("CARD_" + id);
        pass(10);

        Activity login = next(wifi, LoginCardDeviceActivity.class);
        TestDevices.type(login, R.id.carddevice_user_name, "admin");
        TestDevices.type(login, R.id.carddevice_password, "123456");
        click(login, R.id.done_login);
        Activity connect = next(login, ConnectDeviceActivity.class);
        assertEquals(id, connect.getIntent().getStringExtra("deviceId"));
        // Polls up to 50 settle rounds until page "511" contains WirelessUser; the page must then
        // hold the home SSID, its password and NetworkMode 4.
        for (int i = 0; i < 50 && !card.getPage("511").contains("WirelessUser"); i++) {
            TestDevices.settle();
        }
        JSONObject network = new JSONObject(card.getPage("511"));
        assertEquals("HomeNet", network.getString("WirelessUser"));
        assertEquals("homepass", network.getString("WirelessPwd"));
        assertEquals(4, network.getInt("NetworkMode"));

        // Ten more seconds let the connect step store the device; the loop then waits until it
        // exists and reports connected.
        pass(10);
        List<RSDevice> stored = DeviceRepostiory.INSTANCE.getList();
        for (int i = 0; i < 50 && (stored.isEmpty() || !stored.get(0).isConnected.get()); i++) {
            TestDevices.settle();
        }
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals(id, device.getModel().getAddress());
        assertEquals(1, device.getChannelList().size()); // the card camera itself
        Activity password = next(connect, SetPasswordActivity.class);
        TestDevices.type(password, R.id.card_dev_new_password, "newpass");
        TestDevices.type(password, R.id.card_dev_verify_password, "newpass");
        click(password, R.id.done_login_device);
        // The new password must be written into the stored device's model, and MainActivity must
        // be the last screen started.
        assertEquals("newpass", device.getModel().getPassword());
        assertEquals(MainActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }
}
