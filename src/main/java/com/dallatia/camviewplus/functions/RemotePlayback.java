/*
 * Plays recordings stored on a device channel for a time range and controls that playback through
 * the native session id it keeps. startPlay stores the two callbacks and the sync flag, builds the
 * request JSON and registers this object as the native callback. Data the native side delivers
 * through setParam(String) is posted to the handler and forwarded to the PlaybackCallback. With
 * sync play on, the session is also added to the SyncPlayback singleton. Stop, seek and current
 * time then go through that singleton, and setPlayMode does nothing.
 */
package com.dallatia.camviewplus.functions;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.playback.PlaybackCallbackListener;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/* *
 *playback
 */
public class RemotePlayback implements PlaybackControl, JniCallback {

    /**
     * This is positive only while a session is open, and -1 before startPlay and after a stop done
     * here.
     */
    private long session_id = -1;

    private boolean syncPlay = false;
    private PlaybackCallback playbackCallback = null;
    private PlaybackCallbackListener syncListener = null;

    public long getSessionid() {
        return session_id;
    }

    /**
     * Forwards a sync status string to the listener given to startPlay, and ignores it when no
     * listener was given.
     */
    public void onSyncPlayStatusChanged(String statusChanged) {
        if (syncListener == null) {
            return;
        }
        syncListener.onSyncPlayStatusChanged(statusChanged);
    }

    /**
     * Created with no Looper argument, the handler runs posted work on the thread that built this
     * object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    @Override
    public void setParam(String param) {
        // The null check runs inside the posted task, so a callback cleared by stopPlay in the
        // meantime drops the late message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackCallback == null) {
                    return;
                }
                playbackCallback.playback_callback(param);
            }
        });
    }

    @Override
    public void setParam(int type, String param) {

    }

    @Override
    public void setParam(byte[] data) {

    }

    public RSErrorCode startPlay(RSChannel channel, String startTime, String stopTime, StreamType streamType, int
            recordType, boolean syncPlay, PlaybackCallback queryCallback,
                                 PlaybackCallbackListener listener) {

        // The callbacks and sync flag are stored before the device check, so they stay set even
        // when that check fails.
        syncListener = listener;
        playbackCallback = queryCallback;
        this.syncPlay = syncPlay;

        long device_id = channel.getmDevice().getmConnection().getDevice_id();
        if (device_id == -1) {
            return RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();
        String stream_type_string = "main stream";
        if (streamType == RSDefine.StreamType.SubStream) {
            stream_type_string = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            stream_type_string = "mobile stream";
        }

        try {
            jsonObject.put("channel", channel.getModel().getChannelNO());
            jsonObject.put("stream type", stream_type_string);
            jsonObject.put("record type", RecordTypes.checkRecordType(recordType, (channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC)));
            jsonObject.put("begin time", startTime);
            jsonObject.put("end time", stopTime);
            jsonObject.put("sync play", syncPlay);
            // The request fixes a cache of 10 decoded frames and reads the hardware-decode
            // preference, default false, on each start.
            jsonObject.put("cached decoded frame", 10);

            jsonObject.put("disable hardware decode", PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.e("RSPlayback", "**************startPlay info: " + jsonObject.toString());
        long ret = JniHandler.rs_start_remote_playback(device_id, jsonObject.toString(), this);
        LogUtils.e("RSPlayback", "**************startPlay ret: " + ret);
        if (ret > 0) {
            session_id = ret;
            // Only a session that actually opened is registered for sync play, keyed by its id.
            if (syncPlay) {
                SyncPlayback.getInstance().syncPlayAddSession(this, session_id);
            }

            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;

    }

    public RSErrorCode stopPlay() {
        LogUtils.e("RSPlayback", "**************stopPlay");

        // Clearing the callback first stops the handler from forwarding data still queued from the
        // native side.
        playbackCallback = null;
        if (syncPlay) {
            // In sync mode the session is handed to syncPlayDelSession, and its result is returned
            // without realyStop running here.
            return SyncPlayback.getInstance().syncPlayDelSession(session_id);
        }

        return realyStop();
    }

    private RSErrorCode realyStop() {
        // The id is copied to a final local because the field is set to -1 right after
        // subscribing, which can happen before the background task runs.
        final long sessionId = session_id;
        if (session_id > 0) {
            // The native stop runs on a Schedulers.io() thread, so the caller does not wait for it.
            Observable.create( new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) {
                    LogUtils.e("RSPlayback", "**************realyStop: " + sessionId);
                    JniHandler.rs_stop_playback(sessionId);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe();

            session_id = -1;
            // rs_success here only means the stop was scheduled; the native result is neither
            // waited for nor returned.
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode setPlayMode(String operate_type) {
        // With sync play on, mode changes are reported as accepted without being sent to the
        // native layer.
        if (syncPlay) {
            return RSErrorCode.rs_success;
        }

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
     * 设置回放视频抓拍参数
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
     * 设置码流类型
     */
    public RSErrorCode changeStreamType(StreamType streamType) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            // Only SubStream maps to "sub stream"; every other value, MobileStream included, is
            // sent as "main stream".
            jsonObject.put("stream type", streamType == RSDefine.StreamType.SubStream ? "sub stream" : "main stream");
            return RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(session_id, jsonObject.toString()));
        }
        return RSErrorCode.rs_fail;
    }


    /**
     * 设置拖拽事件
     */
    public RSErrorCode dragSeekByTime(String time) {
        if (syncPlay) {
            // In sync mode the seek is passed to SyncPlayback instead of being sent for this
            // session alone.
            return SyncPlayback.getInstance().dragSeekByTime(time);
        }

        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_seek_by_time(session_id, time));
        }
        return RSErrorCode.rs_fail;
    }


    /**
     * 回放打开本地音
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
        if (syncPlay) {
            // With sync play off and no open session this returns null, where LocalPlayback
            // returns an empty string, so callers must handle null.
            return SyncPlayback.getInstance().getCurrentPlayTime();
        }

        if (session_id > 0) {
            String timeStr = JniHandler.rs_get_current_time(session_id);
            return null == timeStr ? null : timeStr;
        }

        return null;
    }

    public long getCurrentTimeMillisecond() {
        if (session_id > 0) {
            return JniHandler.rs_get_current_time_millisecond(session_id);
        }
        return 0;
    }

    @Override
    public RSErrorCode startRecord(String file_name, String pictureName) throws JSONException {
        // Recording is tied to the open playback session, and the JSON carries both the video file
        // name and the picture name.
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file name", file_name);
            jsonObject.put("picture name", pictureName);
            return RSErrorCode.valueOf(JniHandler.rs_start_record(session_id, jsonObject.toString()));
        }
        return RSErrorCode.rs_fail;
    }

    @Override
    public RSErrorCode stopRecord() {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_stop_record(session_id));
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * The fisheye mode and PTZ commands go to the native layer unchanged and, like the other
     * controls, only while a session is open.
     */
    public RSErrorCode setFishEyeMode(int mode) {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_set_fishsye_mode(session_id, mode));
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode fisheyePtzControl(String cmd) {
        if (session_id > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_fisheye_ptz_control(session_id, cmd));
        }
        return RSErrorCode.rs_fail;
    }
}
