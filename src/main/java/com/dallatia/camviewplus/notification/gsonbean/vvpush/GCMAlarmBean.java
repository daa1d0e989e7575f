/*
 * Holds a push alarm message with the same fields as TutkMessageBean except ioName, as a plain
 * mutable bean whose getters and setters read and write the fields directly. Every field except
 * objType is a String, so numeric values such as alarmType, timeDiff, hddSubType, faceId and
 * groupId stay as text and need parsing before arithmetic or comparison with int codes.
 */
package com.dallatia.camviewplus.notification.gsonbean.vvpush;

public class GCMAlarmBean {
    private String pushID;
    private String channelID;
    /**
     * A String here, so comparing it with an int code needs parsing first; it is null until set,
     * and Integer.parseInt on null or non-numeric text throws NumberFormatException.
     */
    private String alarmType;
    private String timeDiff;
    private String alarmTime;
    private String HDDSN;
    private String HDDModel;
    private String hddSubType;
    private String faceName;
    private String faceId;
    private String groupId;
    private String groupName;
    /**
     * objType is the only int field and defaults to 0 when unset, while the String fields default
     * to null.
     */
    private int objType;

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHDDModel() {
        return HDDModel;
    }

    public String getHDDSN() {
        return HDDSN;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public int getObjType() {
        return objType;
    }

    public String getPushID() {
        return pushID;
    }

    public String getTimeDiff() {
        return timeDiff;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHDDModel(String HDDModel) {
        this.HDDModel = HDDModel;
    }

    public void setHDDSN(String HDDSN) {
        this.HDDSN = HDDSN;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }
}
