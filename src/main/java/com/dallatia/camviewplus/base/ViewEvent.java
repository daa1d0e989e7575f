package com.dallatia.camviewplus.base;

/**
 * A request from a view model to its screen: what to show (type), with what (data), and an extra
 * value such as a title or a row position (subData).
 */
public class ViewEvent<T> {

    private final String type;
    private final T data;
    private final Object subData;

    public ViewEvent(String type, T data) {
        this(type, data, null);
    }

    public ViewEvent(String type, T data, Object subData) {
        this.type = type;
        this.data = data;
        this.subData = subData;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public Object getSubData() {
        return subData;
    }
}
