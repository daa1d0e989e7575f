package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.sdkwrapper.callback.PlaybackCallback;

/**
 * A PlaybackCallback that ignores every callback; users override the ones they need.
 */
public class SimplePlaybackCallback implements PlaybackCallback {
    @Override
    public void playback_callback(String value) {
    }

    @Override
    public void day_callback(String value) {
    }

    @Override
    public void month_callback(String value) {
    }
}
