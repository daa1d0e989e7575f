/*
 * Controller-side snapshot of a player's status. State and condition are fixed at construction,
 * while mute and volume are set afterwards.
 */
package com.amazon.whisperplay.fling.media.service;

/**
 * State and condition of a remote player, with its mute and volume when the player told them.
 */
public class DeviceStatus {
    public enum MediaState { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    public enum MediaCondition { Good, WarningContent, WarningBandwidth, ErrorContent, ErrorChannel, ErrorUnknown }

    private final MediaState state;
    private final MediaCondition condition;
    /**
     * Mute and volume are primitives, so when nothing was set they read false and 0.0, with no way
     * to tell unset from set. MediaPlayerStatus keeps that distinction.
     */
    private boolean mute;
    private double volume;

    public DeviceStatus(MediaState state, MediaCondition condition) {
        this.state = state;
        this.condition = condition;
    }

    public MediaState getState() {
        return state;
    }

    public MediaCondition getCondition() {
        return condition;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        // The text carries only state and condition, for example "Playing/Good"; mute and volume
        // are left out.
        return state + "/" + condition;
    }
}
