/*
 * A link row that holds a group key and a channel key, so one channel can be placed in several
 * groups and one group can hold several channels.
 */
package com.dallatia.camviewplus.model;

/**
 * A channel in a favourite group, stored in appdata.db (greenDAO entity).
 */
public class GroupChannelModel {

    /**
     * The only boxed field, so the only one that can be null.
     */
    private Long primaryKey;
    /**
     * Both keys are primitive longs and default to 0 from the empty constructor.
     */
    private long groupKey;
    private long channelKey;

    public GroupChannelModel() {
    }

    public GroupChannelModel(Long primaryKey, long groupKey, long channelKey) {
        this.primaryKey = primaryKey;
        this.groupKey = groupKey;
        this.channelKey = channelKey;
    }

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getGroupKey() {
        return this.groupKey;
    }

    public void setGroupKey(long groupKey) {
        this.groupKey = groupKey;
    }

    public long getChannelKey() {
        return this.channelKey;
    }

    public void setChannelKey(long channelKey) {
        this.channelKey = channelKey;
    }
}
