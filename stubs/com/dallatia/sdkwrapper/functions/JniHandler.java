package com.dallatia.sdkwrapper.functions;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.LocalThumbnailCallback;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.callback.TalkCallback;
import com.dallatia.sdkwrapper.callback.ThumbnailsCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the device SDK's native JniHandler (com.dallatia.sdkwrapper). Instead of talking
 * to a recorder on the network it drives the in-process StandInRecorder: logins check its users,
 * parameter pages are read from and written to it, searches and playback answer from its
 * recording schedule, and every status, frame and alarm reaches the app's callbacks from the
 * stand-in's own thread, as the native SDK does. No real video: a frame is the
 * "network frame arrieved" status. Captures and recordings are written as real files.
 * Codes: 0 success, -1 fail, -3 bad JSON, -5 unknown session, -8 file not found.
 */
public class JniHandler {
    private static final int OK = 0, FAIL = -1, BAD_JSON = -3, NO_SESSION = -5, NO_FILE = -8;
    private static final long FRAME_MS = 1000;

    private static ScheduledExecutorService thread = newThread();
    private static final AtomicLong ids = new AtomicLong(1);
    private static final Map<Long, Object> sessions = new ConcurrentHashMap<>();

    private static ScheduledExecutorService newThread() {
        ScheduledThreadPoolExecutor t = new ScheduledThreadPoolExecutor(1, r -> {
            Thread th = new Thread(r, "stand-in recorder");
            th.setDaemon(true);
            return th;
        });
        t.setRemoveOnCancelPolicy(true);
        return t;
    }

    static synchronized void reset() {
        thread.shutdownNow();
        thread = newThread();
        sessions.clear();
    }

