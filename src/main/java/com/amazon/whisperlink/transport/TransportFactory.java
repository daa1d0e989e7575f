package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.PlatformBase;

import java.util.Map;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

/**
 * Factory interface for creating transports and sessions.
 */
public interface TransportFactory extends PlatformBase {
    /**
     * Get the transport priority for a device.
     * 
     * @param deviceInfo information about the device to connect to
     * @return an integer priority
     */
    public int getPriority(DeviceInfo deviceInfo);

    /**
     * Authorizes a request on a transport.
     */
    public AuthorizationHandler.AuthorizationResult authorize(TTransport transport, Object authorizationError, String serviceName, Map<String, String> authAttributes);

    public ServerTransport createTransport(TServerTransport serverTransport, ServerContext serverContext,
            String uniqueIf, boolean autoThreadPool, boolean allowServicePrincipal);

    /**
     * All identifying values are passed as strings except authId. The returned session wraps the
     * given transport g.
     */
    public WhisperLinkTransport createSession(TTransport transport, String linkType, Description service,
            DeviceInfo clientDevice, DeviceInfo serviceDevice, String clientDeviceId,
            String callerId, String appId, int authId, String otpInfo, String mapAuthId,
            String localDirectAuthId);

    /**
     * serialize, encodeMap and readValue work on untyped Object values, so the caller and the
     * implementation must agree on the concrete types.
     */
    public String serialize(Object idObj);

    public Object fetchValue(Description info);

    public Object encodeMap(Map<String, String> attributes);

    public Object readValue(DeviceInfo deviceInfo, Description resource, TTransport transport);

    public void setIdentity(String identity);

    /**
     * Whether both ends can discover each other on the channel: the device has a route there and
     * this platform has a transport factory.
     */
    public static boolean supportsSymmetricDiscovery(DeviceInfo device, String channel) {
        Platform platform = Platform.getInstance();
        return device != null && channel != null && device.getRoutes() != null
                && device.getRoutes().containsKey(channel) && platform != null
                && platform.hasFeature(TransportFactory.class);
    }
}
