package com.dallatia.sdkwrapper.callback;

/** Stand-in for the device SDK (com.dallatia.sdkwrapper): the callback the in-process recorder calls from its own thread. */
public interface PlaybackCallback {
    void playback_callback(String value);
    void day_callback(String value);
    void month_callback(String value);
}
