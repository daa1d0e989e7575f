package com.dallatia.camviewplus.local;

/**
 * An EventBus message: a type (256 = keep screen on) and its data.
 */
public class EventMessage {
    private final int eventType;
    private final Object data;

    public EventMessage(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }
}
