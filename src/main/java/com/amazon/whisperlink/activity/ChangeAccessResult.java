/*
 * Represents the outcome of an access-level change as a fixed set of three shared constants, each
 * holding the integer sent on the wire. Lookups turn a wire integer or a name back into a
 * constant.
 */
package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class ChangeAccessResult implements Serializable, TEnum {
    public static final ChangeAccessResult ACTIVITY_NOT_PRESENT = new ChangeAccessResult(1);
    public static final ChangeAccessResult NO_PERMISSION_TO_MODIFY = new ChangeAccessResult(2);
    public static final ChangeAccessResult SUCCESS = new ChangeAccessResult(0);
    private final int value;

    private ChangeAccessResult(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0, 1 or 2, so results can be compared with ==; any other
     * integer gives null.
     */
    public static ChangeAccessResult findByValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return ACTIVITY_NOT_PRESENT;
            case 2:
                return NO_PERMISSION_TO_MODIFY;
            default:
                return null;
        }
    }

    /**
     * The accepted names are not all the constant names: FAILURE_ACTIVITY_NOT_PRESENT gives
     * ACTIVITY_NOT_PRESENT and FAILURE_NO_PERMISSION_TO_MODIFY gives NO_PERMISSION_TO_MODIFY. The
     * bare names ACTIVITY_NOT_PRESENT or NO_PERMISSION_TO_MODIFY, like any other string or null,
     * give null.
     */
    public static ChangeAccessResult findByName(String name) {
        if ("SUCCESS".equals(name)) {
            return SUCCESS;
        }
        if ("FAILURE_ACTIVITY_NOT_PRESENT".equals(name)) {
            return ACTIVITY_NOT_PRESENT;
        }
        if ("FAILURE_NO_PERMISSION_TO_MODIFY".equals(name)) {
            return NO_PERMISSION_TO_MODIFY;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
