package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;

import org.json.JSONException;

/**
 * A session that can save its current picture to a file.
 */
public interface CaptureRecorder {
    RSErrorCode capture(String fileName) throws JSONException;
}
