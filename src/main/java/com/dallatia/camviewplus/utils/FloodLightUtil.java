package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.CommandSender;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches a channel's flood light or siren. The command carries the channel's wanted light mode
 * and siren switch, in the fields the device reports them back with ("FloodLightMode",
 * "AudioAlarmSwitch"); the channel's flags change when that report arrives.
 */
public class FloodLightUtil {
    public static final int MSG_FLOOD_LIGHT = 401;

    /**
     * @param isCtrlFloodLight true toggles the flood light, false the siren
     */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel rsChannel, boolean isCtrlFloodLight) throws JSONException {
        if (rsChannel == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        boolean lightOn = rsChannel.isFloodLightOn.get();
        boolean sirenOn = rsChannel.isFloodAlertOn.get();
        if (isCtrlFloodLight) {
            lightOn = !lightOn;
        } else {
            sirenOn = !sirenOn;
        }
        JSONObject json = new JSONObject();
        json.put("chn", rsChannel.getModel().getChannelNO());
        json.put("FloodLightMode", lightOn ? 1 : 0);
        json.put("AudioAlarmSwitch", sirenOn ? 1 : 0);
        long deviceId = rsChannel.getmDevice().getmConnection().getDevice_id();
        return CommandSender.sendSimpleCommand(deviceId, MSG_FLOOD_LIGHT, 0, json.toString());
    }
}
