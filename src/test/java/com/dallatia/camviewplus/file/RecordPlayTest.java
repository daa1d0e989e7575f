/*
 * Tests RecordPlayActivity on recordings made with FileJobsTest's helpers or a PreviewPlayer, and
 * the snapshot viewer's tools. The tests cover playing to the end from the file list, seeking
 * after the end, clock labels and seeks under a non-UTC zone, and rotating, sharing and deleting a
 * picture. Playback runs on real time, so the tests mix Thread.sleep with settle, and waitForEnd
 * polls for up to 5 s.
 */
package com.dallatia.camviewplus.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.PreviewPlayer;
import com.dallatia.camviewplus.functions.RemotePlayback;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordPlayTest {

    @Test
    public void recordingOpenedFromTheViewerPlaysToItsEnd() throws Exception {
        FileJobsTest.snapshotAndRecord(FileJobsTest.device("10.0.2.2").getChannelList().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileViewModel files = new FileViewModel(activity);
        files.initData();
        for (FileItemData item : files.fileListObservale.get()) {
            // Opens the file viewer on the video item.
            if (item.isVideoFile()) files.fileItemClick(item);
        }
        Intent show = shadowOf(activity).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(SnapShotDisPlayActivity.class, show).setup().get();
        ViewGroup pages = viewer.findViewById(R.id.snapshot_viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View icon = pages.getChildAt(i).findViewById(R.id.video_play);
            // Only a page showing its play icon is clicked.
            if (icon.getVisibility() == View.VISIBLE) icon.performClick();
        }
        // The player is started through the application context, so its intent is recorded on the
        // application's shadow.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPlayActivity.class.getName(), play.getComponent().getClassName());

        // Only create() is run, yet playing must already be true and the progress bar must have a
        // non-zero maximum.
        org.robolectric.android.controller.ActivityController<RecordPlayActivity> screen = Robolectric.buildActivity(RecordPlayActivity.class, play).create();
        RecordPlayActivity player = screen.get();
        RecordPlayVideoViewModel video = player.viewModel.videoViewModel;
        assertTrue(video.playing.get());
        assertTrue(player.viewModel.progressMax.get() > 0);
        // The stand-in reports "file play end" once the file's time has played.
        waitForEnd(video);
        // Once the end is reached, the play-mode control is hidden.
        assertFalse(video.showPlayMode.get());
        screen.destroy();
    }

    /**
     * Polls 50 times at 100 ms, up to 5 s, settling each time, then asserts that playback stopped.
     */
    private static void waitForEnd(RecordPlayVideoViewModel video) throws InterruptedException {
        for (int i = 0; i < 50 && video.playing.get(); i++) {
            Thread.sleep(100);
            DeviceRepostioryTest.settle();
        }
        assertFalse(video.playing.get());
    }

    private static void seek(SeekBar bar, int progress) {
        // Calls the bar's listener in the order a touch drag would: start tracking, a user
        // progress change, then stop tracking.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        drag.onProgressChanged(bar, progress, true);
        drag.onStopTrackingTouch(bar);
        DeviceRepostioryTest.settle();
    }

    @Test
    public void aSeekAfterTheRecordingEndedPlaysItFromThere() throws Exception {
        RSChannel channel = FileJobsTest.device("10.0.2.4").getChannelList().get(0);
        // 30 s of the recorder's 08:00 recording, recorded from its playback
        String day = TimeUtils.getNowDayStart().split(" ")[0];
        RemotePlayback camera = new RemotePlayback();
        camera.startPlay(channel, day + " 08:00:00", day + " 23:59:59", RSDefine.StreamType.SubStream, -1, false, null, null);
        DeviceRepostioryTest.settle();
        String[] file = AppUtils.getMediaFilePath(channel, "VIDEO");
        camera.startRecord(file[0], file[1]);
        // The seek to 08:00:30 happens while recording, before the recording is stopped.
        camera.dragSeekByTime(day + " 08:00:30");
        camera.stopRecord();
        camera.stopPlay();
        DeviceRepostioryTest.settle();

        ActivityController<RecordPlayActivity> screen = Robolectric.buildActivity(RecordPlayActivity.class,
                new Intent().putExtra("filePath", file[0])).setup();
        DeviceRepostioryTest.settle();
        RecordPlayVideoViewModel video = screen.get().viewModel.videoViewModel;
        SeekBar bar = screen.get().findViewById(R.id.sb_play);
        // The first drag to the end lets the file play out.
        seek(bar, bar.getMax());
        waitForEnd(video);
        // the bar's end is half a second before the file's: the file plays again from 08:00:29,
        // still there well within the stand-in's one-second frame
        seek(bar, bar.getMax());
        // 300 ms plus a settle is enough for the replay to begin before the label is read.
        Thread.sleep(300);
        DeviceRepostioryTest.settle();
        assertTrue(video.playing.get());
        // The current time is 08:00:29, half a second before the end, and falls within the file's
        // last one-second frame.
        assertEquals(day + " 08:00:29", video.getCurrentTime());
        screen.destroy();
    }

    @Test
    public void outsideUtcARecordingIsLabelledAndSoughtByTheRecordersClock() throws Exception {
        // made first, so that the stand-in's own clock text keeps this machine's zone for later tests
        RSChannel channel = FileJobsTest.device("10.0.2.5").getChannelList().get(0);
        // The previous default zone is kept here and restored in finally, even if an assertion
        // fails.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Shanghai is UTC+8, so a label made with UTC would be eight hours off and fail the
        // 1500 ms check.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            PreviewPlayer camera = new PreviewPlayer();
            camera.startPlay(channel, RSDefine.StreamType.SubStream, status -> { }, false);
            DeviceRepostioryTest.settle();
            String[] file = AppUtils.getMediaFilePath(channel, "VIDEO");
            // The time taken just before recording starts is what the first label should show.
            long made = System.currentTimeMillis();
            camera.startRecord(file[0], file[1]);
            Thread.sleep(2600); // so the bar's end lies seconds past where the file plays from
            camera.stopRecord();
            camera.stopPlay();

            ActivityController<RecordPlayActivity> screen = Robolectric.buildActivity(RecordPlayActivity.class,
                    new Intent().putExtra("filePath", file[0])).setup();
            RecordPlayViewModel player = screen.get().viewModel;
            // SimpleDateFormat parses in the default zone, now Shanghai, so the label is read as
            // the recorder's clock.
            SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The label may differ from the start of recording by at most 1.5 s.
            assertEquals(made, clock.parse(player.currentDate.get()).getTime(), 1500);

            SeekBar bar = screen.get().findViewById(R.id.sb_play);
            SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
            drag.onStartTrackingTouch(bar);
            bar.setProgress(bar.getMax());
            drag.onProgressChanged(bar, bar.getMax(), true);
            // The label is read after the drag moves but before it is released. After release and
            // a settle, playback must report that same time.
            String chosen = player.currentDate.get();
            drag.onStopTrackingTouch(bar);
            DeviceRepostioryTest.settle();
            assertEquals(chosen, player.getCurrentTime());
            screen.destroy();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void viewerRotatesSharesAndDeletesThePictureShown() throws Exception {
        FileJobsTest.snapshotAndRecord(FileJobsTest.device("10.0.2.3").getChannelList().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileViewModel files = new FileViewModel(activity);
        files.initData();
        FileItemData picture = null;
        for (FileItemData item : files.fileListObservale.get()) {
            // Keeps the last picture in the list, and there is only one after snapshotAndRecord.
            if (!item.isVideoFile()) picture = item;
        }
        files.fileItemClick(picture);
        SnapShotDisPlayActivity viewer = Robolectric.buildActivity(SnapShotDisPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup tools = viewer.findViewById(R.id.snapshot_menu_bottom_layout);
        // The third tool rotates the shown picture; the page whose photo view is no longer at 0
        // degrees is the one rotated.
        tools.getChildAt(2).performClick();
        View photo = null;
        ViewGroup pages = viewer.findViewById(R.id.snapshot_viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i).findViewById(R.id.photo_view);
            if (page.getRotation() != 0) photo = page;
        }
        // One click turns the picture by 90 degrees.
        assertEquals(90f, photo.getRotation(), 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The second tool shares the picture as a chooser that wraps a SEND intent.
        tools.getChildAt(1).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // The title's next button asks for deletion in a dialog, and its OK button deletes the
        // file.
        viewer.findViewById(R.id.iv_title_next).performClick();
        View ok = FileJobsTest.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        ok.performClick();
        assertFalse(new java.io.File(picture.filePath.get()).exists());
        // lets butterknife take clicks again (it re-arms on the main looper)
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
