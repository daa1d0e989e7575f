/*
 * Assembles a LiveViewModel, LiveGridAdapter and RSGridView by hand inside a Host activity and
 * checks what the grid does with a StandInRecorder's sessions. It covers splitting, paging, moving
 * channels, double-tap, snapshot and recording, talk, sound, stream type, rights, PTZ and device
 * features. setUp wires the view model through the Dagger-generated factory and injectors, and
 * tearDown unregisters its events and stops all play. Touches go through tap() and doubleTap(),
 * which dispatch raw MotionEvents to the grid, and cell() reads the view model of a grid child.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.utils.SnapShotHost;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.functions.PreviewPlayer;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.dallatia.camviewplus.functions.ChannelTalker;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.sdkwrapper.functions.StandInRecorder.Feature;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live grid as LiveFragment joins it: LiveViewModel, LiveGridAdapter and RSGridView with
 * LiveVideoView cells, on the stand-in recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    /** Stands where MainActivity does: the screen that holds the snapshot overlay. */
    public static class Host extends Activity implements SnapShotHost {
        /**
         * Created on first use by getSnapShotLayout(), so it is never null once read.
         */
        private FrameLayout snapShotLayout;

        /**
         * Does nothing here; the test only needs an overlay that can be read and cleared.
         */
        public void addSnapShotLayout() {
        }

        public void removeSnapShotLayout() {
            getSnapShotLayout().removeAllViews();
        }

        public FrameLayout getSnapShotLayout() {
            if (snapShotLayout == null) {
                snapShotLayout = new FrameLayout(this);
            }
            return snapShotLayout;
        }
    }

    private StandInRecorder recorder;
    private Activity activity;
    private LiveViewModel viewModel;
    private LiveGridAdapter adapter;
    private RSGridView grid;

    @Before
    public void setUp() {
        TestDevices.reset();
        // Six channels and a second user by default. Some tests reset the type to four channels
        // before adding the device.
        recorder = StandInRecorder.at("10.0.3.1").setType(StandInRecorder.TYPE_NVR, 6).setUser("viewer", "pw", 0, 0);
        activity = Robolectric.setupActivity(Host.class);
        // Builds the view model through the generated factory and injects its context and snapshot
        // utility by hand, because no screen injects it here.
        viewModel = LiveViewModelFactory.newLiveViewModel();
        LiveViewModelMembersInjector.injectMContext(viewModel, activity);
        LiveViewModelMembersInjector.injectMSnapShotUtil(viewModel,
                DaggerUtilComponent.builder().utilModule(new UtilModule(activity)).build().provideSnapShotUtil());
        grid = new RSGridView(activity);
        adapter = new LiveGridAdapter(activity, new ArrayList<>(), viewModel);
        // The adapter is set on the view model and on the grid before the grid is used, because
        // the view model reads back through it.
        viewModel.setLiveGridAdapter(adapter);
        activity.setContentView(grid);
        grid.setmRSGridAdapterInterface(adapter);
        // Registers the view model's events last, once all its collaborators are in place.
        viewModel.registerEvent();
    }

    @After
    public void tearDown() {
        // Unregisters the events and stops every cell, so no listener or session carries into the
        // next test.
        viewModel.unRegisterEvent();
        adapter.stopAllPlay();
    }

    /**
     * A down and an up at the same point, 50 ms apart, count as a tap that selects the cell under
     * it. settle() then runs the resulting work.
     */
    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Throws a ClassCastException if the child at index is not a LiveVideoView.
     */
    private LiveVideoViewViewModel cell(int index) {
        return ((LiveVideoView) grid.getChildAt(index)).getVideoViewModel();
    }

    /**
     * Returns the non-empty files in dir whose names end with suffix. A missing or unreadable
     * directory, where listFiles returns null, yields an empty list.
     */
    private static List<File> files(String dir, String suffix) {
        List<File> found = new ArrayList<>();
        File[] all = new File(dir).listFiles();
        if (all != null) {
            for (File f : all) {
                if (f.getName().endsWith(suffix) && f.length() > 0) {
                    found.add(f);
                }
            }
        }
        return found;
    }

    @Test
    public void fourChannelsOfADeviceOpenFourSessionsInSplitFour() {
        recorder.setType(StandInRecorder.TYPE_NVR, 4);
        RSDevice device = added("10.0.3.1", "admin", "123456");

        viewModel.deviceItemClick(device, 0);
        settle();

        // Four channels fill four cells, one page, so the title reads "1/1".
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertNotNull(cell(i).getRsPreview());
            assertTrue(device.getChannelList().get(i).isPreviewPlaying.get());
        }
        assertEquals("1/1", viewModel.mLiveTitleText.get());
    }

    @Test
    public void aChannelDroppedOnAnotherCellStopsInItsOldCell() {
        recorder.setType(StandInRecorder.TYPE_NVR, 4);
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();

        // Moving channel 0 into cell 1 must stop its preview in cell 0.
        adapter.insertData(1, device.getChannelList().get(0)); // what a channel dropped on the second cell does
        settle();
        assertNull(cell(0).getRsPreview());
        assertSame(device.getChannelList().get(0), cell(1).getRsChannel());
    }

    @Test
    public void swipingToTheSecondPageStopsTheFirstPageAndPlaysTheRest() {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        // Six channels open in a split of six.
        assertEquals(6, adapter.getmShowView());

        // With four cells per page, six channels need two pages, so the title becomes "1/2".
        adapter.setShowView(4, true, false);
        settle();
        assertEquals("1/2", viewModel.mLiveTitleText.get());
        grid.scorllToPage(1);
        settle();

        assertEquals("2/2", viewModel.mLiveTitleText.get());
        // On page 2 only channels 4 and 5 play, and the first page's channels are stopped.
        assertFalse(device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(device.getChannelList().get(4).isPreviewPlaying.get());
        assertTrue(device.getChannelList().get(5).isPreviewPlaying.get());
    }

    @Test
    public void snapshotAndRecordingOfTheTappedCellWriteFiles() {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);
        assertEquals(device.getChannelList().get(0), viewModel.mVideoViewModel.get().getRsChannel());
        // Counts the existing files first, so files left by earlier runs do not matter.
        int pictures = files(AppUtils.IMAGE_DIR, ".jpg").size();
        int videos = files(AppUtils.VIDEO_DIR, ".mp4").size();

        viewModel.onSnapshot();
        // The first onRecord starts recording and the second stops it, which writes the video
        // file.
        viewModel.onRecord();
        assertTrue(device.getChannelList().get(0).isRecording.get());
        viewModel.onRecord();
        settle();

        assertEquals(pictures + 1, files(AppUtils.IMAGE_DIR, ".jpg").size());
        assertEquals(videos + 1, files(AppUtils.VIDEO_DIR, ".mp4").size());
        assertFalse(device.getChannelList().get(0).isRecording.get());
    }

    /**
     * Two down and up pairs, 100 ms apart with each up 20 ms after its down, make a double tap on
     * the point.
     */
    private void doubleTap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100 + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    @Test
    public void doubleTapShowsOneWindowAndAgainGoesBack() {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        LiveVideoViewViewModel tapped = cell(3);
        PreviewPlayer stream = tapped.getRsPreview();
        // Taps one pixel inside cell 3's top-left corner.
        doubleTap(grid.getChildAt(3).getLeft() + 1, grid.getChildAt(3).getTop() + 1);
        assertEquals(1, adapter.getmShowView());
        assertEquals(1, grid.getChildCount());
        // The window shown alone is the tapped one, still on its stream, not another cell restarted.
        assertSame(tapped, cell(0));
        assertSame(stream, cell(0).getRsPreview());

        // The lone window now fills the grid, so (1, 1) lies on it, and a second double tap
        // restores the split of six with the same stream back in cell 3.
        doubleTap(1, 1);
        assertEquals(6, adapter.getmShowView());
        assertSame(stream, cell(3).getRsPreview());
    }

    @Test
    public void talkToTheDeviceOpensAndCloses() throws Exception {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);

        viewModel.doTalk();
        settle();
        assertTrue(device.isDeviceTalkingState.get());

        // The toolbar button turns to stop once the selected cell's device shows it talks.
        grid.setVideoViewSelected(0);
        assertEquals(R.drawable.ic_twowaytalk_on, (int) viewModel.viewStatus.talkIconState.get());
        viewModel.doTalk();
        // Stopping talk is asynchronous, so the test polls for up to 50 rounds of 20 ms, about one
        // second.
        for (int i = 0; i < 50 && device.isDeviceTalkingState.get(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertFalse(device.isDeviceTalkingState.get());
    }

    @Test
    public void soundTurnedOnComesBackWhenTheChannelsStreamRestarts() throws Exception {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);
        viewModel.onSound();
        // Moves channel 0 to state 0 and then to state 2, which restarts its stream.
        recorder.setChannelState(0, 0);
        settle();
        recorder.setChannelState(0, 2);
        settle();

        // Reads the session's private "sound" flag by reflection, through JniHandler's private
        // static stream(long). Renaming either breaks this test.
        Method stream = JniHandler.class.getDeclaredMethod("stream", long.class);
        stream.setAccessible(true);
        Object session = stream.invoke(null, cell(0).getRsPreview().getSessionid());
        Field sound = session.getClass().getDeclaredField("sound");
        sound.setAccessible(true);
        assertTrue(sound.getBoolean(session));
    }

    @Test
    public void theStreamPanelSwitchesTheSelectedCellsStream() {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);
        StreamTypeViewModel streams = StreamTypeViewModel_Factory.newStreamTypeViewModel(activity);
        StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(streams,
                DaggerUtilComponent.builder().utilModule(new UtilModule(activity)).build().provideStreamTypeUtil());
        streams.setLiveVideoViewViewModel(viewModel.mVideoViewModel.get());

        // Choosing sub stream must check the sub option and set the selected channel's stream
        // type.
        streams.clickSubStream();

        assertTrue(streams.isCheckSub.get());
        assertEquals(RSDefine.StreamType.SubStream, device.getChannelList().get(0).streamTypeObservable.get());
    }

    @Test
    public void aChannelWithoutPreviewRightIsRefused() {
        RSDevice device = added("10.0.3.1", "viewer", "pw");
        // Plays the viewer's first two channels directly; setUp gave that user the right for the
        // first channel only.
        viewModel.playByChannels(device.getChannelList().subList(0, 2));
        settle();

        assertTrue(device.getChannelList().get(0).isPreviewPlaying.get());
        assertFalse(device.getChannelList().get(1).isPreviewPlaying.get());
        assertNull(cell(1).getRsPreview());
        // The refused cell has no preview and shows the no-permission text.
        assertEquals(activity.getString(R.string.LIVE_PTZ_NO_PERMISSION), cell(1).channelStatusText.get());
    }

    @Test
    public void aPtzDirectionSendsItsCommandOnlyForUsersWithTheRight() throws Exception {
        RSDevice device = added("10.0.3.1", "admin", "123456");
        PtzToolViewModel ptz = new PtzToolViewModel();
        ptz.initPtzControl();
        PtzToolView view = new PtzToolView(activity, ptz);
        activity.setContentView(view);
        ptz.setRSChannel(device.getChannelList().get(2));
        settle();

        long now = SystemClock.uptimeMillis();
        view.findViewById(R.id.iv_up).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        String command = null;
        // The PTZ command reaches the recorder asynchronously, so the test polls for up to 50
        // rounds of 20 ms. If it never arrives, command stays null and the next line throws.
        for (int i = 0; i < 50 && command == null; i++) {
            Thread.sleep(20);
            settle();
            command = recorder.getPage("json:PtzControl");
        }
        assertTrue(command.contains("\"operation\":\"up\""));
        assertTrue(command.contains("\"action\":\"start\""));
        // The command names channel 2, the same index the channel was taken from.
        assertTrue(command.contains("\"chn\":2"));

        // A second device for the same recorder, logged in as the viewer user, whose PTZ command
        // must not reach the recorder.
        RSDevice viewer = added("10.0.3.1", "viewer", "pw");
        ptz.setRSChannel(viewer.getChannelList().get(0));
        view.findViewById(R.id.iv_down).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(100);
        settle();
        // The recorder's last PTZ page still holds the admin's command, so the viewer's press sent
        // nothing.
        assertEquals(command, recorder.getPage("json:PtzControl"));
    }

    @Test
    public void aFisheyeCameraWithTalkOffersFisheyeModesAndChannelTalk() {
        recorder.with(Feature.FISHEYE, Feature.CHANNEL_TALK);
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        cell(0).showTools();
        assertTrue(cell(0).fisheyeVisible.get());
        assertTrue(cell(0).talkVisible.get());
        // Mode 2 must be accepted by a recorder that has the fisheye feature.
        assertEquals(RSDefine.RSErrorCode.rs_success, cell(0).setFishEyeMode(2));

        // Talk to a single channel is started and stopped through its own ChannelTalker, outside
        // the grid.
        ChannelTalker talker = new ChannelTalker();
        assertEquals(RSDefine.RSErrorCode.rs_success, talker.startToChannelTalk(device.getChannelList().get(0), viewModel));
        assertEquals(RSDefine.RSErrorCode.rs_success, talker.stopTalk());
    }

    @Test
    public void floodlightAndSirenFollowTheCamerasReport() {
        recorder.with(Feature.FLOODLIGHT, Feature.SIREN);
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);
        RSChannel channel = device.getChannelList().get(0);

        cell(0).onClickLight();
        TestDevices.settle(); // the set runs on an io thread
        // Each click of the light toggles the flood light, which follows what the camera reports
        // back.
        assertTrue(channel.isFloodLightOn.get());
        cell(0).onClickLight();
        TestDevices.settle(); // the set runs on an io thread
        assertFalse(channel.isFloodLightOn.get());

        cell(0).onClickAlert();
        // The siren asks for confirmation first, so the confirm button is found in the latest
        // dialog and clicked.
        LiveScreenTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                activity.getString(R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM)).performClick();
        TestDevices.settle(); // the set runs on an io thread
        assertTrue(channel.isFloodAlertOn.get());
        assertEquals(R.drawable.ic_alerton, (int) cell(0).alertIcon.get());
    }

    @Test
    public void theOneKeyAlarmSwitchIsSetAndTheRecorderReportsIt() {
        recorder.with(Feature.ONE_KEY_ALARM);
        RSDevice device = added("10.0.3.1", "admin", "123456");
        assertTrue(device.checkIsSupportAlarmSwitch());

        // The SwitchCompat is a fresh view that only stands for the switch the user turned on.
        viewModel.deviceAlarmSwitch(device, new SwitchCompat(activity), true);
        // The switch state comes back asynchronously, so the test settles up to 20 rounds until it
        // is set.
        for (int i = 0; i < 20 && !device.mAlarmSwitch.get(); i++) {
            settle();
        }
        assertTrue(device.mAlarmSwitch.get());
    }

    @Test
    public void theSelectedCellOfAFaceCapableRecorderShowsTheFaceButton() {
        recorder.with(Feature.FACE);
        RSDevice device = added("10.0.3.1", "admin", "123456");
        viewModel.deviceItemClick(device, 0);
        settle();
        tap(1, 1);
        // The face button must be visible on the selected cell of a recorder that has the face
        // feature.
        assertTrue(cell(0).faceViewVisible.get());
    }
}
