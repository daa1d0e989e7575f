package com.amazon.whisperplay.fling.media.service;

/**
 * Types shared by media controllers: how a seek position is meant, and the status listener.
 */
public interface MediaService {
    enum PathType { Absolute, Relative }

    interface StatusListener {
        void onStatusChange(DeviceStatus status, long position);
    }
}