    /** Waits until the stand-in's thread has run everything queued so far (for tests). */
    public static void awaitIdle() {
        try {
            thread.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void later(Runnable r) {
        thread.execute(r);
    }

    private static long open(Object session) {
        long id = ids.getAndIncrement();
        sessions.put(id, session);
        return id;
    }

    private static JSONObject json(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    private static String status(String s) {
        try {
            return new JSONObject().put("status", s).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseTime(String s) {
        return parseTime(s, StandInRecorder.TIME);
    }

    private static long parseTime(String s, java.text.DateFormat format) {
        try {
            synchronized (format) {
                return format.parse(s.trim()).getTime();
            }
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    private static String formatTime(long t) {
        return formatTime(t, StandInRecorder.TIME);
    }

    private static String formatTime(long t, java.text.DateFormat format) {
        synchronized (format) {
            return format.format(t);
        }
    }

    /**
     * A recording file holds the recorder's clock (this machine's zone) as millisecond times read
     * as GMT, and its player shows and seeks by their GMT text; so do the file's stream times.
     */
    private static final java.text.SimpleDateFormat FILE_TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
    static {
        FILE_TIME.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
    }

    private static long fileTime(long t) {
        return t + java.util.TimeZone.getDefault().getOffset(t);
    }

    // ================= device

    static class Device {
        String address;
        String userName;
        String password;
        StandInRecorder recorder;
        StandInRecorder.User user;
        DeviceCallback callback;
    }

    private static Device device(long id) {
        Object s = sessions.get(id);
        return s instanceof Device ? (Device) s : null;
    }

    private static Device loggedIn(long id) {
        Device d = device(id);
        return d != null && d.user != null ? d : null;
    }

    static void alarm(StandInRecorder recorder, String type, String json) {
        for (Object s : sessions.values()) {
            if (s instanceof Device && ((Device) s).recorder == recorder && ((Device) s).user != null) {
                final DeviceCallback cb = ((Device) s).callback;
                later(() -> cb.alarm_callback_process(type, json));
            }
        }
    }

    public static long rs_create_device() {
        return open(new Device());
    }

    public static int rs_device_login(long id, String param, DeviceCallback callback) {
        final Device d = device(id);
        JSONObject p = json(param);
        if (d == null) return NO_SESSION;
        if (p == null) return BAD_JSON;
        d.address = p.optString("ip or id");
        d.userName = p.optString("user");
        d.password = p.optString("password");
        d.callback = callback;
        final String p2pType = p.optString("p2p type");
        later(() -> {
            callback.connction_callback_process(status("connecting"));
            StandInRecorder r = StandInRecorder.at(d.address);
            StandInRecorder.User u = r.check(d.userName, d.password);
            if (u == null) {
                callback.connction_callback_process(status("user or password error"));
                return;
            }
            if (!"ip".equals(p2pType) && !"id".equals(p2pType)) {
                callback.connction_callback_process(status("p2p mode"));
            }
            d.recorder = r;
            d.user = u;
            callback.connction_callback_process(status("success"));
            try {
                if (r.type != StandInRecorder.TYPE_IPC) {
                    callback.alarm_callback_process("MsgRemoteCHStatusReq", r.channelStatus());
                }
                callback.alarm_callback_process("MsgDevAllStatusReq", r.allStatus());
            } catch (JSONException ignored) {
            }
        });
        return OK;
    }

    public static String rs_get_login_rsp(long id) {
        Device d = loggedIn(id);
        try {
            return d == null ? null : d.recorder.loginResponse(d.user);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int rs_device_logout(long id) {
        Device d = device(id);
        if (d == null) return NO_SESSION;
        d.user = null;
        for (Map.Entry<Long, Object> e : sessions.entrySet()) {
            if (e.getValue() instanceof Stream && ((Stream) e.getValue()).device == d) {
                later(((Stream) e.getValue())::stop);
                sessions.remove(e.getKey());
            }
        }
        return OK;
    }

    public static int rs_destroy_device(long id) {
        return sessions.remove(id) instanceof Device ? OK : NO_SESSION;
    }

    public static int rs_reset_connection(long id) {
        Device d = device(id);
        if (d == null) return NO_SESSION;
        final DeviceCallback cb = d.callback;
        if (cb != null && d.user != null) later(() -> cb.connction_callback_process(status("p2p mode")));
        return OK;
    }

    // ================= parameters

    /** "getX"/"setX" JSON messages share the page "json:X". */
    private static String jsonPageKey(JSONObject msg) {
        String type = msg == null ? "" : msg.optString("msgType");
        return type.length() > 3 && (type.startsWith("get") || type.startsWith("set")) ? "json:" + type.substring(3) : null;
    }

    private static String queryJson(Device d, JSONObject msg) {
        if ("PushService".equals(msg.optString("msgType"))) {
            return d.recorder.pushService(msg.optJSONObject("data"));
        }
        if ("getSmarthomeInfo".equals(msg.optString("msgType"))) {
            try {
                return SmartHomeLink.info(d.recorder, msg);
            } catch (JSONException e) {
                return "err";
            }
        }
        String key = jsonPageKey(msg);
        String page = key == null ? null : d.recorder.getPage(key);
        if (page == null) return "err";
        JSONObject reply = json(page);
        try {
            reply.put("msgType", msg.optString("msgType"));
        } catch (JSONException ignored) {
        }
        return reply.toString();
    }

    private static int setJson(Device d, JSONObject msg) {
        if ((d.user.setRight & 1) == 0) return FAIL;
        String key = jsonPageKey(msg);
        if (key == null || !msg.optString("msgType").startsWith("set")) return FAIL;
        if (key.equals("json:FloodLight")) {
            // The light or siren switches and the device reports the channel's new state.
            if (!d.recorder.setFloodLight(msg.optJSONObject("data"))) return FAIL;
            try {
                d.recorder.sendAlarm("MsgDevPreviewChangeReport", d.recorder.previewChange(msg.optJSONObject("data").optInt("chn")));
            } catch (JSONException ignored) {
            }
            return OK;
        }
        synchronized (d.recorder) {
            d.recorder.pages.put(key, msg.toString());
        }
        if (key.equals("json:AlarmScheduleInfo") && msg.optJSONObject("data") != null) {
            d.recorder.sendAlarm("MsgCustomReportInfo", "{\"alarmSwitch\":" + msg.optJSONObject("data").optInt("AKeyAlarm") + "}");
        }
        if (key.equals("json:DeviceName")) {
            JSONObject data = msg.optJSONObject("data");
            String name;
            try {
                name = new String(Base64.decode(data.optString("DeviceName"), Base64.DEFAULT), Charset.forName("UTF-8"));
            } catch (IllegalArgumentException | NullPointerException e) {
                return BAD_JSON;
            }
            d.recorder.setName(name);
            try {
                d.recorder.sendAlarm("MsgDevNameChange", new JSONObject().put("Name", name).toString());
            } catch (JSONException ignored) {
            }
        }
        return OK;
    }

    public static String rs_query_param(long id, String param) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null) return "err";
        String data = p.optString("data");
        if (p.optInt("type") == 900 && !data.isEmpty()) {
            JSONObject msg = json(data);
            return msg == null ? "err" : queryJson(d, msg);
        }
        String page = d.recorder.getPage(String.valueOf(p.optInt("message")));
        return page == null ? "err" : page;
    }

    public static int rs_set_param(long id, String header, String param) {
        final Device d = loggedIn(id);
        JSONObject h = json(header);
        if (d == null) return NO_SESSION;
        if (h == null) return BAD_JSON;
        int message = h.optInt("message");
        int type = h.optInt("type");
        if (message == 505 && type == 800) {
            synchronized (d.recorder) {
                d.user.password = param;
            }
            return OK;
        }
        if ((d.user.setRight & 1) == 0) return FAIL;
        if (message == 320) {
            for (int i = 1; i <= 5; i++) {
                final int pos = i * 20;
                thread.schedule(() -> {
                    if (pos == 100) d.recorder.newFirmware = false;
                    d.recorder.sendAlarm("MsgFtpUpgradeAlarm", "{\"pos\":" + pos + ",\"status\":" + (pos < 100 ? 1 : 0) + "}");
                }, i * 200L, TimeUnit.MILLISECONDS);
            }
            return OK;
        }
        JSONObject msg = json(param);
        if (jsonPageKey(msg) != null) return setJson(d, msg);
        synchronized (d.recorder) {
            d.recorder.pages.put(String.valueOf(message), param);
            // Baidu push registration: its push flag is the recorder's push switch.
            if (message == 596 && msg != null) d.recorder.pushOn = msg.optInt("push flag") == 1;
        }
        return OK;
    }

    public static int rs_start_async_query_json(long id, String param, AsyncQueryJsonCallback callback) {
        Device d = loggedIn(id);
        JSONObject msg = json(param);
        if (d == null) return NO_SESSION;
        if (msg == null) return BAD_JSON;
        String reply = queryJson(d, msg);
        later(() -> callback.async_query_json_callback("err".equals(reply) ? null : reply));
        return OK;
    }

    public static int rs_start_async_set_json(long id, String param, AsyncJsonCallback callback) {
        Device d = loggedIn(id);
        JSONObject msg = json(param);
        if (d == null) return NO_SESSION;
        if (msg == null) return BAD_JSON;
        if ("activeSmarthome".equals(msg.optString("msgType"))) {
            try {
                String reply = SmartHomeLink.activate(d.recorder, msg);
                later(() -> callback.async_set_json_callback(reply));
                return OK;
            } catch (JSONException e) {
                return BAD_JSON;
            }
        }
        int ret = setJson(d, msg);
        later(() -> {
            try {
                callback.async_set_json_callback(new JSONObject().put("msgType", msg.optString("msgType"))
                        .put("result", ret == OK ? "success" : "failed").toString());
            } catch (JSONException ignored) {
            }
        });
        return OK;
    }

    public static int rs_remote_test(long id, int msgId, String param, RemoteTestCallback callback) {
        Device d = loggedIn(id);
        if (d == null) return NO_SESSION;
        String reply;
        try {
            reply = d.recorder.remoteTest(msgId, json(param));
        } catch (JSONException e) {
            return BAD_JSON;
        }
        if (reply == null) return FAIL;
        later(() -> callback.remoteTestCallback(msgId, reply));
        return OK;
    }

    // ================= streams: preview, remote and local playback

    static class Stream {
        Device device;
        int channel;
        PreviewCallback preview;
        JniCallback remote;
        PlaylocalCallback local;
        String file;
        long begin, end, position;
        double speed = 1;
        boolean paused, sound;
        long recordStart = -1;
        String recordFile, recordPicture;
        int fisheyeMode;
        ScheduledFuture<?> frames;

        void report(String s) {
            if (preview != null) preview.preview_callback(s);
            if (remote != null) remote.setParam(s);
            if (local != null) local.playlocal_callback(s);
        }

        void start() {
            report(status("start open stream"));
            report(status("open stream success"));
            // The first frame is the one at the start (or seek) point; the clock moves on from there.
            report(status("network frame arrieved"));
            frames = thread.scheduleAtFixedRate(this::frame, FRAME_MS, FRAME_MS, TimeUnit.MILLISECONDS);
        }

        void frame() {
            if (end > 0 && !paused) {
                position += (long) (FRAME_MS * speed);
                if (position >= end) {
                    position = end;
                    frames.cancel(false);
                    report(local != null ? status("file play end") : status("record no data"));
                    return;
                }
            }
            if (!paused) report(status("network frame arrieved"));
        }

        void stop() {
            if (frames != null) frames.cancel(false);
            if (recordFile != null) finishRecord();
            if (preview != null) report(status("preivew closed"));
        }

        long now() {
            return end > 0 ? position : System.currentTimeMillis();
        }

        void finishRecord() {
            try (FileOutputStream out = new FileOutputStream(recordFile)) {
                out.write(new JSONObject().put("channel", channel)
                        .put("begin time millisecond", fileTime(recordStart))
                        .put("end time millisecond", fileTime(Math.max(now(), recordStart + 1000))).toString()
                        .getBytes(Charset.forName("UTF-8")));
            } catch (IOException | JSONException ignored) {
            }
            recordFile = null;
        }
    }

    private static Stream stream(long id) {
        Object s = sessions.get(id);
        return s instanceof Stream ? (Stream) s : null;
    }

    public static long rs_start_preview(long id, String param, PreviewCallback callback) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null) return FAIL;
        final Stream s = new Stream();
        s.device = d;
        s.channel = p.optInt("channel");
        s.preview = callback;
        long sid = open(s);
        later(() -> {
            if (!d.recorder.channelOnline(s.channel) || !d.recorder.channelAllowed(d.user, s.channel)) {
                s.report(status("open stream failed"));
            } else if (sessions.get(sid) == s) {
                s.start();
            }
        });
        return sid;
    }

    public static int rs_stop_preview(long id) {
        Stream s = stream(id);
        if (s == null) return NO_SESSION;
        sessions.remove(id);
        later(s::stop);
        return OK;
    }

    public static long rs_start_remote_playback(long id, String param, JniCallback callback) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null) return FAIL;
        final Stream s = new Stream();
        s.device = d;
        s.channel = p.optInt("channel");
        s.remote = callback;
        long begin = parseTime(p.optString("begin time"));
        long end = parseTime(p.optString("end time"));
        List<StandInRecorder.Record> found = d.recorder.find(s.channel, p.optInt("record type", -1), begin, end);
        long sid = open(s);
        later(() -> {
            if (found.isEmpty() || !d.recorder.channelAllowed(d.user, s.channel)) {
                s.report(status("record no data"));
                return;
            }
            s.begin = Math.max(begin, found.get(0).begin);
            s.end = Math.min(end, found.get(found.size() - 1).end);
            s.position = s.begin;
            if (sessions.get(sid) == s) s.start();
        });
        return sid;
    }

    public static long rs_start_local_playback(String param, PlaylocalCallback callback) {
        JSONObject p = json(param);
        if (p == null) return BAD_JSON;
        JSONObject times = json(rs_get_file_time(p.optString("file name")));
        if (times == null) return NO_FILE;
        final Stream s = new Stream();
        s.local = callback;
        s.file = p.optString("file name");
        s.begin = times.optLong("begin time millisecond");
        s.end = times.optLong("end time millisecond");
        s.position = s.begin;
        long sid = open(s);
        later(() -> {
            if (sessions.get(sid) == s) s.start();
        });
        return sid;
    }

    public static String rs_get_file_time(String fileName) {
        try {
            File f = new File(fileName);
            byte[] data = new byte[(int) f.length()];
            try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
                if (in.read(data) != data.length) return null;
            }
            JSONObject rec = new JSONObject(new String(data, Charset.forName("UTF-8")));
            return new JSONObject().put("begin time millisecond", rec.getLong("begin time millisecond"))
                    .put("end time millisecond", rec.getLong("end time millisecond")).toString();
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static int rs_stop_playback(long id) {
        Object s = sessions.remove(id);
        if (s instanceof Sync) {
            for (long member : ((Sync) s).members) rs_stop_playback(member);
            return OK;
        }
        if (!(s instanceof Stream)) return NO_SESSION;
        later(((Stream) s)::stop);
        return OK;
    }

    public static int rs_open_sound(long id) {
        Stream s = stream(id);
        if (s == null) return NO_SESSION;
        s.sound = true;
        return OK;
    }

    public static int rs_close_sound(long id) {
        Stream s = stream(id);
        if (s == null) return NO_SESSION;
        s.sound = false;
        return OK;
    }

    public static int rs_switch_stream_type(long id, String param) {
        Stream s = stream(id);
        JSONObject p = json(param);
        if (s == null) return NO_SESSION;
        if (p == null) return BAD_JSON;
        String type = p.optString("stream type");
        return type.equals("main stream") || type.equals("sub stream") || type.equals("mobile stream") ? OK : FAIL;
    }

    public static int rs_set_fishsye_mode(long id, int mode) {
        Stream s = stream(id);
        if (s == null) return NO_SESSION;
        s.fisheyeMode = mode;
        return OK;
    }

    public static int rs_fisheye_ptz_control(long id, String param) {
        Stream s = stream(id);
        if (s == null) return NO_SESSION;
        return json(param) == null ? BAD_JSON : OK;
    }

    public static int rs_set_play_mode(long id, String param) {
        Object o = sessions.get(id);
        JSONObject p = json(param);
        if (p == null) return BAD_JSON;
        List<Stream> targets = new ArrayList<>();
        if (o instanceof Stream) {
            targets.add((Stream) o);
        } else if (o instanceof Sync) {
            for (long m : ((Sync) o).members) {
                if (stream(m) != null) targets.add(stream(m));
            }
        } else {
            return NO_SESSION;
        }
        String op = p.optString("operation type");
        for (Stream s : targets) {
            if (op.equals("pause")) {
                s.paused = true;
            } else if (op.equals("normal") || op.equals("single frame")) {
                s.paused = false;
                s.speed = 1;
            } else if (op.matches("(2|4|8|16) times (faster|slower)")) {
                int n = Integer.parseInt(op.substring(0, op.indexOf(' ')));
                s.paused = false;
                s.speed = op.endsWith("faster") ? n : 1.0 / n;
            } else {
                return FAIL;
            }
        }
        return OK;
    }

    public static int rs_seek_by_time(long id, String time) {
        Object o = sessions.get(id);
        long t = parseTime(time);
        if (t < 0) return BAD_JSON;
        List<Stream> targets = new ArrayList<>();
        if (o instanceof Stream) {
            targets.add((Stream) o);
        } else if (o instanceof Sync) {
            for (long m : ((Sync) o).members) {
                if (stream(m) != null) targets.add(stream(m));
            }
        } else {
            return NO_SESSION;
        }
        for (Stream s : targets) {
            long at = s.file != null ? parseTime(time, FILE_TIME) : t;
            if (s.end <= 0 || at < s.begin || at > s.end) return FAIL;
            s.position = at;
        }
        return OK;
    }

    public static String rs_get_current_time(long id) {
        Stream s = stream(id);
        return s == null || s.end <= 0 ? null : formatTime(s.position, s.file != null ? FILE_TIME : StandInRecorder.TIME);
    }

    public static long rs_get_current_time_millisecond(long id) {
        Stream s = stream(id);
        return s == null || s.end <= 0 ? 0 : s.position;
    }

    private static boolean writePicture(String path, int seed) {
        if (path == null || path.isEmpty()) return false;
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40 + seed * 37 % 180, 90, 140));
        try (FileOutputStream out = new FileOutputStream(f)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static int rs_capture_picture(long id, String param) {
        Stream s = stream(id);
        JSONObject p = json(param);
        if (s == null) return NO_SESSION;
        if (p == null) return BAD_JSON;
        return writePicture(p.optString("picture name"), s.channel) ? OK : NO_FILE;
    }

    public static int rs_start_record(long id, String param) {
        Stream s = stream(id);
        JSONObject p = json(param);
        if (s == null) return NO_SESSION;
        if (p == null || p.optString("file name").isEmpty()) return BAD_JSON;
        File f = new File(p.optString("file name"));
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        s.recordFile = f.getPath();
        s.recordStart = s.now();
        writePicture(p.optString("picture name"), s.channel);
        return OK;
    }

    public static int rs_stop_record(long id) {
        Stream s = stream(id);
        if (s == null || s.recordFile == null) return NO_SESSION;
        s.finishRecord();
        return OK;
    }

    // ================= synchronised playback

    static class Sync {
        final List<Long> members = new ArrayList<>();
    }

    public static long rs_start_sync_playback(String param) {
        JSONObject p = json(param);
        if (p == null) return BAD_JSON;
        Sync sync = new Sync();
        JSONArray sess = p.optJSONArray("sess");
        for (int i = 0; sess != null && i < sess.length(); i++) {
            sync.members.add(sess.optJSONObject(i).optLong("session"));
        }
        return open(sync);
    }

    public static int rs_sync_playback_add_session(long id, long session) {
        Object o = sessions.get(id);
        if (!(o instanceof Sync) || stream(session) == null) return NO_SESSION;
        ((Sync) o).members.add(session);
        return OK;
    }

    public static int rs_sync_playback_del_session(long id, long session) {
        Object o = sessions.get(id);
        if (!(o instanceof Sync)) return NO_SESSION;
        ((Sync) o).members.remove(session);
        return rs_stop_playback(session);
    }

    // ================= record search

    static class Search {
        volatile boolean stopped;
    }

    public static long rs_search_record_by_month(long id, String param, PlaybackCallback callback) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null) return FAIL;
        String month = p.optString("time");
        long begin = parseTime((month.length() >= 7 ? month.substring(0, 7) : month) + "-01 00:00:00");
        if (begin < 0) return BAD_JSON;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(begin);
        c.add(Calendar.MONTH, 1);
        List<StandInRecorder.Record> found = d.recorder.find(p.optInt("channel"), p.optInt("record type", -1), begin, c.getTimeInMillis());
        final Search search = new Search();
        long sid = open(search);
        later(() -> {
            boolean[] days = new boolean[32];
            Calendar day = Calendar.getInstance();
            for (StandInRecorder.Record r : found) {
                for (long t = Math.max(r.begin, begin); t < r.end && t < c.getTimeInMillis(); t = StandInRecorder.startOfDay(t) + 86400000L) {
                    day.setTimeInMillis(t);
                    days[day.get(Calendar.DAY_OF_MONTH)] = true;
                }
            }
            for (int i = 1; i < days.length && !search.stopped; i++) {
                if (days[i]) callback.month_callback("{\"day\":\"" + i + "\"}");
            }
            if (!search.stopped) callback.month_callback(null);
        });
        return sid;
    }

    public static long rs_search_record_by_day(long id, String param, PlaybackCallback callback) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null) return FAIL;
        long begin = parseTime(p.optString("begin time"));
        long end = parseTime(p.optString("end time"));
        if (begin < 0 || end < 0) return BAD_JSON;
        List<StandInRecorder.Record> found = d.recorder.channelAllowed(d.user, p.optInt("channel"))
                ? d.recorder.find(p.optInt("channel"), p.optInt("record type", -1), begin, end) : new ArrayList<>();
        final Search search = new Search();
        long sid = open(search);
        later(() -> {
            for (int i = 0; i < found.size() && !search.stopped; i++) {
                StandInRecorder.Record r = found.get(i);
                long from = Math.max(r.begin, begin), to = Math.min(r.end, end);
                // size: the segment's bytes in KB at the recorder's 512 kbit/s
                callback.day_callback("{\"index\":\"" + i + "\",\"type\":\"" + r.type + "\",\"size\":\"" + (to - from) / 1000 * 64
                        + "\",\"time\":\"" + formatTime(from) + " - " + formatTime(to) + "\"}");
            }
            if (!search.stopped) callback.day_callback(null);
        });
        return sid;
    }

