package com.dallatia.camviewplus.utils;

<<<<<<< HEAD
import com.dallatia.camviewplus.functions.RSRemoteSetting;
=======
import com.dallatia.camviewplus.functions.CommandSender;
>>>>>>> main
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

<<<<<<< HEAD
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the pan/tilt/zoom commands of the PTZ panel and sends them to the channel set with
 * setRSChannel. A command is a JSON object; sending adds the channel number and goes to the
 * device off the main thread.
 */
public class PtzControlUtil {

    private static final String TAG = "PtzControlUtil";

=======
/**
 * Builds the PTZ commands of the PTZ panel for one channel and sends them to its device as a
 * simple command: message MSG_PTZ_CONTROL, type 1 for lens (zoom, focus) commands and 0 for the
 * others, parameter the command's JSON.
 */
public class PtzControlUtil {
    public static final int MSG_PTZ_CONTROL = 400;
    private static final String TAG = "PtzControlUtil";

    private RSChannel mRSChannel;

>>>>>>> main
    public interface PtzCommandCallback {
        void onSuccess();

        void onFail();
    }

<<<<<<< HEAD
    private RSChannel mRSChannel;

    public void setRSChannel(RSChannel rsChannel) {
        mRSChannel = rsChannel;
    }

    /**
     * A move, lens or scan command: operation such as "up left", "zoom in" or "auto scan",
     * action "start" or "stop".
     */
    public String ptzNormal(String operation, int speed, String action) {
        try {
            return new JSONObject().put("operation", operation).put("speed", speed).put("action", action).toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
=======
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
>>>>>>> main
            return "";
        }
    }

    /**
<<<<<<< HEAD
     * A preset command: operation "set", "call" or "clear" on preset point.
     */
    public String ptzPreset(String operation, int point) {
        try {
            return new JSONObject().put("operation", "preset " + operation).put("point", point).toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
=======
     * @param operation "set", "call" or "clear"
     */
    public String ptzPreset(String operation, int point) {
        try {
            return command("preset " + operation).put("preset", point).toString();
        } catch (JSONException e) {
>>>>>>> main
            return "";
        }
    }

<<<<<<< HEAD
    /**
     * Defines the cruise through the given preset points.
     */
=======
>>>>>>> main
    public String ptzSetCruise(Integer[] points, int speed) {
        try {
            JSONArray array = new JSONArray();
            for (Integer point : points) {
                array.put(point);
            }
<<<<<<< HEAD
            return new JSONObject().put("operation", "set cruise").put("points", array).put("speed", speed).toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
=======
            return command("set cruise").put("presets", array).put("speed", speed).toString();
        } catch (JSONException e) {
>>>>>>> main
            return "";
        }
    }

<<<<<<< HEAD
    /**
     * Starts the cruise defined last.
     */
    public String ptzCallParamCruise() {
        try {
            return new JSONObject().put("operation", "call cruise").toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
=======
    public String ptzCallParamCruise() {
        try {
            return command("call cruise").toString();
        } catch (JSONException e) {
>>>>>>> main
            return "";
        }
    }

<<<<<<< HEAD
    public void handlePtzControl(String command) {
        handlePtzControl(command, false, null);
    }

    /**
     * @param isLensControl true for zoom and focus, which the device drives through the lens
     */
    public void handlePtzControl(String command, boolean isLensControl) {
        handlePtzControl(command, isLensControl, null);
    }

    public void handlePtzControl(String command, PtzCommandCallback callback) {
        handlePtzControl(command, false, callback);
    }

    private void handlePtzControl(final String command, final boolean isLensControl, final PtzCommandCallback callback) {
        final RSChannel channel = mRSChannel;
        if (channel == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws JSONException {
                JSONObject data = new JSONObject(command);
                data.put("chn", channel.getModel().getChannelNO());
                data.put("LensControl", isLensControl ? 1 : 0);
                JSONObject message = new JSONObject().put("msgType", "setPtzControl").put("data", data);
                emitter.onNext(RSRemoteSetting.setParameter(channel.getmDevice(), 429, 2000, message.toString()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                    @Override
                    public void accept(RSDefine.RSErrorCode result) {
                        if (callback == null) {
                            return;
                        }
                        if (result == RSDefine.RSErrorCode.rs_success) {
                            callback.onSuccess();
                        } else {
                            callback.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(TAG, throwable.toString());
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
=======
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
>>>>>>> main
    }
}
