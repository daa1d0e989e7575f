package vv.stream.proto;

/**
 * Describes the frame a CameraClient read call returned: picture size, the line size (stride) of
 * the Y plane for YUV frames, the presentation time in ms, the frame's UTC time in seconds and,
 * for raw frames, the byte count.
 */
public class FrameInfo {
    public int width;
    public int height;
    public int format;
    public long timestamp;
    public int utcTime;
    public int size;
}
