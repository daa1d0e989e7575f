/*
 * Plain data holder for one stored device: its name, address, port, channel count, login name and
 * password, push settings, DDNS fields, MAC address and an index, each with a getter and setter.
 * Nothing is validated, so whatever a caller passes is kept as is. The full constructor lists its
 * arguments in a different order from the field declarations, so callers must follow the parameter
 * order and not the field order.
 */
package com.dallatia.camviewplus.db.transfer.entity;

public class DeviceRecord{

    private int indexId;
    private String deviceName; // 设备名称
    private String deviceIP;
    private int devicePort;
    private int chnum;
    private String usrName;
    private String usrPwd;
    private String pushID;
    /**
     * Unlike the other numeric fields, id is a boxed Long, so it stays null after the no-argument
     * constructor rather than defaulting to 0.
     */
    private Long id;
    private int usedPush;
    private String macAddr;
    private int ddnsid;
    private int useddnsid;
    private int pushPlatform;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * Declared after its accessors, but like the other int fields it defaults to 0 until set.
     */
    private int pushType;


    public int getUseddnsid() {
        return useddnsid;
    }

    public void setUseddnsid(int useddnsid) {
        this.useddnsid = useddnsid;
    }

    /**
     * Leaves every int at 0 and every String and the id at null, for callers that fill fields
     * through setters.
     */
    public DeviceRecord(){}

    /**
     * Argument order here is id, name, IP, port, user, password, channel count, DDNS fields, push
     * fields, index, MAC, push type; the parameter usedddnsid fills the field useddnsid, and
     * several adjacent ints can be swapped without a compile error.
     */
    public DeviceRecord(Long id, String deviceName, String deviceIP, int devicePort, String usrName, String usrPwd, int chnum, int ddnsid,int usedddnsid, String pushID, int usedPush, int pushPlatform, int indexId, String macAddr, int pushType) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceIP = deviceIP;
        this.devicePort = devicePort;
        this.usrName = usrName;
        this.usrPwd = usrPwd;
        this.chnum = chnum;
        this.ddnsid = ddnsid;
        this.useddnsid = usedddnsid;
        this.pushID = pushID;
        this.usedPush = usedPush;
        this.pushPlatform = pushPlatform;
        this.indexId = indexId;
        this.macAddr = macAddr;
        this.pushType = pushType;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getDdnsid() {
        return ddnsid;
    }

    public void setDdnsid(int ddnsid) {
        this.ddnsid = ddnsid;
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public int getUsedPush() {
        return usedPush;
    }

    public void setUsedPush(int usedPush) {
        this.usedPush = usedPush;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrPwd() {
        return usrPwd;
    }

    public void setUsrPwd(String usrPwd) {
        this.usrPwd = usrPwd;
    }

    public int getChnum() {
        return chnum;
    }

    public void setChnum(int chnum) {
        this.chnum = chnum;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPushID() {
        return this.pushID;
    }
    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

}
