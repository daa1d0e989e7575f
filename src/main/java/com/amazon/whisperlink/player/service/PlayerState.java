/*
 * Apache Thrift wire enumeration of player states, coded 0 to 7: no media, preparing, ready,
 * playing, paused, seeking, done and error. The constructor is private, so the eight constants are
 * the only instances. Lookups by code or by exact name return one of them, or null.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class PlayerState implements Serializable, TEnum {
    public static final PlayerState NO_MEDIA = new PlayerState(0);
    public static final PlayerState PREPARING_MEDIA = new PlayerState(1);
    public static final PlayerState READY_TO_PLAY = new PlayerState(2);
    public static final PlayerState PLAYING = new PlayerState(3);
    public static final PlayerState PAUSED = new PlayerState(4);
    public static final PlayerState SEEKING = new PlayerState(5);
    public static final PlayerState DONE = new PlayerState(6);
    public static final PlayerState ERROR = new PlayerState(7);
    /**
     * The integer sent on the wire. PlayerStatus orders states by this code, so PLAYING (3) sorts
     * before PAUSED (4).
     */
    private final int code;

    private PlayerState(int value) {
        this.code = value;
    }

    /**
     * PlayerStatus.read feeds received codes here; 8 or a negative code gives null and leaves the
     * state unset.
     */
    public static PlayerState findByValue(int value) {
        switch (value) {
            case 0:
                return NO_MEDIA;
            case 1:
                return PREPARING_MEDIA;
            case 2:
                return READY_TO_PLAY;
            case 3:
                return PLAYING;
            case 4:
                return PAUSED;
            case 5:
                return SEEKING;
            case 6:
                return DONE;
            case 7:
                return ERROR;
            default:
                return null;
        }
    }

    /**
     * Names must match exactly, including case.
     */
    public static PlayerState findByName(String str) {
        if ("NO_MEDIA".equals(str)) {
            return NO_MEDIA;
        }
        if ("PREPARING_MEDIA".equals(str)) {
            return PREPARING_MEDIA;
        }
        if ("READY_TO_PLAY".equals(str)) {
            return READY_TO_PLAY;
        }
        if ("PLAYING".equals(str)) {
            return PLAYING;
        }
        if ("PAUSED".equals(str)) {
            return PAUSED;
        }
        if ("SEEKING".equals(str)) {
            return SEEKING;
        }
        if ("DONE".equals(str)) {
            return DONE;
        }
        if ("ERROR".equals(str)) {
            return ERROR;
        }
        return null;
    }

    /**
     * Part of the TEnum contract, which lets Thrift code write the constant as an i32.
     */
    @Override
    public int getValue() {
        return this.code;
    }
}
