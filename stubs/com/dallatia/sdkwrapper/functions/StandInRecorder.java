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
 * recorder registered for it, or the one with that P2P id (a default 4-channel NVR is made on
 * first use); a LAN search finds the recorders with an IP address, among them the one on this
 * machine (127.0.0.1). Its hardware is its own: the features it is made with (with) decide what
 * its login answer and channel status offer, and it keeps the state of its floodlights, sirens,
 * push switch and one-key alarm.
 */
public class StandInRecorder {
    public static final int TYPE_NVR = 3;
    public static final int TYPE_IPC = 4;
    public static final int TYPE_MDVR = 6;

    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static final Map<String, StandInRecorder> recorders = new LinkedHashMap<>();

    /** What a recorder's hardware may have besides video: each is off unless it is made with it. */
    public enum Feature {
        FISHEYE, FLOODLIGHT, SIREN, CHANNEL_TALK, WIRELESS, FACE, PIR, ONE_KEY_ALARM,
        /** Push subscription through the JSON page PushSubscribe (on by default) instead of page 728. */
        JSON_PUSH,
        /**
         * With FACE: face alarms switched per channel (on by default, ControlBitArray bit 98) instead
         * of the groups' advanced policy.
         */
        FACE_CHANNEL_ALARM
    }

    public static synchronized StandInRecorder at(String address) {
        StandInRecorder r = recorders.get(address);
        for (StandInRecorder other : recorders.values()) {
            if (r == null && other.p2pId().equals(address)) r = other;
        }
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
    final java.util.Set<Feature> features = java.util.EnumSet.of(Feature.JSON_PUSH, Feature.FACE_CHANNEL_ALARM);
    /** Per channel: floodlight on (FloodLightMode) and siren on (AudioAlarmSwitch). */
    final List<Integer> floodLight = new ArrayList<>();
    final List<Integer> siren = new ArrayList<>();
    /**
     * The push switch (ControlBit2 bit 10): on while a phone's push registration reaches it, set
     * by Baidu's push flag (596), or held by its push server for its P2P id (GCM relation, TUTK
     * mapping).
     */
    boolean pushOn;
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

    public synchronized StandInRecorder with(Feature... add) {
        features.addAll(java.util.Arrays.asList(add));
        return this;
    }

    public synchronized StandInRecorder without(Feature... remove) {
        features.removeAll(java.util.Arrays.asList(remove));
        return this;
    }

    synchronized boolean has(Feature f) {
        return features.contains(f);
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
                    .put("Abilities", abilities()).put("AbilitiesEx", abilitiesEx());
        } catch (JSONException ignored) {
        }
        sendAlarm("MsgDevStatReport", report.toString());
    }

    /** Reports an alarm of the given SDK type to every client logged in to this recorder. */
    public void sendAlarm(String type, String json) {
        JniHandler.alarm(this, type, json);
    }

