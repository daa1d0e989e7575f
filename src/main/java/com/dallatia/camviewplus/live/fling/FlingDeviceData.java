/*
 * Wraps one discovered fling player with an observable selected flag that FlingManager.select
 * sets, so a bound list row updates when the choice changes.
 */
package com.dallatia.camviewplus.live.fling;

import android.databinding.ObservableBoolean;

import com.amazon.whisperplay.fling.media.controller.MediaDevice;

/**
 * One fling player in the device panel.
 */
public class FlingDeviceData {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private final MediaDevice device;

    public FlingDeviceData(MediaDevice device) {
        this.device = device;
    }

    public MediaDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }
}
