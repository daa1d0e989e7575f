package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query;

/**
 * Asks the device for its push filter; Token is left out on the first query.
 */
public class QueryReqBean {
    public String SubType;
    public String Token;
}
