// Stand-in for the camera device SDK behind vv.camera.CameraClient (native P2P/ONVIF, player, talk and MP4
// libraries t2u, opus, vvonvif_cli, vvmp4, p2ponvif_pro, vvpush, which can't be had): a camera in the same
// process. Live, replay and RTSP sessions give a moving test pattern (640x360, 25 fps) and silent 8 kHz audio;
// recordings are written as small files this stand-in plays back (end of file = -3); JPEG snapshots are real
// files; "MP4" export writes an ftyp box and an mdat box holding the samples (no index); talk connects to
// any host and echoes silence. Method names follow the SDK's; the comments give what the callers use them for.
package vv.camera;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import vv.stream.proto.ChannelParams;
import vv.stream.proto.ControlParams;
import vv.stream.proto.FrameInfo;

public class CameraClient {
    private static final String TAG = "CameraClient";
    public static final int WIDTH = 640;
    public static final int HEIGHT = 360;
    public static final int FPS = 25;
    /** Audio: 8 kHz mono 16-bit PCM in 20 ms frames. */
    public static final int SAMPLE_RATE = 8000;
    public static final int AUDIO_FRAME_BYTES = 320;
    private static final String REC_MAGIC = "VVREC";

    private static final int LIVE = 1, REPLAY = 2, RTSP = 3, REC = 4;

    private static CameraClient instance;

    private final Map<Integer, Session> sessions = new HashMap<>();
    private final Map<String, Integer> byStream = new HashMap<>();
    private final Map<Long, Mp4File> mp4Files = new HashMap<>();
    private int nextHandle = 1;
    private long nextMp4 = 1;
    private boolean talking;
    private long talkStart;
    private int talkFramesRead;

    private static final class Session {
        int handle;
        int kind;
        String host;
        int channel;
        int decodeMode;
        boolean started;
        boolean audioOn;
        long startMs;
        int frame;
        int audioFrame;
        int frameCount = Integer.MAX_VALUE;
        String recordPath;
        int recordStartFrame;
    }

    private static final class Mp4File {
        RandomAccessFile file;
        long mdatStart;
        int tracks;
    }

    public static synchronized CameraClient getInstance() {
        if (instance == null) {
            instance = new CameraClient();
        }
        return instance;
    }

    /** A push message (XML) from the push service. */
    public void handleMessage(String xml) {
        Log.i(TAG, "push message " + xml);
    }

    // ---- sessions ----

    private static String key(String host, int channel) {
        return host + "#" + channel;
    }

    private synchronized int open(int kind, String host, int channel, int decodeMode) {
        if (kind != REC && (host == null || host.isEmpty())) {
            return -1;
        }
        Session s = new Session();
        s.handle = nextHandle++;
        s.kind = kind;
        s.host = host;
        s.channel = channel;
        s.decodeMode = decodeMode;
        sessions.put(s.handle, s);
        if (host != null) {
            byStream.put(key(host, channel), s.handle);
        }
        return s.handle;
    }

    private synchronized Session session(int handle) {
        return sessions.get(handle);
    }

    private synchronized Session session(String host, int channel) {
        Integer h = byStream.get(key(host, channel));
        return h == null ? null : sessions.get(h);
    }

    private static void start(Session s) {
        s.started = true;
        s.startMs = System.currentTimeMillis();
        s.frame = 0;
        s.audioFrame = 0;
    }

    private synchronized int close(Session s) {
        if (s == null) {
            return -1;
        }
        if (s.recordPath != null) {
            stopRecording(s.host, s.channel);
        }
        sessions.remove(s.handle);
        if (s.host != null) {
            byStream.remove(key(s.host, s.channel));
        }
        return 0;
    }

    /** Opens an RTSP stream (url); started by loadPage. */
    public int createRtspClient(String url, String host, String user, String password, int decodeMode, int n) {
        return open(RTSP, url, 0, decodeMode);
    }

    /** Opens live video of a channel; started by startPlay. */
    public int createPlayer(String host, String user, String password, int channel, int decodeMode) {
        return open(LIVE, host, channel, decodeMode);
    }

    /** Opens live video of a channel reached at another address (the override); started by startPlay. */
    public int createPlayer(String host, String ipOverride, String user, String password, int channel, int decodeMode) {
        return open(LIVE, host, channel, decodeMode);
    }

    /** Opens recorded video of a channel; started by replayByTime. */
    public int createReplayer(String host, String user, String password, int channel, int decodeMode) {
        return open(REPLAY, host, channel, decodeMode);
    }

