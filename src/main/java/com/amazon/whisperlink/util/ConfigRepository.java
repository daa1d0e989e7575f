package com.amazon.whisperlink.util;

/**
 * Told when the network or channel configuration changes.
 */
public interface ConfigRepository {
    boolean isEnabled();

    boolean isNetworkAvailable();

    boolean isInternetAvailable();
}
