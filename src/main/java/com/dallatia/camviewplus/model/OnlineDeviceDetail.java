/*
 * Serializable record of a device found on the network: its name, type, P2P ID, IP address and
 * port, plus an optional MAC address, firmware version, netmask and gateway. Every value is a
 * String and is stored without parsing or validation. The five-argument constructor leaves the
 * last four fields null, while the nine-argument constructor fills all of them. Setters exist for
 * every field.
 */
package com.dallatia.camviewplus.model;

import java.io.Serializable;

public class OnlineDeviceDetail implements Serializable {

    /**
     * Fixed value checked by Java serialization when reading stored instances back.
     */
    public static final long serialVersionUID = 1234567890l;

    private String deviceName;
    private String deviceType;
    private String deviceP2P;
    private String deviceIp;
    /**
     * Kept as text, so a non-numeric port is accepted.
     */
    private String devicePort;

    /**
     * These capitalised fields are assigned without this., and the parameter names differ only in
     * case.
     */
    private String MacAddr;
    private String DevVersion;
    private String NetMask;
    private String Gateway;


    /**
     * Leaves every field null.
     */
    public OnlineDeviceDetail() {
    }

    /**
     * Leaves MacAddr, DevVersion, NetMask and Gateway null.
     */
    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
    }

    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort, String macAddr, String devVersion, String netMask, String gateway) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
        MacAddr = macAddr;
        DevVersion = devVersion;
        NetMask = netMask;
        Gateway = gateway;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGateway() {
        return Gateway;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public String getNetMask() {
        return NetMask;
    }

    public void setDevVersion(String devVersion) {
        DevVersion = devVersion;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGateway(String gateway) {
        Gateway = gateway;
    }

    public void setMacAddr(String macAddr) {
        MacAddr = macAddr;
    }

    public void setNetMask(String netMask) {
        NetMask = netMask;
    }
}
