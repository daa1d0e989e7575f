/*
 * Mutable event message made of an int type, matched against the constants below, plus two untyped
 * payloads, object and data, set through the constructors or setters.
 */
package com.dallatia.camviewplus.model.data;

public class RSChannelEvent {

    public final static int EVENT_TYPE_DEVICE_LOGOUT = 0;
    public final static int EVENT_TYPE_DEVICE_DELETE = 1;
    /**
     * No constant here uses the value 2.
     */
    public final static int EVENT_TYPE_DEVICE_CHANNEL_NUM_CHANGED = 3;
    private int eventType;
    private Object object;
    private Object data;

    /**
     * Leaves both payloads null.
     */
    public RSChannelEvent(int eventType) {
        this.eventType = eventType;
    }

    public RSChannelEvent(int eventType, Object obj) {
        this.eventType = eventType;
        this.object = obj;
    }

    /**
     * The second argument fills object and the third fills data, even though data is assigned
     * first.
     */
    public RSChannelEvent(int eventType, Object obj, Object data) {
        this.eventType = eventType;
        this.data = data;
        this.object = obj;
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
