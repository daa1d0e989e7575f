/*
 * Backs one device's row in the notification settings screen. pushEnabled holds the switch state:
 * it is read from the model's pushOn flag or from the device's login response, depending on push
 * type, and is re-read whenever the device's isConnected value changes. A switch change is acted
 * on only after onSwitchTouch has marked it as coming from the user. onSwitchChange then checks
 * that the push type's token is available and either starts PushRegisterIntentService with the
 * request or posts a ShowToast event on RxBus instead. alarmTypeSetting opens the subscription
 * screen that matches the push type.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePushViewModel {

    private static final String TAG = "a";
    public RSDevice device;
    /**
     * Bound to the row's switch; it stays false while device is null, and keeps its previous value
     * when the login response is missing.
     */
    public ObservableField<Boolean> pushEnabled = new ObservableField<>(false);

    // Set by a touch on the switch, so that only user changes trigger a push registration
    private Boolean switchTouched = false;

    /**
     * State is read before the callback is registered, so the row shows a value at once and is
     * then refreshed on every later connection change.
     */
    public DevicePushViewModel(RSDevice device) {

        this.device = device;
        updateObserFiled();
        OnPropertyChangedCallback();
    }

    private void OnPropertyChangedCallback() {
        if (device != null) {
            device.isConnected.addOnPropertyChangedCallback(propertyChangedCallback);
        }
    }

    /**
     * Fires on any change of isConnected, in either direction; the property id i is ignored.
     */
    Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateObserFiled();
        }
    };

    private void updateObserFiled() {
        // A programmatic update must not be taken for a user change on the switch
        switchTouched = false;
        if (device != null) {
            DeviceModel deviceModel = device.getModel();
            // For DallaTia push, the state comes from the stored pushOn flag. Other push types
            // read it from the device's login response.
            if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) { // RaySharp推送
                pushEnabled.set(deviceModel.getPushOn() ==1 ?true : false);
            } else {
                JSONObject loginRsp = device.getmLoginRsp();
                if (loginRsp == null) {
                    return;
                }
                try {
                    // bit 10 of ControlBit2 holds the device's push state
                    long controlBit2 = loginRsp.getLong("ControlBit2");
                    // Example: a ControlBit2 of 1024 gives (1024 >> 10) & 1 = 1, so push is
                    // enabled; 1023 gives 0, so it is disabled.
                    boolean enable = ((controlBit2 >> 10) & 0x01L) != 1L ? false : true;
                    pushEnabled.set(enable);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A login response without a numeric ControlBit2 shows the switch as off.
                    pushEnabled.set(false);
                }
            }
        }
    }

    /**
     * Does nothing when the device is absent or not connected. The target screen is chosen by push
     * type, NotificationSubscriptionActivity for DallaTiaPush and PushSubscriptionActivity for
     * every other type, and receives the model's primary key under the extra primaryKey.
     */
    public void alarmTypeSetting(View view) {
        if (device != null && device.isConnected.get()) {
            DeviceModel deviceModel = device.getModel();
            if (deviceModel == null) {
                return;
            }
            Long devicePrimaryKey = deviceModel.getPrimaryKey();
            Intent intent = new Intent();
            if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                intent.setClass(view.getContext(), NotificationSubscriptionActivity.class);
            } else {
                intent.setClass(view.getContext(), PushSubscriptionActivity.class);
            }
            intent.putExtra("primaryKey", devicePrimaryKey);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Called for every checked change, including ones caused by pushEnabled being set from code;
     * the flag check drops those. Clearing the flag before any early return means one touch yields
     * at most one registration attempt.
     */
    public void onSwitchChange(CompoundButton v ,boolean isChecked) {
        if (!switchTouched) {
            return;
        }
        switchTouched = false;

        Bundle bundle = new Bundle();
        DeviceModel deviceModel = device.getModel();
        if (deviceModel == null) {
            return;
        }
        int pushType = deviceModel.getPushType();
        Log.e(TAG, "pushType: "+pushType );
        if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) { //如果是RS聚合云推送注册
            String dallaTiaToken = FirebaseInstanceId.getInstance().getToken();
            // DallaTia push needs both product support and a Firebase token. Otherwise a toast is
            // shown and no service is started.
            if (!ProductFactory.product.isSupportRSPush() || TextUtils.isEmpty(dallaTiaToken)) {

                String msg = v.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_RS_INIT_ERROR);
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast, msg));
                return;
            }
            bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
        } else if (deviceModel.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) { //如果是百度推送注册
            // BaiDuPush checks the token stored in preferences under baiduToken, and a value of
            // only spaces counts as missing after trim. The request itself still carries the
            // model's pushID.
            String pushId = PreferenceUtils.getString(v.getContext(), "baiduToken", "").trim();
            if (TextUtils.isEmpty(pushId)) {
                String msg = v.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_BAIDU_INIT_ERROR);
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast, msg));
                return;
            }
            bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
        } else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) { //GCM推送
            // GCMPush requires the model's own pushID to be non-empty.
            String pushId = deviceModel.getPushID();
            if (TextUtils.isEmpty(pushId)) {
                String msg = v.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_GCM_INIT_ERROR);
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast, msg));
                return;
            }
            bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
        } else if (deviceModel.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) { // 如果是iotc 推送
            // TutkPush needs only a Firebase token, with no product support check.
            String dallaTiaToken = FirebaseInstanceId.getInstance().getToken();
            if (TextUtils.isEmpty(dallaTiaToken)) {
                String msg = v.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_TUTK_INIT_ERROR);
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast, msg));
                return;
            }

            bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
        } else {

            // Any other push type is reported as unsupported and no service is started.
            String msg = v.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT);
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast, msg));
            return;
        }

        // Every accepted type sends the same extras under the ProcessDevicePush action: pushID
        // from the model, PrimaryKey, and open as 1 to enable or 0 to disable.
        bundle.putString("pushID", deviceModel.getPushID());
        bundle.putLong("PrimaryKey", deviceModel.getPrimaryKey());
        bundle.putInt("open", isChecked ? 1 : 0);
        Intent serviceIntent = new Intent(v.getContext(), PushRegisterIntentService.class);
        serviceIntent.putExtras(bundle);
        serviceIntent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
        v.getContext().startService(serviceIntent);
    }

    /**
     * Returning false leaves the touch unconsumed, so the switch still handles it and toggles,
     * which then reaches onSwitchChange with switchTouched already true.
     */
    public boolean onSwitchTouch(View v ,MotionEvent motionEvent) {
        switchTouched = true;
        return false;
    }
}
