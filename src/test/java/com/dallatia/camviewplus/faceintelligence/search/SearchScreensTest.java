package com.dallatia.camviewplus.faceintelligence.search;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.TestDevices;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewer;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.functions.StandInRecorder;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The search screens on the stand-in recorder: all faces of today, the results list and a result's recording; a search from Live's face panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchScreensTest {
    /**
     * The singleton's face session is opened in snapOnTheRecorder and stopped in closeFaceSession,
     * so the two calls bracket every test.
     */
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;

    @Before
    public void snapOnTheRecorder() {
        // Reuses DeviceRepostioryTest's own setup before the device is added, so the repository
        // starts from that test's state.
        new DeviceRepostioryTest().setUp();
        RSDevice device = added("10.0.3.6", "admin", "123456");
        // 510 * 60000L ms is 510 minutes, 8 h 30 min after today's start, so the snap lands at
        // 08:30:00; that is the suffix the first test expects in the row.
        StandInRecorder.at("10.0.3.6").addSnap(1, 0, TimeUtils.string2Millis(TimeUtils.getNowDayStart()) + 510 * 60000L,
                SnapedFacesSearchTest.picture(0xffd02020));
        util.startHumanFaceParam(device.getChannelList().get(0), null);
        // Lets the replies to the session start be handled before any test body runs.
        settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    /**
     * Looks for the start on the activity's shadow first and falls back to the application's,
     * where starts made through the application context are recorded. It then asserts the class
     * and builds that activity from the same intent, so the intent's extras reach onCreate.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If neither shadow recorded a start, intent is still null here and the call throws
        // NullPointerException instead of an assertion failure.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void allFacesOfTodayAreListedAndOneIsPlayed() {
        // The request code travels as an extra; 1286 is also the code SnapedFacesSearchTest uses
        // for its count and time-range searches.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceSearchSnapedFacesActivity.class).putExtra("requestCode", 1286);
        Activity search = Robolectric.buildActivity(FaceSearchSnapedFacesActivity.class, intent).setup().get();
        search.findViewById(R.id.searchsnapedfaces_search).performClick();
        // A search is a chain of replies, so one settle is not enough; ten rounds give every reply
        // a turn.
        for (int i = 0; i < 10; i++) settle();

        Activity results = next(search, FaceShowGetSnapedFacesActivity.class);
        RecyclerView list = results.findViewById(R.id.showgetsnapedfaces_recycler);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's centre text holds the snap time, 08:30:00 as set up above.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_center)).getText().toString().endsWith("08:30:00"));

        list.getChildAt(0).performClick();
        Activity play = next(results, FaceThumbnailsPlayActivity.class);
        for (int i = 0; i < 10; i++) settle();
        // The indicator reads position over count: one result, showing the first.
        assertEquals("1/1", ((TextView) play.findViewById(R.id.facethumbnailsplay_indicator)).getText().toString());
        FrameLayout video = play.findViewById(R.id.facethumbnailsplay_videoviwer);
        // The viewer is the first child of the video frame, and it must report a successful play
        // of the result's recording.
        assertTrue(((FaceVideoViewer) video.getChildAt(0)).getViewerViewModel().isPlaySuccessed());
    }

    /**
     * Lays out the whole window at exactly 480×800, so views get real heights and RecyclerViews
     * bind their visible rows before they are searched or checked.
     */
    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = laidOut(activity).findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the
        // laidOut call above ensures the row exists before its click.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // One settle lets the click's requests be answered.
        settle();
    }

    @Test
    public void aVehicleSearchFromLivesFacePanelShowsItsFormItsTitledResultsAndTheirThumbnails() throws Exception {
        StandInRecorder.at("10.0.3.7").setType(StandInRecorder.TYPE_IPC, 1).setName("Gate").with(StandInRecorder.Feature.FACE)
                .addSnap(0, 2, TimeUtils.string2Millis(TimeUtils.getNowDayStart()) + 510 * 60000L, SnapedFacesSearchTest.picture(0xff2020d0));
        RSDevice camera = added("10.0.3.7", "admin", "123456");
        // MainActivity is started with the firstOpenMain extra set.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Switches MainActivity to its Live fragment before the toolbar is used.
        main.changeFragmentCallback("Live", null);
        settle();
        ((ViewGroup) main.findViewById(R.id.bottom_toolbar)).getChildAt(0).performClick();
        settle();
        ((View) FileJobsTest.findText(laidOut(main).findViewById(R.id.expand_list), "Gate").getParent()).performClick();
        settle();
        View grid = ((ViewGroup) main.findViewById(R.id.frame_live)).getChildAt(0);
        // A down and an up at the same point 50 ms apart make a tap on the first child of the live
        // frame.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        TestDevices.acceptClicks();
        main.findViewById(R.id.btn_Face_intelligence).performClick();
        settle();

        // Clicks the row at position 1 in the panel's toolbar list and then in its item list; the
        // results title checked below is the vehicle-search title.
        clickRow(main, R.id.faceintellgence_recycler_toolbar, 1);
        clickRow(main, R.id.faceintelligence_recycler, 1);
        Activity search = next(main, FaceSearchSnapedFacesActivity.class);
        RecyclerView form = laidOut(search).findViewById(R.id.searchsnapedfaces_recycler);
        // The form only has a height and child rows after laidOut; both must be non-zero.
        assertTrue(form.getHeight() > 0 && form.getChildCount() > 0);
        search.findViewById(R.id.searchsnapedfaces_search).performClick();
        for (int i = 0; i < 10; i++) settle();

        Activity results = next(search, FaceShowGetSnapedFacesActivity.class);
        // The title is read from tv_title inside the results toolbar.
        assertEquals(results.getString(R.string.FACE_TITLE_SEARCHVEHICLE),
                ((TextView) results.findViewById(R.id.showgetsnapedfaces_toolbar).findViewById(R.id.tv_title)).getText().toString());
        clickRow(results, R.id.showgetsnapedfaces_recycler, 0);
        Activity play = next(results, FaceThumbnailsPlayActivity.class);
        for (int i = 0; i < 10; i++) settle();
        View root = laidOut(play);
        // Both the thumbnail pager and the time bar must get a height in the laid-out playback
        // screen.
        assertTrue(root.findViewById(R.id.facethumbnailsplay_viewpager).getHeight() > 0 && root.findViewById(R.id.scalable_timebar).getHeight() > 0);
    }

    @Test
    public void aNameFoundOpensItsFacesAndTheTickedOneIsSearched() {
        // Adds a face named Ann in group 1, using the same picture as the recorder's snap. The
        // settle lets the add be handled before the name screen opens.
        util.sendHumanFaceParam("{\"msgType\":\"AI_addFaces\",\"data\":{\"FaceInfo\":[{\"GrpId\":1,\"Name\":\"Ann\",\"Image1\":\""
                + SnapedFacesSearchTest.picture(0xffd02020) + "\"}]}}");
        settle();
        Activity byName = Robolectric.buildActivity(SearchByNameActivity.class).setup().get();
        ((SearchView) byName.findViewById(R.id.searchbyname_searchview)).setQuery("Ann", true);
        for (int i = 0; i < 5; i++) settle();
        RecyclerView names = byName.findViewById(R.id.searchbyname_recycler);
        names.measure(0, 0);
        names.layout(0, 0, 480, 800);
        // Clicking the first matching name opens that name's faces.
        names.getChildAt(0).performClick();

        Activity faces = next(byName, FaceShowThumbnailsByNameActivity.class);
        RecyclerView pictures = faces.findViewById(R.id.faceshowthumbnailsbyname_recycler);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 480, 800);
        // A picture is ticked before confirm; SnapedFacesSearchTest shows that confirm with
        // nothing ticked starts nothing.
        pictures.getChildAt(0).performClick();
        faces.findViewById(R.id.faceshowthumbnailsbyname_confirm).performClick();

        Activity search = next(faces, FaceSearchSnapedFacesActivity.class);
        search.findViewById(R.id.searchsnapedfaces_search).performClick();
        for (int i = 0; i < 10; i++) settle();
        // The test only requires that the results screen is started.
        next(search, FaceShowGetSnapedFacesActivity.class);
    }
}
