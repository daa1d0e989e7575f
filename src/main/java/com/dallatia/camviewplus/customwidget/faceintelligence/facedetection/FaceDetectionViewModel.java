/*
 * Drives a CameraManager for the face detection screen: startPreview opens the front camera on a
 * given surface, starts preview and registers faceDetectionListener, and releaseCamera stops
 * preview and closes the driver. Each detection event sets faceMatch from
 * CameraFaceUtils.isHasFace and forwards the faces, together with the stored view size and toolbar
 * height, to the registered FaceDetectionCallBack. The click handlers, bound through data binding,
 * switch cameras, toggle the torch and take a photo; each returns early unless the camera is open
 * and previewing, and onPhoto also needs faceMatch. ViewStatus holds the observable fields the
 * layout binds to.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection;

import android.content.Context;
import android.databinding.ObservableField;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;
import com.dallatia.camviewplus.utils.CameraFaceUtils;

import java.io.IOException;

public class FaceDetectionViewModel {

    private static final String TAG = "FaceDetectionViewModel";
    public final CameraManager mCameraManager;
    public final ViewStatus viewStatus;
    private final Context mContext;
    private final RXHandler rxHandler;
    private int viewWidth;
    private int viewHeight;

    private boolean faceMatch;
    private boolean hasFace = false;

    private FaceDetectionView.FaceDetectionCallBack faceDetectionCall;

    private int toolbarHeight;


    /**
     * The RXHandler is stored as given, which may be null, and each view model builds its own
     * CameraManager.
     */
    public FaceDetectionViewModel(Context context, RXHandler mRxHandler) {
        this.mContext = context;
        this.rxHandler = mRxHandler;
        mCameraManager = new CameraManager(mContext);
        viewStatus = new ViewStatus();
    }

    public boolean isFaceMatch() {
        return faceMatch;
    }

    /**
     * Reads the current facing before closing the driver so it can open the opposite one: front
     * becomes back, back becomes front, and any other value goes to back. Face match and torch
     * state are reset because the old session is gone. If reopening throws IOException, the catch
     * reopens the original facing on the same holder so preview and detection come back.
     */
    public void onChangeFace(View view) {//切换摄像头

        if (mCameraManager == null || !mCameraManager.isOpen() || !mCameraManager.isPreviewing())
            return;

        int facing = mCameraManager.getCameraInfo().facing;
        try {
            setFaceMatch(false);
            viewStatus.obserLightSelected.set(false);
            hasFace = false;
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_BACK);
            } else if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else {
                mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            mCameraManager.startPreview();
            mCameraManager.startFaceDetection(faceDetectionListener);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                mCameraManager.openDriver(mCameraManager.getmHolder(), facing);
                mCameraManager.startPreview();
                mCameraManager.startFaceDetection(faceDetectionListener);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Does nothing on the front camera. The observable is flipped first and its new value is then
     * applied, so the bound button state and the torch stay in step.
     */
    public void onLight(View view) {//打开或者关闭手电筒

        if (mCameraManager == null || mCameraManager == null || !mCameraManager.isOpen() || !mCameraManager.isPreviewing())
            return;

        int facing = mCameraManager.getCameraInfo().facing;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return;
        }
        viewStatus.obserLightSelected.set(!viewStatus.obserLightSelected.get());
        mCameraManager.setTorch(viewStatus.obserLightSelected.get());
    }


    /**
     * A capture goes ahead only while a face is matched; otherwise a toast is shown. In
     * onPictureTaken preview is stopped before the bytes go to the callback.
     */
    public void onPhoto(View view) {//拍照

        if (mCameraManager != null && mCameraManager.isOpen() && mCameraManager.isPreviewing() && faceMatch) {
            mCameraManager.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {

                }
            }, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if (mCameraManager != null) mCameraManager.stopPreview();
                    if (faceDetectionCall != null)
                        faceDetectionCall.takePictureCallback(data, mCameraManager);
                }
            });
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
        }
    }

    /**
     * 开始预览
     */
    public void startPreview(SurfaceHolder mHolder, int surfaceWidth, int surfaceHeight) {

        // Guarded by isOpen, so a second call while the camera is open changes nothing, not even
        // the stored size.
        if (mCameraManager != null && !mCameraManager.isOpen()) {
            try {
                this.viewWidth = surfaceWidth;
                this.viewHeight = surfaceHeight;
                mCameraManager.setManualFramingRect(viewWidth, viewHeight);
                mCameraManager.openDriver(mHolder, Camera.CameraInfo.CAMERA_FACING_FRONT);
                mCameraManager.startPreview();
                mCameraManager.startFaceDetection(faceDetectionListener);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void releaseCamera() {
        if (mCameraManager != null) {
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
        }
    }

    /**
     * Runs for each detection event; faceMatch is updated before the callbacks run, so onPhoto
     * sees the latest result.
     */
    Camera.FaceDetectionListener faceDetectionListener = new Camera.FaceDetectionListener() {
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            boolean isHasFace = CameraFaceUtils.isHasFace(faces);

            setFaceMatch(isHasFace);
            if (faceDetectionCall != null) {
                faceDetectionCall.faceDetectionCallBack(faces, camera, mCameraManager, viewWidth, viewHeight, toolbarHeight);
                faceDetectionCall.faceMatchCallBack(faces, mCameraManager, isHasFace);
            }
        }
    };

    public void setFaceDetectionCallBack(FaceDetectionView.FaceDetectionCallBack faceDetectionCallBack) {
        this.faceDetectionCall = faceDetectionCallBack;
    }

    public void setFaceMatch(boolean faceMatch) {
        this.faceMatch = faceMatch;
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    /**
     * Observable fields bound by the layout: torch selected starts false, and the notice starts
     * hidden (GONE) with empty text.
     */
    public static class ViewStatus {
        public final ObservableField<Boolean> obserLightSelected = new ObservableField<>(false);
        public final ObservableField<Integer> obserNoticeVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> obserNoticeText = new ObservableField<>("");

        public ViewStatus() {

        }
    }
}
