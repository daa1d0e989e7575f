/*
 * A plain entity for one channel of a device: its key, the device key it belongs to, its number,
 * its name and its stream type. The full constructor fills every column at once, and the empty one
 * leaves them at their defaults.
 */
package com.dallatia.camviewplus.model;

/**
 * One channel of a device, stored in appdata.db (greenDAO entity).
 */
public class ChannelModel {

    /**
     * A boxed Long, unlike the other keys, so it can be null.
     */
    private Long primaryKey;
    /**
     * A primitive, so an empty-constructed model holds 0 here until it is set.
     */
    private long deviceKey;
    private int channelNO;
    private String channelName;
    private int streamType;

    public ChannelModel() {
    }

    public ChannelModel(Long primaryKey, long deviceKey, int channelNO, String channelName, int streamType) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.channelNO = channelNO;
        this.channelName = channelName;
        this.streamType = streamType;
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

    public int getChannelNO() {
        return this.channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
