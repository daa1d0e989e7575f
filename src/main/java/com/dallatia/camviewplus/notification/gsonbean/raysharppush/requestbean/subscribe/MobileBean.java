package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

/**
 * The phone a subscription pushes to.
 */
public class MobileBean {
    public String Token;
    public String PushChannel;
    public String AppID;
    public String Language;
}
