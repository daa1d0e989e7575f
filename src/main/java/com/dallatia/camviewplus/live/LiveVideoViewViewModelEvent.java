package com.dallatia.camviewplus.live;

/**
 * Event of a live cell or the live tool bar. Types: 0 fisheye, 1 start, 2 clear, 3 ptz, 5 stream,
 * 6 light, 7 siren (data Boolean), 8 split (data Boolean), 9 talk, 10 close, 11 playback, 12 group,
 * 16 cast, 17 face, 18 fling, 19 settings. object is the cell's view model, data the argument.
 */
public class LiveVideoViewViewModelEvent {
    private int eventType;
    private Object object;
    private Object data;

    public LiveVideoViewViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveVideoViewViewModelEvent(int eventType, Object object, Object data) {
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
