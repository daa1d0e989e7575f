package com.amazon.whisperlink.services;

/**
 * Whether a connection on a channel may use a service.
 */
public final class ServiceAccess {
    public enum AccessLevel {
        ALLOW, DEFAULT, DENY
    }

    private ServiceAccess() {
    }
}
