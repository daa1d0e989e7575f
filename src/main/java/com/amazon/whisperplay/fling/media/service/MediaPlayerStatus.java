/*
 * Receiver-side player status. State and condition are fixed at construction; mute and volume are
 * boxed so that a value never set can be told apart from false or zero. isMuteSet and isVolumeSet
 * report whether the setter was called, while isMute and getVolume fall back to false and 0.
 */
package com.amazon.whisperplay.fling.media.service;

/**
 * State and condition of a receiver's player; mute and volume are sent only when set.
 */
public class MediaPlayerStatus {
    public enum MediaState { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    public enum MediaCondition { Good, WarningContent, WarningBandwidth, ErrorContent, ErrorChannel, ErrorUnknown }

    private final MediaState state;
    private final MediaCondition condition;
    /**
     * Both stay null until their setter runs.
     */
    private Boolean mute;
    private Double volume;

    public MediaPlayerStatus(MediaState state, MediaCondition condition) {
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

    public boolean isMuteSet() {
        return mute != null;
    }

    public boolean isMute() {
        return mute != null && mute;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public boolean isVolumeSet() {
        return volume != null;
    }

    public double getVolume() {
        // An unset volume reads 0, the same as a real zero, so check isVolumeSet first. For
        // example, a status built from only state and condition reports volume 0 with isVolumeSet
        // false.
        return volume == null ? 0 : volume;
    }
}
