package com.dallatia.camviewplus.live.fling;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The fling device panel: lists the players FlingManager found; picking one or closing the panel
 * ends it with a FlingEvent.
 */
public class FlingDeviceViewModel {
    private final FlingManager flingManager;

    public FlingDeviceViewModel(Context context) {
        flingManager = FlingManager.getInstance(context);
    }

    public List<FlingDeviceData> getDevices() {
        return flingManager.getDevices();
    }

    public void onSelect(FlingDeviceData data) {
        flingManager.select(data);
        EventBus.getDefault().post(new FlingEvent(FlingEvent.TYPE_CLOSE));
    }

    public void onClose() {
        EventBus.getDefault().post(new FlingEvent(FlingEvent.TYPE_CLOSE));
    }
}
