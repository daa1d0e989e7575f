/*
 * Holds one talk event type plus two optional payloads for posting on an EventBus. TalkViewModel
 * posts each of its events with itself as the object.
 */
package com.dallatia.camviewplus.customwidget.talk;

public class LiveTalkViewModelEvent {

    public static final int EVENT_TYPE_TALK_VIEW = 1;

    public static final int EVENT_TYPE_TALK_TIMER_RESET = 2;
    public static final int EVENT_TYPE_TALK_TIMER_START = 3;
    public static final int EVENT_TYPE_TALK_TIMER_STOP = 4;

    public static final int EVENT_TYPE_TALK_CLOSE_DEVICE_TALK = 5;


    /**
     * Holds one of the EVENT_TYPE_ constants. No check is made, so any int is accepted.
     */
    private int eventType;
    /**
     * Every event posted in the shown code uses the two-argument constructor with the
     * TalkViewModel here, so data stays null.
     */
    private Object object;
    private Object data;

    public LiveTalkViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveTalkViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveTalkViewModelEvent(int eventType, Object object, Object data) {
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
