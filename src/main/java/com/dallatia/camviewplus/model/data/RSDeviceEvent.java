package com.dallatia.camviewplus.model.data;

/**
 * Carries a device event code (0 logged out, 1 channel list changed, 2 channel removed), the
 * device and, for a removed channel, that channel.
 */
public class RSDeviceEvent {

    private int eventType;
    private Object object;
    private Object data;

    public RSDeviceEvent(int eventType) {
        this.eventType = eventType;
    }

    public RSDeviceEvent(int eventType, Object obj) {
        this.eventType = eventType;
        this.object = obj;
    }

    public RSDeviceEvent(int eventType, Object obj, Object data) {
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
