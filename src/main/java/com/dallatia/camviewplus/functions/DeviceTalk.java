/*
 * Starts and stops a two-way talk session with the device behind a channel through the native
 * layer, keeping the returned session id in one field. startToDeviceTalk builds the audio settings
 * as JSON and must be called before stopTalk, which acts only on a positive id.
 */
package com.dallatia.camviewplus.functions;

import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_fail;
import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_success;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对讲
 *
 */
public class DeviceTalk {
    private long session_id = -1;

    public long getSession_id() {
        return session_id;
    }

    public DeviceTalk() {

    }

    /**
     * The sample rate follows the device kind. A LiteOS wireless device gets 8000, any other
     * wireless device gets 16000, and a wired device gets 8000 plus an "enable aec" flag taken
     * from AppUtils.
     */
    public RSErrorCode startToDeviceTalk(RSChannel channel, Object context) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("talk mode", "old mode");
            if (channel.getmDevice().isWirelessDevice()) {
                if (channel.getmDevice().isLiteosWirelessDevice()) {
                    jsonObject.put("sample rate", 8000);
                } else {
                    jsonObject.put("sample rate", 16000);
                }
            } else {
                jsonObject.put("sample rate", 8000);
                if (AppUtils.isDeviceSupportAEC()) {
                    jsonObject.put("enable aec", true);
                } else {
                    jsonObject.put("enable aec", false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An id of zero or less from a failed start is stored here too, so a later stopTalk
        // returns rs_fail.
        session_id = JniHandler.rs_start_talk_to_device(channel.getmDevice().getmConnection().getDevice_id(), jsonObject.toString(), context);
        if (session_id > 0) {
            return rs_success;
        }
        return rs_fail;
    }

    public RSErrorCode stopTalk() {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_stop_talk(session_id));
        }
        return rs_fail;
    }


}
