package com.amazon.whisperlink.transport;

/**
 * Platform feature holding the access tokens of remote devices.
 */
public interface TokenStore {
    /** Forgets the tokens of the device, so the next connection authenticates again. */
    void clearTokens(String deviceUuid);
}
