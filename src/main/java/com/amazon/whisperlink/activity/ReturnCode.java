package com.amazon.whisperlink.activity;

import org.apache.thrift.TEnum;

/**
 * Result code of an activity registrar call.
 */
public class ReturnCode implements TEnum {
    public static final ReturnCode SUCCESS = new ReturnCode(0);

    private final int value;

    private ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null for a value this side does not know. */
    public static ReturnCode findByValue(int value) {
        return value == 0 ? SUCCESS : null;
    }
}