    public synchronized String getPage(String key) {
        if (key.equals("json:PushSubscribe") && !pages.containsKey(key)) {
            try {
                pages.put(key, pushSubscribePage());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return pages.get(key);
    }

    /**
     * The push subscription page (PushSubscribe) until one is saved: every alarm of every channel
     * pushed (ChnFlags hold 8 channels an element), PIR and low battery where it has them, and
     * its face groups when it has face intelligence.
     */
    private String pushSubscribePage() throws JSONException {
        JSONArray flags = channelFlags(channelNum, 8);
        JSONObject data = new JSONObject().put("HddAlarm", new JSONObject().put("Enabled", 1).put("Type", 0x3d));
        for (String alarm : new String[]{"MotionAlarm", "IOAlarm", "VideoLoss", "SmartAlarm", "HumanVehicle"}) {
            data.put(alarm, new JSONObject().put("ChnFlags", flags));
        }
        if (has(Feature.PIR)) data.put("PIRAlarm", new JSONObject().put("ChnFlags", flags));
        if (has(Feature.WIRELESS)) data.put("LowPower", new JSONObject().put("ChnFlags", flags));
        if (has(Feature.FACE)) data.put("FaceAlarm", new JSONObject().put("Group", faces.pushGroups(flags)));
        return new JSONObject().put("msgType", "setPushSubscribe").put("data", data).toString();
    }

    // ---- state the SDK calls read

    private void setChannels(int n) {
        channelNum = n;
        onlineState.clear();
        floodLight.clear();
        siren.clear();
        for (int i = 0; i < n; i++) {
            onlineState.add(2);
            floodLight.add(0);
            siren.add(0);
        }
        faces.channels = n;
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
                alarmTypes.put(key, channelFlags(channelNum, 32));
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

    /** Channel flags with all n channels on, perElement channels (8 or 32) an element, bit N = channel N. */
    static JSONArray channelFlags(int n, int perElement) {
        JSONArray flags = new JSONArray();
        for (int i = 0; i < n; i += perElement) {
            flags.put((int) ((1L << Math.min(perElement, n - i)) - 1));
        }
        return flags;
    }

    private static long[] allChannels(int n) {
        long[] bits = new long[8];
        for (int c = 0; c < n && c < 256; c++) {
            bits[c / 32] |= 1L << (c % 32);
        }
        return bits;
    }

    /**
     * A channel's Abilities: main, sub and mobile streams (bits 0-2), fisheye 19, PIR 23, wireless
     * 25, white light 26, loudspeaker 27, half and full talk 28 and 29.
     */
    synchronized long abilities() {
        return 0x7 | bit(Feature.FISHEYE, 19) | bit(Feature.PIR, 23) | bit(Feature.WIRELESS, 25) | bit(Feature.FLOODLIGHT, 26)
                | bit(Feature.SIREN, 27) | bit(Feature.CHANNEL_TALK, 28) | bit(Feature.CHANNEL_TALK, 29);
    }

    /** A channel's AbilitiesEx: face parameters 15, face and object search 18, full-duplex talk 23. */
    synchronized long abilitiesEx() {
        return bit(Feature.FACE, 15) | bit(Feature.FACE, 18) | bit(Feature.CHANNEL_TALK, 23);
    }

    private long bit(Feature f, int bit) {
        return features.contains(f) ? 1L << bit : 0;
    }

    public String p2pId() {
        return "RSV" + mac.replace(":", "") + "00000";
    }

    /** The state report of all its channels (MsgDevAllStatusReq): alarm switch, face channels. */
    synchronized String allStatus() throws JSONException {
        JSONObject alarm = new JSONObject(pages.get("json:AlarmScheduleInfo")).optJSONObject("data");
        JSONArray intelligent = new JSONArray();
        for (int i = 0; i < channelNum; i++) {
            intelligent.put(bit(Feature.FACE, 0));
        }
        return new JSONObject().put("AlarmSwitch", alarm == null ? 0 : alarm.optInt("AKeyAlarm"))
                .put("PageIntelligentChnExt", intelligent).toString();
    }

    /** Switches a channel's floodlight or siren as a setFloodLight message asks; false if it has none. */
    synchronized boolean setFloodLight(JSONObject data) {
        int ch = data == null ? -1 : data.optInt("chn", -1);
        if (ch < 0 || ch >= channelNum || (data.has("FloodLightMode") && !has(Feature.FLOODLIGHT))
                || (data.has("AudioAlarmSwitch") && !has(Feature.SIREN))) {
            return false;
        }
        floodLight.set(ch, data.optInt("FloodLightMode", floodLight.get(ch)));
        siren.set(ch, data.optInt("AudioAlarmSwitch", siren.get(ch)));
        return true;
    }

    /** The preview-change report of a channel (MsgDevPreviewChangeReport). */
    synchronized String previewChange(int ch) throws JSONException {
        return new JSONObject().put("chn", ch).put("FloodLightMode", floodLight.get(ch))
                .put("AudioAlarmSwitch", siren.get(ch)).toString();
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
        rsp.put("p2pId", p2pId());
        rsp.put("PageControl", 1 << 11);
        // Floodlight bit 27 (on a recorder also its loudspeaker channels), an IPC's siren bit 28
        boolean ipc = type == TYPE_IPC;
        rsp.put("PageControl2", (1 << 4) | (1 << 24) | bit(Feature.FLOODLIGHT, 27) | (ipc ? bit(Feature.SIREN, 28) : bit(Feature.SIREN, 27)));
        rsp.put("ControlBitArray", new JSONArray().put(bit(Feature.JSON_PUSH, 13) | bit(Feature.FACE, 7))
                .put(controlBits1 | bit(Feature.FACE, 0) | bit(Feature.ONE_KEY_ALARM, 28)).put(0)
                .put((has(Feature.FACE) ? bit(Feature.FACE_CHANNEL_ALARM, 2) : 0) | (ipc ? bit(Feature.CHANNEL_TALK, 6) : 0)));
        rsp.put("ControlBit", controlBit);
        rsp.put("ControlBit2", bit(Feature.WIRELESS, 3) | (pushOn || pushservers.PushServers.binds(p2pId()) ? 1 << 10 : 0));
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
        rsp.put("TalkMode", has(Feature.CHANNEL_TALK) ? (ipc ? 1 : 3) : ipc ? 0 : 1);
        rsp.put("AudioNum", 1);
        rsp.put("DualtalkShowTag", 1);
        rsp.put("PtzHiddenFlag", 0);
        rsp.put("FishEye", new JSONObject().put("isFishEye", bit(Feature.FISHEYE, 0)).put("fishEyeflag", bit(Feature.FISHEYE, 0)));
        rsp.put("AlarmOutNum", 1);
        rsp.put("RemoteFtpUpgradeSupport", 1);
        return rsp.toString();
    }

    synchronized String channelStatus() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < channelNum; i++) {
            array.put(new JSONObject().put("CurChnState", onlineState.get(i)).put("VLossState", 0)
                    .put("Abilities", abilities()).put("AbilitiesEx", abilitiesEx())
                    .put("chnName_EX", "").put("u8WirelessIpcType", bit(Feature.WIRELESS, 0)));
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

    /**
     * Runs a device test (rs_remote_test) on its input and the recorder's state and gives its
     * answer, {"status":1} done or 0 failed, or null for a test it does not have. Firmware check
     * 626: 1 while a newer firmware waits; wireless pairing 422 of an unpaired channel answers
     * {"ErrorCode"} (0 paired: the camera comes online, 2 failed); the PIR poll 723 answers
     * {"PirFlag"} with 1 for each online channel with a PIR sensor; e-mail 301 and 413 need an
     * SMTP server, a port and sender and receiver addresses; route 420 needs the channel online;
     * HDD format 309 needs the disk (page 515) and empties it; cloud 321 needs the cloud switched
     * on to a service and answers its {"status"} as the JSON text of "RetMsg".
     */
    synchronized String remoteTest(int id, JSONObject in) throws JSONException {
        JSONObject data = in == null ? new JSONObject() : in;
        int ch = data.optInt("channel", data.optInt("Channel", -1));
        boolean done;
        switch (id) {
            case 626:
                done = newFirmware;
                break;
            case 422: {
                boolean paired = has(Feature.WIRELESS) && ch >= 0 && ch < channelNum && !channelOnline(ch);
                if (paired) setChannelState(ch, 2);
                return new JSONObject().put("ErrorCode", paired ? 0 : 2).toString();
            }
            case 723: {
                JSONArray flags = new JSONArray();
                for (int i = 0; i < channelNum; i++) {
                    flags.put(has(Feature.PIR) && channelOnline(i) ? 1 : 0);
                }
                return new JSONObject().put("PirFlag", flags).toString();
            }
            case 301:
            case 413: {
                int port = data.optInt("SmtpPort");
                done = !data.optString("SmtpServer").trim().isEmpty() && port > 0 && port < 65536
                        && data.optString("Sender").contains("@") && data.optString("Receiver").contains("@");
                break;
            }
            case 420:
                done = channelOnline(ch);
                break;
            case 309: {
                done = false;
                JSONArray disks = new JSONArray(pages.containsKey("515") ? pages.get("515") : "[]");
                for (int i = 0; i < disks.length(); i++) {
                    JSONObject disk = disks.getJSONObject(i);
                    if (disk.optInt("Number", -1) == data.optInt("Number", -2)) {
                        disk.put("FreeSpace", disk.optLong("TotalSpace")).put("State", "Normal");
                        pages.put("515", disks.toString());
                        done = true;
                    }
                }
                break;
            }
            case 321: {
                boolean activated = data.optInt("CloudSwitch") == 1 && !data.optString("CloudType").isEmpty();
                return new JSONObject().put("RetMsg", new JSONObject().put("status", activated ? 1 : 0).toString()).toString();
            }
            default:
                return null;
        }
        return new JSONObject().put("status", done ? 1 : 0).toString();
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
