/*
 * Holds the connection and push settings for one device: name, address, port, login, push ID, push
 * type, push switch and an in-use flag. Field initialisers give a fresh instance the name "New
 * Device", port 9000, user "admin", an empty address, password and push ID, and a pushType of -1.
 * The full constructor overwrites all of these defaults, while the no-argument constructor keeps
 * them.
 */
package com.dallatia.camviewplus.model;

public class DeviceModel {

    /**
     * Stays null until a key is assigned.
     */
    private Long primaryKey;

    private String devName = "New Device";

    private String address = "";

    private int port = 9000;

    private String userName = "admin";

    private String password = "";

    private String pushID = "";
    /**
     * 推送设备类型
     */
    private int pushType = -1;

    /**
     * Starts false and is not set by either constructor, only by setUsed.
     */
    private boolean isUsed;

    /**
     *  开关
     */
    private int pushOn;


    public DeviceModel() {
    }

    /**
     * Replaces every default with the given value, including null Strings, and leaves isUsed
     * false.
     */
    public DeviceModel(Long primaryKey, String devName, String address, int port, String userName, String password, String pushID, int pushType, int pushOn) {
        this.primaryKey = primaryKey;
        this.devName = devName;
        this.address = address;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.pushID = pushID;
        this.pushType = pushType;
        this.pushOn = pushOn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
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
     * An int switch value with no range check.
     */
    public int getPushOn() {
        return pushOn;
    }

    public void setPushOn(int pushOn) {
        this.pushOn = pushOn;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Lists every field except pushType.
     */
    @Override
    public String toString() {
        return "DeviceModel{" +
                "primaryKey=" + primaryKey +
                ", devName='" + devName + '\'' +
                ", address='" + address + '\'' +
                ", port=" + port +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", pushID='" + pushID + '\'' +
                ", pushOn=" + pushOn +
                ", isUsed=" + isUsed +
                '}';
    }
}