    public static int rs_stop_search_record(long id) {
        Object s = sessions.remove(id);
        if (s instanceof Search) {
            ((Search) s).stopped = true;
            return OK;
        }
        if (s instanceof Thumbnails) {
            ((Thumbnails) s).stopped = true;
            return OK;
        }
        return NO_SESSION;
    }

    // ================= thumbnails

    static class Thumbnails {
        volatile boolean stopped;
        long time = -1;
    }

    public static long rs_start_playback_thumbnails(long id, String param, Object callback) {
        Device d = loggedIn(id);
        JSONObject p = json(param);
        if (d == null || p == null || !(callback instanceof ThumbnailsCallback)) return FAIL;
        long begin = parseTime(p.optString("begin time"));
        long end = parseTime(p.optString("end time"));
        int channel = p.optInt("channel");
        List<StandInRecorder.Record> found = d.recorder.find(channel, p.optInt("record type", -1), begin, end);
        if (p.optBoolean("reverse callback")) java.util.Collections.reverse(found);
        final ThumbnailsCallback cb = (ThumbnailsCallback) callback;
        final Thumbnails t = new Thumbnails();
        final String dir = p.optString("file directory");
        long sid = open(t);
        later(() -> {
            try {
                JSONArray detail = new JSONArray();
                for (int i = 0; i < found.size(); i++) {
                    StandInRecorder.Record r = found.get(i);
                    detail.put(new JSONObject().put("index", i)
                            .put("time", formatTime(r.begin) + " - " + formatTime(r.end)));
                }
                cb.thumbnailsCallback(new JSONObject().put("callback type", "day search").put("detail info", detail).toString());
                for (int i = 0; i < found.size() && !t.stopped; i++) {
                    String file = new File(dir, "thumb_" + channel + "_" + found.get(i).begin + ".jpg").getPath();
                    if (writePicture(file, i)) {
                        cb.thumbnailsCallback(new JSONObject().put("callback type", "thumbnail search")
                                .put("detail info", new JSONArray().put(detail.get(i))).put("file name", file).toString());
                    }
                }
            } catch (JSONException ignored) {
            }
            if (!t.stopped) cb.thumbnailsCallback(null);
        });
        return sid;
    }

