/*
 * An unsubscribe request: SubType and the phone's push Token to drop.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

public class UnsubscribeReqBean {
    public String SubType;
    public String Token;
}
