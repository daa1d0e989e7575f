package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the local network for devices. Each one found arrives through the callback as JSON;
 * a null ends the search.
 */
public class SdkOnlineSearch {
    public RSDefine.RSErrorCode searchOnlineDevice(String oemType, String ip, String mac, OnlineDeviceCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("oem type", oemType);
            json.put("ip", ip);
            json.put("mac", mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_search_online_device(json.toString(), callback));
    }
}
