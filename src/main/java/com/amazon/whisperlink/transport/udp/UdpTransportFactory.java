/*
 * Hands out UDP transports and converts between a listening UdpServerTransport and a "udp" channel
 * id. acquireTransport() returns an unopened server transport when no endpoint is configured, and
 * otherwise a client aimed at the endpoint's address and unsecure port. describeTransport() turns
 * a server's local port into a URI naming this device, and lookupEndpoint() turns such a URI back
 * into a Route from the device's "inet" route. The factory reports itself as disabled, inactive
 * and unconnected, offers unreliable data channels and refuses secure transports.
 */
package com.amazon.whisperlink.transport.udp;

import com.amazon.whisperlink.transport.ChannelMatcher;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.transport.ChannelDescriptor;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.transport.TransportConfig;
import com.amazon.whisperlink.transport.TransportFeatures;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * An UdpTransportFactory creates UdpServerTransport and UdpClientTransport
 * which are used to create servers and clients that communicate over a
 * socket.
 */
public class UdpTransportFactory implements EndpointManager {

    /**
     * Used only as the log tag. The URI scheme and the id come from getScheme().
     */
    private static final String SCHEME = "TUDPTransportFactory";

    /**
     * describeTransport() rejects this port value, which is what DatagramSocket.getLocalPort()
     * returns once the socket is closed.
     */
    public static final int INVALID_PORT = -1;

    public void start() {
        Log2.debug(SCHEME, "UDP Transport factory started");
    }

    public void stop() {
        Log2.debug(SCHEME, "UDP Transport factory stopped");
    }

    @Override
    public void setListener(ConfigRepository listener) {
    }

    @Override
    public Route getLocalEndpoint() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    public int compareTo(Object channel) {
        return comparePriority((ChannelDescriptor)channel);
    }

    public int comparePriority(ChannelDescriptor other) {
        // Ordering follows TransportFeatures.comparePriority on both sides' features. compareTo
        // gives the same result after its cast.
        return getFeatures().comparePriority(other.getFeatures());
    }

    @Override
    public Route resolveEndpoint(String scheme, TTransport transport) {
        return null;
    }

    @Override
    public String endpointToName(Route endpoint) {
        return null;
    }

    @Override
    public String describeServer(org.apache.thrift.transport.TServerTransport transport, boolean isSecure) {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    @Override
    public String describeTransport(TTransport transport) throws TTransportException {
        // Only a UdpServerTransport is described. A null, a client transport or any other type
        // fails here.
        if (transport == null || !(transport instanceof UdpServerTransport)) {
            throw new TTransportException("Unsupported class as param");
        }
        try {
            UdpServerTransport udpTransport = (UdpServerTransport)transport;
            int port = udpTransport.getLocalPort();
            if (port == INVALID_PORT) {
                throw new TTransportException("Transport doesn't contain a valid port");
            }
            URI serverUri = new URI(getScheme(), null, NetUtils.getLocalDeviceUuid(), port, null, null, null);
            return serverUri.toString();
        } catch (URISyntaxException e) {
            throw new TTransportException("Could not create a String connection info", e);
        }
    }

    @Override
    public org.apache.thrift.transport.TServerTransport getServerTransport() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public org.apache.thrift.transport.TServerTransport newServerTransport() {
        return null;
    }

    @Override
    public TTransport acquireTransport(TransportConfig transportConfig) {
        // Example: a null config, or a config without an endpoint, yields a new unopened
        // UdpServerTransport whose socket open() creates.
        Route route = (transportConfig == null) ? null : transportConfig.getEndpoint();
        if (route == null) {
            // No endpoint given: create a server transport.
            return new UdpServerTransport();
        }

        String remoteIpv4 = route.ipv4;
        String remoteIpv6 = route.ipv6;
        if (StringUtils.isEmpty(remoteIpv4) && StringUtils.isEmpty(remoteIpv6)) {
            return null;
        }
        TTransport transport = null;
        // IPv4 wins when both addresses are present. Either address is paired with the route's
        // unsecure port.
        if (!StringUtils.isEmpty(remoteIpv4)) {
            return new UdpClientTransport(remoteIpv4, route.getUnsecurePort());
        } else if (!StringUtils.isEmpty(remoteIpv6)) {
            return new UdpClientTransport(remoteIpv6, route.getUnsecurePort());
        }
        return transport;
    }

    @Override
    public void bindTransport(TTransport transport, TransportConfig config) {
        // Nothing to do at this point.
    }

    public String getScheme() {
        return "udp";
    }

    @Override
    public TTransport createClientTransport(TransportConfig transportConfig) {
        // Client creation goes through acquireTransport(), so a config without an endpoint gives a
        // server transport here too.
        return acquireTransport(transportConfig);
    }

    public TransportFeatures getFeatures() {
        TransportFeatures features = new TransportFeatures()
                .withDataChannel(true)
                .withDataChannelReliability(false);
        return features;
    }

    @Override
    public Route lookupEndpoint(String communicationChannelId) throws TTransportException {
        if (StringUtils.isEmpty(communicationChannelId)) {
            return null;
        }
        URI uri;
        try {
            // URI.create rejects malformed syntax with IllegalArgumentException, which is
            // rewrapped as a transport error naming the id.
            uri = URI.create(communicationChannelId);
        } catch (IllegalArgumentException e) {
            throw new TTransportException("Invalid communication channel id :" + communicationChannelId, e);
        }
        if (!getScheme().equals(uri.getScheme())) {
            throw new TTransportException("Communication channel id :" + uri.getScheme()
                    + " is not supported by " + this);
        }
        String deviceId = uri.getHost();
        DeviceInfo device = NetUtils.getDeviceByUuid(deviceId);
        if (device == null
                || device.getRoutes() == null
                || !device.getRoutes().containsKey("inet")) {
            throw new TTransportException("Device :" + deviceId + " is not reacheable");
        }
        Route route = device.getRoutes().get("inet");
        Route endpoint = new Route(route);
        // Only the unsecure port comes from the id. The address fields come from the device's inet
        // route.
        endpoint.setUnsecurePort(uri.getPort());
        // Not supporting secure port for now.
        endpoint.setSecurePort(INVALID_PORT);

        return endpoint;
    }

    public ChannelMatcher getMatcher() {
        return new ChannelMatcher() {
            public boolean matches(ChannelFilter filter) {
                // Matches any filter that accepts the id "udp".
                return filter.accepts(getId());
            }
        };
    }

    public String getId() {
        return getScheme();
    }

    /** UDP carries no secure sessions. */
    public TTransport acquireSecureTransport(TransportConfig transportConfig) throws TTransportException {
        // A request for a secure UDP transport gets this exception rather than a plain transport.
        throw new TTransportException("No secure transport over " + getScheme());
    }

    public org.apache.thrift.transport.TServerTransport getSecureServerTransport() throws TTransportException {
        throw new TTransportException("No secure transport over " + getScheme());
    }
}
