/*
 * Records 8000 Hz mono 16-bit PCM for whichever listener is set. startRecording opens an
 * AudioRecord and starts a worker thread that reads fixed-size frames until stopRecording clears
 * the volatile flag; the worker then stops and releases the recorder itself.
 */
package media.lansaza;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records 16-bit PCM (8000 Hz mono) from the microphone on its own thread and hands each frame of
 * the requested size to the listener.
 */
public class AudioRecorder {
    private static AudioRecorder instance;
    private volatile DataListener listener;
    private volatile boolean recording;
    private Thread thread;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    /** Starts recording frames of frameBytes bytes (640 when not given). */
    public synchronized void startRecording(int frameBytes) {
        // A second start while recording is ignored, so the first call's frame size stays.
        if (recording) {
            return;
        }
        // 640 bytes are 320 samples, 40 ms at 8000 Hz.
        final int size = frameBytes > 0 ? frameBytes : 640;
        int min = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, size * 4));
        // If the recorder can't open, it is freed and the call returns quietly: no thread starts
        // and no data arrives.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One buffer serves every read, so a listener must copy the bytes before it
                // returns.
                byte[] buffer = new byte[size];
                record.startRecording();
                while (recording) {
                    int n = record.read(buffer, 0, size);
                    // The volatile listener is read once, so a setListener(null) from another
                    // thread can't land between the check and the call.
                    DataListener l = listener;
                    if (n > 0 && l != null) {
                        l.onData(buffer, n);
                    } else if (n <= 0) {
                        // Zero or error results back off 10 ms instead of spinning.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                record.stop();
                record.release();
            }
        }, "AudioRecorder");
        thread.start();
    }

    public void stopRecording() {
        Thread t;
        synchronized (this) {
            // The worker sees the cleared flag only after its current read; join waits at most 1
            // s, so this may return while the recorder is still being released.
            recording = false;
            t = thread;
            thread = null;
        }
        if (t != null) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
