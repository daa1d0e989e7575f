/*
 * Gives each device kind a single shared instance, created when the class loads, and converts
 * between those instances, their ints and their names for use as a Thrift enum.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * A fixed set of device kinds, each carrying the int returned by getValue(). fromValue maps that int back
 * to the same constant, and fromName maps the constant's field name back.
 */
public class DeviceType implements Serializable, TEnum {
    public static final DeviceType DIAL_SERVER = new DeviceType(6);
    public static final DeviceType HEADLESS = new DeviceType(4);
    public static final DeviceType KINDLE_EREADER = new DeviceType(3);
    public static final DeviceType KINDLE_TABLET = new DeviceType(2);
    public static final DeviceType PHONE = new DeviceType(1);
    public static final DeviceType SET_TOP_BOX = new DeviceType(7);
    public static final DeviceType STREAMING_STICK = new DeviceType(8);
    public static final DeviceType UNKNOWN = new DeviceType(0);
    public static final DeviceType WHISPERCAST_DISPLAY = new DeviceType(5);
    private final int value;

    /**
     * Private, so the nine constants below are the only instances this class creates.
     */
    private DeviceType(int i) {
        this.value = i;
    }

    /**
     * Matching is exact and case-sensitive. An unknown or null name returns null, never UNKNOWN;
     * for example, "phone" gives null while "PHONE" gives PHONE.
     */
    public static DeviceType fromName(String str) {
        if ("UNKNOWN".equals(str)) {
            return UNKNOWN;
        }
        if ("PHONE".equals(str)) {
            return PHONE;
        }
        if ("KINDLE_TABLET".equals(str)) {
            return KINDLE_TABLET;
        }
        if ("KINDLE_EREADER".equals(str)) {
            return KINDLE_EREADER;
        }
        if ("HEADLESS".equals(str)) {
            return HEADLESS;
        }
        if ("WHISPERCAST_DISPLAY".equals(str)) {
            return WHISPERCAST_DISPLAY;
        }
        if ("DIAL_SERVER".equals(str)) {
            return DIAL_SERVER;
        }
        if ("SET_TOP_BOX".equals(str)) {
            return SET_TOP_BOX;
        }
        if ("STREAMING_STICK".equals(str)) {
            return STREAMING_STICK;
        }
        return null;
    }

    /**
     * Covers exactly 0 through 8, one case per constant. Any other int, such as 9 or -1, returns
     * null, so callers must handle a missing type separately from UNKNOWN (0).
     */
    public static DeviceType fromValue(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return PHONE;
            case 2:
                return KINDLE_TABLET;
            case 3:
                return KINDLE_EREADER;
            case 4:
                return HEADLESS;
            case 5:
                return WHISPERCAST_DISPLAY;
            case 6:
                return DIAL_SERVER;
            case 7:
                return SET_TOP_BOX;
            case 8:
                return STREAMING_STICK;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
