/*
 * Registers or unregisters this phone for Baidu push on one connected device by passing a JSON
 * header and parameter object to the native layer through JniHandler.rs_set_param. The push flag
 * (1 adds, 0 removes) is written into the parameters and handed back unchanged to the optional
 * PushOperationCallback. The token and the two keys are read once, in the constructor, from
 * preferences and manifest metadata, so an instance keeps those values for its whole life. The
 * outcome is reported synchronously, on the calling thread.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.content.Context;

import com.dallatia.camviewplus.functions.PushOperationCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushUtil {

    private final Context mContext;
    private final PushOperationCallback mPushInterface;
    private final String bd_api_key;
    private final String bd_secret_key;
    private final String baiduToken;

    public BaiduPushUtil(Context context, PushOperationCallback pushInterface) {
        mContext = context;
        mPushInterface = pushInterface;
        // An unset token defaults to empty, and requests then carry an empty token.
        baiduToken = PreferenceUtils.getString(mContext, "baiduToken", "").trim();
        bd_api_key = MetaDataUtils.getMetaValue(mContext, "BD_API_KEY").trim();
        bd_secret_key = MetaDataUtils.getMetaValue(mContext, "BD_SECRET_KEY").trim();
    }

    /**
     * Add the current device to push list
     */
    public void addPushDevice(RSDevice rsDevice) {
        BaiDuPush pister = new BaiDuPush(rsDevice);
        // Flag 1 is sent as "push flag" and returned in the callback, so the caller can tell an
        // add from a remove.
        pister.processBDPush(1);
    }

    /**
     * Remove the current device to push list
     */
    public void removePushDevice(RSDevice rsDevice) {
        BaiDuPush pister = new BaiDuPush(rsDevice);
        // Flag 0 marks a remove; the request itself has the same shape as an add.
        pister.processBDPush(0);
    }

    /**
     * A new instance is made for each request and holds only the target device; token, keys and
     * callback come from the outer object.
     */
    private class BaiDuPush {
        private final RSDevice mRsDevice;

        public BaiDuPush(RSDevice rsDevice) {
            mRsDevice = rsDevice;
        }

        public void processBDPush(int pushFla) {

            // A null or disconnected device fails at once, without a native call, so
            // operationFailed may receive a null device.
            if (mRsDevice == null || !mRsDevice.isConnected.get()) {
                if (mPushInterface != null) {
                    mPushInterface.operationFailed(mRsDevice, pushFla);
                }
                return;
            }
            try {
                JSONObject header = new JSONObject();
                header.put("message", 596);
                header.put("type", 2000);

                JSONObject params = new JSONObject();

                params.put("msg type", 0);
                params.put("device type", 3);
                params.put("push flag", pushFla);
                params.put("push type", 0);
                params.put("status", 0);

                // The same token fills both the device-token and channel-id entries.
                params.put("device token", baiduToken);
                params.put("channel id", baiduToken);
                params.put("api key", bd_api_key);
                params.put("secret key", bd_secret_key);

                params.put("deviece name", mRsDevice.deviceNameObservable.get().trim());
                params.put("phone name", "");
                params.put("phone type", "");

                params.put("time out", 0);

                // A native return of 0 counts as success, and any other value as failure.
                int ret = JniHandler.rs_set_param(mRsDevice.getmConnection().getDevice_id(), header.toString(), params.toString());

                if (mPushInterface != null) {
                    if (ret == 0) {
                        mPushInterface.operationSucceed(mRsDevice, pushFla);
                    } else {
                        mPushInterface.operationFailed(mRsDevice, pushFla);
                    }
                }
            } catch (JSONException e) {
                // A JSON build error is reported as a failure with the same flag, so the caller
                // always gets one result.
                e.printStackTrace();
                if (mPushInterface != null) {
                    mPushInterface.operationFailed(mRsDevice, pushFla);
                }
            }
        }
    }
}
