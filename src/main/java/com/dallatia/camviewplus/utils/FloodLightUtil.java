package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches a camera's floodlight or its siren. The device reports the new state back in its
 * status report (chn, FloodLightMode, AudioAlarmSwitch), which updates the channel.
 */
public class FloodLightUtil {

    private FloodLightUtil() {
    }

    /**
     * Turns the floodlight (isCtrlFloodLight true) or the siren (false) of the channel on when it
     * is off, and off when it is on. Runs the request on the calling thread.
     */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel rsChannel, boolean isCtrlFloodLight) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("chn", rsChannel.getModel().getChannelNO());
        if (isCtrlFloodLight) {
            data.put("FloodLightMode", rsChannel.isFloodLightOn.get() ? 0 : 1);
        } else {
            data.put("AudioAlarmSwitch", rsChannel.isFloodAlertOn.get() ? 0 : 1);
        }
        JSONObject message = new JSONObject();
        message.put("msgType", "setFloodLight");
        message.put("data", data);
        return RSRemoteSetting.setParameter(rsChannel.getmDevice(), 429, 2000, message.toString());
    }
}
