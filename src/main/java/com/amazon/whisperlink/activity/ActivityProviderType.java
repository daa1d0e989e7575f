/*
 * Turns an int or a name back into one of the two shared constants.
 */
package com.amazon.whisperlink.activity;

import java.io.Serializable;

/**
 * Closed set of two values built through a private constructor; getValue() returns 0 for DAC and 1 for
 * CDS.
 */
public class ActivityProviderType implements Serializable, org.apache.thrift.TEnum {
    public static final ActivityProviderType DAC = new ActivityProviderType(0);
    public static final ActivityProviderType CDS = new ActivityProviderType(1);
    /**
     * Fixed at construction; it is the number that findByValue maps back from.
     */
    private final int value;

    private ActivityProviderType(int value) {
        this.value = value;
    }

    @Override // org.apache.thrift.TEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Any number other than 0 or 1 gives null, not an exception, so the result must be checked.
     */
    public static ActivityProviderType findByValue(int value) {
        switch (value) {
            case 0:
                return DAC;
            case 1:
                return CDS;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive; "dac" or a null name gives null.
     */
    public static ActivityProviderType findByName(String name) {
        if ("DAC".equals(name)) {
            return DAC;
        }
        if ("CDS".equals(name)) {
            return CDS;
        }
        return null;
    }
}
