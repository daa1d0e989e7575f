package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    public interface PtzCommandCallback {
        void onSuccess();

        void onFail();
    }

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
            return "";
        }
    }

    /**
     * A preset command: operation "set", "call" or "clear" on preset point.
     */
    public String ptzPreset(String operation, int point) {
        try {
            return new JSONObject().put("operation", "preset " + operation).put("point", point).toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    /**
     * Defines the cruise through the given preset points.
     */
    public String ptzSetCruise(Integer[] points, int speed) {
        try {
            JSONArray array = new JSONArray();
            for (Integer point : points) {
                array.put(point);
            }
            return new JSONObject().put("operation", "set cruise").put("points", array).put("speed", speed).toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    /**
     * Starts the cruise defined last.
     */
    public String ptzCallParamCruise() {
        try {
            return new JSONObject().put("operation", "call cruise").toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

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
    }
}
