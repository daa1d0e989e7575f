/*
 * Holds the options of one connection, filled in through the nested Builder and read back through
 * getters. Every field starts at its Java default (null, 0 or false) except reliable, which starts
 * true. Some getters read the same field: getName and getChannel both return channel, and
 * getTimeout and getConnectTimeout both return connectTimeout. isAssociated and hasFilter report
 * only whether the associated id and the filter are non-null.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.transport.ChannelMatcher;

/**
 * Options of a connection: the channel (or channel class such as "FILTERED_CHANNELS") it uses,
 * the transport it is associated with, a direct route, timeouts and the kind of link wanted.
 */
public class AssociationInfo {
    private String channel;
    private String associatedId;
    private ChannelMatcher.ChannelFilter filter;
    private Route route;
    private int connectTimeout;
    private int idleTimeout;
    private boolean directAllowed;
    /**
     * This is the only option that does not start at its type's default, so a builder that never
     * calls setReliable yields a reliable link.
     */
    private boolean reliable = true;
    private boolean fastUnreliable;
    private boolean highBandwidth;

    public static class Builder {
        /**
         * Each setter writes straight into this one instance, and build hands back that same
         * object rather than a copy. Setter calls made on the builder after build therefore change
         * the object already returned.
         */
        private final AssociationInfo info = new AssociationInfo();

        public Builder setChannel(String channel) {
            info.channel = channel;
            return this;
        }

        public Builder setAssociatedId(String associatedId) {
            info.associatedId = associatedId;
            return this;
        }

        public Builder setFilter(ChannelMatcher.ChannelFilter filter) {
            info.filter = filter;
            return this;
        }

        public Builder setRoute(Route route) {
            info.route = route;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            info.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setIdleTimeout(int idleTimeout) {
            info.idleTimeout = idleTimeout;
            return this;
        }

        public Builder setDirectAllowed(boolean directAllowed) {
            info.directAllowed = directAllowed;
            return this;
        }

        public Builder setReliable(boolean reliable) {
            info.reliable = reliable;
            return this;
        }

        public Builder setFastUnreliable(boolean fastUnreliable) {
            info.fastUnreliable = fastUnreliable;
            return this;
        }

        public Builder setHighBandwidth(boolean highBandwidth) {
            info.highBandwidth = highBandwidth;
            return this;
        }

        public AssociationInfo build() {
            return info;
        }
    }

    /** The channel (or channel class) asked for. */
    public String getName() {
        return channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getAssociatedId() {
        return associatedId;
    }

    /**
     * This is true only while a non-null id is set, so setAssociatedId(null) makes the info
     * unassociated again.
     */
    public boolean isAssociated() {
        return associatedId != null;
    }

    public boolean hasFilter() {
        return filter != null;
    }

    public ChannelMatcher.ChannelFilter getFilter() {
        return filter;
    }

    public Route getRoute() {
        return route;
    }

    /**
     * This returns the connect timeout, not the idle timeout.
     */
    public int getTimeout() {
        return connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public boolean isDirectAllowed() {
        return directAllowed;
    }

    public boolean isReliable() {
        return reliable;
    }

    public boolean isFastUnreliable() {
        return fastUnreliable;
    }

    public boolean isHighBandwidth() {
        return highBandwidth;
    }
}
