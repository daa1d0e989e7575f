package com.dallatia.camviewplus.faceintelligence.search;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Search of the faces and objects the stand-in recorder's cameras snapped, its results and their recordings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapedFacesSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
    private RSDevice device;
    private Intent started;
    /**
     * Holds the resource id of the last showToast call, and stays 0 until one is made.
     */
    private int toast;
    /**
     * Only showToast and startActivity record anything. Tests read toast and started to see what a
     * view model asked the screen to do.
     */
    private final ViewCallback screen = new ViewCallback() {
        @Override public void showProgressDialog() { }
        @Override public void dismissProgressDialog() { }
        @Override public void showToast(int resId) { toast = resId; }
        @Override public void startActivity(Intent intent) { started = intent; }
        @Override public void finished(Intent intent) { }
        @Override public void onViewEvent(ViewEvent event) { }
    };

    /**
     * Fills a 32×32 bitmap with one colour, encodes it as JPEG at quality 90 and Base64 without
     * line breaks, so the text fits inside a JSON string. The same colour gives the same picture,
     * which the searches match against the recorder's snaps.
     */
    static String picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * For example, today(8, 30) is (8*60+30) = 510 minutes, or 30,600,000 ms after the day's
     * start.
     */
    private static long today(int hour, int minute) {
        return TimeUtils.string2Millis(TimeUtils.getNowDayStart()) + (hour * 60 + minute) * 60000L;
    }

    @Before
    public void snapsOnTheRecorder() {
        new DeviceRepostioryTest().setUp();
        device = added("10.0.3.4", "admin", "123456");
        // Up to 20 settles while the device is not connected; setup continues even if it never
        // connects.
        for (int i = 0; i < 20 && !device.isConnected.get(); i++) {
            settle();
        }
        // Two snaps use first argument 1, the channel number the playback test checks. One snap
        // uses 2, and the 08:35 snap is the only one with second argument 1.
        StandInRecorder.at("10.0.3.4").addSnap(1, 0, today(8, 30), picture(0xffd02020))
                .addSnap(2, 0, today(8, 40), picture(0xff2020d0))
                .addSnap(1, 1, today(8, 35), picture(0xff20d020));
        util.startHumanFaceParam(device.getChannelList().get(0), null);
        settle();
    }

    @After
    public void closeFaceSession() {
        util.stopHumanFaceParam();
    }

    /**
     * Builds a search with no picture path and no jsonKey, settles so the form can load, then
     * starts it and settles once more.
     */
    private FaceSearchSnapedFacesViewModel search(int type, String picturePath) {
        FaceSearchSnapedFacesViewModel search = new FaceSearchSnapedFacesViewModel(app, picturePath, type, null, screen);
        settle();
        search.onStartSearch(null);
        settle();
        return search;
    }

    /** Settles until done: a search is a chain of replies, each handled on the recorder's thread. */
    private static void settleUntil(BooleanSupplier done) {
        // Stops after 30 rounds even if done never turns true, leaving the caller's assertion to
        // report the failure.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    private FaceShowGetSnapedFacesViewModel results() {
        // peekNextStartedActivity leaves the start in place; the next line consumes it, so a later
        // call only sees newer starts.
        settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceShowGetSnapedFacesActivity.class.getName(), shown.getComponent().getClassName());
        // requestCode defaults to 0 if the extra is missing; jsonKey names the results the search
        // left behind for this screen.
        return new FaceShowGetSnapedFacesViewModel(app, shown.getIntExtra("requestCode", 0), shown.getStringExtra("jsonKey"), screen);
    }

    @Test
    public void searchByPictureListsTheLikeSnapAndPlaysItsRecording() throws Exception {
        // The search picture is written to a file because this model takes a picture path, unlike
        // search(), which passes null.
        File file = File.createTempFile("search", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(picture(0xffd02020), Base64.DEFAULT));
        }
        FaceSearchSnapedFacesViewModel search = new FaceSearchSnapedFacesViewModel(app, file.getPath(), 1282, null, screen);
        // Waits until the model has loaded the picture and shown its image view before the form is
        // edited.
        settleUntil(() -> search.obserShowImageView.get() == View.VISIBLE);
        ((EditTextType1ItemViewModel) InfoEditItemDataServer.getItemModelByKey(search.dataList,
                R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY)).viewStatus.etCenterTextContent.set("80");
        search.onStartSearch(null);
        settle();

        FaceShowGetSnapedFacesViewModel results = results();
        assertEquals(1, results.dataList.size());
        FaceSearchResultItemViewModel<?> row = results.dataList.get(0);
        assertEquals(device.getChannelByNo(1).getModel().getChannelName(), row.obserTvLeft.get());
        assertTrue(row.obserTvCenter.get().endsWith("08:30:00"));
        // With the threshold at 80, the match must read 80–100%; the assertion message shows the
        // actual text on failure.
        assertTrue(row.obserTvRight.get(), row.obserTvRight.get().matches("(8\\d|9\\d|100)%"));

        // The click passes its intent to the screen, so started carries the requestCode, jsonKey
        // and position the playback model is built from.
        results.onItemClick(0);
        FaceThumbnailsPlayViewModel play = new FaceThumbnailsPlayViewModel(app, null, started.getIntExtra("requestCode", 0),
                started.getStringExtra("jsonKey"), started.getIntExtra("position", -1), new RXHandler(intent -> { }));
        FaceVideoViewerViewModel viewer = new FaceVideoViewerViewModel(app, new RXHandler(intent -> { }));
        // The viewer is attached before onResume, which starts the play that isPlaySuccessed
        // reports.
        play.setFaceViewerViewModel(viewer);
        play.onResume();
        settleUntil(viewer::isPlaySuccessed);
        assertEquals(1, play.mPagerAdapter.getCount());
        assertTrue(viewer.isPlaySuccessed());
        // The recording plays on channel 1, the channel of the 08:30 snap.
        assertEquals(device.getChannelByNo(1), viewer.getRsChannel());
        play.onStop();
    }

    @Test
    public void searchOfBodiesListsOnlyTheBodyCountLimitsAndAnEmptyRangeFindsNothing() {
        // Request code 1283 lists only the 08:35 snap, the one added with second argument 1.
        search(1283, null);
        FaceShowGetSnapedFacesViewModel results = results();
        assertEquals(1, results.dataList.size());
        FaceSearchResultItemViewModel<?> row = results.dataList.get(0);
        assertTrue(row.obserTvCenter.get(), row.obserTvCenter.get().endsWith("08:35:00"));

        FaceSearchSnapedFacesViewModel search = new FaceSearchSnapedFacesViewModel(app, null, 1286, null, screen);
        ((EditTextType1ItemViewModel) InfoEditItemDataServer.getItemModelByKey(search.dataList,
                R.string.FACE_FACES_SEARCH_COUNT)).viewStatus.etCenterTextContent.set("1");
        search.onStartSearch(null);
        results = results();
        assertEquals(1, results.dataList.size());
        row = results.dataList.get(0);
        assertTrue(row.obserTvCenter.get(), row.obserTvCenter.get().endsWith("08:30:00"));

        search = new FaceSearchSnapedFacesViewModel(app, null, 1286, null, screen);
        // Feeds 09:00 as the start time, later than all three snaps. The search finds nothing, so
        // it shows the no-data toast and starts no activity.
        search.resultHandler.handle(today(9, 0), FaceSearchSnapedFacesViewModel.REQUESTCODE_STARTTIME);
        search.onStartSearch(null);
        // ShadowToast is global to the test, so waiting for any toast is enough here; its text is
        // checked below.
        settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByNameTicksTheNamedFaceAndFindsItsSnap() {
        // Adds two named faces; Ann's picture has the same colour as the 08:30 snap.
        util.sendHumanFaceParam("{\"msgType\":\"AI_addFaces\",\"data\":{\"FaceInfo\":[{\"GrpId\":1,\"Name\":\"Ann\",\"Image1\":\""
                + picture(0xffd02020) + "\"},{\"GrpId\":1,\"Name\":\"Bob\",\"Image1\":\"" + picture(0xff2020d0) + "\"}]}}");
        settle();
        SearchByNameViewModel byName = new SearchByNameViewModel(app, screen);
        // "An" matches Ann but not Bob, so one row is expected.
        byName.search("An");
        settleUntil(() -> !byName.dataList.isEmpty());
        assertEquals(1, byName.dataList.size());
        assertEquals("Ann", byName.dataList.get(0).getData());

        byName.onItemClick(0);
        FaceShowThumbnailsByNameViewModel thumbs = new FaceShowThumbnailsByNameViewModel(app, started.getStringExtra("name"),
                started.getStringExtra("jsonKey"), screen);
        // Cleared so that the assertNull below shows the first confirm started nothing.
        started = null;
        // Confirming with no face ticked only shows the pick-face toast.
        thumbs.onConfirm();
        assertEquals(R.string.FACE_FACES_SEARCH_PICK_FACE, toast);
        assertNull(started);
        thumbs.onItemClick(0);
        thumbs.onConfirm();

        // The ticked name's face leads to a search with request code 1282, the same code the
        // picture search uses.
        assertEquals(1282, started.getIntExtra("requestCode", 0));
        // The face comes in through jsonKey instead of a picture path.
        FaceSearchSnapedFacesViewModel search = new FaceSearchSnapedFacesViewModel(app, null, 1282, started.getStringExtra("jsonKey"), screen);
        ((EditTextType1ItemViewModel) InfoEditItemDataServer.getItemModelByKey(search.dataList,
                R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY)).viewStatus.etCenterTextContent.set("80");
        search.onStartSearch(null);
        FaceShowGetSnapedFacesViewModel results = results();
        assertEquals(1, results.dataList.size());
        FaceSearchResultItemViewModel<?> row = results.dataList.get(0);
        // Ann's picture matches the 08:30 snap, so that is the single result.
        assertTrue(row.obserTvCenter.get(), row.obserTvCenter.get().endsWith("08:30:00"));
    }
}
