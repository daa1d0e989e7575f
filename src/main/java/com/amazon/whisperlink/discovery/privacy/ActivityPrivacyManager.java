package com.amazon.whisperlink.discovery.privacy;

/**
 * Applies the device-wide access level of activities.
 */
public interface ActivityPrivacyManager {
    void setActivityAccessLevel(boolean accessLevel);
}
