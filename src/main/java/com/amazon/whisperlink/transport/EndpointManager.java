/*
 * Declares the operations a channel provides for resolving routes and naming endpoints, describing
 * transports and servers, obtaining plain or secure client and server transports, and starting and
 * stopping. It also reports the channel's active and connected state and exposes its
 * ChannelMatcher. Implementations throw TTransportException where a lookup or a transport cannot
 * be produced.
 */
package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.util.ConfigRepository;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Interface to manage WHisperPlay endpoints and transports resources
 */
public interface EndpointManager extends ChannelDescriptor {
    public static final int DEFAULT_FLAGS = 0;

    public Route lookupEndpoint(String resourceAddr) throws TTransportException;

    public Route resolveEndpoint(String name, TTransport trans);

    public String endpointToName(Route route);

    public String describeTransport(TTransport transport) throws TTransportException;

    public String describeServer(TServerTransport lsnr, boolean is2Way)
            throws TTransportException;

    /**
     * Takes the endpoint, port and timeout from one TransportConfig built with
     * TransportConfigBuilder; acquireSecureTransport, createClientTransport and bindTransport take
     * the same object.
     */
    public TTransport acquireTransport(TransportConfig transportConfig) throws TTransportException;

    public TServerTransport getServerTransport() throws TTransportException;

    public TServerTransport newServerTransport() throws TTransportException;

    public TServerTransport getSecureServerTransport() throws TTransportException;

    public TTransport acquireSecureTransport(TransportConfig transportConfig) throws TTransportException;

    public TTransport createClientTransport(TransportConfig transportConfig) throws TTransportException;

    public void bindTransport(TTransport transport, TransportConfig transportConfig);

    public void setListener(ConfigRepository listener);

    public Route getLocalEndpoint() throws TTransportException;

    public boolean isActive();

    public void start();

    public void stop();

    public boolean isConnected();

    /** Decides which pairings this channel serves; null when it serves none. */
    public ChannelMatcher getMatcher();

}
