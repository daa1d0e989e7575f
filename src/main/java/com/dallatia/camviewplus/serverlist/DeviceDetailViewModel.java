/*
 * Exposes the fields of an OnlineDeviceDetail as observable strings for data binding. The
 * constructor and every call to setOnlineDeviceDetail copy the detail's current values into these
 * fields, so bound views update whenever a new detail is set.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import java.io.Serializable;

public class DeviceDetailViewModel implements Serializable {
    private OnlineDeviceDetail onlineDeviceDetail;
    private Context context;

    public static final long serialVersionUID = 1234567890L;

    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<String> deviceType = new ObservableField<>();
    public ObservableField<String> p2pId = new ObservableField<>();
    public ObservableField<String> deviceIp = new ObservableField<>();
    public ObservableField<String> devicePort = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();

    public DeviceDetailViewModel(OnlineDeviceDetail onlineDeviceDetail) {
        setOnlineDeviceDetail(onlineDeviceDetail);
    }

    /**
     * Reads onlineDeviceDetail without a null check, so a null passed to the constructor or setter
     * throws a NullPointerException here.
     */
    private void updateData() {
        deviceName.set(onlineDeviceDetail.getDeviceName());
        deviceType.set(onlineDeviceDetail.getDeviceType());
        p2pId.set(onlineDeviceDetail.getDeviceP2P());
        // Combines IP and port into one label. For example, an IP of x and a port of "80" give
        // "Address : x Port : 80". A null value appears as the text "null".
        addressText.set("Address : " + onlineDeviceDetail.getDeviceIp() + " Port : " + onlineDeviceDetail.getDevicePort());
        deviceIp.set(onlineDeviceDetail.getDeviceIp());
        devicePort.set(onlineDeviceDetail.getDevicePort());
    }

    public OnlineDeviceDetail getOnlineDeviceDetail() {
        return onlineDeviceDetail;
    }

    public void setOnlineDeviceDetail(OnlineDeviceDetail onlineDeviceDetail) {
        this.onlineDeviceDetail = onlineDeviceDetail;
        updateData();
    }
}
