/*
 * Holds a flat message of ten String fields covering channel, names, HDD details, push id, time,
 * time difference and type, each behind a plain getter and setter. No value is parsed or checked,
 * so a missing field reads as null and a numeric-looking value such as Channel stays text.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush;

public class DallatiaMessageBean {
    private String Channel;
    private String ChannelName;
    private String DeviceName;
    private String HDDModel;
    private String HDDSN;
    /**
     * hddSubType alone starts lower-case; when binding goes by field name, each JSON key must
     * match its field's exact casing.
     */
    private String hddSubType;
    private String PushID;
    private String Time;
    /**
     * Time and TimeDif are both raw Strings; nothing here relates one to the other or does
     * arithmetic on either.
     */
    private String TimeDif;
    private String Type;

    public String getChannel() {
        return Channel;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getDeviceName() {
        return DeviceName;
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

    public String getPushID() {
        return PushID;
    }

    public String getTime() {
        return Time;
    }

    public String getTimeDif() {
        return TimeDif;
    }

    public String getType() {
        return Type;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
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

    public void setPushID(String PushID) {
        this.PushID = PushID;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setTimeDif(String TimeDif) {
        this.TimeDif = TimeDif;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
