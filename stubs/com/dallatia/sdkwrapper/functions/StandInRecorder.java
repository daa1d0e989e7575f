package com.dallatia.sdkwrapper.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device SDK (com.dallatia.sdkwrapper): one in-process recorder (DVR/NVR/IPC)
 * that JniHandler answers from. It keeps its type, channels, users and passwords, parameter
 * pages, a recording schedule and face groups. Any address the app logs in to reaches the
 * recorder registered for it (a default 4-channel NVR is made on first use); a LAN search finds
 * the recorders with an IP address, among them the one on this machine (127.0.0.1).
 */
public class StandInRecorder {
    public static final int TYPE_NVR = 3;
    public static final int TYPE_IPC = 4;
    public static final int TYPE_MDVR = 6;

    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static final Map<String, StandInRecorder> recorders = new LinkedHashMap<>();

    public static synchronized StandInRecorder at(String address) {
        StandInRecorder r = recorders.get(address);
        if (r == null) {
            r = new StandInRecorder(address);
            recorders.put(address, r);
        }
        return r;
    }

    public static synchronized void reset() {
        recorders.clear();
        JniHandler.reset();
    }

    static synchronized List<StandInRecorder> all() {
        return new ArrayList<>(recorders.values());
    }

    /** A user account: password, UserSetRight bits and the channels it may use (bit N = channel N). */
    static class User {
        String password;
        long setRight;
        long[] channels;

        User(String password, long setRight, long[] channels) {
            this.password = password;
            this.setRight = setRight;
            this.channels = channels;
        }
    }

    static class Record {
        final int channel;
        final int type;
        final long begin;
        final long end;

        Record(int channel, int type, long begin, long end) {
            this.channel = channel;
            this.type = type;
            this.begin = begin;
            this.end = end;
        }
    }

    final String address;
    String name = "Recorder";
    int type = TYPE_NVR;
    int channelNum = 4;
    int analogNum = 0;
    int pushType = 5;
    int port = 9000;
    long controlBit;
    int controlBits1;
    String mac;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> pages = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    final List<Integer> onlineState = new ArrayList<>();
    final FaceStore faces = new FaceStore();
    int talkSessions;
    volatile boolean newFirmware = true;

    private StandInRecorder(String address) {
        this.address = address;
        this.mac = String.format(Locale.US, "00:1B:%02X:00:00:%02X", recorders.size() & 0xff, address.hashCode() & 0xff);
        users.put("admin", new User("123456", 0x3ff, allChannels(256)));
        setChannels(channelNum);
        long dayStart = startOfDay(System.currentTimeMillis());
        for (int ch = 0; ch < channelNum; ch++) {
            for (int d = 0; d < 7; d++) {
                long day = dayStart - d * 86400000L;
                addRecord(ch, 1, day + 8 * 3600000L, day + 9 * 3600000L);
                addRecord(ch, 4, day + 12 * 3600000L, day + 12 * 3600000L + 600000L);
            }
        }
    }

    // ---- configuration of the simulated device

    public synchronized StandInRecorder setType(int type, int channels) {
        this.type = type;
        setChannels(channels);
        return this;
    }

    public synchronized StandInRecorder setName(String name) {
        this.name = name;
        return this;
    }

    /** The smart-home kinds it reports in its login reply (ControlBit bit 3, ControlBitArray[1] bits 24 and 25). */
    public synchronized StandInRecorder setSmartHome(boolean googleHome, boolean googleSmartHome, boolean amazon) {
        controlBit = googleHome ? 1 << 3 : 0;
        controlBits1 = (googleSmartHome ? 1 << 24 : 0) | (amazon ? 1 << 25 : 0);
        return this;
    }

    public synchronized StandInRecorder setPushType(int pushType) {
        this.pushType = pushType;
        return this;
    }

    /** Adds or replaces a user; channels lists the channel numbers it may use. */
    public synchronized StandInRecorder setUser(String user, String password, long setRight, int... channels) {
        long[] bits = new long[8];
        for (int c : channels) {
            bits[c / 32] |= 1L << (c % 32);
        }
        users.put(user, new User(password, setRight, bits));
        return this;
    }

    public synchronized StandInRecorder addRecord(int channel, int type, long begin, long end) {
        records.add(new Record(channel, type, begin, end));
        return this;
    }

