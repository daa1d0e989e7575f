/*
 * Hosts a camera preview surface inflated through data binding and relays the surface lifecycle to
 * an outside CameraStatueCallback, while the camera work itself is handed to a
 * FaceDetectionViewModel created in the constructor. A caller first passes its callback to
 * initCamera, which registers this view on the surface holder; surfaceCreated and surfaceDestroyed
 * then flip isAvailable and notify the callback, and surfaceChanged only notifies it. openCamera
 * gives the holder and the surface's current size to the view model to start preview and face
 * detection. releaseCamera closes the camera and unregisters the holder callback, so initCamera
 * must run again before surface events resume.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback.CameraStatueCallback;
import com.dallatia.camviewplus.databinding.LayoutFacedetectionviewBinding;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;

public class FaceDetectionView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "FaceDetectionView";
    private LayoutFacedetectionviewBinding binding;
    private FaceDetectionViewModel mFaceDetectionViewModel;
    private CameraStatueCallback cameraStatueCallback;
    /**
     * True only between surfaceCreated and surfaceDestroyed, and only once initCamera has
     * registered this view on the holder; until then it stays false.
     */
    private boolean isAvailable;

    private int toolbarHeight;

    public FaceDetectionView(Context context) {
        this(context, null);
    }

    public FaceDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_facedetectionview, this, true);
        // The view model gets no RXHandler here; the face detection callback and toolbar height
        // reach it later through the setters below.
        mFaceDetectionViewModel = new FaceDetectionViewModel(context, null);
        binding.setViewModel(mFaceDetectionViewModel);
    }

    public CameraStatueCallback getCameraStatueCallback() {
        return cameraStatueCallback;
    }

    public FaceDetectionViewModel getmFaceDetectionViewModel() {
        return mFaceDetectionViewModel;
    }

    public void initCamera(CameraStatueCallback cameraStatueCallback) {
        setCameraStatueCallback(cameraStatueCallback);
        binding.facedetectionviewSurface.getHolder().addCallback(this);
        binding.facedetectionviewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Width and height are read at call time and kept by the view model for the framing rect and
     * for every face callback, so the surface should already be laid out; if the camera is already
     * open the view model ignores the call.
     */
    public void openCamera() {
        mFaceDetectionViewModel.startPreview(binding.facedetectionviewSurface.getHolder(), binding.facedetectionviewSurface.getWidth(), binding.facedetectionviewSurface.getHeight());
    }

    public void releaseCamera() {
        mFaceDetectionViewModel.releaseCamera();
        SurfaceHolder holder = binding.facedetectionviewSurface.getHolder();
        if (holder != null) holder.removeCallback(this);
    }

    public void setCameraStatueCallback(CameraStatueCallback cameraStatueCallback) {
        this.cameraStatueCallback = cameraStatueCallback;
    }

    public void setFaceDetectionCallBack(FaceDetectionCallBack faceDetectionCallBack) {
        mFaceDetectionViewModel.setFaceDetectionCallBack(faceDetectionCallBack);
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        mFaceDetectionViewModel.setToolbarHeight(this.toolbarHeight);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (cameraStatueCallback != null) cameraStatueCallback.cameraViewChanged();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isAvailable = true;
        if (cameraStatueCallback != null) cameraStatueCallback.cameraViewCreated();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isAvailable = false;
        if (cameraStatueCallback != null) cameraStatueCallback.cameraViewDestroyed();
    }

    /**
     * Receives results from the view model: faceDetectionCallBack and then faceMatchCallBack fire
     * for each detection event, and takePictureCallback fires after a capture, with preview
     * already stopped.
     */
    public interface FaceDetectionCallBack {
        void faceDetectionCallBack(Camera.Face[] faces, Camera camera, CameraManager cameraManager, int width, int height, int toolbarHeight);

        void faceMatchCallBack(Camera.Face[] faces, CameraManager cameraManager, boolean istrue);

        void takePictureCallback(byte[] data, CameraManager cameraManager);
    }

}
