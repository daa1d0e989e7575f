/*
 * Holds at most one open android.hardware.Camera, with its state behind synchronized methods so
 * calls from different threads don't interleave. Callers open it with openDriver and then call
 * startPreview. requestPreviewFrame delivers one frame per call to a Handler, and closeDriver
 * stops and releases the camera. The previewing flag makes start and stop idempotent and gates
 * frame requests and pictures. The framing rectangle is computed lazily and cached until
 * initCamera, setManualFramingRect or closeDriver clears it.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Opens the phone camera on a surface, runs its preview, and hands single preview frames and
 * the framing rectangle to the QR decoder. The face screens use the same camera handling.
 */
public final class CameraManager {
    /**
     * Bounds in pixels for the side of the framing square.
     */
    private static final int MIN_FRAME = 240;
    private static final int MAX_FRAME = 1200;

    private final Context context;
    private Camera camera;
    /**
     * A single CameraInfo reused as a buffer; after openDriver it describes the opened camera and
     * drives the orientation maths.
     */
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private SurfaceHolder mHolder;
    private boolean previewing;
    private int cameraOrientation;
    private Rect framingRect;
    /**
     * Zero or negative means the screen's own width or height is used instead.
     */
    private int manualWidth;
    private int manualHeight;
    /**
     * Stays 0 by 0 until openDriver reads the preview size; requestPreviewFrame reports this
     * value, not the frame's own size.
     */
    private Point previewSize = new Point();

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Re-applies the display orientation, e.g. after the screen turned.
     */
    public void initCamera() {
        // Cleared so the framing square is recomputed for the new screen size.
        framingRect = null;
        if (camera != null) {
            setCameraOrientation();
        }
    }

    /**
     * Opens the first camera facing the given way (a Camera.CameraInfo facing constant) and shows
     * its picture on the holder's surface.
     */
    public synchronized void openDriver(SurfaceHolder holder, int facing) throws IOException {
        // An already open camera is reused; only the preview surface, the orientation and the
        // preview size are set again.
        if (camera == null) {
            int id = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                // Example: with back camera 0 and front camera 1, asking for the front facing
                // stops at i = 1; if no camera matches, id stays 0 and camera 0 is opened.
                if (cameraInfo.facing == facing) {
                    id = i;
                    break;
                }
            }
            // Read again because the loop leaves cameraInfo holding the last camera it inspected,
            // which is not camera id when nothing matched.
            Camera.getCameraInfo(id, cameraInfo);
            camera = Camera.open(id);
            if (camera == null) {
                throw new IOException("Camera " + id + " cannot be opened");
            }
        }
        mHolder = holder;
        camera.setPreviewDisplay(holder);
        setCameraOrientation();
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewSize = new Point(size.width, size.height);
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first resets previewing, so a later startPreview on a newly opened camera
            // is not skipped.
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * Turns the preview to match the screen rotation and the camera's mounting.
     */
    public synchronized void setCameraOrientation() {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // The front camera's preview is mirrored, so the sum is taken and then inverted. Example:
        // orientation 270 at rotation 0 gives (360 - 270) % 360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraOrientation = (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        } else {
            // Example: a back camera with orientation 90 on a screen at ROTATION_90 gives (90 - 90
            // + 360) % 360 = 0.
            cameraOrientation = (cameraInfo.orientation - degrees + 360) % 360;
        }
        if (camera != null) {
            camera.setDisplayOrientation(cameraOrientation);
        }
    }

    public int getCameraOrientation() {
        return cameraOrientation;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public SurfaceHolder getmHolder() {
        return mHolder;
    }

    public synchronized void startFaceDetection(Camera.FaceDetectionListener listener) {
        // Without hardware face detection (a maximum of zero faces) nothing happens and the
        // listener is never set.
        if (camera != null && camera.getParameters().getMaxNumDetectedFaces() > 0) {
            camera.setFaceDetectionListener(listener);
            camera.startFaceDetection();
        }
    }

    public synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback jpeg) {
        if (camera != null && previewing) {
            camera.takePicture(shutter, null, jpeg);
            // The camera stops its preview when it takes a picture, so the flag is cleared to
            // match; startPreview must run again to resume.
            previewing = false;
        }
    }

    public synchronized void setManualFramingRect(int width, int height) {
        manualWidth = width;
        manualHeight = height;
        // Clearing the cache makes the next getFramingRect use the new size.
        framingRect = null;
    }

    /**
     * Asks for one preview frame; it arrives at handler as message what with the frame data and its
     * width and height as arg1/arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot: each call yields at most one frame, so a continuous scan must ask again
            // after every frame. When not previewing, nothing is registered and no message ever
            // arrives.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The width and height come from previewSize, read in openDriver, rather than
                    // from the frame itself.
                    handler.obtainMessage(what, previewSize.x, previewSize.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The screen area the user aims the code into: a centred square of 5/8 of the smaller side.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = manualWidth > 0 ? manualWidth : metrics.widthPixels;
            int height = manualHeight > 0 ? manualHeight : metrics.heightPixels;
            // Example: a 1080 x 1920 screen gives 675, which lies within 240..1200, so the square
            // is (202, 622)-(877, 1297); a 320 x 480 screen gives 200, which is raised to 240.
            int side = Math.max(MIN_FRAME, Math.min(MAX_FRAME, Math.min(width, height) * 5 / 8));
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
