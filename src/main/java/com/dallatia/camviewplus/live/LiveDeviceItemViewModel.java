/*
 * Backs one device row and forwards clicks, long clicks, check box taps and alarm switch changes
 * to OnChannelDeviceActionListener, together with the row position. It also reports each change of
 * the device's isConnected flag through deviceStatusChanged. The alarm switch works in two steps:
 * onSwitchTouch arms a flag and onSwitchChange consumes it. Only changes that follow a touch reach
 * the listener and the confirmation dialog.
 */
package com.dallatia.camviewplus.live;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.RSDevice;

public class LiveDeviceItemViewModel extends BaseObservable {

    private static final String TAG = "LiveDeviceItemViewModel";
    private RSDevice rsDevice;
    private OnChannelDeviceActionListener deviceItemInterface;
    /**
     * Sent with most callbacks; set it before setRsDevice, which reports status straight away
     * using the current value.
     */
    private int pos;
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };

    private void registerPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.addOnPropertyChangedCallback(mChannelStatusChangeCallback);

        }
    }

    /**
     * Only notifies the listener; the row keeps no state of its own from this.
     */
    private void setDeviceStatus() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceStatusChanged(rsDevice, pos);
        }

    }

    public int getPos() {
        return pos;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void onDevCheckClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.devCheckClick(rsDevice, pos);
        }
    }

    public void onDeviceClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemClick(rsDevice, pos);
        }
    }

    public boolean onDeviceLongClicked(View v) {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemLongClick(v, rsDevice);
        }
        return false;
    }

    /**
     * Set by a touch and cleared by the next switch change, so a checked state set from code, for
     * example while binding, is ignored.
     */
    private Boolean isTouched = false;

    /**
     * The dialog message follows the new state, so b true shows the open-alarm text. The dialog is
     * built non-cancelable and is shown even when no listener is set.
     */
    public void onSwitchChange(CompoundButton compoundButton, boolean b) {
        if (!isTouched) {
            return;
        } else {
            isTouched = false;
        }
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceAlarmSwitch(rsDevice, compoundButton, b);
        }
        new CustomDialog.MessageDialogBuilder(compoundButton.getContext(), 1)
                .setMessage(b ? R.string.LIVE_OPEN_ALARM_SWITCH : R.string.LIVE_CLOSE_ALARM_SWITCH)
                .setCancelable(false)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .show(5000L);
    }

    /**
     * Returns false so the switch still receives and handles the touch itself.
     */
    public boolean onSwitchTouch(View v, MotionEvent event) {
        isTouched = true;
        return false;
    }

    public void setDeviceItemInterface(OnChannelDeviceActionListener mActionListener) {
        deviceItemInterface = mActionListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * The same device returns early so the callback is not added twice. Otherwise the callback
     * moves to the new device and the listener hears its status once.
     */
    public void setRsDevice(RSDevice rsDevice) {
        if (rsDevice == this.rsDevice)
            return;
        unRegisterPropertyCallback();
        this.rsDevice = rsDevice;
        registerPropertyCallback();
        setDeviceStatus();
    }

    public void unRegisterPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }
}
