/*
 * Wraps one native face-data session. startHumanFaceParam opens it for a device connection and
 * stores the id, sendHumanFaceParam pushes face JSON over it, and stopHumanFaceParam closes it and
 * resets the id to -1.
 */
package com.dallatia.camviewplus.functions;

import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_fail;
import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_success;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class HumanFaceSession {
    private long session_id = -1;

    public long getSession_id() {
        return session_id;
    }

    /**
     * 设置Face数据
     */
    public RSErrorCode sendHumanFaceParam(String faceJson) {
        // Only ids above zero are ever stored, so this check rejects calls made before a
        // successful start or after a stop.
        if (session_id < 0) {
            return RSErrorCode.rs_fail;
        }
        int ret = JniHandler.rs_send_human_face_param(session_id, faceJson);
        LogUtils.e("TAG", "=======>>sendHumanFaceParam  ret:  " + ret);
        return RSErrorCode.valueOf(ret);
    }

    /**
     * 接收Face数据
     */
    public RSErrorCode startHumanFaceParam(long deviceConnectID, FaceIntelligenceCallback callBack) {
        long ret = JniHandler.rs_start_human_face_param(deviceConnectID, callBack);
        LogUtils.e("TAG", "=======>>startHumanFaceParam  ret:  " + ret);
        if (ret > 0) {
            session_id = ret;
            return rs_success;
        }
        return rs_fail;
    }

    /**
     * 停止接收Face数据
     */
    public RSErrorCode stopHumanFaceParam() {
        // With no open session the method reports rs_success, so stopping twice is not treated as
        // an error.
        int ret = rs_success.getValue();
        if (session_id > 0) {
            ret = JniHandler.rs_stop_human_face_param(session_id);
            session_id = -1L;
        }
        return RSErrorCode.valueOf(ret);
    }
}
