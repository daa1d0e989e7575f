/*
 * Receiver-side player contract. The getters report media, status, duration, position, volume and
 * mute, and the setters and commands drive playback. The calls return their results directly,
 * unlike the future-based MediaDevice. Each listener added here is given the new status together
 * with a position on every change.
 */
package com.amazon.whisperplay.fling.media.service;

/**
 * The player a fling receiver (Fire TV) plays flung media on; ProxyPlayerService serves it to
 * remote controllers.
 */
public interface MediaPlayer {
    enum SeekMode { Absolute, Relative }

    interface StatusListener {
        void onStatusChange(MediaPlayerStatus status, long position);
    }

    MediaPlayerInfo getMediaInfo();

    MediaPlayerStatus getStatus();

    long getDuration();

    long getPosition();

    double getVolume();

    void setVolume(double volume);

    boolean isMute();

    void setMute(boolean mute);

    boolean isMimeTypeSupported(String mimeType);

    void setMediaSource(String source, String metadata, boolean autoPlay, boolean playInBg);

    void play();

    void pause();

    void stop();

    void seek(SeekMode mode, long position);

    void sendCommand(String command);

    void setPlayerStyle(String styleJson);

    void setPositionUpdateInterval(long intervalMs);

    void addStatusListener(StatusListener listener);

    void removeStatusListener(StatusListener listener);
}
