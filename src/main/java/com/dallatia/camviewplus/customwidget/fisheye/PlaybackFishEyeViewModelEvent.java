package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Fisheye panel event of the playback screen: 1 asks the screen to show or close the panel, 2 tells
 * the panel that the playback screen opened it.
 */
public class PlaybackFishEyeViewModelEvent {
    private int eventType;

    public PlaybackFishEyeViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
