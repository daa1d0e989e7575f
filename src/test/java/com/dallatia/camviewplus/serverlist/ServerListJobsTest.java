/*
 * Exercises three server-list flows under Robolectric: a LAN search row that starts
 * DeviceAddActivity and ends with a stored, connected device; an import screen that sends the
 * checked devices to an ImportHost on loopback; and an import intent with no host, which ends the
 * screen at once. Every test starts after TestDevices.reset() in setUp. The helpers prepare the
 * RecyclerView before rows are read: await calls TestDevices.settle until the adapter has items,
 * and row lays the list out before asking for a holder.
 */
package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import importhost.ImportHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerListJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the state TestDevices.reset leaves, and
        // later checks can read position 0 of DeviceRepostiory's list.
        TestDevices.reset();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition can return null before that. The 1080x4000 bounds leave
        // room for the rows a test reaches.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(RecyclerView list) {
        // Stops after 50 rounds; if the adapter is still null or empty, the test goes on and fails
        // at a later lookup instead of hanging.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            TestDevices.settle();
        }
    }

    @Test
    public void lanSearchListsTheRecorderAndAFoundDeviceIsAddedFromIt() {
        // The recorder at this address reports an IPC with one channel, which the final assertions
        // check after login.
        StandInRecorder.at("192.168.1.20").setType(StandInRecorder.TYPE_IPC, 1);
        OnlineDeviceActivity search = Robolectric.buildActivity(OnlineDeviceActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.online_recycview);
        await(list);
        // Stays -1 when no row shows the address, so row(list, index) then fails instead of
        // clicking a wrong row; if several rows match, the last one wins.
        int index = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.tv_dev_ip_port)).getText().toString().contains("192.168.1.20")) {
                index = i;
            }
        }
        row(list, index).findViewById(R.id.online_tab).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("192.168.1.20", started.getStringExtra("ip"));
        assertTrue(started.getStringExtra("id").startsWith("RSV"));

        // The add screen is built from the very intent the search started, so it sees the same ip
        // and id extras.
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class, started).setup().get();
        TestDevices.type(add, R.id.dev_password, "123456");
        add.findViewById(R.id.tv_save_device).performClick();
        // Settling here lets the work started by the save click run before isFinishing and the
        // connection state are read.
        TestDevices.settle();
        assertTrue(add.isFinishing());
        // The stored address is the id extra, not the ip, so the device is kept by its id.
        assertEquals(started.getStringExtra("id"), DeviceRepostiory.INSTANCE.getList().get(0).getModel().getAddress());
        assertTrue(DeviceRepostiory.INSTANCE.getList().get(0).isConnected.get());
        // logged in to the found camera itself, by its P2P id
        assertEquals(RSDefine.RSDeviceType.IPC, DeviceRepostiory.INSTANCE.getList().get(0).getmDeviceType());
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().get(0).getChannelList().size());
    }

    @Test
    public void importSendsTheCheckedDevicesToTheHostOnLoopback() throws Exception {
        TestDevices.add("10.0.0.9");
        TestDevices.add("10.0.0.10");
        // The host uses the same token, "tok", that the screen's intent carries; the finally block
        // closes it even when an assertion fails.
        ImportHost host = new ImportHost("tok");
        try {
            ImportDeviceActivity screen = Robolectric.buildActivity(ImportDeviceActivity.class,
                    new Intent().putExtra("host", host.getHost()).putExtra("token", "tok")).setup().get();
            // Waits up to 50 settle rounds for the screen to reach the host before anything is
            // clicked.
            for (int i = 0; i < 50 && !host.isClientReady(); i++) {
                TestDevices.settle();
            }
            assertTrue(host.isClientReady());
            RecyclerView list = screen.findViewById(R.id.rv_import_device);
            View send = screen.findViewById(R.id.bt_import_device);
            // Sending stays disabled while no row is checked; checking row 1, the device added
            // second, enables it.
            assertFalse(send.isEnabled());
            row(list, 1).performClick();
            TestDevices.settle();
            assertTrue(send.isEnabled());
            send.performClick();
            for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
                TestDevices.settle();
            }
            assertEquals(screen.getString(R.string.SERVERLIST_IMPORT_SUCCESS), ShadowToast.getTextOfLatestToast());
            // The host keeps what it received as Base64 text; decoding the first entry as UTF-8
            // must give JSON that names only the checked device's Address.
            String sent = new String(Base64.decode(host.getDeviceData().get(0), Base64.DEFAULT), "UTF-8");
            assertTrue(sent.contains("\"Address\":\"10.0.0.10\""));
            assertFalse(sent.contains("10.0.0.9"));
        } finally {
            host.close();
        }
    }

    @Test
    public void importLinkWithoutAHostEndsTheScreen() {
        // Only the token extra is given here; without "host" the screen must finish and toast the
        // failure text.
        ImportDeviceActivity screen = Robolectric.buildActivity(ImportDeviceActivity.class, new Intent().putExtra("token", "tok")).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.SERVERLIST_IMPORT_FAILED), ShadowToast.getTextOfLatestToast());
    }
}
