/*
 * Watches the bound RSDevice's isConnected observable and forwards each change to an
 * OnChannelDeviceActionListener, together with the row position pos. Clicks, long clicks and
 * check-box clicks on the row are forwarded the same way. setRsDevice moves the connection
 * callback from the old device to the new one, so a row given another device stops hearing the old
 * one.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.dallatia.camviewplus.live.OnChannelDeviceActionListener;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Row model for one device in the remote playback device list. It reports clicks and connection
 * changes to the listener together with pos.
 */
public class RemotePlayBackDeviceItemViewModel extends BaseObservable {

    private Context mContext;
    private RSDevice rsDevice;
    private OnChannelDeviceActionListener deviceItemInterface;
    private int pos;
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);

    /**
     * Kept in a field so the same callback object can be removed later; removal only matches the
     * instance that was added.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };

    public RemotePlayBackDeviceItemViewModel(Context context) {
        this.mContext = context;
    }

    private void registerPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    /**
     * Uses the current listener and pos, and setRsDevice reports at once. So
     * setDeviceItemInterface and setPos should come before setRsDevice, or that first report is
     * dropped or carries a stale position.
     */
    private void setDeviceStatus() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceStatusChanged(rsDevice, pos);
        }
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
        // Returns false, so under Android's OnLongClickListener contract the long click is left
        // unconsumed.
        return false;
    }

    public void setDeviceItemInterface(OnChannelDeviceActionListener listener) {
        deviceItemInterface = listener;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Same device is a no-op. Otherwise detach, swap, attach, then report status at once.
     */
    public void setRsDevice(RSDevice rsDevice) {
        // Reference comparison: setting the same device again neither re-registers the callback
        // nor re-reports status.
        if (rsDevice == this.rsDevice)
            return;
        unRegisterPropertyCallback();
        this.rsDevice = rsDevice;
        registerPropertyCallback();
        setDeviceStatus();
    }

    /**
     * Public so the owner can detach the callback when the row is discarded; until then the
     * device's observable keeps a reference to this model.
     */
    public void unRegisterPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }
}
