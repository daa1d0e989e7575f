/*
 * Drives one live preview session per instance through the native layer. startPlay first checks
 * the channel's device connection, then sends JSON options and keeps the returned handle. Every
 * later method checks sessionId > 0 and returns rs_fail without touching native code when no
 * session is held. Those methods handle sound, stream switching, fisheye, capture and recording,
 * and their native int results are mapped through RSErrorCode.valueOf. stopPlay hands the native
 * stop to an RxJava io thread and clears the handle right away.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时预览
 */
public class PreviewPlayer implements CaptureRecorder, PlaybackControl {

    /**
     * Stays -1 until startPlay receives a positive handle, and is reset by stopPlay.
     */
    private long sessionId = -1;

    public long getSessionid() {
        return sessionId;
    }

    public RSErrorCode startPlay(final RSChannel channel, final StreamType streamType, final PreviewCallback previewCallback, boolean disableHardwareDecode) {
        // Every link from channel to connection is checked, so a null anywhere returns rs_fail
        // before any JSON is built.
        if (channel == null || channel.getmDevice() == null || channel.getmDevice().getmConnection() == null)
            return RSErrorCode.rs_fail;
        long deviceId = channel.getmDevice().getmConnection().getDevice_id();
        // A device id of -1 means the connection has no usable id.
        if (deviceId == -1)
            return RSErrorCode.rs_fail;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("channel", channel.getModel().getChannelNO());
            jsonObject.put("auto connect", true);
            jsonObject.put("disable hardware decode", disableHardwareDecode);
            // A null or other stream type adds no "stream type" key here. changeStreamType
            // differs: it falls back to "sub stream".
            if (streamType == StreamType.MainStream) {
                jsonObject.put("stream type", "main stream");
            } else if (streamType == StreamType.SubStream) {
                jsonObject.put("stream type", "sub stream");
            } else if (streamType == StreamType.MobileStream) {
                jsonObject.put("stream type", "mobile stream");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The observable is set before the native call, so it shows the requested type even if the
        // start fails.
        channel.streamTypeObservable.set(streamType);
        // This local shadows the field, which is updated only on success. A failed start therefore
        // leaves any earlier handle in place.
        long sessionId=JniHandler.rs_start_preview(deviceId, jsonObject.toString(),previewCallback);

        if (sessionId > 0) {
            this.sessionId = sessionId;
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode stopPlay() {
        if (sessionId > 0) {
            // The handle is copied to a final local so the callback stops this session even after
            // the field is reset below.
            final long sessionId = this.sessionId;
            // The native stop runs on the io scheduler and its result is not awaited. rs_success
            // is returned as soon as the work is scheduled.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) {
                    JniHandler.rs_stop_preview(sessionId);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe();
            // The reset happens immediately, possibly before the native stop has run, so later
            // calls see no session at once.
            this.sessionId = -1;
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode closeSound() {
        if (sessionId > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_close_sound(sessionId));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode openSound() {
        if (sessionId > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_open_sound(sessionId));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * A JSONException is thrown to the caller instead of being caught, unlike in startPlay.
     */
    public RSErrorCode changeStreamType(RSChannel channel, StreamType streamType) throws JSONException {
        if (sessionId > 0) {
            JSONObject jsonObject = new JSONObject();
            if (streamType == StreamType.MainStream) {
                jsonObject.put("stream type", "main stream");
            } else if (streamType == StreamType.SubStream) {
                jsonObject.put("stream type", "sub stream");
            } else if (streamType == StreamType.MobileStream) {
                jsonObject.put("stream type", "mobile stream");
            } else {
                jsonObject.put("stream type", "sub stream");
            }

            // The observable is updated before the switch is known to succeed.
            channel.streamTypeObservable.set(streamType);

            return RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(sessionId, jsonObject.toString()));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode setFishEyeMode(int fisheye_mode) {
        if (sessionId > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_set_fishsye_mode(sessionId, fisheye_mode));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    public RSErrorCode fisheyePtzControl(String param) {
        if (sessionId > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_fisheye_ptz_control(sessionId, param));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSErrorCode capture(String fileName) throws JSONException {
        if (sessionId > 0) {
            JSONObject jsonObject = new JSONObject();
            // The target file name is sent under the "picture name" key.
            jsonObject.put("picture name", fileName);
            return RSErrorCode.valueOf(JniHandler.rs_capture_picture(sessionId, jsonObject.toString()));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSErrorCode startRecord(String videoFileName, String pictureFolder) throws JSONException {
        if (sessionId > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file name", videoFileName);
            // The picture folder path is sent under the "picture name" key, next to the video file
            // name.
            jsonObject.put("picture name", pictureFolder);
            return RSErrorCode.valueOf(JniHandler.rs_start_record(sessionId, jsonObject.toString()));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    @Override
    public RSErrorCode stopRecord() {
        if (sessionId > 0) {
            return RSErrorCode.valueOf(JniHandler.rs_stop_record(sessionId));
        } else {
            return RSErrorCode.rs_fail;
        }
    }

}
