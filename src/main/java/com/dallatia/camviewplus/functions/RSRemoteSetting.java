/*
 * Reads and writes device parameters through the native layer, addressing the device by its
 * connection's native handle. Both methods wrap the message and type numbers in a JSON header.
 * getParameter returns the native reply string, and setParameter sends the parameter text beside
 * the header and maps the native int result to an RSErrorCode.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RSRemoteSetting {
    /**
     * 请求设备参数
     *
     * @param deviceInfo 设备
     * @param message    参数message
     * @param type       参数type
     * @return 返回设备参数
     */
    public static String getParameter(RSDevice deviceInfo, int message, int type) {
        return getParameter(deviceInfo, message, type, null);
    }

    public static String getParameter(RSDevice deviceInfo, int message, int type, JSONObject jsonObj) {
        long connectId = deviceInfo.getmConnection().getDevice_id();
        // With no native handle (-1) the query is skipped and an empty string is returned.
        if (connectId == -1L) {
            return "";
        }

        JSONObject object = new JSONObject();
        try {
            object.put("message", message);
            object.put("type", type);
            // The data field carries the extra JSON only for type 900 with a non-null object;
            // every other call sends an empty string.
            object.put("data", type == 900 && jsonObj != null ? jsonObj.toString() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return JniHandler.rs_query_param(connectId, object.toString());
    }

    /**
     * 写入设备参数
     *
     * @param deviceInfo 设备
     * @param message    参数message
     * @param type       参数type
     * @param param      需要写入的参数
     * @return 错误码
     */
    public static RSDefine.RSErrorCode setParameter(RSDevice deviceInfo, int message, int type, String param) {
        long connectId = deviceInfo.getmConnection().getDevice_id();
        // A missing handle gives rs_fail without calling the native layer.
        if (connectId == -1L) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("message", message);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_param(connectId, object.toString(), param));
    }

}
