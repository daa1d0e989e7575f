/*
 * Holds the device and list position for one device header row, with an observable expanded flag
 * for layouts to bind.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import com.dallatia.camviewplus.model.data.RSDevice;

public class GroupDeviceItemViewModel extends BaseObservable {
    private static final String TAG = "GroupDeviceItemViewModel";

    private Context mContext;
    private RSDevice rsDevice;
    /**
     * Starts false and is not changed by this class.
     */
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);
    /**
     * Plain position value, kept only through the setter and getter.
     */
    private int pos;

    public GroupDeviceItemViewModel(Context context) {
        this.mContext = context;
    }

    public int getPos() {
        return pos;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }
}