    /** Sets the frame rate / cache of a stream; the stand-in always gives 25 fps. */
    public int setFramerate(int handle, int value) {
        return session(handle) == null ? -1 : 0;
    }

    /** Starts an RTSP stream. */
    public synchronized int loadPage(int handle) {
        Session s = session(handle);
        if (s == null) {
            return -1;
        }
        start(s);
        return 0;
    }

    /** Starts live video at the given position. */
    public synchronized int startPlay(String host, int channel, int position) {
        Session s = session(host, channel);
        if (s == null) {
            return -1;
        }
        start(s);
        return 0;
    }

    /** Starts recorded video from the given time text. */
    public synchronized int replayByTime(String host, int channel, String time) {
        Session s = session(host, channel);
        if (s == null) {
            return -1;
        }
        start(s);
        return 0;
    }

    /** Stops an RTSP stream. */
    public synchronized int getStatus(int handle) {
        Session s = session(handle);
        if (s == null) {
            return -1;
        }
        s.started = false;
        return 0;
    }

    /** Releases an RTSP stream. */
    public int getChannel(int handle) {
        return close(session(handle));
    }

    /** Stops live video. */
    public synchronized int getStatusCode(String host, int channel) {
        Session s = session(host, channel);
        if (s == null) {
            return -1;
        }
        s.started = false;
        return 0;
    }

    public synchronized int stopReplayer(String host, int channel) {
        return getStatusCode(host, channel);
    }

    public synchronized int suspendPlayer(String host, int channel) {
        return getStatusCode(host, channel);
    }

    public synchronized int suspendReplayer(String host, int channel) {
        return getStatusCode(host, channel);
    }

    public int releasePlayer(String host, int channel) {
        return close(session(host, channel));
    }

    public synchronized void disconnect() {
        for (Session s : sessions.values().toArray(new Session[0])) {
            close(s);
        }
    }

    // ---- audio info ----

    /** 1 when the stream carries audio. */
    public int streamExists(int handle) {
        return session(handle) == null ? 0 : 1;
    }

    public int hasAudio(String host, int channel) {
        return session(host, channel) == null ? 0 : 1;
    }

    public int hasAudio2(String host, int channel) {
        return hasAudio(host, channel);
    }

    /** The audio codec of the stream: 0 = PCM. */
    public int enableP2pTalk(int handle) {
        return session(handle) == null ? -1 : 0;
    }

    /** The audio channel count of the stream. */
    public int setP2pSendSize(int handle) {
        return session(handle) == null ? -1 : 1;
    }

    public synchronized int setAudioStatus(int handle, int on) {
        Session s = session(handle);
        if (s == null) {
            return -1;
        }
        s.audioOn = on != 0;
        return 0;
    }

    public synchronized int setPlayerAudioStatus(String host, int channel, int on) {
        Session s = session(host, channel);
        if (s == null) {
            return -1;
        }
        s.audioOn = on != 0;
        return 0;
    }

    public int setReplayerAudioStatus(String host, int channel, int on) {
        return setPlayerAudioStatus(host, channel, on);
    }

    // ---- frames ----

    /** Next video frame of a live or RTSP stream: 0 = a frame (see fillFrame), -1 = none yet. */
    public int getVideoFrame(int type, int handle, FrameInfo info, byte[] y, byte[] u, byte[] v, int width, int height) {
        return streamFrame(session(handle), info, y, u, v, width, height);
    }

    public int getReplayVideoFrame(int handle, FrameInfo info, byte[] y, byte[] u, byte[] v, int width, int height) {
        return streamFrame(session(handle), info, y, u, v, width, height);
    }

    private synchronized int streamFrame(Session s, FrameInfo info, byte[] y, byte[] u, byte[] v, int width, int height) {
        if (s == null || !s.started) {
            return -1;
        }
        long due = (System.currentTimeMillis() - s.startMs) * FPS / 1000;
        if (s.frame > due) {
            return -1;
        }
        return fillFrame(s, info, y, u, v, width, height);
    }

    /**
     * Describes frame s.frame in info. When the caller's planes are missing or sized for another
     * picture only the size is reported (the frame stays next); otherwise the planes get the
     * picture (YUV 4:2:0, or RGB565 in y when the session decodes to RGB) and the frame is used.
     */
    private static int fillFrame(Session s, FrameInfo info, byte[] y, byte[] u, byte[] v, int width, int height) {
        info.width = WIDTH;
        info.height = HEIGHT;
        info.format = WIDTH;
        info.timestamp = s.frame * 1000L / FPS;
        info.utcTime = (int) (System.currentTimeMillis() / 1000);
        info.size = 0;
        if (y == null || width != WIDTH || height != HEIGHT) {
            return 0;
        }
        if (s.decodeMode == 1) {
            drawRgb565(s.frame, y);
        } else {
            if (u == null || v == null) {
                return 0;
            }
            drawYuv(s.frame, y, u, v);
        }
        s.frame++;
        return 0;
    }

