/*
 * Runs the playback screen the way a user reaches it: MainActivity switches to the playback
 * fragment with channels handed over from live view, against StandInRecorder devices. The tests
 * check paging across sixteen channels, sync play following the timebar and the calendar, the
 * landscape timebar's time span, and how the first-use tutorial lays out its labels. Cell times
 * are checked by the prefix of the time string each cell's own session reports, and gestures and
 * rendering are driven straight on the fragment's views.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialViewTarget;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackScreenTest {

    /**
     * Searches depth-first for a TextView with exactly this text: the view itself first, then its
     * children from last to first, so a later sibling's match wins. For a view that is not a group
     * the loop starts at -1 and never runs.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            TextView found = day(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Renders the view into a bitmap of its own size and returns the pixels row by row, so pixel
     * (x, y) is at index y * width + x; the view must already have a non-zero size, or
     * createBitmap throws.
     */
    private static int[] drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return pixels;
    }

    /**
     * Each of the four cells on screen must report a session time that begins with the given
     * minute prefix.
     */
    private static void allAt(RemotePlayBackFragment screen, String minute) {
        for (int i = 0; i < 4; i++) {
            RemotePlaybackVideoView cell = (RemotePlaybackVideoView) screen.mRSGridView.getChildAt(i);
            String time = JniHandler.rs_get_current_time(cell.getVideoViewModel().getRsPlayback().getSessionid());
            assertTrue(time, time.startsWith(minute));
        }
    }

    private static RemotePlayBackFragment playFromLive(List<RSChannel> channels) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The bundle passes fromIntentLive and the channels under playChannels to the playback
        // fragment.
        Bundle hand = new Bundle();
        hand.putBoolean("fromIntentLive", true);
        hand.putSerializable("playChannels", new ArrayList<>(channels));
        main.changeFragmentCallback("remote_playback", hand);
        DeviceRepostioryTest.settle();
        // The fragment is looked up only after settle, once the switch's transaction has put it
        // into contentFrame.
        return (RemotePlayBackFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * A horizontal swipe at half height: down, a move to the midpoint, a move to the target over
     * 100 ms, then up, followed by settle so the page change can start its playback.
     */
    private static void swipe(View grid, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = grid.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        DeviceRepostioryTest.settle();
    }

    /** Each cell of the page shown plays channels[first + i], at a time starting with the minute given for it. */
    private static void pagePlays(RemotePlayBackFragment screen, List<RSChannel> channels, int first, String... minutes) {
        for (int i = 0; i < 4; i++) {
            RemotePlaybackViewModel cell = ((RemotePlaybackVideoView) screen.mRSGridView.getChildAt(i)).getVideoViewModel();
            assertEquals("cell " + (first + i), channels.get(first + i), cell.getRsChannel());
            String time = JniHandler.rs_get_current_time(cell.getRsPlayback().getSessionid());
            assertTrue("cell " + (first + i) + " " + time, time != null && time.startsWith(minutes[i]));
        }
    }

    @Test
    public void everyPageOfSixteenChannelsPlaysItsOwnChannelsFromTheirTimes() {
        // With sync off, each cell keeps its own time, which is what lets one cell be moved alone.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "configSyncPlay", false);
        StandInRecorder.reset();
        StandInRecorder recorder = StandInRecorder.at("10.0.7.16").setType(StandInRecorder.TYPE_NVR, 16);
        long day = TimeUtils.string2Millis(TimeUtils.getNowDayStart());
        // Recordings from 08:00 to 09:00 today go on channels 4 to 15; the first page's channels
        // are expected at 08:0x as well.
        for (int ch = 4; ch < 16; ch++) recorder.addRecord(ch, 1, day + 8 * 3600000L, day + 9 * 3600000L);
        List<RSChannel> channels = DeviceRepostioryTest.added("10.0.7.16", "admin", "123456").getChannelList();
        assertEquals(16, channels.size());
        RemotePlayBackFragment screen = playFromLive(channels);
        // at8 ends in "08:0", so it matches 08:00 to 08:09, and at830 swaps that for "08:3"; half
        // parses at830 + "0:00", which is 08:30:00.
        String at8 = TimeUtils.getNowDayStart().split(" ")[0] + " 08:0", at830 = at8.replace("08:0", "08:3");
        // the first cell is moved to 08:30 on the bar; the others play from the day's first recording
        screen.mRSGridView.setVideoViewSelected(0);
        long half = TimeUtils.string2Millis(at830 + "0:00");
        screen.mRemoteplaybackViewModel.onBarMove(half);
        screen.mRemoteplaybackViewModel.OnBarMoveFinish(half);
        pagePlays(screen, channels, 0, at830, at8, at8, at8);
        float w = screen.mRSGridView.getWidth();
        // Each swipe from 90% to 10% of the width moves one page on, so pages 1 to 3 must show
        // channels 4 to 15.
        for (int page = 1; page < 4; page++) {
            swipe(screen.mRSGridView, w * 0.9f, w * 0.1f);
            pagePlays(screen, channels, page * 4, at8, at8, at8, at8);
        }
        // Three swipes back return to page 0, where the first cell must still be at 08:3x, so its
        // seek survives paging.
        for (int page = 2; page >= 0; page--) swipe(screen.mRSGridView, w * 0.1f, w * 0.9f);
        pagePlays(screen, channels, 0, at830, at8, at8, at8);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelsFromLivePlayInSyncAndFollowTheBarAndTheCalendar() {
        // The sync preference is stored on the application, so each test sets the value it needs.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "configSyncPlay", true);
        // The stand-in records 08:00-09:00 and 12:00-12:10 every day.
        List<RSChannel> channels = FileJobsTest.device("10.0.7.1").getChannelList();
        RemotePlayBackFragment screen = playFromLive(channels);
        MainActivity main = (MainActivity) screen.getActivity();
        String today = TimeUtils.getNowDayStart().split(" ")[0];

        assertEquals(4, screen.mRSGridView.getChildCount());
        screen.mRSGridView.setVideoViewSelected(0); // a tap on the first cell
        DeviceRepostioryTest.settle();
        assertTrue(SyncPlayback.getInstance().getSession_id() > 0);
        allAt(screen, today + " 08:00");
        // Two spans, one for each of the two daily recordings named above.
        assertEquals(2, screen.mScalableTimebarView.getVideoHourOfDayInfoList().size());

        long noon = TimeUtils.string2Millis(today + " 12:05:00");
        screen.mRemoteplaybackViewModel.onBarMove(noon);
        screen.mRemoteplaybackViewModel.OnBarMoveFinish(noon);
        allAt(screen, today + " 12:05");

        main.findViewById(R.id.ll_show_canlendar).performClick();
        DeviceRepostioryTest.settle();
        CalendarLayout calendar = main.findViewById(R.id.mycalendar);
        // The day of the month is characters 8 and 9 of the date.
        int dayOfMonth = Integer.parseInt(today.substring(8));
        assertTrue(calendar.hasRecord(dayOfMonth));
        // Clicking that day in the calendar replays it, so every cell goes back to 08:00.
        day(calendar, String.valueOf(dayOfMonth)).performClick();
        DeviceRepostioryTest.settle();
        allAt(screen, today + " 08:00");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeBarBesideItsTimeLabelSpansItsLevelsThreeHours() {
        ScalableTimebarView bar = playFromLive(FileJobsTest.device("10.0.7.1").getChannelList()).mScalableTimebarView;
        bar.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); // the first draw applies the level's width
        shadowOf(Looper.getMainLooper()).idle();
        // Left and right screen edges must be 3 hours apart, 10,800,000 ms, within 60,000 ms.
        assertEquals(3 * 3600000L, bar.getScreenRightTimeInMillisecond() - bar.getScreenLeftTimeInMillisecond(), 60000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstUseTutorialKeepsItsLabelsApartOnTheScreen() throws Exception {
        RemotePlayBackFragment screen = playFromLive(FileJobsTest.device("10.0.7.1").getChannelList());
        TestDevices.settle(); // the tutorial draws once its 100 ms start has passed
        TutorialView tutorial = ((MainActivity) screen.getActivity()).getmTutorialView();
        // Reflection reads the private target list, and the list is copied so the setViewTargets
        // calls below leave the copy intact.
        Field field = TutorialView.class.getDeclaredField("viewTargetTutorialList");
        field.setAccessible(true);
        List<TutorialViewTarget> targets = new ArrayList<>((List<TutorialViewTarget>) field.get(tutorial));
        // With no targets the drawing is only the dim layer, the baseline each target's drawing is
        // compared against.
        tutorial.setViewTargets(new ArrayList<TutorialViewTarget>());
        int width = tutorial.getWidth();
        int[] dimmed = drawn(tutorial);
        List<Rect> labels = new ArrayList<>();
        for (TutorialViewTarget target : targets) { // each target's cut-out, pointer and text, drawn alone
            tutorial.setViewTargets(Collections.singletonList(target));
            int[] pixels = drawn(tutorial);
            Rect label = new Rect();
            // Every pixel that differs from the baseline widens the label's box; index i maps to x
            // = i % width, y = i / width, so with width 1080, i = 2165 gives (5, 2).
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i] != dimmed[i]) label.union(i % width, i / width, i % width + 1, i / width + 1);
            }
            // Each box must keep clear of the left, right and bottom edges, and must not overlap
            // any box found before it.
            assertTrue(label.toString(), label.left > 0 && label.right < width && label.bottom < tutorial.getHeight());
            for (Rect other : labels) assertFalse(label + " on " + other, Rect.intersects(label, other));
            labels.add(label);
        }
        // All three tutorial targets must have drawn a label.
        assertEquals(3, labels.size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
