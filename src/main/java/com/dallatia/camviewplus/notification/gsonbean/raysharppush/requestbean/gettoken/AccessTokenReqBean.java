package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken;

/**
 * Asks the device for a push access token for this phone's push token.
 */
public class AccessTokenReqBean {
    public String SubType;
    public String Token;
}
