/*
 * Acts as a single shared registry of PlaybackControl objects that are recording. Each one maps to
 * the rsDataInfoJson it started with. startRecord adds an entry only when the control reports
 * success. stopRecord removes the entry after a successful stop, and returns rs_fail when the stop
 * succeeded but the control was never registered. Keys are compared with PlaybackControl's equals
 * and hashCode.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.PlaybackControl;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public enum RecordManager {
    INSTANCE;
    Map<PlaybackControl, String> recordPaths = new HashMap<>();

    public RSDefine.RSErrorCode startRecord(PlaybackControl playBackControl, String rsDataInfoJson, String path) {
        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_success;
        try {

            result = playBackControl.startRecord(rsDataInfoJson, path);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result == RSDefine.RSErrorCode.rs_success) {
            recordPaths.put(playBackControl, rsDataInfoJson);
        }
        return result;
    }

    /**
     * A failed stop returns the control's error and leaves its entry in place, so the control
     * still counts as recording.
     */
    public RSDefine.RSErrorCode stopRecord(PlaybackControl playBackControl) {
        RSDefine.RSErrorCode result = playBackControl.stopRecord();
        if (result == RSDefine.RSErrorCode.rs_success) {
            if (recordPaths.get(playBackControl) == null) {
                return RSDefine.RSErrorCode.rs_fail;
            } else {
                recordPaths.remove(playBackControl);
            }
        }
        return result;
    }
}
