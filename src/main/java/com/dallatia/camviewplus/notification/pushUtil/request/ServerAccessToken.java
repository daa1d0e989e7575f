package com.dallatia.camviewplus.notification.pushUtil.request;

/**
 * The token server's answer to GetAccessToken.
 */
public class ServerAccessToken {
    public String AccessToken;
}