    /** Eight vertical bars of rising brightness that move one column step per frame. */
    static void drawYuv(int frame, byte[] y, byte[] u, byte[] v) {
        int bar = WIDTH / 8;
        for (int row = 0; row < HEIGHT; row++) {
            for (int col = 0; col < WIDTH; col++) {
                int level = ((col + frame * 4) / bar) % 8;
                y[row * WIDTH + col] = (byte) (16 + level * 30);
            }
        }
        int cw = WIDTH / 2;
        for (int i = 0; i < cw * (HEIGHT / 2); i++) {
            int level = ((i % cw) * 2 / bar) % 8;
            u[i] = (byte) (128 + (level - 4) * 12);
            v[i] = (byte) (128 - (level - 4) * 12);
        }
    }

    static void drawRgb565(int frame, byte[] rgb) {
        int bar = WIDTH / 8;
        for (int row = 0; row < HEIGHT; row++) {
            for (int col = 0; col < WIDTH; col++) {
                int level = ((col + frame * 4) / bar) % 8;
                int pixel = ((level & 1) != 0 ? 0xF800 : 0) | ((level & 2) != 0 ? 0x07E0 : 0) | ((level & 4) != 0 ? 0x001F : 0);
                int i = (row * WIDTH + col) * 2;
                rgb[i] = (byte) pixel;
                rgb[i + 1] = (byte) (pixel >> 8);
            }
        }
    }

    /** Next 20 ms of audio: params get sample rate (index), channels (offset), bits (length), byte count (reserved). */
    public int getAudioFrame(int type, int handle, ControlParams params, byte[] data) {
        return streamAudio(session(handle), params, data);
    }

    public int getReplayAudioFrame(int handle, ControlParams params, byte[] data) {
        return streamAudio(session(handle), params, data);
    }

    private synchronized int streamAudio(Session s, ControlParams params, byte[] data) {
        if (s == null || !s.started || !s.audioOn) {
            return -1;
        }
        long due = (System.currentTimeMillis() - s.startMs) / 20;
        if (s.audioFrame > due) {
            return -1;
        }
        s.audioFrame++;
        return fillAudio(params, data);
    }

    private static int fillAudio(ControlParams params, byte[] data) {
        int n = Math.min(AUDIO_FRAME_BYTES, data.length);
        java.util.Arrays.fill(data, 0, n, (byte) 0);
        params.index = SAMPLE_RATE;
        params.offset = 1;
        params.length = 16;
        params.reserved = n;
        return 0;
    }

    // ---- PTZ and recording ----

    /** Moves the camera (key, value); accepted for any open stream. */
    public synchronized int controlPtz(String url, int channel, int offset, int key, int value, int offset2) {
        return session(url, channel) == null ? -1 : 0;
    }

    /** Starts recording the playing stream into path/name. */
    public synchronized int startRecord(String url, int channel, String name, String path, int rate) {
        Session s = session(url, channel);
        if (s == null || !s.started) {
            return -1;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return -1;
        }
        s.recordPath = new File(dir, name).getAbsolutePath();
        s.recordStartFrame = s.frame;
        return 0;
    }

    /** Ends the recording and writes the file: "VVREC width height fps frames". */
    public synchronized int stopRecording(String url, int channel) {
        Session s = session(url, channel);
        if (s == null || s.recordPath == null) {
            return -1;
        }
        int frames = Math.max(1, s.frame - s.recordStartFrame);
        String path = s.recordPath;
        s.recordPath = null;
        return writeRecording(path, frames) ? 0 : -1;
    }

