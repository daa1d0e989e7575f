package com.dallatia.camviewplus.customwidget;

/**
 * Stream panel refresh: 17 shows new data, 18 rebuilds the rows, 19 recomputes frame and bit-rate
 * rows (data is the change type).
 */
public class StreamViewModelEvent {
    private int eventType;
    private Object object;
    private Object data;

    public StreamViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public StreamViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public StreamViewModelEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.object = object;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public Object getData() {
        return data;
    }
}
