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

import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.FileItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
            if (item.isVideoFile()) files.fileItemClick(item);
        }
        Intent show = shadowOf(activity).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(SnapShotDisPlayActivity.class, show).setup().get();
        ViewGroup pages = viewer.findViewById(R.id.snapshot_viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View icon = pages.getChildAt(i).findViewById(R.id.video_play);
            if (icon.getVisibility() == View.VISIBLE) icon.performClick();
        }
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPlayActivity.class.getName(), play.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<RecordPlayActivity> screen = Robolectric.buildActivity(RecordPlayActivity.class, play).create();
        RecordPlayActivity player = screen.get();
        RecordPlayVideoViewModel video = player.viewModel.videoViewModel;
        assertTrue(video.playing.get());
        assertTrue(player.viewModel.progressMax.get() > 0);
        DeviceRepostioryTest.settle();
        // The stand-in reports "file play end" once the file's time has played.
        assertFalse(video.playing.get());
        assertFalse(video.showPlayMode.get());
        screen.destroy();
    }

    @Test
    public void viewerRotatesSharesAndDeletesThePictureShown() throws Exception {
        FileJobsTest.snapshotAndRecord(FileJobsTest.device("10.0.2.3").getChannelList().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileViewModel files = new FileViewModel(activity);
        files.initData();
        FileItemData picture = null;
        for (FileItemData item : files.fileListObservale.get()) {
            if (!item.isVideoFile()) picture = item;
        }
        files.fileItemClick(picture);
        SnapShotDisPlayActivity viewer = Robolectric.buildActivity(SnapShotDisPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup tools = viewer.findViewById(R.id.snapshot_menu_bottom_layout);
        tools.getChildAt(2).performClick();
        View photo = null;
        ViewGroup pages = viewer.findViewById(R.id.snapshot_viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i).findViewById(R.id.photo_view);
            if (page.getRotation() != 0) photo = page;
        }
        assertEquals(90f, photo.getRotation(), 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tools.getChildAt(1).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        viewer.findViewById(R.id.iv_title_next).performClick();
        View ok = FileJobsTest.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        ok.performClick();
        assertFalse(new java.io.File(picture.filePath.get()).exists());
        // lets butterknife take clicks again (it re-arms on the main looper)
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
