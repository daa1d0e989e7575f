package com.dallatia.camviewplus.live.fling;

public class FlingEvent {
    /** The device panel is done: closed, or a device was picked. */
    public static final int TYPE_CLOSE = 1;
    private int eventType;
    private Object object;

    public FlingEvent(int eventType) {
        this.eventType = eventType;
    }

    public FlingEvent(int eventType, Object object) {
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
