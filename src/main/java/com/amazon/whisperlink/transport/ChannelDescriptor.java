package com.amazon.whisperlink.transport;

/**
 * What every transport channel tells about itself: its id, whether it is on, and its priority
 * against other channels.
 */
public interface ChannelDescriptor extends Comparable {
    String getId();

    boolean isEnabled();

    TransportFeatures getFeatures();

    int comparePriority(ChannelDescriptor other);
}
