/*
 * A serializable holder for the face part of an alarm: the group's and face's ids and names and an
 * object type code. It holds plain getters and setters.
 */
package com.dallatia.camviewplus.model.alarmmodel;

import java.io.Serializable;

/**
 * The face part of an alarm: the matched group and face and the object type. Stored as JSON
 * through FaceAlarmConverter.
 */
public class FaceAlarmInfo implements Serializable {
    /**
     * The ids and names are kept as separate strings, and nothing checks that they match.
     */
    private String groupId;
    private String groupName;
    private String faceId;
    private String faceName;
    /**
     * A primitive int, so an alarm without one reads 0.
     */
    private int objType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
}
