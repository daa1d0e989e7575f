/*
 * Drives fling discovery against the FireTv device. Before each test, the core service is created,
 * the FireTv is turned on, and the FlingManager's listener records each callback as a word in
 * events. After each test, the manager is stopped. One test finds the device, flings a stream to
 * it until it plays, and then loses it when it turns off. The other destroys the core service,
 * expects discovery to fail, and recovers after a new service is created.
 */
package com.amazon.whisperplay.fling.media.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.player.service.PlayerState;
import com.dallatia.camviewplus.live.fling.FlingDeviceViewModel;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;

import firetv.FireTv;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FlingDiscoveryTest {
    /**
     * A thread-safe list, since await reads it while callbacks may append to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Kept so the second test can destroy the core service.
     */
    private ServiceController<WhisperLinkCoreService> core;
    private FlingManager manager;

    /**
     * Polls up to 200 times at 100 ms, about 20 seconds, then fails with the events seen so far in
     * the message.
     */
    private void await(String what) throws InterruptedException {
        for (int i = 0; i < 200 && !events.contains(what); i++) {
            Thread.sleep(100);
        }
        assertTrue(what + " in " + events, events.contains(what));
    }

    @Before
    public void startThePlatform() {
        core = Robolectric.buildService(WhisperLinkCoreService.class).create();
        FireTv.get().turnOn();
        manager = FlingManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setFlingListener(new FlingListener() {
            public void onDiscovered() { events.add("discovered"); }
            public void onLost() { events.add("lost"); }
            public void onDiscoverFailed() { events.add("failed"); }
            public void onStatusChange() { events.add("status"); }
        });
    }

    @After
    public void stopFling() {
        manager.stop();
    }

    @Test
    public void findsFlingsToAndLosesTheFireTv() throws Exception {
        manager.start();
        await("discovered");
        FlingDeviceViewModel panel = new FlingDeviceViewModel(RuntimeEnvironment.getApplication());
        assertEquals(FireTv.NAME, panel.getDevices().get(0).getName());
        // Selecting the device in the panel makes it the target of the fling below.
        panel.onSelect(panel.getDevices().get(0));
        manager.fling("http://cam/hls/live/CH1/1/livetop.m3u8", "DVR  CH1");
        await("status");
        FireTv tv = FireTv.get();
        // Waits up to 50 × 100 ms, about 5 seconds, for the player to report PLAYING before the
        // checks.
        for (int i = 0; i < 50 && !PlayerState.PLAYING.equals(tv.getPlayer().getStatus().getState()); i++) {
            Thread.sleep(100);
        }
        assertEquals("http://cam/hls/live/CH1/1/livetop.m3u8", tv.getPlayer().getMediaInfo().getSource());
        assertTrue(tv.getPlayer().getMediaInfo().getMetadata().contains("DVR  CH1"));
        assertEquals(PlayerState.PLAYING, tv.getPlayer().getStatus().getState());
        tv.turnOff();
        // Turning the device off must make the manager report the loss and empty its device list.
        await("lost");
        assertTrue(manager.getDevices().isEmpty());
    }

    @Test
    public void withoutItsServiceThePlatformIsNotFoundAndARecreatedServiceStartsItAgain() throws Exception {
        manager.start();
        await("discovered");
        manager.stop();
        core.destroy();
        // Cleared so the earlier "discovered" cannot satisfy the later awaits.
        events.clear();
        manager.start();
        // Runs work posted to the main looper, so callbacks posted there can fire before waiting.
        shadowOf(Looper.getMainLooper()).idle();
        await("failed");
        manager.stop();
        // A newly created core service lets the next start discover the device again.
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        manager.start();
        await("discovered");
        manager.select(manager.getDevices().get(0));
        manager.fling("http://cam/hls/live/CH2/1/livetop.m3u8", "DVR  CH2");
        await("status");
    }
}
