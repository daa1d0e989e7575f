package com.dallatia.sdkwrapper.functions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the device SDK (com.dallatia.sdkwrapper): the recorder's face library. It keeps
 * face groups and faces and answers the AI_* messages sent through rs_send_human_face_param.
 */
class FaceStore {

    synchronized String handle(JSONObject req) {
        String type = req.optString("msgType");
        try {
            return new JSONObject().put("msgType", type).put("result", "failed").put("reason", "unsupported").toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
