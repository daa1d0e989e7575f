/*
 * Plain data holder for one alarm push message: the alarm type as a number and as text, message,
 * channel, device name, several time strings, push and selection values, push type, DDNS and model
 * text, and the push ID. Each field has a getter and setter and nothing is checked. The
 * 15-argument constructor mixes Strings and ints in an order unlike the field declarations, so its
 * argument order must be followed exactly.
 */
package com.dallatia.camviewplus.db.transfer.entity;

public class PushRecord {

    private int alarmType;
    private String msg;
    private String alarmTypeMsg;  //报警类型
    private String playTime;
    /**
     * Channel is held as a String here, while the image and video records hold it as an int.
     */
    private String channel;
    private String pushID;
    private String nowTime;
    private String deviceName;
    private Long id;
    /**
     * Both this and isSelect are ints rather than booleans, and the class places no limit on their
     * values.
     */
    private int isPush;
    private String event_time;
    private String hhDDNS;
    private String hhdModel;
    private int isSelect;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * Declared after its accessors; defaults to 0 until set.
     */
    private int pushType;

    /**
     * Leaves ints at 0 and Strings and the id at null.
     */
    public PushRecord(){}

    /**
     * Order is id, device name, alarm type text, channel, message, isPush, playTime, alarmType,
     * isSelect, pushType, hhDDNS, hhdModel, nowTime, pushID, event_time; swapping two neighbouring
     * String arguments still compiles and silently stores values in the wrong fields.
     */
    public PushRecord(Long id, String deviceName, String alarmTypeMsg, String channel, String msg, int isPush, String playTime, int alarmType, int isSelect, int pushType, String hhDDNS, String hhdModel, String nowTime, String pushID, String event_time) {
        this.id = id;
        this.deviceName = deviceName;
        this.alarmTypeMsg = alarmTypeMsg;
        this.channel = channel;
        this.msg = msg;
        this.isPush = isPush;
        this.nowTime = nowTime;
        this.alarmType = alarmType;
        this.isSelect = isSelect;
        this.pushType = pushType;
        this.hhDDNS = hhDDNS;
        this.hhdModel = hhdModel;
        this.pushID = pushID;
        this.event_time = event_time;
        this.playTime = playTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHhDDNS() {
        return hhDDNS;
    }

    public void setHhDDNS(String hhDDNS) {
        this.hhDDNS = hhDDNS;
    }

    public String getHhdModel() {
        return hhdModel;
    }

    public void setHhdModel(String hhdModel) {
        this.hhdModel = hhdModel;
    }


    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getAlarmTypeMsg() {
        return alarmTypeMsg;
    }

    public void setAlarmTypeMsg(String alarmTypeMsg) {
        this.alarmTypeMsg = alarmTypeMsg;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public int getAlarmType() {
        return this.alarmType;
    }
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
    public String getPushID() {
        return this.pushID;
    }
    public void setPushID(String pushID) {
        this.pushID = pushID;
    }
}
