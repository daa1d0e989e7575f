/*
 * Defines a closed set of named device flag constants, each a distinct power of two from 1 to 16,
 * plus a zero-valued EMPTY_FLAGS, and exposes them as a Thrift enum through getValue. The private
 * constructor means these six instances are the only ones, so callers can compare them by
 * identity. findByValue and findByName map an int, or a constant's exact name, back to that shared
 * instance.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

public class DeviceFlags implements org.apache.thrift.TEnum, Serializable {
    public static final DeviceFlags CONNECTABLE_WHILE_SLEEPING = new DeviceFlags(4);
    public static final DeviceFlags EMPTY_FLAGS = new DeviceFlags(0);
    public static final DeviceFlags HIGH_BANDWIDTH = new DeviceFlags(16);
    public static final DeviceFlags REQUIRE_DEVICE = new DeviceFlags(2);
    public static final DeviceFlags REQUIRE_DEVICE_CONN_INFO = new DeviceFlags(1);
    public static final DeviceFlags REQUIRE_SYMMETRIC_DISCOVERY = new DeviceFlags(8);
    private final int value;

    private DeviceFlags(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Looks up one flag by its exact value. An OR of several flags, such as 3 (1|2), matches no
     * case, and neither does any other unlisted number, so both yield null.
     */
    public static DeviceFlags findByValue(int value) {
        switch (value) {
            case 0:
                return EMPTY_FLAGS;
            case 1:
                return REQUIRE_DEVICE_CONN_INFO;
            case 2:
                return REQUIRE_DEVICE;
            case 4:
                return CONNECTABLE_WHILE_SLEEPING;
            case 8:
                return REQUIRE_SYMMETRIC_DISCOVERY;
            case 16:
                return HIGH_BANDWIDTH;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive through String.equals. A null name fails every check
     * and returns null rather than throwing.
     */
    public static DeviceFlags findByName(String name) {
        if ("EMPTY_FLAGS".equals(name)) {
            return EMPTY_FLAGS;
        }
        if ("REQUIRE_DEVICE_CONN_INFO".equals(name)) {
            return REQUIRE_DEVICE_CONN_INFO;
        }
        if ("REQUIRE_DEVICE".equals(name)) {
            return REQUIRE_DEVICE;
        }
        if ("CONNECTABLE_WHILE_SLEEPING".equals(name)) {
            return CONNECTABLE_WHILE_SLEEPING;
        }
        if ("REQUIRE_SYMMETRIC_DISCOVERY".equals(name)) {
            return REQUIRE_SYMMETRIC_DISCOVERY;
        }
        if ("HIGH_BANDWIDTH".equals(name)) {
            return HIGH_BANDWIDTH;
        }
        return null;
    }
}
