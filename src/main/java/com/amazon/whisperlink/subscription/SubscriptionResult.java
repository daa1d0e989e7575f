/*
 * Converts result codes to shared constant objects, by number for the wire or by exact constant
 * name, and returns null when nothing matches. Equality between results is instance identity,
 * which works because findByValue hands back the same five objects.
 */
package com.amazon.whisperlink.subscription;

import java.io.Serializable;

/**
 * Result codes 0 to 4, each held by one shared instance. SubscriptionReply writes getValue() and reads
 * codes back through findByValue, so changing a constant's number changes what is exchanged.
 */
public class SubscriptionResult implements Serializable, org.apache.thrift.TEnum {
    public static final SubscriptionResult ALL_PROPERTIES_SUBSCRIBED = new SubscriptionResult(0);
    public static final SubscriptionResult NO_PROPERTIES_SUBSCRIBED = new SubscriptionResult(1);
    public static final SubscriptionResult FEW_PROPERTIES_SUBSCRIBED = new SubscriptionResult(2);
    public static final SubscriptionResult RENEWED = new SubscriptionResult(3);
    public static final SubscriptionResult RENEWAL_FAILURE = new SubscriptionResult(4);
    private final int value;

    /**
     * Only the five constants are ever built, so each code maps to exactly one object.
     */
    private SubscriptionResult(int i) {
        this.value = i;
    }

    /**
     * Codes outside 0 to 4 return null, for example -1 or 5, and SubscriptionReply.read then
     * leaves result unset.
     */
    public static SubscriptionResult findByValue(int i) {
        switch (i) {
            case 0:
                return ALL_PROPERTIES_SUBSCRIBED;
            case 1:
                return NO_PROPERTIES_SUBSCRIBED;
            case 2:
                return FEW_PROPERTIES_SUBSCRIBED;
            case 3:
                return RENEWED;
            case 4:
                return RENEWAL_FAILURE;
            default:
                return null;
        }
    }

    /**
     * Case-sensitive exact match; "renewed" or null returns null without throwing, since each
     * literal is the receiver of equals.
     */
    public static SubscriptionResult findByName(String str) {
        if ("ALL_PROPERTIES_SUBSCRIBED".equals(str)) {
            return ALL_PROPERTIES_SUBSCRIBED;
        }
        if ("NO_PROPERTIES_SUBSCRIBED".equals(str)) {
            return NO_PROPERTIES_SUBSCRIBED;
        }
        if ("FEW_PROPERTIES_SUBSCRIBED".equals(str)) {
            return FEW_PROPERTIES_SUBSCRIBED;
        }
        if ("RENEWED".equals(str)) {
            return RENEWED;
        }
        if ("RENEWAL_FAILURE".equals(str)) {
            return RENEWAL_FAILURE;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
