package com.amazon.whisperlink.discovery;

/**
 * Whether a service known to the registrar is running.
 */
public enum ServiceState {
    STOPPED
}
