package media.lansaza;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays 16-bit PCM through one AudioTrack: start opens it for a sample rate and channel count,
 * write queues samples, releaseTrack closes it.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    private AudioTrack track;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /** Opens the track for sampleRate Hz (8000 when not given) with 1 or 2 channels. */
    public synchronized void start(int sampleRate, int channels) {
        releaseTrack();
        int rate = sampleRate > 0 ? sampleRate : 8000;
        int config = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int min = AudioTrack.getMinBufferSize(rate, config, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, config, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(min, 4096), AudioTrack.MODE_STREAM);
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
        }
    }

    public synchronized boolean isInitialized() {
        return track != null && track.getState() == AudioTrack.STATE_INITIALIZED;
    }

    public synchronized void write(byte[] pcm, int length) {
        if (isInitialized()) {
            track.write(pcm, 0, length);
        }
    }

    public synchronized void releaseTrack() {
        if (track != null) {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                track.stop();
            }
            track.release();
            track = null;
        }
    }
}
