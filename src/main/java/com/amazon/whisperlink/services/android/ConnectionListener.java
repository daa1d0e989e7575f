package com.amazon.whisperlink.services.android;

/**
 * Told how connecting to (and disconnecting from) the WhisperLink platform went.
 */
public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onConnectFailed(int state);

    void onDisconnectFailed(int state);
}
