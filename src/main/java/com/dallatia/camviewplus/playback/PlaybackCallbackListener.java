package com.dallatia.camviewplus.playback;

/**
 * Told the play mode that sync playback has set for all its sessions.
 */
public interface PlaybackCallbackListener {
    void onSyncPlayStatusChanged(String playMode);
}
