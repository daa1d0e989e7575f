package com.amazon.whisperlink.transport;

/**
 * Checks, on the serving side, that an incoming connection may reach a service; the result is an
 * HTTP-style status (200 lets the call through).
 */
public interface ServerContext {
    int validateService(String serviceUuid, String deviceUuid, String deviceName, String deviceType);
}
