/*
 * A subscribe request: SubType, the receiving phone (Mobile) and its alarm Filter.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

public class SubscribeReqBean {
    public String SubType;
    public MobileBean Mobile;
    public FilterBean Filter;
}
