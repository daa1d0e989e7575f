/*
 * Runs the lansaza media classes against CameraClient under Robolectric with a plain Application.
 * Live and replay streams go through CPlayerEx, file playback through VideoPlayer2, export through
 * Mp4Recorder and MuxerRecorder, and voice talk through the VoiceTalk singleton. CountingGlView
 * keeps the renderer and counts requestRender calls in place of GL drawing, while Events records
 * the open message and the frame width. Every wait polls or uses a latch with a fixed limit, so a
 * broken stream fails instead of hanging.
 */
package media.lansaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lansaza.render.CVideoRender;
import vv.camera.CameraClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaJobsTest {

    /** A view that keeps the renderer and counts frame requests instead of drawing with GL. */
    static class CountingGlView extends GLSurfaceView {
        /**
         * Set by setRenderer; the recording test casts it to CVideoRender to read the last frame's
         * data.
         */
        Renderer renderer;
        /**
         * Atomic because render requests can come from a player thread while the test thread reads
         * the count.
         */
        final AtomicInteger renders = new AtomicInteger();

        CountingGlView(Context context) {
            super(context);
        }

        /**
         * Overridden with an empty body, so the GLSurfaceView version is not called and no EGL
         * setup happens in the test JVM.
         */
        @Override
        public void setEGLContextClientVersion(int version) {
        }

        @Override
        public void setRenderer(Renderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void setRenderMode(int mode) {
        }

        @Override
        public void requestRender() {
            renders.incrementAndGet();
        }
    }

    static class Events implements PlayerListener {
        /**
         * Counted down on an onMessage of type 1, which the test awaits as the sign that the
         * stream opened.
         */
        final CountDownLatch opened = new CountDownLatch(1);
        /**
         * Volatile because onSize can arrive on a player thread while the test thread reads the
         * value.
         */
        volatile int width;

        @Override
        public void onStatus(int playerId) {
        }

        @Override
        public void onProgress(int playerId, int audioExists, int audioCodec, int handle, int channels) {
        }

        @Override
        public void onMessage(int playerId, int type, String info, int isFish) {
            if (type == 1) {
                opened.countDown();
            }
        }

        @Override
        public void onSize(int playerId, int w, int h) {
            width = w;
        }
    }

    private static boolean waitFor(AtomicInteger counter, int atLeast) throws InterruptedException {
        // Polls up to 300 times with 20 ms sleeps, about 6 seconds in all, then reports whether
        // the count was reached.
        for (int i = 0; i < 300 && counter.get() < atLeast; i++) {
            Thread.sleep(20);
        }
        return counter.get() >= atLeast;
    }

    @Test
    public void liveAndReplayStreamsReachTheViewAndSnapshot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same checks run for live play and for replay, each with a new listener, view and
        // player.
        for (boolean replay : new boolean[]{false, true}) {
            Events events = new Events();
            CountingGlView view = new CountingGlView(activity);
            CPlayerEx player = new CPlayerEx(activity, 7, events);
            player.setSurfaceView(view);
            if (replay) {
                player.startReplay("cam1", "admin", "", 0, "2026-12-16 08:00:00");
            } else {
                player.startPlay("cam1", "admin", "", 0, 0);
            }
            assertTrue(events.opened.await(5, TimeUnit.SECONDS));
            assertTrue(waitFor(view.renders, 3));
            // The width reported through onSize must equal CameraClient.WIDTH.
            assertEquals(CameraClient.WIDTH, events.width);
            File jpg = new File(activity.getCacheDir(), "snap.jpg");
            // saveSnapshot must return 0 and write a non-empty file.
            assertEquals(0, player.saveSnapshot(jpg.getPath()));
            assertTrue(jpg.length() > 0);
            player.stop();
        }
    }

    @Test
    public void recordingPlaysToItsEndAndExportsToMp4() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File rec = new File(activity.getCacheDir(), "clip.rec");
        // The recording has 10 frames, so the player must request exactly 10 renders before it
        // pauses at the end of the file.
        assertTrue(CameraClient.writeRecording(rec.getPath(), 10));

        CountingGlView view = new CountingGlView(activity);
        VideoPlayer2 player = new VideoPlayer2(activity, status -> { }, new Events());
        player.setGlView(view);
        assertEquals(0, player.startPlay(rec.getPath()));
        for (int i = 0; i < 300 && !player.isPaused(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the end of the file pauses the player", player.isPaused());
        assertEquals(10, view.renders.get());
        byte[] y = ((CVideoRender) view.renderer).get_data0();
        // Comparing the first Y byte with the byte halfway across the first row shows that the
        // frame data is not flat.
        assertTrue(y[0] != y[CameraClient.WIDTH / 2]);
        player.stopPlay();

        File mp4 = new File(activity.getCacheDir(), "clip.mp4");
        CountDownLatch stopped = new CountDownLatch(1);
        Mp4Recorder recorder = new Mp4Recorder();
        // The stop listener is the only completion signal; the await below gives it 5 seconds.
        recorder.setStopListener(stopped::countDown);
        assertEquals(0, recorder.startSave(rec.getPath(), mp4.getPath()));
        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        try (DataInputStream in = new DataInputStream(new FileInputStream(mp4))) {
            // The first box is 20 bytes: after its 8-byte header is read, skipBytes(12) passes the
            // rest, so the next box header is mdat's.
            assertEquals(20, in.readInt());
            assertEquals(0x66747970, in.readInt()); // "ftyp"
            in.skipBytes(12);
            int mdatSize = in.readInt();
            assertEquals(0x6d646174, in.readInt()); // "mdat"
            // mdat must run to the end of the file, that is the file length minus the 20-byte
            // first box, and hold more than 8 KiB.
            assertEquals(mp4.length() - 20, mdatSize);
            assertTrue(mdatSize > 8 * 1024);
        }
    }

    @Test
    public void recordingTimeIsLocalTimeInSummerTime() throws Exception {
        // Berlin keeps summer time from late March to late October, Sydney from early October to early April
        TimeZone zone = TimeZone.getTimeZone("Europe/Berlin");
        // Picks a zone that is in summer time when the test runs, so the offset checked below
        // includes the summer hour.
        if (!zone.inDaylightTime(new Date())) {
            zone = TimeZone.getTimeZone("Australia/Sydney");
        }
        // The previous default zone is restored in finally, so other tests keep theirs.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(zone);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            File rec = new File(activity.getCacheDir(), "clip.rec");
            assertTrue(CameraClient.writeRecording(rec.getPath(), 2));
            VideoPlayer2 player = new VideoPlayer2(activity, status -> { }, new Events());
            player.setGlView(new CountingGlView(activity));
            assertEquals(0, player.startPlay(rec.getPath()));
            for (int i = 0; i < 300 && !player.isPaused(); i++) {
                Thread.sleep(20);
            }
            assertTrue(player.isPaused());
            long utc = player.getBaseTime();
            // getBaseTime is in UTC seconds, and getTime must add the zone offset at that instant;
            // getOffset takes and returns milliseconds, hence *1000 and /1000. For example, Berlin
            // in summer gives 7200000 ms, which adds 7200 seconds.
            assertEquals(utc + zone.getOffset(utc * 1000) / 1000, player.getTime());
            player.stopPlay();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void muxerExportToAPathThatCannotBeCreatedFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File rec = new File(activity.getCacheDir(), "clip.rec");
        assertTrue(CameraClient.writeRecording(rec.getPath(), 10));
        // The missing subdirectory is never created, so startSave must return -1.
        File mp4 = new File(activity.getCacheDir(), "missing/clip.mp4");
        assertEquals(-1, new MuxerRecorder().startSave(rec.getPath(), mp4.getPath()));
    }

    @Test
    public void talkStartsAndStops() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        VoiceTalk talk = VoiceTalk.getInstance();
        // A listener value of 1 is taken as the sign that the talk connected.
        talk.setListener(pos -> {
            if (pos == 1) {
                connected.countDown();
            }
        });
        // startTalk returns 1 on start, and it must return 1 again after stopTalk.
        assertEquals(1, talk.startTalk(1, 554, "cam1", ""));
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        assertTrue(talk.isTalking());
        talk.stopTalk();
        assertFalse(talk.isTalking());
        assertEquals(1, talk.startTalk(1, 554, "cam1", ""));
        talk.stopTalk();
    }

    @Test
    public void talkStoppedWhileConnectingIsClosed() throws Exception {
        CameraClient camera = CameraClient.getInstance();
        VoiceTalk talk = VoiceTalk.getInstance();
        Thread stopper = new Thread(talk::stopTalk);
        synchronized (camera) { // the connect call waits here until stopTalk has begun
            // The connect step stays blocked on camera's monitor while the stopper thread calls
            // stopTalk; the loop waits for isTalking to turn false before the monitor is released.
            assertEquals(1, talk.startTalk(1, 554, "cam1", ""));
            stopper.start();
            while (talk.isTalking()) {
                Thread.sleep(10);
            }
        }
        stopper.join();
        // After the stop, sending voice data must return -1, so the connection that finished late
        // was closed.
        assertEquals(-1, camera.voiceTalkSend(new byte[2], 2));
    }
}
