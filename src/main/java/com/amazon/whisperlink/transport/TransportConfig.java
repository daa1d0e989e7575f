/*
 * Immutable holder of a route, port and timeout in milliseconds, filled through
 * TransportConfigBuilder, whose setters return the builder for chaining.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.Route;

public class TransportConfig {
    private final Route endpoint;
    private final int port;
    private final int timeoutMillis;

    /**
     * Copies the builder's values at build time, so later builder changes do not affect configs
     * already built.
     */
    private TransportConfig(TransportConfigBuilder transportConfigBuilder) {
        this.endpoint = transportConfigBuilder.endpoint;
        this.port = transportConfigBuilder.port;
        this.timeoutMillis = transportConfigBuilder.timeoutMillis;
    }

    public Route getEndpoint() {
        return endpoint;
    }

    public int getPort() {
        return port;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static class TransportConfigBuilder {
        /**
         * Unset fields keep Java defaults: a null endpoint and 0 for port and timeout.
         */
        private Route endpoint;
        private int port;
        private int timeoutMillis;

        public TransportConfigBuilder setPort(int port) {
            this.port = port;
            return this;
        }

        public TransportConfigBuilder setEndpoint(Route endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public TransportConfig build() {
            return new TransportConfig(this);
        }

        public TransportConfigBuilder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }
    }
}
