/*
 * Carries one data-change notification made of an RSDefine event type, an optional untyped payload
 * and the position that changed.
 */
package com.dallatia.camviewplus.model.data;

public class AlarmEvent {
    private RSDefine.DataChangeEventType eventType;
    private Object object;

    /**
     * Starts at -1 and only the three-argument constructor or setChangeIndex changes it, so -1
     * marks an event built without an index.
     */
    private int changeIndex = - 1;

    public AlarmEvent() {
    }

    public AlarmEvent(RSDefine.DataChangeEventType eventType) {
        this.eventType = eventType;
    }

    public AlarmEvent(RSDefine.DataChangeEventType eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public AlarmEvent(RSDefine.DataChangeEventType eventType, Object object, int changeIndex) {
        this.eventType = eventType;
        this.object = object;
        this.changeIndex = changeIndex;
    }

    public int getChangeIndex() {
        return changeIndex;
    }

    public RSDefine.DataChangeEventType getEventType() {
        return eventType;
    }

    /**
     * Readers must cast the payload to whatever the sender stored; it is null when the empty or
     * one-argument constructor was used.
     */
    public Object getObject() {
        return object;
    }

    public void setChangeIndex(int changeIndex) {
        this.changeIndex = changeIndex;
    }

    public void setEventType(RSDefine.DataChangeEventType eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
