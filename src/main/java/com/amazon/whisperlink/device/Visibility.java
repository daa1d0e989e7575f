/*
 * Defines nine named visibility constants, each wrapping a fixed int that Thrift reads and writes
 * through TEnum.getValue. findByValue and findByName map an int or a name back to the shared
 * constant.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class Visibility implements Serializable, TEnum {

    /**
     * ALL is 0 and each later constant is a distinct power of two, from 1 up to 128.
     */
    public static final Visibility ALL = new Visibility(0);

    public static final Visibility HIDDEN = new Visibility(1);

    public static final Visibility LOCAL = new Visibility(2);

    public static final Visibility RESTRICTED = new Visibility(4);

    public static final Visibility GUEST = new Visibility(8);

    public static final Visibility FAMILY = new Visibility(16);

    public static final Visibility ACCOUNT = new Visibility(32);

    public static final Visibility AMAZON = new Visibility(64);

    public static final Visibility APPLICATION = new Visibility(128);

    private final int value_;

    /**
     * Private, so outside code cannot create instances beyond the nine constants.
     */
    private Visibility(int value) {
        this.value_ = value;
    }

    /**
     * Matches exact values only; any other int, such as 3 or a negative number, returns null.
     */
    public static Visibility findByValue(int value) {
        switch (value) {
        case 0:
            return ALL;
        case 1:
            return HIDDEN;
        case 2:
            return LOCAL;
        case 4:
            return RESTRICTED;
        case 8:
            return GUEST;
        case 16:
            return FAMILY;
        case 32:
            return ACCOUNT;
        case 64:
            return AMAZON;
        case 128:
            return APPLICATION;
        default:
            return null;
        }
    }

    /**
     * Case-sensitive match on the constant's name; null, a lowercase spelling or any other string
     * returns null.
     */
    public static Visibility findByName(String name) {
        if ("ALL".equals(name))
            return ALL;
        if ("HIDDEN".equals(name))
            return HIDDEN;
        if ("LOCAL".equals(name))
            return LOCAL;
        if ("RESTRICTED".equals(name))
            return RESTRICTED;
        if ("GUEST".equals(name))
            return GUEST;
        if ("FAMILY".equals(name))
            return FAMILY;
        if ("ACCOUNT".equals(name))
            return ACCOUNT;
        if ("AMAZON".equals(name))
            return AMAZON;
        if ("APPLICATION".equals(name))
            return APPLICATION;
        return null;
    }

    @Override
    public int getValue() {
        return this.value_;
    }
}
