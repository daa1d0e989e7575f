package com.dallatia.sdkwrapper.callback;

/** Stand-in for the device SDK (com.dallatia.sdkwrapper): the callback the in-process recorder calls from its own thread. */
public interface FaceIntelligenceCallback {
    void human_face_param_data_callback(byte[] data);
    void human_face_param_status_callback(String status);
}
