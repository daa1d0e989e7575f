package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a one-shot command (a message id, a type and its parameter) to a logged-in device.
 */
public class CommandSender {
    public static RSDefine.RSErrorCode sendSimpleCommand(long deviceId, int message, int type, String param) {
        if (deviceId == -1L) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject header = new JSONObject();
        try {
            header.put("message", message);
            header.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_param(deviceId, header.toString(), param));
    }
}
