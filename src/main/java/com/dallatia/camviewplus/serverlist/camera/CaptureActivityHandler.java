/*
 * Two handlers work together: this one on the main looper and a private one on a HandlerThread
 * named decode. A frame requested from CameraManager reaches the decode handler. decode runs there
 * with the one MultiFormatReader and posts decode_succeeded or decode_failed back to this handler.
 * A failure requests the next frame at once; a success stops the loop until restart_preview
 * arrives. quitSynchronously ends the worker and drops pending results.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallatia.camviewplus.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan loop of CaptureActivity: preview frames are decoded on a worker thread until one
 * holds a code, which goes to CaptureActivity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * PREVIEW means a frame is awaited or being decoded; SUCCESS means a result was handed on, and
     * restartPreviewAndDecode proceeds only from it; DONE is set by quitSynchronously.
     */
    public enum DecodeState {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeState state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list falls back to QR codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // Only the decode and quit ids are acted on in the worker; any other message is ignored.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Starts in SUCCESS so the guard in restartPreviewAndDecode lets the first frame request
        // through.
        state = DecodeState.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    public void setState(DecodeState state) {
        this.state = state;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = DecodeState.SUCCESS;
            Object[] found = (Object[]) message.obj;
            // No new frame is requested after a success; scanning resumes only when a
            // restart_preview message arrives.
            activity.handleDecode((Result) found[0], (Bitmap) found[1]);
        } else if (message.what == R.id.decode_failed) {
            state = DecodeState.PREVIEW;
            // Asks for the next frame at once, which keeps the scan retrying until a code is
            // found.
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = DecodeState.DONE;
        cameraManager.stopPreview();
        decodeHandler.obtainMessage(R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms for the worker to finish its current frame; if interrupted, it
            // restores the thread's interrupt flag.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results that are already queued, so handleDecode is not called after quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Does nothing while a frame is pending, which keeps two decode requests from being in
        // flight at once.
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
            activity.drawViewfinder();
        }
    }

    /**
     * Runs on the decode thread: looks for a code in the luminance plane of one NV21 frame.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // The luminance plane is the first width * height bytes, so a 1280 x 720 frame needs at
        // least 921600; shorter or null data, or a zero size, counts as a failure.
        if (data != null && width > 0 && height > 0 && data.length >= width * height) {
            // The crop is the whole frame, not the framing rectangle.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException ignored) {
                // no code in this frame
            } finally {
                // Reset after every attempt, whether or not a code was found, so state from one
                // frame does not carry into the next.
                reader.reset();
            }
            if (result != null) {
                // The thumbnail is a downscaled greyscale copy of the luminance plane and is sent
                // along with the result.
                int[] pixels = source.renderThumbnail();
                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, source.getThumbnailWidth(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                // Posted to this main-looper handler, so handleDecode runs on the main thread.
                obtainMessage(R.id.decode_succeeded, new Object[]{result, bitmap}).sendToTarget();
                return;
            }
        }
        obtainMessage(R.id.decode_failed).sendToTarget();
    }
}
