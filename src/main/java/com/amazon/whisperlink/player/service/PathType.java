/*
 * Two-value Apache Thrift wire enumeration. Each constant carries the integer code sent on the
 * wire. findByValue and findByName map a code or an exact constant name back to the shared
 * constants, and return null for anything unknown.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class PathType implements Serializable, TEnum {
    public static final PathType ABSOLUTE = new PathType(0);
    public static final PathType RELATIVE = new PathType(1);
    private final int code;

    private PathType(int value) {
        this.code = value;
    }

    /**
     * An unknown code, such as 2 or -1, gives null rather than an exception.
     */
    public static PathType findByValue(int value) {
        switch (value) {
            case 0:
                return ABSOLUTE;
            case 1:
                return RELATIVE;
            default:
                return null;
        }
    }

    public static PathType findByName(String str) {
        if ("ABSOLUTE".equals(str)) {
            return ABSOLUTE;
        }
        if ("RELATIVE".equals(str)) {
            return RELATIVE;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
