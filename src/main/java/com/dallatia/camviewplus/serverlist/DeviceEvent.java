/*
 * Event object sent over EventBus. It holds an int type from the TYPE_ constants and up to two
 * payload objects. The three constructors fill none, one or both payloads, and the setters can
 * change any field after construction.
 */
package com.dallatia.camviewplus.serverlist;

/**
 *  通过该DeviceEvent，通知ServerListFragment作出相应操作
 */

public class DeviceEvent {
    /**
     * In the shown code, DELETE_DEVICE and EDIT_NAME are posted with the RSDevice as object, and
     * START_PUSH and END_PUSH are posted with no payload.
     */
    public static final int TYPE_DELETE_DEVICE = 1;
    public static final int TYPE_START_PUSH = 2;
    public static final int TYPE_END_PUSH = 3;
    public static final int TYPE_EDIT_NAME = 4;

    private int eventType;
    //需要向ServerListFragment传递的对象，例如被删除的设备对象
    private Object object;
    //若有多个需要向ServerListFragment传递的对象，使用该字段
    private Object data;

    public DeviceEvent(int eventType) {
        this.eventType = eventType;
    }

    public DeviceEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public DeviceEvent(int eventType, Object object, Object data) {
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
