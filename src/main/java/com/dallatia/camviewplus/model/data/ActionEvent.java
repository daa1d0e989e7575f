/*
 * Wraps one event type with an optional sub type and payload. Each constructor fills a prefix of
 * these, and the rest stay null.
 */
package com.dallatia.camviewplus.model.data;

/**
 * An app-wide event posted on RxBus or EventBus: a type, an optional sub type and an optional
 * object.
 */
public class ActionEvent {
    /**
     * Not final, but there are no setters, so the values never change after construction.
     */
    private RSDefine.ActionEventType eventType;
    private RSDefine.ActionEventType subType;
    private Object object;

    /**
     * Here both subType and object stay null, so readers must check for null.
     */
    public ActionEvent(RSDefine.ActionEventType eventType) {
        this.eventType = eventType;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, RSDefine.ActionEventType subType, Object object) {
        this.eventType = eventType;
        this.subType = subType;
        this.object = object;
    }

    public RSDefine.ActionEventType getEventType() {
        return eventType;
    }

    public RSDefine.ActionEventType getSubType() {
        return subType;
    }

    public Object getObject() {
        return object;
    }
}
