package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback;

/**
 * Told when the camera preview surface is created, changed and destroyed.
 */
public interface CameraStatueCallback {
    void cameraViewCreated();

    void cameraViewChanged();

    void cameraViewDestroyed();
}
