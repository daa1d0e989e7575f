/*
 * Opens client connections to a discovered service endpoint. The constructor wraps the endpoint's
 * device UUID, service description and discovered channel IDs in one ManagedConnection. String
 * option maps are turned into AssociationInfo by buildOptions, which fills defaults and throws
 * IllegalArgumentException on bad values. open picks a plain or retrying connect based on
 * CONNECT_TIMEOUT; open and close are synchronized on this object.
 */
package com.amazon.whisperlink.endpoint;

import android.support.annotation.Nullable;
import com.amazon.whisperlink.client.ClientFactory;
import com.amazon.whisperlink.client.ManagedConnection;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.util.AssociationInfo;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperplay.ServiceEndpoint;

import java.util.List;
import java.util.Map;

public class EndpointConnection<T> {
    private static final String LOG_TAG = "EndpointConnection";

    /**
     * A connect timeout of 0 makes open use connectWithRoute instead of the retrying connect.
     */
    private static final int NO_CONNECT_TIMEOUT = 0;

    /**
     * Default read timeout in milli-seconds
     */
    static final int READ_TIMEOUT_MS = 15000;

    /**
     * Default idle timeout in milli-seconds
     */
    static final int IDLE_TIMEOUT_MS = 60000;

    private ManagedConnection<T> connection;

    public EndpointConnection(ServiceEndpoint endpoint, Class<T> svcClass) {
        // Only ServiceEndpointImpl carries the device UUID, description fields and properties read
        // below.
        if (!(endpoint instanceof ServiceEndpointImpl))
            throw new IllegalArgumentException("Invalid endpoint object");

        ServiceEndpointImpl o = (ServiceEndpointImpl) endpoint;

        connection = new ManagedConnection<T>(toFrameworkFrom(o), toDescription(o), svcClass,
                discoveredChannels(o), new ServiceEndpointJsonCodec());
    }

    private static DeviceInfo toFrameworkFrom(ServiceEndpointImpl endpoint) {
        // The device is identified only by the endpoint's device UUID; no routes are copied into
        // it.
        return new DeviceInfo(null, endpoint.getDeviceUuid(), 0);
    }

    private static Description toDescription(ServiceEndpointImpl endpoint) {
        return new Description(endpoint.getServiceId(), endpoint.getServiceName(), endpoint.getAccessLevel(),
                endpoint.getFlags(), endpoint.getMinSupportedVersion(), endpoint.getSecurity());
    }

