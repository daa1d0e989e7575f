/*
 * Builds the remote playback grid by hand and checks what it does over a StandInRecorder with
 * known recordings. A RemotePlayBackViewModel, a PlaybackGridAdapter and an RSGridView are set up
 * in a bare Activity. The tests cover playback, seeking, calendar search, sync play, thumbnails,
 * record-type filtering, play modes and close-all. Heard listens on EventBus and keeps the last
 * payload for each event type, which the tests read back as timebar spans and as the month mask.
 * open has to run before the model is used, and close undoes its registrations and players after
 * every test.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The playback screen's grid, cells and model on the stand-in recorder (the fragment joins them the same way). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackGridTest {
    /**
     * One hour and one minute in milliseconds; for example today + 10 * H + 30 * M is 37,800,000
     * ms after the day start, 10:30.
     */
    private static final long H = 3600000L, M = 60000L;

    /**
     * Only the latest payload per event type is kept; as the tests read them, type 1 carries a
     * list of VideoHourOfDayInfo spans and type 4 the month mask.
     */
    public static class Heard {
        final Map<Integer, Object> last = new HashMap<>();

        @Subscribe
        public void on(RemotePlaybackViewModelEvent event) {
            last.put(event.getEventType(), event.getData());
        }
    }

    private final Heard heard = new Heard();
    private RemotePlayBackViewModel model;
    private RSGridView grid;
    /**
     * Millisecond time of today's start, parsed back from TimeUtils's formatted day start.
     */
    private long today = TimeUtils.string2Millis(TimeUtils.getNowDayStart());

    /**
     * Every channel gets 10:00 to 10:30 today, and channel 0 also gets a recording yesterday. The
     * adapter is set on the model and the sync flag on both, the grid is wired and its first cell
     * selected, and only then are events registered.
     */
    private List<RSChannel> open(boolean sync) {
        List<RSChannel> channels = FileJobsTest.device("10.0.3.2").getChannelList();
        StandInRecorder recorder = StandInRecorder.at("10.0.3.2").clearRecords();
        for (int ch = 0; ch < 4; ch++) recorder.addRecord(ch, 1, today + 10 * H, today + 10 * H + 30 * M);
        // yesterday 15:00-15:30 on the first channel; nothing the day before
        recorder.addRecord(0, 1, today - 9 * H, today - 9 * H + 30 * M);
        Activity activity = Robolectric.setupActivity(Activity.class);
        model = new RemotePlayBackViewModel();
        PlaybackGridAdapter adapter = new PlaybackGridAdapter(activity, new ArrayList<PlaybackInfo>(), model);
        model.setRemotePlaybackGridAdapter(adapter);
        adapter.setSyncPlay(sync);
        model.isSyncPlayObservable.set(sync);
        grid = new RSGridView(activity);
        activity.setContentView(grid);
        grid.setmRSGridAdapterInterface(adapter);
        grid.setVideoViewSelected(0);
        model.registerEvent();
        EventBus.getDefault().register(heard);
        return channels;
    }

    @After
    public void close() {
        // close also runs after the settings test, which never calls open, so a null model means
        // there is nothing to undo.
        if (model == null) return;
        model.cleanAllPlayers();
        // SyncPlayback is a shared instance, so its session has to be stopped between tests.
        SyncPlayback.getInstance().stopSyncPlay();
        model.unRegisterEvent();
        EventBus.getDefault().unregister(heard);
    }

    private String time(long ms) {
        return TimeUtils.millis2String(ms);
    }

    /**
     * A drag is reported as a move and then a finish, both at the same time.
     */
    private void drag(long ms) {
        model.onBarMove(ms);
        model.OnBarMoveFinish(ms);
    }

    @Test
    public void dayPlaysFromItsRecordingDrawsItsSpansSeeksAndAnEmptyDaySaysSo() {
        List<RSChannel> channels = open(false);
        model.playByChannels(channels.subList(0, 1));
        DeviceRepostioryTest.settle();
        RemotePlaybackViewModel cell = model.mVideoViewModel.get();
        // The type-1 payload must hold a single span, today 10:00 to 10:30.
        List<?> spans = (List<?>) heard.last.get(1);
        assertEquals(1, spans.size());
        assertEquals(today + 10 * H, ((VideoHourOfDayInfo) spans.get(0)).getStartTimeInMillisecond());
        assertEquals(today + 10 * H + 30 * M, ((VideoHourOfDayInfo) spans.get(0)).getEndTimeInMillisecond());
        // Only the first 16 characters are compared, the date plus hour and minute, with the
        // cell's actual time as the failure message.
        assertTrue(cell.getCurrentTime(), cell.getCurrentTime().startsWith(time(today + 10 * H).substring(0, 16)));

        drag(today + 10 * H + 20 * M);
        assertTrue(cell.getCurrentTime(), cell.getCurrentTime().startsWith(time(today + 10 * H + 20 * M).substring(0, 16)));

        // today - H is 23:00 yesterday, so the split yields yesterday's date, and playback must
        // start at that day's only recording, today - 9 * H.
        model.startPlayBackFromCalendar(time(today - H).split(" ")[0]);
        DeviceRepostioryTest.settle();
        assertTrue(cell.getCurrentTime(), cell.getCurrentTime().startsWith(time(today - 9 * H).substring(0, 16)));

        // today - 25 * H falls two days back, a date with no recordings, so the cell has to show
        // the no-video status.
        model.startPlayBackFromCalendar(time(today - 25 * H).split(" ")[0]);
        DeviceRepostioryTest.settle();
        assertTrue(cell.currentStatusVisible.get());
        assertEquals(cell.getContext().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO), cell.currentStatus.get());
    }

    @Test
    public void calendarMarksTheDaysOfTheMonthThatHaveRecordings() {
        List<RSChannel> channels = open(false);
        model.playByChannels(channels.subList(0, 1));
        DeviceRepostioryTest.settle();
        model.showCalendarPanel();
        DeviceRepostioryTest.settle();
        // For today and yesterday, whichever date begins with the month the calendar shows sets
        // bit day-of-month minus 1. For example the 16th sets 1 << 15 = 32768. On the first of a
        // month, yesterday falls in the previous month and adds nothing.
        int expected = 0;
        for (long day : new long[]{today, today - H}) {
            if (time(day).startsWith(model.calendarDateOfMonth.get())) {
                expected |= 1 << (Integer.parseInt(time(day).substring(8, 10)) - 1);
            }
        }
        assertEquals(expected, model.getmMonthSearchResult());
        // The same mask also has to reach listeners as event type 4.
        assertEquals(expected, heard.last.get(4));
    }

    @Test
    public void syncPlaybackRunsFourChannelsTogetherAndSeeksThemAsOne() {
        List<RSChannel> channels = open(true);
        model.playByChannels(channels);
        DeviceRepostioryTest.settle();
        assertEquals(4, grid.getChildCount());
        // A positive session id shows that a sync session was opened.
        assertTrue(SyncPlayback.getInstance().getSession_id() > 0);
        drag(today + 10 * H + 5 * M);
        for (int i = 0; i < 4; i++) {
            // Each cell's own session is asked for its time, so all four must have moved to 10:05
            // together.
            long session = ((RemotePlaybackVideoView) grid.getChildAt(i)).getVideoViewModel().getRsPlayback().getSessionid();
            assertTrue(JniHandler.rs_get_current_time(session).startsWith(time(today + 10 * H + 5 * M).substring(0, 16)));
        }
    }

    @Test
    public void thumbnailOfTheDayHandsItsTimeBack() {
        List<RSChannel> channels = open(false);
        model.playByChannels(channels.subList(0, 1));
        DeviceRepostioryTest.settle();
        // what the screen's thumbnail button hands over
        EventBus.getDefault().postSticky(new RemotePlaybackVideoViewViewModelEvent(7, null, model.mVideoViewModel.get().getmRemotePlaybackInfo()));
        ThumbnailActivity thumbnails = Robolectric.setupActivity(ThumbnailActivity.class);
        DeviceRepostioryTest.settle();
        RecyclerView list = thumbnails.findViewById(R.id.thumbnail_list);
        list.measure(0, 0);
        // Layout creates the view holder for position 0 so its thumbnail can be clicked.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_thumbnail).performClick();
        assertTrue(thumbnails.isFinishing());
        // The first thumbnail stands for the day's first recording, so 10:00 today comes back as
        // the long extra time, and the activity finishes.
        assertEquals(today + 10 * H, shadowOf(thumbnails).getResultIntent().getLongExtra("time", 0));
    }

    @Test
    public void syncSwitchOfThePlaybackSettingsIsStored() {
        PlaybackSettingActivity settings = Robolectric.setupActivity(PlaybackSettingActivity.class);
        RecyclerView list = settings.findViewById(R.id.recycler_config);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View sync = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.local_switch);
        boolean was = ((CompoundButton) sync).isChecked();
        // Passing was as the default means a preference that was never written makes the check
        // fail.
        sync.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sync.performClick();
        assertEquals(!was, PreferenceUtils.getBoolean(settings, "configSyncPlay", was));
    }

    @Test
    public void recordTypeFilterPlaysOnlyThatTypeAndThePlayModesApply() {
        List<RSChannel> channels = open(false);
        // A type-4 recording at 14:00 to 14:10 on channel 0; filtering on type 4 must start
        // playback at 14:00 with a single span.
        StandInRecorder.at("10.0.3.2").addRecord(0, 4, today + 14 * H, today + 14 * H + 10 * M);
        model.setmRecordTypeAdapter(new RecordTypeAdapter(R.layout.record_type_item, new ArrayList<RecordTypeAdapter.RecordTypeData>(), grid.getContext(), model));
        model.playByChannels(channels.subList(0, 1));
        DeviceRepostioryTest.settle();
        model.recordTypeItemClick(4);
        DeviceRepostioryTest.settle();
        RemotePlaybackViewModel cell = model.mVideoViewModel.get();
        assertTrue(cell.getCurrentTime(), cell.getCurrentTime().startsWith(time(today + 14 * H).substring(0, 16)));
        assertEquals(1, ((List<?>) heard.last.get(1)).size());

        // From normal speed, fast gives x2 and slow then gives 1/2; the first play/pause returns
        // to x1 and the second pauses.
        model.onFast();
        assertEquals("x2", cell.playModeText.get());
        model.onSlow();
        assertEquals("1/2", cell.playModeText.get());
        model.onPlayOrPause();
        assertEquals("x1", cell.playModeText.get());
        model.onPlayOrPause();
        assertEquals("pause", cell.playModeText.get());
        assertTrue(!cell.playing.get());
    }

    @Test
    public void closeAllStopsTheCellsAndThePressAfterRestoresThem() {
        List<RSChannel> channels = open(false);
        model.playByChannels(channels);
        DeviceRepostioryTest.settle();
        // The first onClear releases every cell's playback, and the second restores the same
        // channel in each cell with a new playback.
        model.onClear();
        for (int i = 0; i < 4; i++) {
            assertTrue(((RemotePlaybackVideoView) grid.getChildAt(i)).getVideoViewModel().getRsPlayback() == null);
        }
        model.onClear();
        DeviceRepostioryTest.settle();
        for (int i = 0; i < 4; i++) {
            RemotePlaybackViewModel cell = ((RemotePlaybackVideoView) grid.getChildAt(i)).getVideoViewModel();
            assertEquals(channels.get(i), cell.getRsChannel());
            assertTrue(cell.getRsPlayback() != null);
        }
    }
}
