/*
 * Tests the saved-files view model and provides helpers that the search and playback tests reuse.
 * device() resets StandInRecorder, registers an NVR named Shop at the given address and inserts
 * it. findText walks a view tree for an exact label. snapshotAndRecord empties the image and video
 * folders, then saves one capture and one recording from playback. The tests list those two files,
 * filter them by text, share and delete the picture, and check a channel name that contains a
 * slash.
 */
package com.dallatia.camviewplus.file;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.functions.RemotePlayback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {


    /**
     * Resets every recorder first, so each call starts with only this address. Login uses
     * admin/123456, insertDevice must return true, and the settle lets the connection be handled.
     */
    public static RSDevice device(String address) {
        StandInRecorder.reset();
        StandInRecorder.at(address).setType(StandInRecorder.TYPE_NVR, 4).setName("Shop");
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setUserName("admin");
        model.setPassword("123456");
        RSDevice device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        settle();
        return device;
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given label
     * exactly, case included. It returns null if none matches.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A live snapshot and a recording of the channel, both saved where the file list looks. */
    public static void snapshotAndRecord(RSChannel channel) throws Exception {
        for (String dir : new String[]{AppUtils.IMAGE_DIR, AppUtils.VIDEO_DIR}) {
            // listFiles returns null for a missing folder, which the loop condition allows.
            // Emptying both folders leaves only the two files made below.
            File[] old = new File(dir).listFiles();
            for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        }
        // The recorder's default schedule records 08:00-09:00 every day.
        RemotePlayback player = new RemotePlayback();
        // The date part of the day-start text, before its space, is reused to build the playback
        // range.
        String day = com.dallatia.camviewplus.utils.TimeUtils.getNowDayStart().split(" ")[0];
        player.startPlay(channel, day + " 08:00:00", day + " 23:59:59", StreamType.SubStream, -1, false, null, null);
        settle();
        // getMediaFilePath gives "IMAGE" paths for the capture; its first element is where the
        // picture is written.
        player.capture(AppUtils.getMediaFilePath(channel, "IMAGE")[0]);
        String[] video = AppUtils.getMediaFilePath(channel, "VIDEO");
        // The two "VIDEO" paths both go to startRecord; only the first is where the file list and
        // later tests look.
        player.startRecord(video[0], video[1]);
        // The settle between start and stop lets some of the playback reach the recording.
        settle();
        player.stopRecord();
        player.stopPlay();
        settle();
    }

    @Test
    public void snapshotAndRecordingAreListedSearchedSharedAndDeleted() throws Exception {
        snapshotAndRecord(device("10.0.2.1").getChannelList().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileViewModel viewModel = new FileViewModel(activity);
        viewModel.initData();
        List<FileItemData> files = viewModel.fileListObservale.get();
        assertEquals(2, files.size());
        // Exactly one of the two files is a video, so their flags differ.
        assertTrue(files.get(0).isVideoFile() != files.get(1).isVideoFile());

        // Text with no match empties the list; the lowercase "shop" below still keeps both files.
        viewModel.onTextChanged("no such camera", 0, 0, 0);
        assertEquals(0, viewModel.fileListObservale.get().size());
        viewModel.onTextChanged("shop", 0, 0, 0);
        assertEquals(2, viewModel.fileListObservale.get().size());

        // Picks whichever of the two is not the video.
        FileItemData picture = viewModel.fileListObservale.get().get(files.get(0).isVideoFile() ? 1 : 0);
        picture.selected.set(true);
        // The existing comment's reason holds: without mounted storage the share has no external
        // cache to use.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // shares go through the external cache
        viewModel.shareSelect();
        // The share starts a chooser, and the SEND intent sits inside it as EXTRA_INTENT; the
        // stream's file must exist.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());

        // Deletion waits for the confirmation dialog, and clicking its OK button removes the file
        // and its row.
        viewModel.deleteSelect();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        assertFalse(new File(picture.filePath.get()).exists());
        assertEquals(1, viewModel.fileListObservale.get().size());
    }

    @Test
    public void aChannelNamedWithASlashKeepsItsSnapshotAndRecording() throws Exception {
        RSChannel channel = device("10.0.2.2").getChannelList().get(0);
        // With the slash in the name, both the snapshot and the recording must still be saved and
        // listed.
        channel.getModel().setChannelName("Door/1");
        snapshotAndRecord(channel);
        FileViewModel viewModel = new FileViewModel(Robolectric.buildActivity(Activity.class).setup().get());
        viewModel.initData();
        assertEquals(2, viewModel.fileListObservale.get().size());
    }
}
