package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;

import org.json.JSONException;

/**
 * A session that can record its stream to a file (live preview or remote playback).
 */
public interface PlaybackControl {
    RSErrorCode startRecord(String videoFileName, String pictureName) throws JSONException;

    RSErrorCode stopRecord();
}
