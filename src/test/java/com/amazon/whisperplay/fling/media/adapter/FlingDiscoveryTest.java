package com.amazon.whisperplay.fling.media.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlingDiscoveryTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void withoutPlatformDiscoveryFailsThenRegistrarAddsAndRemovesTheFireTv() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlingManager manager = FlingManager.getInstance(activity);
        manager.setFlingListener(new FlingListener() {
            public void onDiscovered() { events.add("discovered"); }
            public void onLost() { events.add("lost"); }
            public void onDiscoverFailed() { events.add("failed"); }
            public void onStatusChange() { events.add("status"); }
        });
        manager.start();
        assertEquals(Collections.singletonList("failed"), events);

        DeviceInfo tv = new DeviceInfo();
        tv.setUuid("tv-1");
        tv.setFriendlyName("Living Room TV");
        tv.setRoutes(Collections.singletonMap("inet", new Route()));
        Description player = new Description();
        player.setSid("amzn.thin.pl");
        RegistrarListener registrar = new RegistrarListener("amzn.thin.pl");
        Description other = new Description();
        other.setSid("other.service");
        registrar.serviceAdded(tv, other, "inet");
        registrar.serviceAdded(tv, player, "tcomm");
        assertEquals(0, manager.getDevices().size());
        registrar.serviceAdded(tv, player, "inet");
        assertEquals("discovered", events.get(1));

        assertEquals("Living Room TV", manager.getDevices().get(0).getName());

        registrar.serviceRemoved(tv, player, "inet");
        assertEquals("lost", events.get(2));
        assertTrue(manager.getDevices().isEmpty());
        assertNull(manager.getCurrentDevice());
        manager.stop();
    }
}
