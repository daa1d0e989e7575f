package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken;

/**
 * The device's answer to a token request: data.AccessToken.
 */
public class TokenBean {
    public DataBean data;

    public static class DataBean {
        public String AccessToken;
    }
}
