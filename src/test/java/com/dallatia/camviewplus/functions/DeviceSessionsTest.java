/*
 * Drives RecordSearcher, RemotePlayback, RSRemoteSetting and PreviewPlayer against a
 * StandInRecorder under Robolectric, checking what each one reports back. setUp reuses
 * DeviceRepostioryTest's setup, gives the recorder two channels and a second user, and adds it as
 * an admin device that the tests work on. Results arrive asynchronously through callbacks or
 * status lists, so each test calls settle() before it asserts on them. Record times are built with
 * at(), which parses in the JVM's default time zone.
 */
package com.dallatia.camviewplus.functions;

import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.added;
import static com.dallatia.camviewplus.model.data.DeviceRepostioryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.StandInRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts from the recorder and admin device that setUp builds, and changes only what it
 * needs, such as the recorder's record list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionsTest {
    private StandInRecorder recorder;
    private RSDevice device;

    @Before
    public void setUp() {
        // Runs the repository test's own setup first, so the shared device repository is in the
        // state that added() and settle() expect.
        new DeviceRepostioryTest().setUp();
        // The second argument of setType is the channel count: two here, which is why tests can
        // read channels 0 and 1. The extra user is the one the parameter test expects to be
        // refused.
        recorder = StandInRecorder.at("10.0.1.1").setType(StandInRecorder.TYPE_NVR, 2).setUser("viewer", "pw", 0, 0, 1);
        device = added("10.0.1.1", "admin", "123456");
    }

    @Test
    public void daySearchListsTheRecordingsOfTheRequestedType() {
        // clearRecords() drops whatever an earlier test stored. Each addRecord takes a channel
        // index, a record type and a start and end time, so only the first record is on channel 0
        // with type 4.
        recorder.clearRecords()
                .addRecord(0, 4, at("2026-03-05 10:00:00"), at("2026-03-05 10:05:00"))
                .addRecord(0, 1, at("2026-03-05 11:00:00"), at("2026-03-05 12:00:00"))
                .addRecord(1, 4, at("2026-03-05 10:00:00"), at("2026-03-05 10:05:00"));
        final List<String> found = new ArrayList<>();
        PlaybackCallback callback = new PlaybackCallback() {
            public void playback_callback(String value) {
            }

            public void day_callback(String value) {
                found.add(value);
            }

            public void month_callback(String value) {
            }
        };

        // The type argument 4 matches the first record's type. The other channel-0 record has type
        // 1, and the third record is on channel 1, so neither should be reported.
        RSErrorCode code = new RecordSearcher().startSearch(device.getChannelList().get(0), "2026-03-05 00:00:00",
                "2026-03-05 23:59:59", StreamType.MainStream, 4, false, callback);
        // The day callback fires asynchronously, so found stays empty until settle() runs the
        // pending work.
        settle();

        assertEquals(RSErrorCode.rs_success, code);
        // Two callbacks are expected: one JSON string for the single matching record, then a null.
        assertEquals(2, found.size());
        assertTrue(found.get(0).contains("\"type\":\"4\""));
        assertTrue(found.get(0).contains("2026-03-05 10:00:00 - 2026-03-05 10:05:00"));
        // The null that follows the last record marks the end of the day's results.
        assertEquals(null, found.get(1));
    }

    @Test
    public void remotePlaybackPlaysTheRecordedRangeAndSeeksInIt() {
        // The only record is on channel 1 and lasts one hour. A later seek is measured against
        // this range, not against the wider range requested from startPlay.
        recorder.clearRecords().addRecord(1, 1, at("2026-03-05 10:00:00"), at("2026-03-05 11:00:00"));
        final List<String> statuses = new ArrayList<>();
        PlaybackCallback callback = new PlaybackCallback() {
            public void playback_callback(String value) {
                statuses.add(value);
            }

            public void day_callback(String value) {
            }

            public void month_callback(String value) {
            }
        };
        RemotePlayback playback = new RemotePlayback();
        // A second player on channel 0, which has no records, shares the same callback, so its
        // "record no data" status lands in the same statuses list.
        RemotePlayback empty = new RemotePlayback();

        assertEquals(RSErrorCode.rs_success, playback.startPlay(device.getChannelList().get(1), "2026-03-05 09:00:00",
                "2026-03-05 23:59:59", StreamType.MainStream, -1, false, callback, null));
        empty.startPlay(device.getChannelList().get(0), "2026-03-05 09:00:00", "2026-03-05 23:59:59",
                StreamType.MainStream, -1, false, callback, null);
        // The stream has to open before a seek can succeed, so settle() runs before
        // dragSeekByTime.
        settle();
        assertEquals(RSErrorCode.rs_success, playback.dragSeekByTime("2026-03-05 10:30:00"));

        assertTrue(statuses.contains("{\"status\":\"open stream success\"}"));
        assertTrue(statuses.contains("{\"status\":\"record no data\"}"));
        // Only the prefix up to the tens of seconds is compared, so a current time a few seconds
        // past the seek target still passes.
        assertTrue(playback.getCurrentTime().startsWith("2026-03-05 10:30:0"));
        // A time after the record's end lies outside the recorded range, so the seek is expected
        // to fail.
        assertEquals(RSErrorCode.rs_fail, playback.dragSeekByTime("2026-03-05 12:00:00"));
    }

    @Test
    public void parameterPageReadsBackWhatWasSetAndRefusesUsersWithoutTheRight() {
        // Before anything has been set, reading this parameter id returns the literal "err".
        assertEquals("err", RSRemoteSetting.getParameter(device, 600, 1000));
        // The same id, 600, is used for set and get, so the JSON written here is what the next get
        // must return unchanged.
        assertEquals(RSErrorCode.rs_success, RSRemoteSetting.setParameter(device, 600, 2000, "{\"WebPort\":8080}"));
        assertEquals("{\"WebPort\":8080}", RSRemoteSetting.getParameter(device, 600, 1000));

        // A second RSDevice for the same recorder logs in as the other user configured in setUp.
        RSDevice viewer = added("10.0.1.1", "viewer", "pw");
        // The recorder refuses this user's write, so the value stays as the admin set it.
        assertEquals(RSErrorCode.rs_fail, RSRemoteSetting.setParameter(viewer, 600, 2000, "{\"WebPort\":1}"));
        // The refused user still reads the admin's value, so the stored setting belongs to the
        // recorder, not to the login.
        assertEquals("{\"WebPort\":8080}", RSRemoteSetting.getParameter(viewer, 600, 1000));
    }

    @Test
    public void previewStreamsFramesAndWritesSnapshotsAndRecordings() throws Exception {
        RSChannel channel = device.getChannelList().get(1);
        final List<String> statuses = new ArrayList<>();
        PreviewPlayer player = new PreviewPlayer();
        // statuses::add collects every status string the player reports, in the order they arrive.
        assertEquals(RSErrorCode.rs_success, player.startPlay(channel, StreamType.SubStream, statuses::add, false));
        // Frames must have arrived before capture and recording have anything to write, so
        // settle() runs first.
        settle();
        File dir = DallaTiaApplication.getInstance().getFilesDir();
        File picture = new File(dir, "snap.jpg");
        File video = new File(dir, "clip.mp4");

        assertEquals(RSErrorCode.rs_success, player.capture(picture.getPath()));
        assertEquals(RSErrorCode.rs_success, player.startRecord(video.getPath(), new File(dir, "cover.jpg").getPath()));
        // Stopping right after starting still has to leave a non-empty video file, as the
        // assertions below require.
        assertEquals(RSErrorCode.rs_success, player.stopRecord());

        // The second and third statuses are expected to be the stream opening and then the first
        // network frame.
        assertTrue(statuses.get(1).contains("open stream success"));
        assertTrue(statuses.get(2).contains("network frame arrieved"));
        assertTrue(picture.length() > 0);
        assertTrue(video.length() > 0);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into epoch milliseconds in the default time zone. A
     * parse failure is rethrown unchecked so callers need no throws clause.
     */
    private static long at(String time) throws RuntimeException {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
