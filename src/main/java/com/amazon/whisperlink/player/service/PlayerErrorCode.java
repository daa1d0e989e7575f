/*
 * Apache Thrift wire enumeration of the three error kinds carried by PlayerException, coded 0 to
 * 2. Lookups by code and by exact name return the shared constants, or null.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class PlayerErrorCode implements Serializable, TEnum {
    public static final PlayerErrorCode ILLEGAL_ARGUMENT = new PlayerErrorCode(0);
    public static final PlayerErrorCode ILLEGAL_STATE = new PlayerErrorCode(1);
    public static final PlayerErrorCode UNKNOWN = new PlayerErrorCode(2);
    private final int code;

    private PlayerErrorCode(int value) {
        this.code = value;
    }

    /**
     * PlayerException.read passes each received i32 here, so a code of 3 or more leaves its error
     * field null.
     */
    public static PlayerErrorCode findByValue(int value) {
        switch (value) {
            case 0:
                return ILLEGAL_ARGUMENT;
            case 1:
                return ILLEGAL_STATE;
            case 2:
                return UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Matching is case-sensitive, and null input matches nothing.
     */
    public static PlayerErrorCode findByName(String str) {
        if ("ILLEGAL_ARGUMENT".equals(str)) {
            return ILLEGAL_ARGUMENT;
        }
        if ("ILLEGAL_STATE".equals(str)) {
            return ILLEGAL_STATE;
        }
        if ("UNKNOWN".equals(str)) {
            return UNKNOWN;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
