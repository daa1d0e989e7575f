/*
 * Carries an RSDefine.EventType together with an optional payload of any type, so receivers check
 * the type before casting the object.
 */
package com.dallatia.camviewplus.model.data;

public class UserEvent {

    private RSDefine.EventType eventType;
    private Object object;

    /**
     * Leaves the payload null, for events that need only a type.
     */
    public UserEvent(RSDefine.EventType eventType) {
        this.eventType = eventType;
    }

    public UserEvent(RSDefine.EventType eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public RSDefine.EventType getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setEventType(RSDefine.EventType eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