    /**
     * A picture a camera snapped: type 0 face, 1 human body, 2 vehicle; time in milliseconds;
     * image a base64 JPEG or PNG, kept as both the snapped face/object and its background.
     */
    public StandInRecorder addSnap(int channel, int type, long time, String image) {
        faces.addSnap(channel, type, time / 1000, image);
        return this;
    }

    public synchronized StandInRecorder clearRecords() {
        records.clear();
        return this;
    }

    /** Sets a channel's state (2 online, 0 offline, 6 asleep) and reports it to logged-in clients. */
    public void setChannelState(int channel, int state) {
        synchronized (this) {
            onlineState.set(channel, state);
        }
        JSONObject report = new JSONObject();
        try {
            report.put("Channel", channel).put("Status", state).put("ProtocolType", 0)
                    .put("Abilities", abilities()).put("AbilitiesEx", 0);
        } catch (JSONException ignored) {
        }
        sendAlarm("MsgDevStatReport", report.toString());
    }

    /** Reports an alarm of the given SDK type to every client logged in to this recorder. */
    public void sendAlarm(String type, String json) {
        JniHandler.alarm(this, type, json);
    }

    public synchronized String getPage(String key) {
        return pages.get(key);
    }

    // ---- state the SDK calls read

    private void setChannels(int n) {
        channelNum = n;
        onlineState.clear();
        for (int i = 0; i < n; i++) {
            onlineState.add(2);
        }
        User admin = users.get("admin");
        if (admin != null) {
            admin.channels = allChannels(n);
        }
        seedPages();
    }

