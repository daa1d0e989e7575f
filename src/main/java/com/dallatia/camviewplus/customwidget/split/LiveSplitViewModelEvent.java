package com.dallatia.camviewplus.customwidget.split;

/**
 * Split chosen on the live screen; the type is the number of windows (1, 4, 6, 8, 9 or 16).
 */
public class LiveSplitViewModelEvent {
    private int eventType;

    public LiveSplitViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
