package com.amazon.whisperlink.media;

/**
 * The app's media player, driven by the remote-control calls BaseMediaService receives.
 */
public interface BaseMediaServiceListener {
    void nextMedia();

    void previousMedia();

    void play();

    void pause();

    void stop();

    void seekTo(long msec);
}
