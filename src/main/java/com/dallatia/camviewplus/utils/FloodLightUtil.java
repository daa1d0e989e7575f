package com.dallatia.camviewplus.utils;

<<<<<<< HEAD
import com.dallatia.camviewplus.functions.RSRemoteSetting;
=======
import com.dallatia.camviewplus.functions.CommandSender;
>>>>>>> main
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;
import org.json.JSONObject;

/**
<<<<<<< HEAD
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
=======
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
>>>>>>> main
    }
}
