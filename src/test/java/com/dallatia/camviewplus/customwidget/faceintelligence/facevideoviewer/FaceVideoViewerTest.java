/*
 * Runs FaceVideoViewerViewModel directly against a device added through the repository fixture,
 * with no view. The view model's render messages are collected by intent action through an
 * RXHandler, and its reported record list is collected as well. Each test can then check playback
 * start, the session id, the time-bar data and stopping.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceVideoViewerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Actions of the intents that the view model routes through RXHandler, in arrival order.
     */
    private final List<String> renderMessages = new ArrayList<>();
    private final List<VideoHourOfDayInfo> records = new ArrayList<>();
    private final FaceVideoViewerViewModel viewer = new FaceVideoViewerViewModel(context,
            new RXHandler((Intent intent) -> renderMessages.add(intent.getAction())));
    private RSChannel channel;

    @Before
    public void setUp() {
        // Resets the repository fixture and adds a device, so each test starts with a fresh
        // channel.
        new DeviceRepostioryTest().setUp();
        channel = added("10.0.3.3", "admin", "123456").getChannelList().get(0);
    }

    /** What the thumbnails screen plays for a face snapped at 08:30 today (the recorder records 08:00-09:00). */
    private void playSnapAt(String time) {
        // getNowDayStart gives a date and a time separated by a space; only the date is kept, to
        // build today's range.
        String day = TimeUtils.getNowDayStart().split(" ")[0];
        FacePlaybackInfo info = new FacePlaybackInfo(channel, day + " 00:00:00", day + " 23:59:59",
                RSDefine.StreamType.SubStream, -1, day + " " + time);
        // records::addAll gathers the hour-of-day entries reported for the day; settle then waits
        // for the device work and the main looper.
        viewer.startPlayback(info, true, records::addAll, (viewModel, t) -> { });
        settle();
    }

    @Test
    public void snappedFaceRecordingPlaysFromTheRecorder() {
        playSnapAt("08:30:00");

        assertTrue(viewer.isPlaySuccessed());
        // A positive session id means a playback session was opened on the device.
        assertTrue(viewer.getSessionid() > 0);
        assertFalse(records.isEmpty());
        assertTrue(renderMessages.contains(SdkConstants.VideoViewerMessage.StartVideoViewerRender.getValue()));
        assertEquals(channel, viewer.getRsChannel());

        // The success flag must fall back to false once playback is stopped.
        viewer.stopPlayBack();
        assertFalse(viewer.isPlaySuccessed());
    }

    @Test
    public void offlineChannelShowsWhyNothingPlays() {
        // With the device disconnected, the view model reports the offline string through
        // obserPlayStatues instead of playing.
        channel.getmDevice().isConnected.set(false);
        playSnapAt("08:30:00");

        assertFalse(viewer.isPlaySuccessed());
        assertEquals(context.getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE), viewer.obserPlayStatues.get());
    }
}
