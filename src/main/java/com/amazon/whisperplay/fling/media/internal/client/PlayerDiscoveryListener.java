package com.amazon.whisperplay.fling.media.internal.client;

import com.amazon.whisperplay.fling.media.controller.MediaDevice;

/**
 * Told by ControllerAdapter about players found and lost, and when discovery cannot start.
 */
public interface PlayerDiscoveryListener {
    void playerDiscovered(MediaDevice device);

    void playerLost(MediaDevice device);

    void discoveryFailure();
}
