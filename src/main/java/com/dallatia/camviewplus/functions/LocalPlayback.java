/*
 * Plays a recorded file stored on the phone through the native player and exposes controls over
 * that one playback. startPlay stores the native session id only when it is positive. Every other
 * call checks for a positive id; without one it returns rs_fail, an empty string or 0 and does not
 * touch the native layer. stopPlay resets the id to -1, which turns all later controls into no-ops
 * until the next startPlay.
 */
package com.dallatia.camviewplus.functions;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * playback
 */
public class LocalPlayback {

    private long session_id = -1;

    public long getSessionid() {
        return session_id;
    }


    public RSErrorCode startPlay(String fileName, PlaylocalCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file name", fileName);
            // The hardware-decode preference is read on every start and defaults to false when
            // unset, so "disable hardware decode" is false unless the setting says otherwise.
            jsonObject.put("disable hardware decode", PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false));
        } catch (JSONException e) {
            // If a put fails, the object built so far is still sent to the native player.
            e.printStackTrace();
        }

        long ret = JniHandler.rs_start_local_playback(jsonObject.toString(), callback);
        LogUtils.e("RSLocalPlayback", "rs_start_local_playback" + ret);
        if (ret > 0) {
            session_id = ret;
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode stopPlay() {
        LogUtils.e("RSLocalPlayback", "rs_stop_playback session_id" + session_id);
        if (session_id > 0) {
            int ret = JniHandler.rs_stop_playback(session_id);
            LogUtils.e("RSLocalPlayback", "rs_stop_playback ret" + ret);
            // The id is cleared whatever the native stop returns, so a failed stop still ends this
            // wrapper's session.
            session_id = -1;
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }


    public RSErrorCode switchPlayMode(String operate_type) {
        if (session_id > 0) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("operation type", operate_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return RSErrorCode.valueOf(JniHandler.rs_set_play_mode(session_id, jsonObject.toString()));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 设置回放视频截屏参数
     */

    public RSErrorCode capture(String pictureName) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("picture name", pictureName);
            return RSErrorCode.valueOf(JniHandler.rs_capture_picture(session_id, jsonObject.toString()));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 设置拖拽事件
     */
    public RSErrorCode dragSeekByTime(String time) {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_seek_by_time(session_id, time));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 回放文件打开本地音
     */
    public RSErrorCode openSound() {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_open_sound(session_id));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 回放文件关闭本地音
     */
    public RSErrorCode closeSound() {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_close_sound(session_id));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 获取当前播放时间
     */
    public String getCurrentTime() {
        if (session_id > 0) {
            String timeStr = JniHandler.rs_get_current_time(session_id);
            // Two empty results are kept apart. A fixed message is returned when the native call
            // gives null, and an empty string is returned when no playback is open.
            return timeStr == null ? "can not get current time" : timeStr;
        }
        return "";
    }

    public long getCurrentTimeMillisecond() {
        if (session_id > 0) {
            return JniHandler.rs_get_current_time_millisecond(session_id);
        }
        return 0;
    }


    /**
     * 获取文件时间
     */
    public String getFileTime(String fileName) {
        // The time is looked up by file name alone; the open session only decides whether the
        // lookup runs at all.
        if (session_id > 0) {
            String result = JniHandler.rs_get_file_time(fileName);
            return result;
        }
        return "";
    }
}
