/*
 * A plain entity tying a device key to a stored push filter query result, held as one string. It
 * has only getters, setters and two constructors.
 */
package com.dallatia.camviewplus.model;

/**
 * A device's last push filter query result, stored in appdata.db (greenDAO entity).
 */
public class DallaTiaPushQueryResultModel {

    /**
     * Boxed, so it may be null. The device key is a primitive and starts at 0.
     */
    private Long primaryKey;
    private long deviceKey;
    /**
     * Kept as text. Any parsing into filter objects must happen elsewhere.
     */
    private String filterBean;

    public DallaTiaPushQueryResultModel() {
    }

    public DallaTiaPushQueryResultModel(Long primaryKey, long deviceKey, String filterBean) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.filterBean = filterBean;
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

    public String getFilterBean() {
        return this.filterBean;
    }

    public void setFilterBean(String filterBean) {
        this.filterBean = filterBean;
    }
}
