package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.util.ConfigRepository;

import org.apache.b.d.e;
import org.apache.b.d.g;
import org.apache.b.d.h;

/**
 * Interface to manage WHisperPlay endpoints and transports resources
 */
public interface EndpointManager extends ChannelDescriptor {
    /**
     * Interface constants are implicitly static and final, so every implementation shares this
     * value.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Only lookupEndpoint, describeTransport, describeServer, the transport getters and
     * getLocalEndpoint declare h. The other methods report failure through their return value or
     * runtime exceptions.
     */
    public Route lookupEndpoint(String resourceAddr) throws h;

    public Route resolveEndpoint(String name, g trans);

    public String endpointToName(Route route);

    public String describeTransport(g transport) throws h;

    public String describeServer(e lsnr, boolean is2Way)
            throws h;

    public g acquireTransport(TransportConfig transportConfig) throws h;

    public e getServerTransport() throws h;

    public e newServerTransport() throws h;

    public g createClientTransport(TransportConfig transportConfig) throws h;

    public void bindTransport(g transport, TransportConfig transportConfig);

    public void setListener(ConfigRepository listener);

    public Route getLocalEndpoint() throws h;

    public boolean isActive();

    public boolean isConnected();

}
