package com.amazon.whisperlink.platform;

/**
 * A part of the platform a platform initializer supplies.
 */
public interface Component<T> {
}
