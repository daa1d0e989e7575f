/*
 * A data-bound list item for device import. The constructor fills eight Expose-marked fields,
 * which a Gson instance set to honour Expose includes when it serialises the bean. Five of them
 * have getters, and the checked flag is kept out of the JSON and read and written through its
 * bindable accessor pair.
 */
package com.dallatia.camviewplus.serverlist;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

/**
 * One device offered for import: the exposed fields are what is sent to the web host; checked is
 * the row's selection.
 */
public class DeviceImportBean extends BaseObservable {
    @Expose
    private String Version;
    @Expose
    private String DeviceName;
    @Expose
    private String DeviceType;
    @Expose
    private String P2PID;
    @Expose
    private String Address;
    @Expose
    private int Port;
    @Expose
    private String UserName;
    @Expose
    private String Password;

    /**
     * Has no Expose annotation, so JSON built from Expose fields leaves it out; it starts false.
     */
    private boolean checked;

    public DeviceImportBean(String version, String deviceName, String deviceType, String p2pId,
                            String address, int port, String userName, String password) {
        Version = version;
        DeviceName = deviceName;
        DeviceType = deviceType;
        P2PID = p2pId;
        Address = address;
        Port = port;
        UserName = userName;
        Password = password;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDeviceP2PID() {
        return P2PID;
    }

    public String getDeviceAddress() {
        return Address;
    }

    public int getDevicePort() {
        return Port;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * The change notification after the assignment is what makes bound views re-read isChecked;
     * writing the field without it would leave them stale.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(15);
    }
}