    public static long rs_stop_playback_thumbnails(long id) {
        Object s = sessions.remove(id);
        if (!(s instanceof Thumbnails)) return NO_SESSION;
        ((Thumbnails) s).stopped = true;
        return 1;
    }

    public static long rs_start_local_playback_thumbnails(String param, Object callback) {
        JSONObject p = json(param);
        if (p == null || !(callback instanceof LocalThumbnailCallback)) return FAIL;
        JSONObject times = json(rs_get_file_time(p.optString("file name")));
        if (times == null) return NO_FILE;
        Thumbnails t = new Thumbnails();
        t.time = times.optLong("begin time millisecond");
        return open(new Object[]{t, callback, p.optInt("width", 100), p.optInt("height", 100)});
    }

    public static int rs_input_local_playback_time(long id, long time) {
        Object o = sessions.get(id);
        if (!(o instanceof Object[])) return NO_SESSION;
        final Object[] s = (Object[]) o;
        later(() -> {
            Bitmap bitmap = Bitmap.createBitmap((Integer) s[2], (Integer) s[3], Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb((int) (time / 1000 % 200), 90, 140));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            ((LocalThumbnailCallback) s[1]).playlocal_thumbnails_callback(out.toByteArray());
        });
        return OK;
    }

    public static int rs_stop_local_playback_thumbnails(long id) {
        return sessions.remove(id) instanceof Object[] ? OK : NO_SESSION;
    }

