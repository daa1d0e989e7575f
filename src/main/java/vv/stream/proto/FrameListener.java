/*
 * One-method callback that is handed a frame's channel, type, timestamp, bytes and length.
 */
package vv.stream.proto;

public interface FrameListener {
    void onFrame(int channelId, int frameType, int timestamp, byte[] data, int dataLen);
}
