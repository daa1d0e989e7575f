package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * A request handed through the device: its parameter page (message), the kind of access (type)
 * and the inner request as a JSON string.
 */
public class PassthroughBean {
    public int message;
    public int type;
    public String data;
}
