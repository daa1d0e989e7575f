package com.dallatia.camviewplus.customwidget.ptz;

/**
 * PTZ panel event of the live screen; type 1 shows or closes the panel.
 */
public class LivePtzViewEvent {
    private int eventType;
    private Object object;

    public LivePtzViewEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }
}