    // ================= talk

    static class Talk {
        Device device;
    }

    private static long startTalk(long id, Object callback) {
        Device d = loggedIn(id);
        if (d == null || !(callback instanceof TalkCallback)) return FAIL;
        synchronized (d.recorder) {
            if (d.recorder.talkSessions > 0) {
                later(() -> ((TalkCallback) callback).talkCallback(status("talk busy")));
                return FAIL;
            }
            d.recorder.talkSessions++;
        }
        Talk t = new Talk();
        t.device = d;
        return open(t);
    }

    public static long rs_start_talk_to_channel(long id, String param, Object callback) {
        return json(param) == null ? BAD_JSON : startTalk(id, callback);
    }

    public static long rs_start_talk_to_device(long id, String param, Object callback) {
        return json(param) == null ? BAD_JSON : startTalk(id, callback);
    }

    public static int rs_stop_talk(long id) {
        Object t = sessions.remove(id);
        if (!(t instanceof Talk)) return NO_SESSION;
        synchronized (((Talk) t).device.recorder) {
            ((Talk) t).device.recorder.talkSessions--;
        }
        return OK;
    }

    // ================= face intelligence

    static class Face {
        Device device;
        FaceIntelligenceCallback callback;
    }

    public static long rs_start_human_face_param(long id, FaceIntelligenceCallback callback) {
        Device d = loggedIn(id);
        if (d == null) return FAIL;
        Face f = new Face();
        f.device = d;
        f.callback = callback;
        later(() -> callback.human_face_param_status_callback(status("success")));
        return open(f);
    }

