/*
 * Starts MainActivity under Robolectric, switches it to the Live fragment through startLive(), and
 * checks the cast and fling buttons, favourite groups, the group editor, talk, wireless pairing
 * and the first-use tutorial. Most tests reset TestDevices and add a shaped StandInRecorder before
 * the screen starts, so the screen loads that device. The activity controller kept in screen is
 * torn down after each test, and FlingManager is stopped around every test. Asynchronous work is
 * driven by TestDevices.settle(), or by await(), which polls a condition until it holds.
 */
package com.dallatia.camviewplus.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.whisperlink.core.android.WhisperLinkCoreService;
import com.amazon.whisperlink.player.service.PlayerState;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.live.group.GroupChannelItemViewModel;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.sdkwrapper.functions.StandInRecorder;
import com.google.android.gms.cast.framework.CastContext;

import firetv.FireTv;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Live screen inside MainActivity, on the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    /**
     * Holds the activity controller the current test started, for tearDown. It stays null in a
     * test that starts no activity.
     */
    private ActivityController<?> screen;

    @Before // a Live screen an earlier test left open keeps discovery running on its own application
    public void stopFling() {
        FlingManager.getInstance(RuntimeEnvironment.getApplication()).stop();
    }

    @After
    public void tearDown() {
        // A test that never built an activity has nothing to tear down.
        if (screen != null) {
            // Walks the activity through the rest of its lifecycle, so its listeners and sessions
            // end before the next test.
            screen.pause().stop().destroy();
        }
        stopFling();
    }

    /**
     * Starts MainActivity with the first-open extra and idles the main looper so posted start-up
     * work runs. It then switches to the Live fragment and idles again before reading the fragment
     * from contentFrame. The cast fails if another fragment sits there.
     */
    private LiveFragment startLive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = (MainActivity) screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        main.changeFragmentCallback("Live", null);
        shadowOf(Looper.getMainLooper()).idle();
        return (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Settles up to 100 rounds and stops early once done holds. For example, a condition that
     * turns true after three rounds ends the loop at i = 3. The final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            TestDevices.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A title-bar button shows its icon (the word on its placeholder). */
    private static void assertShown(View button) {
        assertEquals(View.VISIBLE, button.getVisibility());
        // Fails with a NullPointerException rather than an assertion error if the button holds no
        // ImageView.
        assertNotNull(find(button, ImageView.class, null).getDrawable());
    }

    @Test
    public void aCastDeviceShowsTheCastButtonCastsAChannelAndGoingAwayHidesIt() {
        TestDevices.reset();
        RSDevice device = TestDevices.add("10.0.3.1");
        LiveFragment live = startLive();
        View button = live.getView().findViewById(R.id.cast_btn);
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        // The cast button is expected to become visible as soon as a cast device is reported
        // available, with no settle in between.
        cast.setCastDeviceAvailable(true);
        assertShown(button);

        button.performClick();
        // Clicking the device's first item puts its channels into the grid, so the first cell
        // plays channel 1.
        live.mLiveViewModel.deviceItemClick(device, 0);
        TestDevices.settle();
        ((LiveVideoView) live.mRSGridView.getChildAt(0)).getVideoViewModel().onClickCast();
        // The media sent to the cast session must be the first channel's HLS live stream.
        assertTrue(cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo()
                .getContentId().endsWith("/hls/live/CH1/1/livetop.m3u8"));
        // Reporting the cast device gone must hide the button at once.
        cast.setCastDeviceAvailable(false);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void aFireTvShowsTheFlingButtonPlaysAFlungChannelAndGoingAwayHidesIt() {
        // Creates the WhisperLink core service before the FireTv is fetched and turned on.
        Robolectric.buildService(WhisperLinkCoreService.class).create();
        FireTv tv = FireTv.get();
        tv.turnOn();
        TestDevices.reset();
        // Four channels, so the grid holds enough cells for the second one used below.
        StandInRecorder.at("10.0.3.1").setType(StandInRecorder.TYPE_NVR, 4);
        RSDevice device = TestDevices.add("10.0.3.1");
        LiveFragment live = startLive();
        View button = live.getView().findViewById(R.id.fl_fling);
        // The fling button appears only after discovery finds the TV, which happens
        // asynchronously, so the test polls.
        await(() -> button.getVisibility() == View.VISIBLE);
        assertShown(button);

        button.performClick();
        TestDevices.settle();
        live.getActivity().findViewById(R.id.contentview).performClick();
        live.mLiveViewModel.deviceItemClick(device, 0);
        TestDevices.settle();
        ((LiveVideoView) live.mRSGridView.getChildAt(1)).getVideoViewModel().onClickFling();
        // Playback on the TV starts asynchronously, so the test polls for the PLAYING state.
        await(() -> PlayerState.PLAYING.equals(tv.getPlayer().getStatus().getState()));
        assertTrue(tv.getPlayer().getMediaInfo().getSource().endsWith("/hls/live/CH2/1/livetop.m3u8"));

        tv.turnOff();
        // The button is expected to hide once the TV is turned off and discovery notices it is
        // gone.
        await(() -> button.getVisibility() == View.GONE);
    }

    /**
     * Depth-first search that returns the first view of the given type, the view itself first and
     * then each child in order. When text is given, the view's text must start with it, which
     * needs type to be a TextView or subclass; otherwise the cast throws. Returns null when
     * nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().startsWith(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFavouriteGroupMadeInTheGroupPanelPlaysItsChannel() {
        TestDevices.reset();
        StandInRecorder.at("10.0.3.1").setType(StandInRecorder.TYPE_NVR, 4);
        RSDevice device = TestDevices.add("10.0.3.1");
        LiveFragment live = startLive();
        // Opens the group panel from the title bar.
        live.getView().findViewById(R.id.fl_title_next).performClick();
        TestDevices.settle();
        // Opens the new-group dialog, whose text field and confirm button are found below.
        live.getActivity().findViewById(R.id.bottom_layout).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText("Door");
        // Confirms the dialog through the button whose text starts with the confirm string.
        find(dialog, TextView.class, live.getString(R.string.LIVE_ALERT_NEWGROUP_CONFIRM)).performClick();
        TestDevices.settle();

        // The new group is read as the last one in the repository list.
        RSGroup group = GroupRepostiory.INSTANCE.getList().get(GroupRepostiory.INSTANCE.getList().size() - 1);
        assertEquals("Door", group.getModel().getGroupName());
        // Uses a channel item view model directly, so the favourite button adds channel 3 without
        // going through the panel's own list.
        GroupChannelItemViewModel item = new GroupChannelItemViewModel(live.getActivity());
        item.setGroup(group);
        item.setChannel(device.getChannelList().get(3));
        item.OnFavoriteBtnClick();
        // The group's label in the panel starts with its name followed by "(", and tapping it
        // plays the group.
        find(live.getActivity().findViewById(R.id.rv_channel_group), TextView.class, "Door(").performClick();
        TestDevices.settle();

        // Only the group's channel plays; the device's first channel stays stopped.
        assertTrue(device.getChannelList().get(3).isPreviewPlaying.get());
        assertTrue(!device.getChannelList().get(0).isPreviewPlaying.get());
    }

    @Test
    public void theEditButtonOfAGroupInThePanelOpensTheGroupEditorWithItsTitleAboveTheList() {
        TestDevices.reset();
        // Empties the group list before the screen starts.
        GroupRepostiory.INSTANCE.setList(new ArrayList<RSGroup>());
        TestDevices.add("10.0.3.1");
        LiveFragment live = startLive();
        MainActivity main = (MainActivity) live.getActivity();
        live.getView().findViewById(R.id.fl_title_next).performClick();
        TestDevices.settle();
        main.findViewById(R.id.iv_edit).performClick();
        TestDevices.settle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof EditGroupFragment);
        View title = main.findViewById(R.id.toolbar);
        int[] titleAt = new int[2];
        int[] listAt = new int[2];
        title.getLocationInWindow(titleAt);
        main.findViewById(R.id.recycler).getLocationInWindow(listAt);
        // The editor's list must start at or below the bottom edge of its toolbar.
        assertTrue(listAt[1] >= titleAt[1] + title.getHeight());
        // The editor's title must be the name of the first group in the list.
        assertEquals(GroupRepostiory.INSTANCE.getList().get(0).getModel().getGroupName(),
                ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTalkButtonStartsAndStopsTalkToTheSelectedDevice() {
        // Talk needs audio-recording permission, so it is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestDevices.reset();
        RSDevice device = TestDevices.add("10.0.3.1");
        LiveFragment live = startLive();
        live.mLiveViewModel.deviceItemClick(device, 0);
        TestDevices.settle();
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1, 1), 50 ms apart, tap the first cell and select it.
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestDevices.settle();

        ((ViewGroup) live.getView().findViewById(R.id.bottom_toolbar)).getChildAt(5).performClick();
        await(() -> device.isDeviceTalkingState.get());
        TestDevices.settle();
        live.getView().findViewById(R.id.talk_dev_end_call).performClick();
        // Ending the call must clear the device's talking state, which happens asynchronously.
        await(() -> !device.isDeviceTalkingState.get());
    }

    @Test
    public void thePairingScreenShowsItsPartsAndPairsAnOfflineChannelOfAWirelessRecorder() {
        TestDevices.reset();
        // A four-channel wireless recorder whose channel 1 is set offline, so there is a channel
        // to pair.
        StandInRecorder.at("10.0.3.1").setType(StandInRecorder.TYPE_NVR, 4).with(StandInRecorder.Feature.WIRELESS).setChannelState(1, 0);
        RSDevice device = TestDevices.add("10.0.3.1");
        // PairActivity finds the device and the channel by their primary keys, passed as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairActivity.class)
                .putExtra("devprimaryKey", device.getModel().getPrimaryKey())
                .putExtra("chnprimaryKey", device.getChannelList().get(1).getModel().getPrimaryKey());
        screen = Robolectric.buildActivity(PairActivity.class, intent).setup();
        PairActivity pair = (PairActivity) screen.get();
        TestDevices.settle();

        View title = pair.findViewById(R.id.include);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        int below = at[1] + title.getHeight();
        // Each part must be shown, have a non-zero size and start at or below the bottom of the
        // part above it, beginning with the title bar. below moves down to each part's bottom
        // edge.
        for (int id : new int[] { R.id.iv_pair, R.id.tv_pair, R.id.btn_pair }) {
            View part = pair.findViewById(id);
            part.getLocationInWindow(at);
            assertTrue(part.isShown() && part.getWidth() > 0 && part.getHeight() > 0 && at[1] >= below);
            below = at[1] + part.getHeight();
        }
        assertEquals(pair.getString(R.string.LIVE_WIRELESS_PAIRING), ((TextView) pair.findViewById(R.id.tv_title)).getText().toString());

        pair.findViewById(R.id.btn_pair).performClick();
        TestDevices.settle();
        // A successful pairing is reported by a toast with the success string.
        assertEquals(pair.getString(R.string.LIVE_WIRELESS_PAIR_SUCCESS), ShadowToast.getTextOfLatestToast().toString());
        // Pairing must bring the channel back online.
        assertTrue(device.getChannelList().get(1).isOnline.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstUseTutorialCoversTheLiveScreenAndGoesWithIt() {
        TestDevices.reset();
        MainActivity main = (MainActivity) startLive().getActivity();
        TestDevices.settle();
        TutorialView tutorial = main.getmTutorialView();
        View decor = main.getWindow().getDecorView();
        // Gives the window a fixed 720 by 1280 layout so the tutorial's size and the pixel
        // position below are known.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // The tutorial must cover the whole content area in height.
        assertEquals(main.findViewById(android.R.id.content).getHeight(), tutorial.getHeight());
        Bitmap drawn = Bitmap.createBitmap(tutorial.getWidth(), tutorial.getHeight(), Bitmap.Config.ARGB_8888);
        tutorial.draw(new Canvas(drawn));
        // The bottom-right pixel must carry alpha 0xB3, so the overlay reaches the last row and
        // last column.
        assertEquals(0xB3, Color.alpha(drawn.getPixel(719, tutorial.getHeight() - 1)));

        // Leaving the Live screen must remove the tutorial from the activity and detach it from
        // its parent.
        main.changeFragmentCallback("Notifications", null);
        TestDevices.settle();
        assertNull(main.getmTutorialView());
        assertNull(tutorial.getParent());
    }
}
