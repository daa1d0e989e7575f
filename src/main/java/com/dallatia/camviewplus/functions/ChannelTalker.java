/*
 * Starts and stops a two-way audio talk session with one device channel through the native
 * JniHandler. startToChannelTalk reads the device's login response and the channel's capabilities,
 * builds a JSON config with talk mode, channel and sample rate, and stores the returned session
 * id. stopTalk then stops that session. The session id is the only state the two calls share, so
 * stopTalk depends on an earlier successful start.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelTalker {
    /**
     * Stays -1 until a start. A failed start overwrites it with the non-positive native result, so
     * stopTalk then returns rs_fail.
     */
    private long sessionId = -1;

    public long getSession_id() {
        return sessionId;
    }

    public RSDefine.RSErrorCode startToChannelTalk(RSChannel rsChannel, Object inObject) {
        JSONObject jsonObject = new JSONObject();

        JSONObject jsonObj = rsChannel.getmDevice().getmLoginRsp();
        int talkMode = jsonObj.optInt("TalkMode");
        int analogChNum = jsonObj.optInt("AnalogChNum");
        int audioNum = jsonObj.optInt("AudioNum");
        int channelNO = rsChannel.getModel().getChannelNO();

        try {
            // Analogue audio is chosen only when TalkMode is 0x04 and the channel number is below
            // both counts. For example, channel 2 with AnalogChNum 4 and AudioNum 2 fails the
            // second test and falls through to duplex. Missing keys read as 0 through optInt.
            if (talkMode == 0x04 && channelNO < analogChNum && channelNO < audioNum) {
                jsonObject.put("talk mode", "analogue audio");
            } else {
                if (rsChannel.isSupportFullTalk()) {
                    jsonObject.put("talk mode", "full duplex");
                    if (AppUtils.isDeviceSupportAEC()) {
                        jsonObject.put("enable aec", true);
                    } else {
                        jsonObject.put("enable aec", false);
                    }
                } else {
                    jsonObject.put("talk mode", "half duplex");
                }
            }
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());

            // Wireless channels also drop to 8000 when the device reports isLiteosWirelessDevice.
            // Otherwise the rate is 8000 only when the channel supports 8K sampling, else 16000.
            if (rsChannel.isChannelWireless()) {
                if (rsChannel.getmDevice().isLiteosWirelessDevice() || rsChannel.isSupportSamplingFrequency8K()) {
                    jsonObject.put("sample rate", 8000);
                } else {
                    jsonObject.put("sample rate", 16000);
                }
            } else {
                if (rsChannel.isSupportSamplingFrequency8K()) {
                    jsonObject.put("sample rate", 8000);
                } else {
                    jsonObject.put("sample rate", 16000);
                }
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the native start still runs with whatever fields
            // were already put.
            e.printStackTrace();
        }

        sessionId = JniHandler.rs_start_talk_to_channel(rsChannel.getmDevice().getmConnection().getDevice_id(),
                jsonObject.toString(),
                inObject);
        if (sessionId > 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode stopTalk() {
        if (sessionId > 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_stop_talk(sessionId));
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

}
