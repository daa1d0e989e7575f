/*
 * Converts reason codes to shared constant objects and back, by number for the wire or by exact
 * constant name. Each lookup returns one of the eight instances or null. Since equals is not
 * overridden, two reasons are equal only when they are the same instance, and findByValue ensures
 * that for any valid code.
 */
package com.amazon.whisperlink.subscription;

import java.io.Serializable;

/**
 * Reason codes 0 to 7, each held by one shared instance. SubscriptionReply writes the code from
 * getValue() and maps read codes back through findByValue, so the numbers here and in findByValue must
 * stay in step, and renumbering a constant changes what is exchanged.
 */
public class SubscriptionReason implements Serializable, org.apache.thrift.TEnum {
    public static final SubscriptionReason ALL_PROPERTIES_AVAILABLE = new SubscriptionReason(0);
    public static final SubscriptionReason PROPERTY_NOT_EXPOSED = new SubscriptionReason(1);
    public static final SubscriptionReason RENEWAL_SUCCESSFUL = new SubscriptionReason(2);
    public static final SubscriptionReason SUBSCRIPTION_ID_INVALID = new SubscriptionReason(3);
    public static final SubscriptionReason PUBLISHER_NOT_PRESENT = new SubscriptionReason(4);
    public static final SubscriptionReason INTERNAL_ERROR = new SubscriptionReason(5);
    public static final SubscriptionReason DEVICE_UNREACHABLE = new SubscriptionReason(6);
    public static final SubscriptionReason INVALID_PARAMS = new SubscriptionReason(7);
    private final int value;

    /**
     * Private so that no objects besides the eight constants exist; code 5, for example, always
     * resolves to the same INTERNAL_ERROR object.
     */
    private SubscriptionReason(int i) {
        this.value = i;
    }

    /**
     * Any code outside 0 to 7 returns null, for example 8; SubscriptionReply.read stores that
     * null, so an unknown reason reads back as unset.
     */
    public static SubscriptionReason findByValue(int i) {
        switch (i) {
            case 0:
                return ALL_PROPERTIES_AVAILABLE;
            case 1:
                return PROPERTY_NOT_EXPOSED;
            case 2:
                return RENEWAL_SUCCESSFUL;
            case 3:
                return SUBSCRIPTION_ID_INVALID;
            case 4:
                return PUBLISHER_NOT_PRESENT;
            case 5:
                return INTERNAL_ERROR;
            case 6:
                return DEVICE_UNREACHABLE;
            case 7:
                return INVALID_PARAMS;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive against the constant names, so "internal_error" or a
     * null argument yields null. Each literal is the receiver of equals, so a null argument throws
     * no exception.
     */
    public static SubscriptionReason findByName(String str) {
        if ("ALL_PROPERTIES_AVAILABLE".equals(str)) {
            return ALL_PROPERTIES_AVAILABLE;
        }
        if ("PROPERTY_NOT_EXPOSED".equals(str)) {
            return PROPERTY_NOT_EXPOSED;
        }
        if ("RENEWAL_SUCCESSFUL".equals(str)) {
            return RENEWAL_SUCCESSFUL;
        }
        if ("SUBSCRIPTION_ID_INVALID".equals(str)) {
            return SUBSCRIPTION_ID_INVALID;
        }
        if ("PUBLISHER_NOT_PRESENT".equals(str)) {
            return PUBLISHER_NOT_PRESENT;
        }
        if ("INTERNAL_ERROR".equals(str)) {
            return INTERNAL_ERROR;
        }
        if ("DEVICE_UNREACHABLE".equals(str)) {
            return DEVICE_UNREACHABLE;
        }
        if ("INVALID_PARAMS".equals(str)) {
            return INVALID_PARAMS;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
