package com.amazon.whisperlink.util;

/**
 * Told when the network or channel configuration changes.
 */
public interface ConfigRepository {
    boolean isEnabled();

    boolean isNetworkAvailable();

    boolean isInternetAvailable();

    /** The network is up enough for remote services to be reached. */
    boolean isReady();
}
