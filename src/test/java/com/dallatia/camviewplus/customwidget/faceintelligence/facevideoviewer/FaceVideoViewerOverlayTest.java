/*
 * Checks that FaceVideoViewer shows, inside its own layout, the offline message its view model
 * sets when playback starts on a channel whose device is disconnected. The repository fixture adds
 * the device, which is then marked offline. The view is hosted in a plain activity, and its tree
 * is searched by text.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceVideoViewerOverlayTest {

    /** The viewer's own overlay shows the status its view model sets. */
    @Test
    public void viewerShowsWhyItsChannelDoesNotPlay() {
        new DeviceRepostioryTest().setUp();
        RSChannel channel = added("10.0.3.5", "admin", "123456").getChannelList().get(0);
        // Clearing isConnected before playback is what makes the view model report the channel as
        // offline.
        channel.getmDevice().isConnected.set(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FaceVideoViewer view = new FaceVideoViewer(activity);
        activity.setContentView(view);
        String day = TimeUtils.getNowDayStart().split(" ")[0];
        // Both callbacks do nothing; only the status text matters here.
        view.getViewerViewModel().startPlayback(new FacePlaybackInfo(channel, day + " 00:00:00", day + " 23:59:59",
                RSDefine.StreamType.SubStream, -1, day + " 08:30:00"), true, list -> { }, (viewModel, t) -> { });
        // Idling for 100 ms lets the posted status update reach the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ArrayList<View> shown = new ArrayList<>();
        view.findViewsWithText(shown, activity.getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, and it must be visible.
        assertEquals(1, shown.size());
        assertEquals(View.VISIBLE, shown.get(0).getVisibility());
    }
}
