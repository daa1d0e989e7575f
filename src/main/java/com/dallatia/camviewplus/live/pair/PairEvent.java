/*
 * Message posted on the EventBus from PairViewModel to PairActivity: eventType is one of the three
 * TYPE_ constants, object holds the sender (the view model passes itself), and data holds an
 * optional payload such as the countdown text "12s".
 */
package com.dallatia.camviewplus.live.pair;

public class PairEvent {
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_SHOW_DIALOG = 2;
    public static final int TYPE_HIDE_DIALOG = 3;
    private int eventType;
    private Object data;
    /**
     * Set by every PairViewModel event but not read by PairActivity, which uses only the type and
     * data.
     */
    private Object object;

    public PairEvent(int eventType) {
        this.eventType = eventType;
    }

    public PairEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public PairEvent(int eventType, Object object, Object data) {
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
