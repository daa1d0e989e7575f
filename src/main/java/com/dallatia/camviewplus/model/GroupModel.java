/*
 * A plain entity for a favourite group: a nullable primary key and a name.
 */
package com.dallatia.camviewplus.model;

/**
 * A favourite group, stored in appdata.db (greenDAO entity).
 */
public class GroupModel {

    private Long primaryKey;
    /**
     * No check is made on it, so it may be null or repeated.
     */
    private String groupName;

    public GroupModel() {
    }

    public GroupModel(Long primaryKey, String groupName) {
        this.primaryKey = primaryKey;
        this.groupName = groupName;
    }

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
