/*
 * Holds the fields of one push alarm message as a plain mutable bean: each private field has a
 * getter and a setter that read or write it directly, with no validation, conversion or shared
 * state. alarmType, timeDiff, hddSubType and objType are int, and faceId and groupId are long.
 * GCMAlarmBean keeps most of the same fields as strings, so code moving values between the two
 * must convert them.
 */
package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

public class TutkMessageBean {
    private String pushID;
    private String channelID;
    /**
     * Defaults to 0 until set, so a message where this was never assigned reads the same as one
     * that carries 0.
     */
    private int alarmType;
    private int timeDiff;
    private String alarmTime;
    /**
     * HDDSN and HDDModel keep their upper-case names, and their accessors follow that spelling
     * (getHDDSN, setHDDModel) rather than the lower camel case used for hddSubType.
     */
    private String HDDSN;
    private String HDDModel;
    private int hddSubType;
    /**
     * ioName has no counterpart field in GCMAlarmBean.
     */
    private String ioName;
    private String faceName;
    /**
     * faceId and groupId are long here, where GCMAlarmBean holds them as strings; unset, both read
     * as 0.
     */
    private long faceId;
    private long groupId;
    private String groupName;
    private int objType;

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getChannelID() {
        return channelID;
    }

    public long getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public long getGroupId() {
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

    public int getHddSubType() {
        return hddSubType;
    }

    public String getIoName() {
        return ioName;
    }

    public int getObjType() {
        return objType;
    }

    public String getPushID() {
        return pushID;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setGroupId(long groupId) {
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

    public void setHddSubType(int hddSubType) {
        this.hddSubType = hddSubType;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }
}