    /** Writes a recording of the given number of frames as this stand-in stores them. */
    public static boolean writeRecording(String path, int frames) {
        try (OutputStream os = new FileOutputStream(path)) {
            os.write((REC_MAGIC + " " + WIDTH + " " + HEIGHT + " " + FPS + " " + frames + "\n")
                    .getBytes(Charset.forName("US-ASCII")));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized int isRecording(String url, int channel) {
        Session s = session(url, channel);
        return s != null && s.recordPath != null ? 1 : 0;
    }

    // ---- JPEG ----

    /** Saves an RGB565 picture as a JPEG file. */
    public int fetchData(int width, int height, int format, byte[] rgb565, String file) {
        return writeJpeg(rgb565ToBitmap(width, height, rgb565), file);
    }

    /** Saves a YUV 4:2:0 picture as a JPEG file. */
    public int fetchData3(int width, int height, int stride, byte[] y, byte[] u, byte[] v, String file) {
        return writeJpeg(yuvToBitmap(width, height, stride, y, u, v), file);
    }

    /** JPEG of an RGB565 picture into out; returns its length (-1 on failure or if out is too small). */
    public int encodeRgb565Jpg(int width, int height, int format, byte[] src, byte[] out) {
        return jpegInto(rgb565ToBitmap(width, height, src), out);
    }

    public int encodeYuv420Jpg(int width, int height, int stride, byte[] y, byte[] u, byte[] v, byte[] out) {
        return jpegInto(yuvToBitmap(width, height, stride, y, u, v), out);
    }

    private static Bitmap rgb565ToBitmap(int width, int height, byte[] src) {
        if (src == null || width <= 0 || height <= 0 || src.length < width * height * 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            int p = (src[i * 2] & 0xFF) | ((src[i * 2 + 1] & 0xFF) << 8);
            argb[i] = 0xFF000000 | ((p >> 11 & 0x1F) << 19) | ((p >> 5 & 0x3F) << 10) | ((p & 0x1F) << 3);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap yuvToBitmap(int width, int height, int stride, byte[] y, byte[] u, byte[] v) {
        if (y == null || u == null || v == null || width <= 0 || height <= 0 || y.length < stride * height) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = (row / 2) * (stride / 2) + col / 2;
                float yy = 1.164f * ((y[row * stride + col] & 0xFF) - 16);
                float uu = (u[c] & 0xFF) - 128;
                float vv = (v[c] & 0xFF) - 128;
                int r = clamp(yy + 1.596f * vv), g = clamp(yy - 0.392f * uu - 0.813f * vv), b = clamp(yy + 2.017f * uu);
                argb[row * width + col] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float f) {
        return f < 0 ? 0 : f > 255 ? 255 : (int) f;
    }

    private static int writeJpeg(Bitmap bitmap, String file) {
        if (bitmap == null) {
            return -1;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private static int jpegInto(Bitmap bitmap, byte[] out) {
        if (bitmap == null) {
            return -1;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] jpeg = bos.toByteArray();
        if (jpeg.length > out.length) {
            return -1;
        }
        System.arraycopy(jpeg, 0, out, 0, jpeg.length);
        return jpeg.length;
    }

    // ---- recording player (-3 = end of file) ----

    /** A player for recording files; mode 1 decodes to RGB565, else YUV. */
    public int createRecPlayer(int mode) {
        return open(REC, null, 0, mode);
    }

    /** Opens the recording: a file written by stopRecording (or writeRecording) plays its frame count. */
    public synchronized int startRecordPlayer(int handle, String path) {
        Session s = session(handle);
        if (s == null || path == null) {
            return -1;
        }
        int frames = readFrameCount(path);
        if (frames <= 0) {
            return -1;
        }
        s.frameCount = frames;
        start(s);
        return 0;
    }

    private static int readFrameCount(String path) {
        File f = new File(path);
        if (!f.isFile()) {
            return -1;
        }
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            String[] head = String.valueOf(raf.readLine()).trim().split(" ");
            if (head.length == 5 && REC_MAGIC.equals(head[0])) {
                return Integer.parseInt(head[4]);
            }
        } catch (IOException | NumberFormatException e) {
            Log.w(TAG, "not a recording: " + path);
        }
        return -1;
    }

    public synchronized int getRecPlayerVideoFrame(int handle, FrameInfo info, byte[] y, byte[] u, byte[] v, int width, int height) {
        Session s = session(handle);
        if (s == null || !s.started) {
            return -1;
        }
        if (s.frame >= s.frameCount) {
            return -3;
        }
        return fillFrame(s, info, y, u, v, width, height);
    }

    /** Next frame of the recording as H.264 bytes (an IDR NAL unit holding the frame number). */
    public synchronized int getRecordVideoFrame(int handle, FrameInfo info, byte[] raw) {
        Session s = session(handle);
        if (s == null || !s.started) {
            return -1;
        }
        if (s.frame >= s.frameCount) {
            return -3;
        }
        fillFrame(s, info, null, null, null, 0, 0);
        int size = Math.min(raw.length, 1024);
        raw[0] = 0;
        raw[1] = 0;
        raw[2] = 0;
        raw[3] = 1;
        raw[4] = 0x65;
        for (int i = 5; i < size; i++) {
            raw[i] = (byte) (s.frame + i);
        }
        info.size = size;
        s.frame++;
        return 0;
    }

    /** Next 20 ms of the recording's audio; two per video frame, -3 after the last. */
    public synchronized int getRecPlayerAudioFrame(int handle, ControlParams params, byte[] data) {
        Session s = session(handle);
        if (s == null || !s.started) {
            return -1;
        }
        if (s.audioFrame >= (long) s.frameCount * 50 / FPS) {
            return -3;
        }
        s.audioFrame++;
        return fillAudio(params, data);
    }

    /** Seeks the recording to the given ms from its start. */
    public synchronized int getTimeoutRange(int handle, int position) {
        Session s = session(handle);
        if (s == null || position < 0) {
            return -1;
        }
        s.frame = (int) Math.min((long) position * FPS / 1000, s.frameCount);
        s.audioFrame = s.frame * 50 / FPS;
        return 0;
    }

    public int releaseRecPlayer(int handle) {
        return close(session(handle));
    }

    // ---- MP4 ----

    /** Creates the file (ftyp box, then an mdat box the samples go into); 0 on failure. */
    public synchronized long initMp4(String path, int timescale) {
        try {
            RandomAccessFile f = new RandomAccessFile(path, "rw");
            f.setLength(0);
            f.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
            Mp4File m = new Mp4File();
            m.mdatStart = f.getFilePointer();
            f.write(new byte[]{0, 0, 0, 8, 'm', 'd', 'a', 't'});
            m.file = f;
            long ctx = nextMp4++;
            mp4Files.put(ctx, m);
            return ctx;
        } catch (IOException e) {
            return 0;
        }
    }

    public synchronized int createMp4AudioTrack(long ctx, int sampleRate, int bits, int channels, int format) {
        Mp4File m = mp4Files.get(ctx);
        return m == null ? -1 : m.tracks++;
    }

    public synchronized int createMp4VideoTrack(long ctx, int codec, int width, int height) {
        Mp4File m = mp4Files.get(ctx);
        return m == null ? -1 : m.tracks++;
    }

    public synchronized int writeMp4Audio(long ctx, byte[] data, int length, long track) {
        return appendSample(ctx, data, length);
    }

    public synchronized int writeMp4Video(long ctx, byte[] data, int length, long pts) {
        return appendSample(ctx, data, length);
    }

    private int appendSample(long ctx, byte[] data, int length) {
        Mp4File m = mp4Files.get(ctx);
        if (m == null || length < 0) {
            return -1;
        }
        try {
            m.file.write(data, 0, length);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Closes the file, writing the mdat box's size. */
    public synchronized int getFlag(long ctx) {
        Mp4File m = mp4Files.remove(ctx);
        if (m == null) {
            return -1;
        }
        try {
            long end = m.file.length();
            m.file.seek(m.mdatStart);
            m.file.writeInt((int) (end - m.mdatStart));
            m.file.close();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    // ---- talk ----

    /** Connects talk to the peer: 0 when it answers (any host given). */
    public synchronized int startVoiceTalk(long id, int port, String host, String extra) {
        if (host == null || host.isEmpty()) {
            return -1;
        }
        talking = true;
        talkStart = System.currentTimeMillis();
        talkFramesRead = 0;
        return 0;
    }

    public synchronized int voiceTalkSend(byte[] data, int length) {
        if (!talking) {
            return -1;
        }
        return length;
    }

    public synchronized int sendAudio(int channel, byte[] data, int length) {
        return voiceTalkSend(data, length);
    }

    /** The peer's audio: 20 ms of silence when due, else 0. */
    public synchronized int voiceTalkGet(byte[] data) {
        if (!talking || talkFramesRead > (System.currentTimeMillis() - talkStart) / 20) {
            return 0;
        }
        talkFramesRead++;
        int n = Math.min(AUDIO_FRAME_BYTES, data.length);
        java.util.Arrays.fill(data, 0, n, (byte) 0);
        return n;
    }

    /** Talk audio format: sample rate (mode), channels (level), bytes per send (count). */
    public synchronized int voiceTalkGetParam(ChannelParams params) {
        if (!talking) {
            return -1;
        }
        params.mode = SAMPLE_RATE;
        params.level = 1;
        params.count = 640;
        return 0;
    }

    public synchronized int voiceTalkStop() {
        talking = false;
        return 0;
    }
}
