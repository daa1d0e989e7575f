package com.amazon.whisperlink.transport;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether a channel suits a pairing: the pairing names the channels it may use.
 */
public interface ChannelMatcher {
    boolean matches(ChannelFilter filter);

    class ChannelFilter {
        private final Set<String> channelIds;

        public ChannelFilter(Set<String> channelIds) {
            this.channelIds = channelIds == null ? Collections.<String>emptySet() : new HashSet<>(channelIds);
        }

        public boolean accepts(String channelId) {
            return channelIds.contains(channelId);
        }
    }
}
