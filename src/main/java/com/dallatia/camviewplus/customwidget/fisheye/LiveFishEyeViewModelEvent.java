package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Fisheye panel event of the live screen: 1 asks the screen to show or close the panel, 2 tells
 * the panel that the live screen opened it.
 */
public class LiveFishEyeViewModelEvent {
    private int eventType;

    public LiveFishEyeViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
