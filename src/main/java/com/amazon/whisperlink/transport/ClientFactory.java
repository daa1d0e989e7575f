package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

/**
 * Factory interface to create server and client transports
 */
public interface ClientFactory extends ChannelDescriptor {
    /**
     * Interface constants are implicitly static and final, so every implementation shares this
     * value.
     */
    public static final int BASE_PORT = 0;

    /**
     * Creates a secure server transport object with associated port and host name.
     * 
     * @param hostName host name to use
     * @param port Port value to be used.
     */
    public TServerTransport createSecureServerTransport(String hostName, int port);

    /**
     * Creates an unsecure server transport object with associated port and host name.
     * 
     * @param hostName host name to use
     * @param port Port value to be used.
     */
    public TServerTransport createServerTransport(String hostName, int port);

    /**
     * Creates a client transport object of secure endpoint.
     */
    public TTransport createSecureClientTransport(String hostName, int port);

    /**
     * Creates a client transport object of unsecure endpoint.
     */
    public TTransport createClientTransport(String hostName, int port);
}
