package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * Inner push request: its message type and its body.
 */
public class DallatiaPushBean<T> {
    public String msgType;
    public T data;
}
