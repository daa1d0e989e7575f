/*
 * Runs native thumbnail-extraction sessions, one for remote playback and one for local playback
 * files. Each start method builds a JSON parameter string and passes it with a caller-supplied
 * object to JniHandler. It then stores the returned handle in the single sessionId field, which
 * the stop and time-input methods reuse. A handle above 0 counts as a started session, so a start
 * method must be called before the others.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.playback.PlaybackInfo;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackThumbnails {

    /**
     * Stays -1 while no session is held. Remote and local starts share this field, so only the
     * most recent handle is kept.
     */
    private long sessionId = -1;//SessionId


    /**
     * 远程回放获取缩略图
     */
    public RSErrorCode startPlayBackThumbnails(PlaybackInfo info, Object obj, Boolean reverse) {
        JSONObject jsonObject = new JSONObject();

        // A JSONException is only printed, so the native call still receives whatever keys were
        // put before the failure.
        try {
            jsonObject.put("channel", info.getmChannel().getModel().getChannelNO());
            // Any stream type other than SubStream, including MobileStream, is sent as "main
            // stream".
            jsonObject.put("stream type", info.getmStreamType() == RSDefine.StreamType.SubStream ? "sub stream" : "main stream");
            jsonObject.put("record type", info.getRecordType());
            jsonObject.put("begin time", info.getmBeginTime());
            jsonObject.put("end time", info.getmEndTime());
            // Thumbnails are requested as jpeg files in the app's temporary directory.
            jsonObject.put("file directory", AppUtils.TEMP_DIR);
            jsonObject.put("picture type", "jpeg");
            jsonObject.put("reverse callback", reverse);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a positive handle gives rs_success. Otherwise rs_fail is returned and sessionId
        // keeps the non-positive value.
        sessionId = JniHandler.rs_start_playback_thumbnails(info.getmChannel().getmDevice().getmConnection().getDevice_id(), jsonObject.toString(), obj);
        if (sessionId > 0) {
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * 停止远程回放获取缩略图
     */
    public RSErrorCode stopPlayBackThumbnails() {
        long res = -1;
        // The native stop is called only for a live handle, and the handle is then reset. A second
        // call therefore leaves res at -1 and returns rs_fail.
        if (sessionId > 0) {
            res = JniHandler.rs_stop_playback_thumbnails(sessionId);
            sessionId = -1;
        }
        if (res > 0) {
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * 本地回放获取缩略图
     */
    public RSErrorCode startLocalPlayBackThumbnails(String name, Object obj) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file name", name);
            jsonObject.put("picture type", "jpeg");
            // Local thumbnails use a fixed 100 by 100 size.
            jsonObject.put("width", 100);
            jsonObject.put("height", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sessionId = JniHandler.rs_start_local_playback_thumbnails(jsonObject.toString(), obj);

        if (sessionId > 0) {
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * 停止本地回放获取缩略图
     */
    public RSErrorCode stopLocalPlaybackThumbnails() {
        // This stop has no positive-handle guard and no reset. It passes whatever sessionId holds,
        // and any result of 0 or more counts as success.
        int ret = JniHandler.rs_stop_local_playback_thumbnails(sessionId);
        if (ret >= 0) return RSErrorCode.rs_success;
        else return RSErrorCode.rs_fail;
    }

    /**
     * 传递本地回放的时间戳
     */
    public RSErrorCode inputLocalPlaybackTime(long timestamp) {
        // Feeds a playback timestamp to the current local session. A result of 0 or more is
        // success, a looser test than the positive-handle check used when starting.
        int ret = JniHandler.rs_input_local_playback_time(sessionId, timestamp);

        if(ret >= 0) return RSErrorCode.rs_success;
        else return RSErrorCode.rs_fail;
    }
}