    /**
     * With null or empty options every default applies: reliability left as the builder sets it,
     * channel FILTERED_CHANNELS, read timeout 15000, connect timeout 0 and idle timeout 60000. A
     * bad value throws before build is reached.
     */
    static AssociationInfo buildOptions(@Nullable Map<String, String> options) {
        String fast = null, bw = null, chan = null, readTimeout = null;
        String connectTimeout = null;
        String idleTimeout = null;

        if (options != null && !options.isEmpty()) {
            fast = options.get("FAST_UNRELIABLE");

            bw = options.get("HIGH_BANDWIDTH");

            chan = options.get("COMMUNICATION_CHANNELS");

            readTimeout = options.get("READ_TIMEOUT");

            connectTimeout = options.get("CONNECT_TIMEOUT");

            idleTimeout = options.get("IDLE_TIMEOUT");
        }

        AssociationInfo.Builder builder = new AssociationInfo.Builder();

        // Boolean.valueOf ignores case, so "TRUE" enables the option, while any other text such as
        // "yes" leaves it off.
        if (!StringUtils.isEmpty(fast) && Boolean.valueOf(fast)) {
            // fast unreliable overrides both settings
            builder.setFastUnreliable(true);
            builder.setReliable(false);
        }

        if (!StringUtils.isEmpty(bw) && Boolean.valueOf(bw)) {
            builder.setHighBandwidth(true);
        }

        // Default to filtered channels when no channel is given
        if (StringUtils.isEmpty(chan))
            chan = "FILTERED_CHANNELS";
        // Only these four channel values are accepted; any other text throws.
        if ("ANY_CHANNEL".equals(chan) || "FILTERED_CHANNELS".equals(chan)
                || "LOCAL_NETWORK".equals(chan) || "cloud".equals(chan))
            builder.setChannel(chan);
        else
            throw new IllegalArgumentException("Invalid communication channels: " + chan);

        if (!StringUtils.isEmpty(readTimeout)) {
            try {
                int val = Integer.parseInt(readTimeout);
                if (val < 0) {
                    // This exception is not a NumberFormatException, so it passes the catch below
                    // unchanged.
                    throw new IllegalArgumentException("Read timeout cannot be negative: "
                            + readTimeout);
                }

                builder.setReadTimeout(val);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid read timeout: " + readTimeout);
            }
        } else {
            builder.setReadTimeout(READ_TIMEOUT_MS);
        }

        if (!StringUtils.isEmpty(connectTimeout)) {
            try {
                int val = Integer.parseInt(connectTimeout);
                if (val < 0) {
                    throw new IllegalArgumentException("Connect timeout cannot be negative: "
                            + connectTimeout);
                }

                builder.setConnectTimeout(val);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid connect timeout: " + connectTimeout);
            }
        } else {
            builder.setConnectTimeout(NO_CONNECT_TIMEOUT);
        }

        if (!StringUtils.isEmpty(idleTimeout)) {
            try {
                int val = Integer.parseInt(idleTimeout);
                // -1 is the only negative value accepted: "-1" passes, "-5" throws.
                if ((val < 0) && (val != Integer.parseInt("-1"))) {
                    throw new IllegalArgumentException("Invalid idle timeout: " + idleTimeout);
                }

                builder.setIdleTimeout(val);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid idle timeout: " + idleTimeout);
            }
        } else {
            builder.setIdleTimeout(IDLE_TIMEOUT_MS);
        }

        return builder.build();

    }

    private static List<String> discoveredChannels(ServiceEndpointImpl endpoint) {
        // Channel IDs come from the endpoint's DISCOVERED_CHANNEL_IDS property, split into a list.
        return ServiceEndpointImpl.splitList(endpoint.getProperties().getValue("DISCOVERED_CHANNEL_IDS"));
    }

    public synchronized void close() {
        connection.close();
    }

    /**
     * Builds new options and hands them to the existing connection. An invalid option throws
     * before the connection is touched.
     */
    public void updateOptions(Map<String, String> options) {
        AssociationInfo info = buildOptions(options);
        connection.updateChannelOptions(info);
    }

    public synchronized T open(Map<String, String> options) {
        String connectTimeout = null;

        if (options != null) {
            connectTimeout = options.get("CONNECT_TIMEOUT");
        }

        int cTimeout = NO_CONNECT_TIMEOUT;
        // An absent or empty CONNECT_TIMEOUT keeps 0, and a negative or non-numeric value throws.
        // buildOptions parses the same key again with the same checks.
        if (!StringUtils.isEmpty(connectTimeout)) {
            try {
                cTimeout = Integer.valueOf(connectTimeout);

                if ((cTimeout < 0) && (cTimeout != NO_CONNECT_TIMEOUT)) {
                    throw new IllegalArgumentException(String.format(
                            "Invalid connect timeout value: %s", connectTimeout));
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("Invalid connect timeout value: %s",
                        connectTimeout));
            }
        }

        AssociationInfo info = buildOptions(options);

        T client;
        // For example "5000" leads to connectWithRouteAndRetries(info, 5000), while no value leads
        // to connectWithRoute(info).
        if (cTimeout == NO_CONNECT_TIMEOUT) {
            client = connection.connectWithRoute(info);
        } else {
            client = connection.connectWithRouteAndRetries(info, cTimeout);
        }
        // In fast unreliable mode the caller receives the connection's transport client in place
        // of the client from the connect call.
        if (info != null && info.isFastUnreliable()) {
            client = (T) connection.getTransportClient();
        }

        // A synthetic client keeps a reference to the connection so the
        // connection can be cleaned up along with the client.
        if (client instanceof ClientFactory.SyntheticClient) {
            ((ClientFactory.SyntheticClient) client).setConnection(connection);
        }

        return client;
    }

}
