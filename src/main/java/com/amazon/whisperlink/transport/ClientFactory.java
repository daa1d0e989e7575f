package com.amazon.whisperlink.transport;

import org.apache.b.d.e;
import org.apache.b.d.g;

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
    public e createSecureServerTransport(String hostName, int port);

    /**
     * Creates an unsecure server transport object with associated port and host name.
     * 
     * @param hostName host name to use
     * @param port Port value to be used.
     */
    public e createServerTransport(String hostName, int port);

    /**
     * Creates a client transport object of secure endpoint.
     */
    public g createSecureClientTransport(String hostName, int port);

    /**
     * Creates a client transport object of unsecure endpoint.
     */
    public g createClientTransport(String hostName, int port);
}
