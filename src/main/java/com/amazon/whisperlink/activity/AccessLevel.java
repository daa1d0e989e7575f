/*
 * Represents an access level as a fixed set of three shared constants, each holding the integer
 * that Thrift writes on the wire. The two lookups turn a wire integer or a name back into one of
 * those constants.
 */
package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class AccessLevel implements Serializable, TEnum {
    public static final AccessLevel CONTROL = new AccessLevel(1);
    public static final AccessLevel PRIVATE = new AccessLevel(2);
    public static final AccessLevel READ = new AccessLevel(0);
    private final int value;

    private AccessLevel(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant, so results can be compared with ==; any value outside 0 to 2
     * gives null rather than an error.
     */
    public static AccessLevel findByValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return CONTROL;
            case 2:
                return PRIVATE;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive; any other string, or null, gives null.
     */
    public static AccessLevel findByName(String name) {
        if ("READ".equals(name)) {
            return READ;
        }
        if ("CONTROL".equals(name)) {
            return CONTROL;
        }
        if ("PRIVATE".equals(name)) {
            return PRIVATE;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
