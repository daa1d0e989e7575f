/*
 * Checks two RemotePlayBackViewModel rules without any grid view. An alarm hand-off with a time
 * fills every cell at that time, while a plain hand-off starts a single cell at today's start.
 * Month results posted by cells are merged into one mask.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {

    @Test
    public void alarmHandOffStartsEveryChannelAtTheAlarmTimeAndLiveHandOffAtTheDayStart() {
        RSDevice device = FileJobsTest.device("10.0.3.1");
        RemotePlayBackViewModel viewModel = new RemotePlayBackViewModel();
        PlaybackGridAdapter adapter = new PlaybackGridAdapter(RuntimeEnvironment.getApplication(), new ArrayList<PlaybackInfo>(), viewModel);
        viewModel.setRemotePlaybackGridAdapter(adapter);
        ArrayList<RSChannel> channels = new ArrayList<>(device.getChannelList());

        long alarm = TimeUtils.string2Millis("2026-03-05 10:20:30");
        // After the hand-off with an alarm time the adapter is in alarm mode, shows four cells,
        // and the last cell already holds the alarm time.
        viewModel.playByChannelsAndTime(channels, alarm, -1);
        assertTrue(adapter.isAlarm());
        assertEquals(4, adapter.getmShowView());
        assertEquals("2026-03-05 10:20:30", adapter.getInfo(3).getmCurrentTime());

        // A later plain call replaces that layout with one cell that starts at the day start.
        viewModel.playByChannels(channels.subList(0, 1));
        assertEquals(1, adapter.getmShowView());
        assertEquals(TimeUtils.getNowDayStart(), adapter.getInfo(0).getmCurrentTime());
    }

    @Test
    public void monthResultsOfTheCellsAddUpToOneMaskOfRecordedDays() {
        RemotePlayBackViewModel viewModel = new RemotePlayBackViewModel();
        viewModel.registerEvent();
        // The masks are merged with OR, not replaced: 0b101 | 0b110 = 0b111, so day 3, reported by
        // both cells, counts once.
        EventBus.getDefault().post(new RemotePlaybackVideoViewViewModelEvent(1, null, 0b101));
        EventBus.getDefault().post(new RemotePlaybackVideoViewViewModelEvent(1, null, 0b110));
        viewModel.unRegisterEvent();
        assertEquals(0b111, viewModel.getmMonthSearchResult());
    }
}
