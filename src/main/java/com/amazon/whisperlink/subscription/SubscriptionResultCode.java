/*
 * Defines five subscription result codes, each an instance holding a fixed int, and implements
 * Thrift's TEnum so a code travels on the wire as that int. The constructor is private, so the
 * static constants are the only instances this class creates. findByValue and findByName turn an
 * int or a name back into the matching constant and return null for anything else.
 */
package com.amazon.whisperlink.subscription;

import java.io.Serializable;

public class SubscriptionResultCode implements Serializable, org.apache.thrift.TEnum {
    public static final SubscriptionResultCode SUCCESSFUL = new SubscriptionResultCode(0);
    public static final SubscriptionResultCode UNSUCCESSFUL = new SubscriptionResultCode(1);
    public static final SubscriptionResultCode UNSUCCESSFUL_INVALID_PARAMS = new SubscriptionResultCode(2);
    public static final SubscriptionResultCode UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED = new SubscriptionResultCode(3);
    public static final SubscriptionResultCode UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED = new SubscriptionResultCode(4);

    /**
     * The int sent on the wire for this code, from 0 for SUCCESSFUL to 4 for
     * UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED.
     */
    private final int value;

    private SubscriptionResultCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire int back to its constant; for example 3 gives
     * UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED. Any value outside 0 to 4 gives null, so a reader must
     * handle a null code.
     */
    public static SubscriptionResultCode findByValue(int value) { 
        switch (value) {
        case 0:
            return SUCCESSFUL;
        case 1:
            return UNSUCCESSFUL;
        case 2:
            return UNSUCCESSFUL_INVALID_PARAMS;
        case 3:
            return UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
        case 4:
            return UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED;
        default:
            return null;
        }
    }

    /**
     * Matches the exact, case-sensitive constant name, so "successful" or a null name returns
     * null.
     */
    public static SubscriptionResultCode findByName(String name) { 
        if ("SUCCESSFUL".equals(name))
            return SUCCESSFUL; 
        if ("UNSUCCESSFUL".equals(name))
            return UNSUCCESSFUL; 
        if ("UNSUCCESSFUL_INVALID_PARAMS".equals(name))
            return UNSUCCESSFUL_INVALID_PARAMS; 
        if ("UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED".equals(name))
            return UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED; 
        if ("UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED".equals(name))
            return UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED; 
        return null; 
    }
}
