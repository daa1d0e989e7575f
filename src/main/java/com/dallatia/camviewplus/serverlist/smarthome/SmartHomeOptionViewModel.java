package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;

/**
 * Model of the smart-home choice screen; the choices themselves come from the device's flags.
 */
public class SmartHomeOptionViewModel {
    private final Context context;

    public SmartHomeOptionViewModel(Context context) {
        this.context = context;
    }
}
