/* Stand-in for the local network ("inet" channel) between this phone and a Fire TV: connections
 * are in-memory pipes addressed by the route's uri. This device listens at LOCAL_ADDRESS, and the
 * stand-in Fire TV (FireTv) is reached there too, its player being served in this process. */
package firetv;

import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.transport.ChannelDescriptor;
import com.amazon.whisperlink.transport.ChannelMatcher;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.transport.TransportConfig;
import com.amazon.whisperlink.transport.TransportFeatures;
import com.amazon.whisperlink.transport.memory.MemoryTransportFactory;
import com.amazon.whisperlink.util.ConfigRepository;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class FireTvNetwork implements EndpointManager {
    public static final String CHANNEL = "inet";
    public static final String LOCAL_ADDRESS = "this-device";
    private static final String PREFIX = "inet://";

    private final MemoryTransportFactory pipes = new MemoryTransportFactory();
    private volatile boolean active;

    public static Route route(String address) {
        Route route = new Route();
        route.setUri(address);
        return route;
    }

    public String getId() {
        return CHANNEL;
    }

    public boolean isEnabled() {
        return true;
    }

    public TransportFeatures getFeatures() {
        return new TransportFeatures();
    }

    public int comparePriority(ChannelDescriptor other) {
        return getFeatures().comparePriority(other.getFeatures());
    }

    public int compareTo(Object other) {
        return comparePriority((ChannelDescriptor) other);
    }

    public Route lookupEndpoint(String resourceAddr) {
        return route(resourceAddr);
    }

    public Route resolveEndpoint(String name, TTransport trans) {
        return route(name);
    }

    public String endpointToName(Route route) {
        return route.getUri();
    }

    public String describeTransport(TTransport transport) {
        return PREFIX + LOCAL_ADDRESS;
    }

    public String describeServer(TServerTransport lsnr, boolean is2Way) {
        return PREFIX + LOCAL_ADDRESS;
    }

    /** A pipe to the device at the route's address. */
    public TTransport acquireTransport(TransportConfig config) throws TTransportException {
        if (!active) {
            throw new TTransportException(TTransportException.NOT_OPEN, "network down");
        }
        return pipes.createClientTransport(PREFIX + config.getEndpoint().getUri(), config.getTimeoutMillis());
    }

    public TTransport acquireSecureTransport(TransportConfig config) throws TTransportException {
        return acquireTransport(config);
    }

    public TTransport createClientTransport(TransportConfig config) throws TTransportException {
        return acquireTransport(config);
    }

    /** Where this device takes connections from the network. */
    public TServerTransport getServerTransport() {
        return pipes.createServerTransport(PREFIX + LOCAL_ADDRESS, 0);
    }

    public TServerTransport newServerTransport() {
        return getServerTransport();
    }

    public TServerTransport getSecureServerTransport() {
        return getServerTransport();
    }

    public void bindTransport(TTransport transport, TransportConfig config) {
    }

    public void setListener(ConfigRepository listener) {
    }

    public Route getLocalEndpoint() {
        return route(LOCAL_ADDRESS);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isConnected() {
        return active;
    }

    public ChannelMatcher getMatcher() {
        return new ChannelMatcher() {
            public boolean matches(ChannelFilter filter) {
                return filter.accepts(CHANNEL);
            }
        };
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }
}
