package com.amazon.whisperlink.platform.feature;

/**
 * Platform feature deciding which apps may offer restricted services.
 */
public interface PlatformAppPolicy {
    boolean isAllowed(String appId);
}