    public static int rs_send_human_face_param(long id, String param) {
        Object o = sessions.get(id);
        JSONObject p = json(param);
        if (!(o instanceof Face)) return NO_SESSION;
        if (p == null) return BAD_JSON;
        final Face f = (Face) o;
        String reply = f.device.recorder.faces.handle(p);
        later(() -> f.callback.human_face_param_data_callback(reply.getBytes(Charset.forName("UTF-8"))));
        return OK;
    }

    public static int rs_stop_human_face_param(long id) {
        return sessions.remove(id) instanceof Face ? OK : NO_SESSION;
    }

    // ================= LAN search, QR codes, logs

    public static int rs_search_online_device(String param, OnlineDeviceCallback callback) {
        StandInRecorder.at("127.0.0.1");
        later(() -> {
            try {
                Thread.sleep(300); // replies to the broadcast come back over the network after a while
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (StandInRecorder r : StandInRecorder.all()) {
                if (!r.address.matches("[0-9.]+")) continue;
                try {
                    callback.online_search_callback(new JSONObject().put("device name", r.name)
                            .put("device type", r.type == StandInRecorder.TYPE_IPC ? "IPC" : "NVR")
                            .put("ip", r.address).put("media port", String.valueOf(r.port))
                            .put("p2p id", r.p2pId()).toString());
                } catch (JSONException ignored) {
                }
            }
            callback.online_search_callback(null);
        });
        return OK;
    }

    /** A QR code holding base64 of a JSON text is decoded; any other text gives null. */
    public static String rs_qr_decode_base64(String content) {
        try {
            String text = new String(Base64.decode(content, Base64.DEFAULT), Charset.forName("UTF-8"));
            return json(text) == null ? null : text;
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private static String logConfig;

    public static int rs_init_log(String param) {
        logConfig = param;
        return json(param) == null ? BAD_JSON : OK;
    }

    public static int rs_init_log_ex(String param, Object callback) {
        return rs_init_log(param);
    }
}
