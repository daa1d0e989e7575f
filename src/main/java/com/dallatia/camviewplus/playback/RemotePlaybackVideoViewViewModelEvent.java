/*
 * Mutable message carrying an integer event type and two untyped payloads, object and data. The
 * EVENT_TYPE constants 0 to 7 name the expected type values, but the constructors and setter
 * accept any int. Payloads not passed to a constructor stay null, and receivers cast them back to
 * whatever type the sender used.
 */
package com.dallatia.camviewplus.playback;

public class RemotePlaybackVideoViewViewModelEvent {

    public static final int EVENT_TYPE_0 = 0;
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    public static final int EVENT_TYPE_7 = 7;
    private int eventType;

    private Object object;
    private Object data;

    public RemotePlaybackVideoViewViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    /**
     * Arguments come in type, object, data order, matching the getters, although data is assigned
     * before object.
     */
    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.data = data;
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
