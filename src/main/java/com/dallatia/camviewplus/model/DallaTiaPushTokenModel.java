/*
 * A plain entity tying a device key to that device's push access token string, with getters,
 * setters and full or empty constructors.
 */
package com.dallatia.camviewplus.model;

/**
 * A device's push access token, stored in appdata.db (greenDAO entity).
 */
public class DallaTiaPushTokenModel {

    /**
     * Boxed, so it can be null, while deviceKey defaults to 0.
     */
    private Long primaryKey;
    private long deviceKey;
    /**
     * Stored as given, with no checks on its format or length.
     */
    private String accessToken;

    public DallaTiaPushTokenModel() {
    }

    public DallaTiaPushTokenModel(Long primaryKey, long deviceKey, String accessToken) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.accessToken = accessToken;
    }

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getDeviceKey() {
        return this.deviceKey;
    }

    public void setDeviceKey(long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
