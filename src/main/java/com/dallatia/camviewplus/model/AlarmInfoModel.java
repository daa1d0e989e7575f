/*
 * Holds one alarm or push-notification record as plain, Serializable state, with no logic of its
 * own. The record covers the device push ID, the channel, the alarm type and its text, the raw and
 * formatted alarm times, disk and IO details, a selection flag and optional face-alarm details.
 * Values arrive either all at once through the full constructor or one by one through setters.
 * Nothing links related fields, so each must be kept in step by the caller. Java serialization of
 * an instance that holds a non-null faceAlarmInfo also requires FaceAlarmInfo to be serializable.
 */
package com.dallatia.camviewplus.model;

import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;

import java.io.Serializable;

public class AlarmInfoModel implements Serializable {


    /**
     * This fixed value is what Java serialization checks; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1234567890l;
    /**
     * Boxed Long, so it stays null until a key is assigned, and callers must handle null.
     */
    private Long primaryKey;


    /* 设备的唯一标准 */
    private String pushID;
    /* 通道号 */
    private String channelID;
    private String channelIndex;
    /* 报警内容类型 */
    private String alarmTypeContent;
    /* 报警类型 */
    private int alarmType;
    /**
     * 报警时间的格式化内容
     */
    private String alarmTimeFormat;

    private String channelName;

    /**
     * 报警IO 通道名称
     */
    private String ioName;

    /**
     * 磁盘SN
     */
    private String hddsn;

    /**
     * 磁盘类型
     */
    private String hddSubType;

    /**
     * 磁盘型号
     */
    private String hddmodel;


    /**
     * 推送设备类型
     */

    private int pushType = -1;
    /**
     * 接收到推送消息的时间
     */
    private long alarmTime;

    /**
     * 当前时间
     */
    private long nowTime;

    /**
     * Defaults to false; the accessor is getSelected rather than isSelected.
     */
    private boolean selected;

    private String deviceName;

    /**
     * Returns null unless face details were supplied through the setter or the full constructor.
     */
    public FaceAlarmInfo getFaceAlarmInfo() {
        return faceAlarmInfo;
    }

    public void setFaceAlarmInfo(FaceAlarmInfo faceAlarmInfo) {
        this.faceAlarmInfo = faceAlarmInfo;
    }

    /**
     * Declared after its accessors but initialised like any other field, to null.
     */
    private FaceAlarmInfo faceAlarmInfo;

    /**
     * Leaves pushType at -1, the other numeric fields at 0, selected false and every reference
     * null.
     */
    public AlarmInfoModel() {
    }

    /**
     * Copies every argument straight into its field with no validation, and the given pushType
     * replaces the -1 default.
     */
    public AlarmInfoModel(Long primaryKey, String pushID, String channelID, String channelIndex, String alarmTypeContent, int alarmType, String alarmTimeFormat, String channelName, String ioName, String hddsn, String hddSubType, String hddmodel, int pushType, long alarmTime, long nowTime, boolean selected, String deviceName, FaceAlarmInfo faceAlarmInfo) {
        this.primaryKey = primaryKey;
        this.pushID = pushID;
        this.channelID = channelID;
        this.channelIndex = channelIndex;
        this.alarmTypeContent = alarmTypeContent;
        this.alarmType = alarmType;
        this.alarmTimeFormat = alarmTimeFormat;
        this.channelName = channelName;
        this.ioName = ioName;
        this.hddsn = hddsn;
        this.hddSubType = hddSubType;
        this.hddmodel = hddmodel;
        this.pushType = pushType;
        this.alarmTime = alarmTime;
        this.nowTime = nowTime;
        this.selected = selected;
        this.deviceName = deviceName;
        this.faceAlarmInfo = faceAlarmInfo;
    }

    /**
     * The raw time is independent of alarmTimeFormat; setting one never updates the other, so both
     * must be set together to stay consistent.
     */
    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmTimeFormat() {
        return alarmTimeFormat;
    }

    public void setAlarmTimeFormat(String alarmTimeFormat) {
        this.alarmTimeFormat = alarmTimeFormat;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTypeContent() {
        return alarmTypeContent;
    }

    public void setAlarmTypeContent(String alarmTypeContent) {
        this.alarmTypeContent = alarmTypeContent;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public String getHddmodel() {
        return hddmodel;
    }

    public void setHddmodel(String hddmodel) {
        this.hddmodel = hddmodel;
    }

    public String getHddsn() {
        return hddsn;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public String getIoName() {
        return ioName;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    /**
     * A separate stored value; nothing here fills it from the clock.
     */
    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    /**
     * Returns -1 when no type was ever set.
     */
    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
