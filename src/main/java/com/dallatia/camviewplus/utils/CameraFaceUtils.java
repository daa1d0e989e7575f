/*
 * Checks whether face detection results fit an on-screen guide. cameraRectToScreenRect maps camera
 * face rectangles from the -1000..1000 driver space into preview pixels. isCameraFaceMatch then
 * tests that single face against two squares that getRectF builds around a fixed center.
 * isAlbumFaceMatch needs exactly one face whose eye distance reaches a minimum.
 */
package com.dallatia.camviewplus.utils;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.util.Log;

import com.dallatia.camviewplus.serverlist.camera.CameraManager;

public class CameraFaceUtils {
    public static RectF cameraRectToScreenRect(Rect rect, int facing, int orientation, int PreViewWidth, int PreViewHeight) {
        if (rect == null) {
            return null;
        }
        RectF screenRect = new RectF(0, 0, 0, 0);
        RectF cameraRect = new RectF();
        cameraRect.set(rect);
        Matrix matrix = new Matrix();
        boolean mirror = (facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        // A front-camera rect is mirrored horizontally first, then rotated by the orientation,
        // scaled from the 2000-unit span to the preview size, and shifted so (0,0) lands at the
        // preview center. Example: a back camera at orientation 0 with a 1080x1920 preview maps
        // (-1000,-1000,1000,1000) to (0,0,1080,1920).
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(orientation);

        matrix.postScale(PreViewWidth / 2000f, PreViewHeight / 2000f);
        matrix.postTranslate(PreViewWidth / 2f, PreViewHeight / 2f);
        matrix.mapRect(screenRect, cameraRect);
        return screenRect;
    }

    public static RectF getRectF(float width, Point point) {
        RectF faceSize = new RectF();

        // A null center is treated as the origin; the result is a square of side width around it.
        if (point == null) {
            point = new Point(0, 0);
        }

        faceSize.left = point.x - width / 2;
        faceSize.top = point.y - width / 2;
        faceSize.right = point.x + width / 2;
        faceSize.bottom = point.y + width / 2;

        return faceSize;
    }

    public static boolean isHasFace(Camera.Face[] faces) {
        if (faces == null) {
            return false;
        } else return faces.length > 0;
    }

    public static boolean isCameraFaceMatch(Camera.Face[] faces, Camera mCamera, CameraManager mCameraManager, int PreViewWidth, int PreViewHeight, int topSpaceValue) {
        final String TAG = "FaceDetection";
        if (faces == null || mCameraManager == null) {
            return false;
        }
        if (!isHasFace(faces)) {
            Log.e(TAG, "@@@@ No face!");
            return false;
        } else if (faces.length > 1) {
            Log.e(TAG, "@@@@ More than one face!");
            return false;
        } else if (faces[0].rect == null) {
            // 探测的人脸区域为null
            return false;
        } else {
            // Exactly one face with a rect reaches this point; mCameraManager supplies the facing
            // and orientation used for the mapping.
            RectF detectFaceViewRect = cameraRectToScreenRect(faces[0].rect, mCameraManager.getCameraInfo().facing, mCameraManager.getCameraOrientation(), PreViewWidth, PreViewHeight);
            if (detectFaceViewRect == null) {
                // 探测的人脸区域为null
                return false;
            }
            float outFaceSize = 0.6430868167202573f;
            float inFaceSize = 0.45f;
            Point outCenter = new Point();
            // The guide center is horizontally centered and placed at 0.404 of preview height plus
            // topSpaceValue. For example, 1080x1920 with topSpaceValue 0 gives (540, 775), an
            // outer side of about 694.5 and an inner side of about 312.5.
            outCenter.set((int) (0.5f * PreViewWidth), (int) (0.404f * ((float) PreViewHeight + topSpaceValue)));

            RectF outFaceViewRect = getRectF(PreViewWidth * outFaceSize, outCenter);
            RectF inFaceViewRect = getRectF(PreViewWidth * outFaceSize * inFaceSize, outCenter);

            // The face must lie inside the outer square and fully cover the inner one.
            boolean isDetectFacePreviewRect = outFaceViewRect.contains(detectFaceViewRect);
            boolean isConstantFacePreviewRect = detectFaceViewRect.contains(inFaceViewRect);

            return isDetectFacePreviewRect && isConstantFacePreviewRect;
        }
    }

    /**
     * The array length is checked, not the number of non-null entries, so a two-slot array fails
     * even if only one slot is filled. eyesDistance is compared as a float against the int
     * minimum.
     */
    public static boolean isAlbumFaceMatch(FaceDetector.Face[] faces, int eyesDistance) {
        final String TAG = "FaceDetection";
        if (faces == null || faces.length <= 0) {
            Log.e(TAG, "@@@@ No face!");
            return false;
        } else if (faces.length > 1) {
            Log.e(TAG, "@@@@ More than one face!");
            return false;
        } else {
            FaceDetector.Face detectFace = faces[0];
            if (detectFace == null) {
                return false;
            } else if (detectFace.eyesDistance() < eyesDistance) {
                Log.e(TAG, String.format("@@@@ EyesDistance is smaller than %d!", eyesDistance));
                return false;
            } else {
                return true;
            }
        }
    }
}
