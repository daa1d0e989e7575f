/*
 * Drives one pairing attempt. onPairClick sends a remote request with message id 422 carrying the
 * channel number, then starts a 30-second countdown through TimerUtils; each tick posts a
 * SHOW_DIALOG event with the remaining time. The device's reply arrives in remoteTestCallback and
 * is passed to a Handler, which parses its ErrorCode and calls stopPair; the countdown ending
 * calls stopPair(-1) instead. stopPair cancels the timer and reports success as a COMPLETE event
 * or failure as a HIDE_DIALOG event to PairActivity.
 */
package com.dallatia.camviewplus.live.pair;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RemoteTests;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PairViewModel implements TimerUtils.CountDownListener, RemoteTestCallback {
    private RSChannel rsChannel;
    private RSDevice rsDevice;
    private final int countdownSeconds = 30;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the view model; PairActivity creates it in onCreate, on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // The cast relies on remoteTestCallback always putting the reply String in obj.
            String data = (String) msg.obj;
            // 422: reply to the pairing request
            if (what == 422) {
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ErrorCode");
                    stopPair(ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply or a missing ErrorCode is reported as -2, which
                    // stopPair treats as an ordinary failure.
                    stopPair(-2);
                }
            }
        }
    };

    public PairViewModel() {
    }

    private void pair() throws JSONException {
        // With no channel or no channel model, neither the request nor the countdown starts, so
        // the screen simply stays as it is.
        if (!(rsChannel == null || rsChannel.getModel() == null)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());
            // The same 422 id is matched in the handler to recognise the reply.
            RemoteTests.remoteTest(rsDevice.getmConnection().getDevice_id(), 422, jsonObject.toString(), this);
            startCountDown();
        }
    }

    /**
     * A null payload selects the two-argument constructor, leaving the event's data null; the view
     * model always sets itself as the event's object.
     */
    private void sendEvent(int type, Object object) {
        PairEvent event = null;
        if (object != null) {
            event = new PairEvent(type, this, object);
        } else {
            event = new PairEvent(type, this);
        }
        EventBus.getDefault().post(event);
    }

    private void startCountDown() {
        TimerUtils.countdownTimer(30, this);
    }

    /**
     * Worked cases: ErrorCode 0 shows the success toast and posts COMPLETE, so the activity hides
     * the dialog and finishes; ErrorCode 5 shows the failure toast and posts HIDE_DIALOG; -1,
     * passed by onComplete, shows "time out" and also hides the dialog.
     */
    private void stopPair(int errorCode) {
        //stop the timer
        TimerUtils.cancel();
        if (errorCode == 0) {
            ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
            sendEvent(PairEvent.TYPE_COMPLETE, null);
        } else if (errorCode != -1) {
            ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_FAILED);
            sendEvent(PairEvent.TYPE_HIDE_DIALOG, null);
        } else if (errorCode == -1) {
            ToastUtils.showShort("time out");
            sendEvent(PairEvent.TYPE_HIDE_DIALOG, null);
        }
    }

    @Override
    public void doNext(long i) {
        // Each tick value i is shown as "<i>s" in the activity's progress dialog.
        sendEvent(PairEvent.TYPE_SHOW_DIALOG, i + "s");
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    @Override
    public void onComplete() {
        stopPair(-1);
    }

    public void onPairClick() {
        try {
            pair();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remoteTestCallback(int msgId, String data) {
        // The SDK may call back on another thread; sending the reply through the handler moves
        // parsing and event posting onto the handler's looper thread.
        Message message = handler.obtainMessage();
        message.what = msgId;
        message.obj = data;
        handler.sendMessage(message);
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }
}
