/*
 * Checks for and runs a firmware upgrade over FTP on one device, and reports back through an
 * FtpUpgradeListener. checkDeviceFtpNewVersion sends remote test 626 with this object as the
 * callback, and the answer arrives in remoteTestCallback as a status. upgradeFtp first attaches
 * propertyListener to the device's mMsgFtpUpgradeAlarm field and then sends command 320. Each
 * later change of that field is parsed in processFTPProgressCallback into a status and a progress
 * value, and the listener detaches itself once the status is 0.
 */
package com.dallatia.camviewplus.functions;

import android.databinding.Observable;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class FtpUpgrade implements RemoteTestCallback {
    private static final String TAG = "j";

    public FtpUpgradeListener callback;
    private RSDevice device;

    Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts only when the changed observable is this device's upgrade field, matched by
            // identity.
            if (device.mMsgFtpUpgradeAlarm == sender) {
                processFTPProgressCallback(device.mMsgFtpUpgradeAlarm.get());
            }
        }
    };

    public FtpUpgrade(RSDevice device, FtpUpgradeListener listener) {
        this.device = device;
        callback = listener;
    }

    public RSErrorCode checkDeviceFtpNewVersion() {

        // bit 24 of PageControl2 marks FTP upgrade support
        if (device == null || !device.isConnected.get() || device.getmLoginRsp() == null
            || ((device.getmLoginRsp().optLong("PageControl2") >> 24) & 1) == 0) {
            // For example, a PageControl2 of 0x01000000 shifts to 1 and passes this check. A
            // missing PageControl2 reads as 0 through optLong and fails here.
            return RSErrorCode.rs_fail;
        }

        int ret = RemoteTests.remoteTest(device.getmConnection().getDevice_id(), 626, "{}", this);
        LogUtils.e(TAG, "native return ret==>>>" + ret);
        if (RSErrorCode.rs_success == RSErrorCode.valueOf(ret)) {
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    public void processFTPProgressCallback(String callbackStr) {

        try {
            JSONObject jsonObject = new JSONObject(callbackStr);
            // optInt yields 0 for a missing key, so a message without "status" is treated as
            // status 0 and also removes the listener.
            int uProgress = jsonObject.optInt("pos");
            int uStatus = jsonObject.optInt("status");

            LogUtils.e(TAG, "ftp grade status==>>>" + uStatus + "progress==>>>" + uProgress);
            if (uStatus == 0) {
                device.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(propertyListener);
            }
            if (callback != null) {
                callback.ftpProgressCallback(uStatus, uProgress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void remoteTestCallback(int id, String remoteTestCallback) {

        if (id == 626) {
            try {
                JSONObject jsonObject = new JSONObject(remoteTestCallback);
                int status = jsonObject.getInt("status");
                if (callback != null) {
                    callback.ftpStatusCallback(status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void upgradeFtp() {
        if (device == null || !device.isConnected.get()) {
            return;
        }

        // The listener is attached before the command goes out so that no progress update sent in
        // reply is missed.
        device.mMsgFtpUpgradeAlarm.addOnPropertyChangedCallback(propertyListener);

        CommandSender.sendSimpleCommand(device.getmConnection().getDevice_id(), 320, 0, "");
    }


    /**
     * Both methods have empty bodies, so a subclass overrides only the callbacks it needs.
     */
    public abstract static class FtpUpgradeListener {

        public void ftpStatusCallback(int status) {
        }

        public void ftpProgressCallback(int statusProgress, int progress) {
        }
    }
}
