package com.amazon.whisperplay.fling.media.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.player.service.PlayerState;
import com.dallatia.camviewplus.live.fling.FlingDeviceViewModel;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;

import firetv.FireTv;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlingDiscoveryTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void await(String what) throws InterruptedException {
        for (int i = 0; i < 100 && !events.contains(what); i++) {
            Thread.sleep(100);
        }
        assertTrue(what + " in " + events, events.contains(what));
    }

    @Test
    public void findsFlingsToAndLosesTheFireTv() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        FireTv.get().turnOn();
        FlingManager manager = FlingManager.getInstance(app);
        manager.setFlingListener(new FlingListener() {
            public void onDiscovered() { events.add("discovered"); }
            public void onLost() { events.add("lost"); }
            public void onDiscoverFailed() { events.add("failed"); }
            public void onStatusChange() { events.add("status"); }
        });
        manager.start();
        await("discovered");
        FlingDeviceViewModel panel = new FlingDeviceViewModel(app);
        assertEquals(FireTv.NAME, panel.getDevices().get(0).getName());
        panel.onSelect(panel.getDevices().get(0));
        manager.fling("http://cam/hls/live/CH1/1/livetop.m3u8", "DVR  CH1");
        await("status");
        FireTv tv = FireTv.get();
        for (int i = 0; i < 50 && !PlayerState.PLAYING.equals(tv.getPlayer().getStatus().getState()); i++) {
            Thread.sleep(100);
        }
        assertEquals("http://cam/hls/live/CH1/1/livetop.m3u8", tv.getPlayer().getMediaInfo().getSource());
        assertTrue(tv.getPlayer().getMediaInfo().getMetadata().contains("DVR  CH1"));
        assertEquals(PlayerState.PLAYING, tv.getPlayer().getStatus().getState());
        tv.turnOff();
        await("lost");
        assertTrue(manager.getDevices().isEmpty());
    }
}