    /**
     * The pages a new device holds: network base (511), stream settings per channel (570 main,
     * 571 sub, 572 mobile), push alarm types (728) and the alarm switch.
     */
    private void seedPages() {
        try {
            JSONArray ip = new JSONArray();
            for (int part : new int[]{127, 0, 0, 1}) {
                ip.put(new JSONObject().put("item", part));
            }
            pages.put("511", new JSONObject().put("IPAddr", ip).put("WebPort", 80).toString());
            JSONObject alarmTypes = new JSONObject().put("hddPush", 1).put("hddPushSub", 0).put("intellect", 0);
            for (String key : new String[]{"ioAlarm", "lowPower", "motionAlarm", "pirAlarm", "smartAlarm", "videoLoss"}) {
                JSONArray flags = new JSONArray();
                for (int i = 0; i < channelNum; i++) {
                    flags.put(1);
                }
                alarmTypes.put(key, flags);
            }
            pages.put("728", alarmTypes.toString());
            int[][][] streams = {{{1920, 1280}, {1080, 720}, {25, 25}, {0xff, 0x7f}, {1, 1}},
                    {{704, 352}, {480, 240}, {15, 15}, {0x3f, 0x1f}, {1, 1}}, {{352}, {240}, {10}, {0x0f}, {1}}};
            for (int s = 0; s < streams.length; s++) {
                JSONArray perChannel = new JSONArray();
                for (int ch = 0; ch < channelNum; ch++) {
                    int[][] st = streams[s];
                    perChannel.put(new JSONObject().put("ch", ch).put("Num", ch).put("ResolutionsetIndex", 0)
                            .put("Fps", st[2][0]).put("Bitrate", 2).put("ResolutionWidth", items(st[0]))
                            .put("ResolutionHight", items(st[1])).put("FrameRateMax", items(st[2]))
                            .put("FrameRateMin", items(st[4])).put("BitrateRange", items(st[3])));
                }
                pages.put(String.valueOf(570 + s), perChannel.toString());
            }
            pages.put("json:AlarmScheduleInfo", new JSONObject().put("msgType", "setAlarmScheduleInfo")
                    .put("data", new JSONObject().put("AKeyAlarm", 0)).toString());
            RecorderSettingPages.seed(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray items(int[] values) throws JSONException {
        JSONArray array = new JSONArray();
        for (int v : values) {
            array.put(new JSONObject().put("item", v));
        }
        return array;
    }

    private static long[] allChannels(int n) {
        long[] bits = new long[8];
        for (int c = 0; c < n && c < 256; c++) {
            bits[c / 32] |= 1L << (c % 32);
        }
        return bits;
    }

    /** Main, sub and mobile streams, half and full talk. */
    long abilities() {
        return 0x7;
    }

    synchronized User check(String user, String password) {
        User u = users.get(user);
        return u != null && u.password.equals(password) ? u : null;
    }

    synchronized boolean channelAllowed(User u, int channel) {
        return channel >= 0 && channel < channelNum && ((u.channels[channel / 32] >> (channel % 32)) & 1) == 1;
    }

    synchronized boolean channelOnline(int channel) {
        return channel >= 0 && channel < channelNum && (onlineState.get(channel) == 2 || onlineState.get(channel) == 6);
    }

    synchronized String loginResponse(User u) throws JSONException {
        JSONObject rsp = new JSONObject();
        rsp.put("HighType", 0x52530000 | (type << 8) | 0x05);
        rsp.put("ChannelNum", channelNum);
        rsp.put("AnalogChNum", analogNum);
        rsp.put("DeviceName", name);
        rsp.put("PushType", pushType);
        rsp.put("MacAddr", mac);
        rsp.put("p2pId", "RSV" + mac.replace(":", "") + "00000");
        rsp.put("PageControl", 1 << 11);
        rsp.put("PageControl2", (1 << 4) | (1 << 24));
        rsp.put("ControlBitArray", new JSONArray().put(1 << 13).put(controlBits1).put(0).put(0));
        rsp.put("ControlBit", controlBit);
        rsp.put("ControlBit2", 0);
        rsp.put("UserSetRight", u.setRight);
        String[] rights = {"Preview", "PlayBack", "Backup", "PtzControl"};
        for (String r : rights) {
            rsp.put("User" + r, 1);
            rsp.put(r + "Channel", u.channels[0]);
            JSONArray ex = new JSONArray();
            for (int i = 1; i < u.channels.length; i++) {
                ex.put(u.channels[i]);
            }
            rsp.put(r + "Channel_EX", ex);
        }
        rsp.put("TalkMode", type == TYPE_IPC ? 0 : 1);
        rsp.put("AudioNum", 1);
        rsp.put("DualtalkShowTag", 1);
        rsp.put("PtzHiddenFlag", 0);
        rsp.put("FishEye", new JSONObject().put("isFishEye", 0).put("fishEyeflag", 0));
        rsp.put("AlarmOutNum", 1);
        rsp.put("RemoteFtpUpgradeSupport", 1);
        return rsp.toString();
    }

    synchronized String channelStatus() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < channelNum; i++) {
            array.put(new JSONObject().put("CurChnState", onlineState.get(i)).put("VLossState", 0)
                    .put("Abilities", abilities()).put("AbilitiesEx", 0)
                    .put("chnName_EX", "").put("u8WirelessIpcType", 0));
        }
        return array.toString();
    }

    synchronized List<Record> find(int channel, int typeMask, long begin, long end) {
        List<Record> found = new ArrayList<>();
        for (Record r : records) {
            if (r.channel == channel && (typeMask & r.type) != 0 && r.end > begin && r.begin < end) {
                found.add(r);
            }
        }
        java.util.Collections.sort(found, (a, b) -> Long.compare(a.begin, b.begin));
        return found;
    }

    /** The push relay passthrough (msgType "PushService"): tokens and the subscribed filter. */
    synchronized String pushService(JSONObject req) {
        if (req == null) return "err";
        try {
            String sub = req.optString("SubType");
            if (sub.equals("GetAccessToken")) {
                String token = "AT" + Integer.toHexString((mac + req.optString("Token")).hashCode());
                pages.put("push:token", token);
                return new JSONObject().put("data", new JSONObject().put("AccessToken", token)).toString();
            } else if (sub.equals("Subscribe")) {
                if (!req.optJSONObject("Mobile").optString("Token").equals(pages.get("push:token"))) return "err";
                pages.put("push:filter", String.valueOf(req.optJSONObject("Filter")));
                return new JSONObject().put("result", "success").toString();
            } else if (sub.equals("Unsubscribe")) {
                if (pages.remove("push:filter") == null) return "err";
                return new JSONObject().put("result", "success").toString();
            } else if (sub.equals("Query")) {
                String filter = pages.get("push:filter");
                JSONObject defaults = new JSONObject();
                for (String k : new String[]{"Motion", "IOAlarm", "PIRAlarm", "VideoLoss", "Intellect", "LowBattery",
                        "StorageError", "StorageFull", "StorageUnformatted", "StorageNull", "StorageReadOnly"}) {
                    defaults.put(k, true);
                }
                JSONObject data = new JSONObject().put("Default", defaults);
                if (filter != null) data.put("Filter", new JSONObject(filter));
                return new JSONObject().put("data", data).toString();
            }
        } catch (JSONException | NullPointerException e) {
            return "err";
        }
        return "err";
    }

    static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
