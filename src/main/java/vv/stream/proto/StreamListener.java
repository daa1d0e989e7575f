/*
 * Receives video frames, each with size, timing, spsData, ppsData and frame bytes and their
 * lengths, and audio frames with codec, rate, sample size and channel count.
 */
package vv.stream.proto;

public interface StreamListener {
    void onVideoFrame(int channelId, int frameType, int width, int height, int frameSize, int timestamp, int duration, byte[] spsData, int spsLen, byte[] ppsData, int ppsLen, byte[] frameData, int frameLen);
    void onAudioFrame(int channelId, int audioCodec, int sampleRate, int sampleSize, int channels, int timestamp, byte[] frameData, int frameLen);
}
