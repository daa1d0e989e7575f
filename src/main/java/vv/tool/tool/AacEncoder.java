/*
 * Turns 8000 Hz mono 16-bit PCM into ADTS-framed AAC LC bytes. The constructor configures and
 * starts a MediaCodec encoder, or leaves it null on failure. Each encode call queues one PCM chunk
 * with a running timestamp, then drains the output frames that are ready, putting a header from
 * adtsHeader before each. Output lags input, so one call's bytes may come from earlier chunks.
 */
package vv.tool.tool;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes 16-bit PCM (8000 Hz mono) to AAC LC at 96 kbps with MediaCodec; each output frame gets
 * an ADTS header. While the encoder primes, encode may give an empty array.
 */
public class AacEncoder {
    private static final int SAMPLE_RATE = 8000;
    /** ADTS sampling frequency index of 8000 Hz. */
    private static final int FREQ_INDEX = 11;
    private MediaCodec codec;
    private long presentationUs;

    public AacEncoder() {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (IOException | RuntimeException e) {
            // On failure codec stays null, so encode returns empty arrays instead of throwing.
            release();
        }
    }

    /** Stops and frees the encoder; later calls to encode give empty arrays. */
    public void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException ignored) {
            }
            codec.release();
            codec = null;
        }
    }

    public byte[] encode(byte[] pcm) {
        if (codec == null) {
            return new byte[0];
        }
        // Waits up to 10 ms for an input slot; if none frees, this chunk of PCM is dropped.
        int in = codec.dequeueInputBuffer(10000);
        if (in >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(in);
            buffer.clear();
            // Input longer than the slot is cut to fit.
            int n = Math.min(pcm.length, buffer.remaining());
            buffer.put(pcm, 0, n);
            codec.queueInputBuffer(in, 0, n, presentationUs, 0);
            // The sample count is n/2, at two bytes per sample; 640 bytes give 320 samples, and
            // 320 × 1000000 / 8000 = 40000 µs.
            presentationUs += n / 2 * 1000000L / SAMPLE_RATE;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index;
        // A zero timeout takes only frames already done; any negative index, a format change
        // included, ends the loop.
        while ((index = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            // Codec-config buffers are skipped, so only audio frames get headers.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                data.position(info.offset);
                byte[] frame = new byte[info.size];
                data.get(frame);
                // The length field counts the 7 header bytes too.
                out.write(adtsHeader(frame.length + 7), 0, 7);
                out.write(frame, 0, frame.length);
            }
            codec.releaseOutputBuffer(index, false);
        }
        return out.toByteArray();
    }

    private static byte[] adtsHeader(int length) {
        int profile = 2; // AAC LC
        int channels = 1;
        // The 13-bit frame length spans three bytes, holding bits 12..11, 10..3 and 2..0; a
        // 200-byte frame gives 207, stored as 0, 25, and 7 shifted up by 5.
        return new byte[]{
                (byte) 0xFF,
                (byte) 0xF1,
                (byte) (((profile - 1) << 6) + (FREQ_INDEX << 2) + (channels >> 2)),
                (byte) (((channels & 3) << 6) + (length >> 11)),
                (byte) ((length & 0x7FF) >> 3),
                (byte) (((length & 7) << 5) + 0x1F),
                (byte) 0xFC};
    }
}
