package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Model of the face camera screen: whether a face is in the frame, and turning a taken picture
 * into the image file the next screen reads.
 */
public class FaceCameraViewModel {

    private final Context mContext;
    private final long faceGroupId;
    public final ObservableField<Boolean> obserFaceMatch = new ObservableField<>(false);
    private FaceDetectionViewModel faceDetectionViewModel;

    public FaceCameraViewModel(Context context, long faceGroupId) {
        this.mContext = context;
        this.faceGroupId = faceGroupId;
    }

    public void setFaceDetectionViewModel(FaceDetectionViewModel faceDetectionViewModel) {
        this.faceDetectionViewModel = faceDetectionViewModel;
    }

    /**
     * Decodes the JPEG, turns it upright as the preview shows it (mirrored for the front camera)
     * and writes it to path. Returns false when the data is no picture or the file can't be written.
     */
    public boolean operationPictureData(byte[] data, CameraManager cameraManager, String path) {
        if (data == null || path == null) return false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) return false;
        if (cameraManager != null && cameraManager.getCameraInfo() != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(cameraManager.getCameraOrientation());
            if (cameraManager.getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                matrix.postScale(-1, 1);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
