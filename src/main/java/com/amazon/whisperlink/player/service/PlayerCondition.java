/*
 * Apache Thrift wire enumeration of six player health levels, coded 0 to 5: one good level, two
 * warnings and three errors. The constructor is private, so the six constants are the only
 * instances. Both lookup methods return those same constants, so a caller decoding a status gets a
 * shared object or null.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class PlayerCondition implements Serializable, TEnum {
    public static final PlayerCondition GOOD = new PlayerCondition(0);
    public static final PlayerCondition WARN_BANDWIDTH = new PlayerCondition(1);
    public static final PlayerCondition WARN_CONTENT = new PlayerCondition(2);
    public static final PlayerCondition ERROR_CONTENT = new PlayerCondition(3);
    public static final PlayerCondition ERROR_CHANNEL = new PlayerCondition(4);
    public static final PlayerCondition ERROR_UNKNOWN = new PlayerCondition(5);
    private final int code;

    private PlayerCondition(int value) {
        this.code = value;
    }

    /**
     * Maps a decoded integer to its constant. PlayerStatus.read relies on this, so a code outside
     * 0 to 5 leaves its condition null.
     */
    public static PlayerCondition findByValue(int value) {
        switch (value) {
            case 0:
                return GOOD;
            case 1:
                return WARN_BANDWIDTH;
            case 2:
                return WARN_CONTENT;
            case 3:
                return ERROR_CONTENT;
            case 4:
                return ERROR_CHANNEL;
            case 5:
                return ERROR_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive through String.equals, so "good" or a null argument
     * gives null.
     */
    public static PlayerCondition findByName(String str) {
        if ("GOOD".equals(str)) {
            return GOOD;
        }
        if ("WARN_BANDWIDTH".equals(str)) {
            return WARN_BANDWIDTH;
        }
        if ("WARN_CONTENT".equals(str)) {
            return WARN_CONTENT;
        }
        if ("ERROR_CONTENT".equals(str)) {
            return ERROR_CONTENT;
        }
        if ("ERROR_CHANNEL".equals(str)) {
            return ERROR_CHANNEL;
        }
        if ("ERROR_UNKNOWN".equals(str)) {
            return ERROR_UNKNOWN;
        }
        return null;
    }

    @Override
    public int getValue() {
        return this.code;
    }
}
