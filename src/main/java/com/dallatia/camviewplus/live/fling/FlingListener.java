package com.dallatia.camviewplus.live.fling;

/**
 * Told by FlingManager when a fling player is found or lost, when discovery fails, and when the
 * selected player's status changes.
 */
public interface FlingListener {
    void onDiscovered();

    void onLost();

    void onDiscoverFailed();

    void onStatusChange();
}
