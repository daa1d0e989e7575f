package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.CommandSender;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the PTZ commands of the PTZ panel for one channel and sends them to its device as a
 * simple command: message MSG_PTZ_CONTROL, type 1 for lens (zoom, focus) commands and 0 for the
 * others, parameter the command's JSON.
 */
public class PtzControlUtil {
    public static final int MSG_PTZ_CONTROL = 400;
    private static final String TAG = "PtzControlUtil";

    private RSChannel mRSChannel;

    public interface PtzCommandCallback {
        void onSuccess();

        void onFail();
    }

    public void setRSChannel(RSChannel rsChannel) {
        this.mRSChannel = rsChannel;
    }

    private JSONObject command(String operation) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("channel", mRSChannel == null ? 0 : mRSChannel.getModel().getChannelNO());
        json.put("operation", operation);
        return json;
    }

    /**
     * @param operation "up", "down left", "zoom in", "auto scan", "scan line" ...
     * @param flag      "start" or "stop"
     */
    public String ptzNormal(String operation, int speed, String flag) {
        try {
            return command(operation).put("speed", speed).put("flag", flag).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * @param operation "set", "call" or "clear"
     */
    public String ptzPreset(String operation, int point) {
        try {
            return command("preset " + operation).put("preset", point).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public String ptzSetCruise(Integer[] points, int speed) {
        try {
            JSONArray array = new JSONArray();
            for (Integer point : points) {
                array.put(point);
            }
            return command("set cruise").put("presets", array).put("speed", speed).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public String ptzCallParamCruise() {
        try {
            return command("call cruise").toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public RSDefine.RSErrorCode handlePtzControl(String command) {
        return handlePtzControl(command, false);
    }

    public RSDefine.RSErrorCode handlePtzControl(String command, boolean isLensControl) {
        if (mRSChannel == null || command == null || command.isEmpty()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        long deviceId = mRSChannel.getmDevice().getmConnection().getDevice_id();
        RSDefine.RSErrorCode ret = CommandSender.sendSimpleCommand(deviceId, MSG_PTZ_CONTROL, isLensControl ? 1 : 0, command);
        if (ret != RSDefine.RSErrorCode.rs_success) {
            LogUtils.e(TAG, "ptz command failed: " + command);
        }
        return ret;
    }

    public void handlePtzControl(String command, PtzCommandCallback callback) {
        if (handlePtzControl(command, false) == RSDefine.RSErrorCode.rs_success) {
            callback.onSuccess();
        } else {
            callback.onFail();
        }
    }
}
