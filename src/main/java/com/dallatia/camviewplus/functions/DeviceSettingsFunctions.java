package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device-wide settings sent through the JSON parameter channel (message 429).
 */
public class DeviceSettingsFunctions {
    /**
     * Renames the device itself; name is the Base64 text of the new name. Callers update the
     * local model only on rs_success.
     */
    public static RSDefine.RSErrorCode changeDeviceName(RSDevice device, String name) {
        if (device == null || device.getmConnection() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("msgType", "setDeviceName");
            json.put("data", new JSONObject().put("DeviceName", name));
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_parse_json_error;
        }
        return RSRemoteSetting.setParameter(device, 429, 2000, json.toString());
    }
}
