package com.amazon.whisperlink.platform;

/**
 * Marker of a platform feature, registered with and looked up from the Platform by its type.
 */
public interface PlatformBase {
}
