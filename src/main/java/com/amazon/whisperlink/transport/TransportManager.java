/*
 * Picks channels and factories from the Platform and builds Thrift client and server transports
 * over them. A client connection starts at connectTransport or connectWithApiLevel. These resolve
 * a ConnectionInfo, through the registrar for remote devices, and then either build a bridge
 * transport or call getTransport. getTransport uses an internal factory for local devices or a
 * routed external channel for remote ones, then wraps the raw transport in a WhisperLinkTransport
 * or a TransportFactory session. On the server side, createTransport and getServerTransport wrap
 * channel server transports in ServerTransport or a TransportFactory transport. The manager holds
 * no state of its own: all channel and factory state comes from Platform, and where a set is built
 * the TreeSet ordering decides which candidate is picked first.
 */
package com.amazon.whisperlink.transport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.amazon.whisperlink.device.ConnectionInfo;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceFlags;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.util.AccessChecks;
import com.amazon.whisperlink.util.AssociationInfo;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

/**
 * Gives access to channels and handles creation of transports.
 */
public class TransportManager {

    /**
     * Reserved channel ids
     */

    public static final String BINDER = "binder";
    /**
     * Channel ids are compared as plain strings against platform channel ids and against the keys
     * of a device's routes map.
     */
    public static final String MEMORY = "memory";
    public static final String HTTP = "http";
    public static final String INET = "inet";
    /**
     * Holds the same string as BT_LEGACY_CHANNEL. Likewise DIAL equals DIAL_LEGACY and SSDP equals
     * SSDP_LEGACY, so a lookup by either constant reaches the same channel.
     */
    public static final String BT_CHANNEL = "bt";
    public static final String PROX = "prox";
    public static final String CLOUD = "cloud";
    public static final String WFD = "wfd";
    public static final String UDP = "udp";
    public static final String DIAL = "dial";
    public static final String SSDP = "ssdp";
    public static final String MDNS = "mdns";

    /**
     * Reserved channel ids for legacy channels
     */

    public static final String BT_LEGACY_CHANNEL = "bt";
    public static final String TCOMM = "tcomm";
    public static final String TCLOCAL = "tclocal";
    public static final String DIAL_LEGACY = "dial";
    public static final String ICINET = "icinet";
    public static final String ICTCOMM = "ictcomm";
    public static final String SSDP_LEGACY = "ssdp";

    private static final String LOG_TAG = "TTransportManager";

    /**
     * Result of getting a transport.
     */
    public static class TransportResult {
        /**
         * transport result
         */
        public final org.apache.thrift.transport.TTransport transport;
        /**
         * channel associated with the transport result
         */
        public final String channelId;
        /**
         * Connection info only present if connection transport requested
         */
        public final String connectionInfo;

        /**
         * TransportResult Constructor
         */
        public TransportResult(@NonNull org.apache.thrift.transport.TTransport transport, @Nullable String channelId) {
            // Leaves connectionInfo null; in this class only openTransport supplies one.
            this(transport, channelId, null);
        }

        /**
         * TransportResult Constructor
         */
        public TransportResult(@NonNull org.apache.thrift.transport.TTransport transport, @Nullable String channelId,
                               @Nullable String connectionInfo) {
            // The fields are not checked for null, and getTransport and getWrappedTransport do
            // build results whose transport is null.
            this.transport = transport;
            this.channelId = channelId;
            this.connectionInfo = connectionInfo;
        }

        /**
         * gives the channel id associated with the TransportResult
         */
        public String getChannelId() {
            // Returns the same value as the public channelId field.
            return channelId;
        }
    }

    /**
     * The JVM initialises INSTANCE once, the first time getInstance touches this holder class.
     */
    private static class InstanceHolder {
        // Lazy cached singleton based on the Initialization on Demand Holder idiom
        private static final TransportManager INSTANCE = new TransportManager();

        public static TransportManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Package-local, so instances other than the singleton can be made only from inside this
     * package.
     */
    TransportManager() {
        // package local constructor
    }

    /**
     * Returns the lowest channel, in EndpointManager's natural ordering, whose matcher accepts the
     * filter. Returns null for a null filter or when nothing matches. Null channels and channels
     * without a matcher are skipped.
     */
    private EndpointManager findChannel(ChannelMatcher.ChannelFilter filter) {
        if (filter == null) {
            Log2.debug(LOG_TAG, "Filter is null");
            return null;
        }

        Set<EndpointManager> associatedChannels = new TreeSet<EndpointManager>();

        for (EndpointManager channel : Platform.getInstance().getChannels()) {
            Log2.debug(LOG_TAG, "Looking at channel :"
                    + ((channel != null) ? channel.getId() : "No id"));
            if (channel != null && channel.getMatcher() != null && channel.getMatcher().matches(filter)) {
                associatedChannels.add(channel);
            }
        }
        Log2.info(LOG_TAG, "Associated channels size=" + associatedChannels.size());
        if (associatedChannels.size() > 0) {
            return associatedChannels.iterator().next();
        }
        return null;
    }

    @Nullable
    private TransportResult getTransport(@Nullable ConnectionInfo info, @NonNull Description desc,
                                         @Nullable String channelId, @Nullable String accessTag, int serverType,
                                         int clientId,
                                         @Nullable AssociationInfo pairingInfo, @Nullable Set<String> excludeChannels)
            throws org.apache.thrift.transport.TTransportException {
        TransportResult result = null;
        String associatedId = null;
        boolean isSecure = false;
        // A null destination counts as local, through isLocalDevice.
        DeviceInfo remote = info.getDestination();
        if (isLocalDevice(remote)) {
            Log2.info(LOG_TAG, String.format("Get transport for local device %s", desc.getSid()));
            // On the local path serverType is what reaches getInternalTransport as its clientId
            // argument.
            result = getInternalTransport(desc, channelId, serverType, excludeChannels);
        } else {
            Log2.info(LOG_TAG, String.format("Get transport for remote device %s", desc.getSid()
                    + "; channel:" + channelId));
            // Security is read from the description only on the remote path. Local transports keep
            // isSecure false, so they are never wrapped in a TransportFactory session.
            isSecure = NetUtils.isSecure(desc.getSecurity());
            // serverType and clientId land in getExternalTransport's clientId and timeout
            // parameters. connectWithApiLevel passes its clientId as serverType, and the pairing
            // timeout (or clientId again) as clientId.
            result = getExternalTransport(remote, channelId, serverType, clientId,
                    isSecure, excludeChannels);
            if (result != null) {
                // The associated id is looked up only once a transport exists. It stays null for
                // local devices and whenever pairingInfo has no filter or matches no channel.
                associatedId = getAssociatedId(pairingInfo);
            }
        }
        if (result == null) {
            // When no transport could be made, callers still get a non-null result, holding a null
            // transport and the requested channel id.
            return new TransportResult(null, channelId);
        } else {
            // routeInfo is the source device's own endpoint on the channel actually chosen, turned
            // into a name by that channel. It stays null when the channel is unknown or the source
            // has no route on it.
            EndpointManager factory = getPlatform().getChannel(result.channelId);
            String routeInfo = null;
            DeviceInfo from = info.getSource();
            if (factory != null && from != null && from.getRoutesSize() > 0) {
                if (from.getRoutes().containsKey(result.channelId)) {
                    routeInfo = factory.endpointToName(from.getRoutes().get(result.channelId));
                }
            }
            org.apache.thrift.transport.TTransport transport = result.transport;
            // Delegating and local transports are returned unwrapped. Every other transport is
            // wrapped together with the connection metadata passed to the constructor below.
            if (needsWrapping(transport)) {
                // A TransportFactory session is used only when that platform feature exists and
                // the description is secure; otherwise a WhisperLinkTransport is built.
                if (Platform.getInstance().hasFeature(TransportFactory.class) && isSecure) {
                    transport = Platform.getInstance().getFeature(TransportFactory.class).createSession(transport,
                            associatedId, desc,
                            from, remote, result.channelId, accessTag, info.getSourceServicesHash(),
                            info.getConnectionInfoVersion(), routeInfo, from.getAccountHint(),
                            NetUtils.getAmazonDeviceType(from));
                } else {
                    transport = new WhisperLinkTransport(transport,
                            associatedId, desc,
                            from, remote, result.channelId, accessTag, info.getSourceServicesHash(),
                            info.getConnectionInfoVersion(), routeInfo, from.getAccountHint(),
                            NetUtils.getAmazonDeviceType(from));
                }
                // Flags the wrapped transport as associated when pairingInfo reports an
                // established association.
                if (pairingInfo != null && pairingInfo.isAssociated()) {
                    ((WhisperLinkTransport) transport).setAssociated(true);
                }
            }
            // Carries the channel actually used, which may differ from the requested one when that
            // was empty, and no connectionInfo.
            return new TransportResult(transport, result.channelId);
        }
    }

    /**
     * Bridge path. It asks for an internal transport with no channel id, meaning the default
     * channel first and then any usable factory, and wraps it in a BridgeTransport aimed at
     * destDevice. On failure it returns a result whose transport and channel id are both null.
     */
    private TransportResult getWrappedTransport(DeviceInfo destDevice, Description desc, int clientId,
                                                Set<String> excludeChannels) {
        TransportResult result = getInternalTransport(desc, null, clientId, excludeChannels);
        if (result != null) {
            return new TransportResult(new BridgeTransport(result.transport, destDevice),
                    result.channelId);
        }
        return new TransportResult(null, null);
    }

    /**
     * Getter to access the single instance of this TransportManager class.
     *
     * @return {@link TransportManager} instance.
     */
    public static TransportManager getInstance() {
        return InstanceHolder.getInstance();
    }

    // tries to get associatedId. Returns null if its not available.
    private @Nullable
    String getAssociatedId(@Nullable AssociationInfo pairingInfo) {

        // Resolves the id of the channel matched by the pairing filter through findChannel. It is
        // null when pairingInfo is null, has no filter, or matches nothing.
        if (pairingInfo != null && pairingInfo.hasFilter()) {
            EndpointManager associatedFactory = findChannel(pairingInfo.getFilter());
            Log2.info(LOG_TAG, "AssociatedFactory obtained :" + associatedFactory);
            String associatedId = null;
            if (associatedFactory != null) {
                associatedId = associatedFactory.getId();
            }
            Log2.info(LOG_TAG, "Associated Id obtained :" + associatedId);
            return associatedId;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ChannelDescriptor> filterEnabled(@SuppressWarnings("rawtypes")
                                                               Collection channels) {
        // Returns null, not an empty list, when the input is empty, but an empty list when the
        // input has elements and none is enabled. For example, three channels with one enabled
        // give a one-element list. The unchecked cast expects every element to be a
        // ChannelDescriptor.
        ArrayList<ChannelDescriptor> results = new ArrayList<ChannelDescriptor>(channels.size());
        int count = channels.size();
        if (count > 0) {
            for (ChannelDescriptor channel : (Collection<ChannelDescriptor>) channels) {
                if (channel.isEnabled()) {
                    results.add(channel);
                }
            }
            return results;
        } else {
            return null;
        }
    }

    /**
     * Both the REQUIRE_DEVICE flag and the LOCAL access level must be present. Such descriptions
     * get a BridgeTransport on the client side, and a ClientTransport wrapper in createTransport's
     * unencrypted branch.
     */
    private boolean isBridgeRequest(@NonNull Description desc) {
        return AccessChecks.hasAll(desc.getFlags(), DeviceFlags.REQUIRE_DEVICE)
                && AccessChecks.hasAll(desc.getAccessLevel(), Visibility.LOCAL);
    }

    /**
     * A null device counts as local.
     */
    private boolean isLocalDevice(@Nullable DeviceInfo device) {
        return device == null || NetUtils.isLocalDevice(device);
    }

    /**
     * Routes are keyed by channel id; a null channel has no route.
     */
    private boolean hasRoute(DeviceInfo remote, EndpointManager channel) {
        return channel != null && remote.getRoutes().get(channel.getId()) != null;
    }

    /**
     * A channel is usable only when it exists, is active, is not excluded and the remote has a
     * route on it.
     */
    private boolean isUsableChannel(DeviceInfo remote, EndpointManager channel,
                                    Set<String> excludeChannels) {
        return channel != null && channel.isActive() && !isExcluded(channel, excludeChannels)
                && hasRoute(remote, channel);
    }

    private static boolean isExcluded(ChannelDescriptor channel, Set<String> excludeChannels) {
        // A null exclusion set excludes nothing; matching is by channel id.
        return excludeChannels != null && excludeChannels.contains(channel.getId());
    }

    private boolean isUsableFactory(ClientFactory factory, Set<String> excludeChannels) {
        // Factories need only be enabled and not excluded; unlike channels, they get no route or
        // activity check.
        return factory != null && factory.isEnabled() && !isExcluded(factory, excludeChannels);
    }

    protected static boolean isAuthenticationTransport(org.apache.thrift.transport.TTransport transport) {
        Log2.info(LOG_TAG, "isAuthenticationFeatureTransport - transport:" + transport);
        // True only for transports that implement AuthorizationHandler and report themselves
        // ready.
        return transport instanceof AuthorizationHandler
                && ((AuthorizationHandler) transport).isReady();
    }

    /**
     * Gets the secure or plain server transport of the channel with the given id,
     * based on the isSecure flag.
     * Throws TTransportException if the channel is unknown.
     */
    private org.apache.thrift.transport.TServerTransport getChannelTransport(String channelId, boolean isSecure)
            throws org.apache.thrift.transport.TTransportException {
        // The channel's server transport can still come back null; getServerTransport checks for
        // that.
        EndpointManager channelTransport = getChannel(channelId);
        if (channelTransport == null) {
            throw new org.apache.thrift.transport.TTransportException(
                    "Failed to get external communication factory for channel: "
                            + channelId);
        }

        // Always non-null channel here: an unknown id throws org.apache.thrift.transport.TTransportException above.
        return isSecure ? channelTransport.getSecureServerTransport() : channelTransport
                .getServerTransport();
    }

    private boolean hasRouteForChannel(DeviceInfo remote, String channelId) {
        // Used by getExternalChannel. A null remote or an empty routes map means there is no
        // route.
        return remote != null
                && remote.getRoutesSize() != 0
                && remote.getRoutes().containsKey(channelId);
    }

    private boolean needsWrapping(@NonNull org.apache.thrift.transport.TTransport transport) {
        // Only these two transport kinds pass through getTransport without the WhisperLink
        // wrapper.
        return !(transport instanceof DelegatingTransport)
                && !(transport instanceof LocalTransport);
    }

    private String getDefaultChannel() {
        // Used by getInternalFactory when no channel id is given.
        return Platform.getInstance().getDefaultChannelId();
    }

    /**
     * Finds a channel with channelId that has a route to the remote device
     *
     * @return the channel, or null if there is none
     */
    EndpointManager getExternalChannel(DeviceInfo remote, String channelId) {
        // Requires only a route on the named channel. It does not check that the channel is active
        // or excluded, and the platform lookup can still return null for the id.
        if (!StringUtils.isEmpty(channelId) && hasRouteForChannel(remote, channelId)) {
            Log2.info(LOG_TAG, "Getting external transport for channel:" + channelId);
            return getPlatform().getChannel(channelId);
        }
        return null;
    }

    /**
     * Finds usable external channel for remote device
     *
     * @return the given channel if a channel id is set, otherwise any usable channel, or null
     */
    EndpointManager findExternalChannel(DeviceInfo remote, String channelId,
                                        Set<String> excludeChannels) {
        if (remote == null) {
            return null;
        }
        // An explicit channel id skips the exclusion set and the activity check, and yields that
        // channel or nothing. Only an empty id falls back to the first usable channel in TreeSet
        // order.
        if (!StringUtils.isEmpty(channelId)) {
            return getExternalChannel(remote, channelId);
        }
        Set<EndpointManager> matches = getExternalChannels(remote,
                excludeChannels);
        return !matches.isEmpty() ? matches.iterator().next() : null;
    }

    /**
     * Finds the internal factory for desc on the given channel, or on the default channel if none is given.
     *
     * @return factory matching desc
     */
    ClientFactory getInternalFactory(Description desc, String identifier) {
        // A null or empty identifier means the platform's default channel.
        return getPlatform().getInternalFactory(
                desc,
                StringUtils.isEmpty(identifier) ? getDefaultChannel()
                        : identifier);
    }

    /**
     * Finds a factory that matches connection description
     *
     * @return factory matching desc on the given or default channel, otherwise any usable internal factory.
     */
    ClientFactory findInternalFactory(Description desc, String channel,
                                      Set<String> excludeChannels) {
        // The fallback ignores desc and returns the first enabled, non-excluded factory in TreeSet
        // order.
        ClientFactory factory = getInternalFactory(desc, channel);
        if (factory != null) {
            return factory;
        }
        Set<ClientFactory> matches = getInternalFactories(excludeChannels);
        return !matches.isEmpty() ? matches.iterator().next() : null;
    }

    /**
     * Gives a ClientFactory given channel ID.
     */
    public ClientFactory getFactoryForChannel(String channel) {
        // Passes a null description, so the platform looks up by channel id alone.
        return Platform.getInstance().getInternalFactory(null, channel);
    }

    protected TransportResult getInternalTransport(Description desc, String channel, int clientId,
                                                   Set<String> excludeChannels) {
        ClientFactory channelTransport = findInternalFactory(desc, channel, excludeChannels);
        // A null result here becomes a transport-less result in getTransport, or a result with
        // both fields null in getWrappedTransport.
        if (channelTransport == null) {
            Log2.error(LOG_TAG, "Unable to get internal transport, channel factory is null");
            return null;
        }
        // Encrypted descriptions get a secure client transport. A negative clientId becomes 0: for
        // example -1 gives 0, while 7 stays 7.
        org.apache.thrift.transport.TTransport channelBase = NetUtils.isEncrypted(desc.getSecurity())
                ? channelTransport.createSecureClientTransport(desc.getSid(), clientId >= 0 ? clientId : 0)
                : channelTransport.createClientTransport(desc.getSid(), clientId >= 0 ? clientId : 0);
        return new TransportResult(channelBase, channelTransport.getId());
    }

    /**
     * Gets a transport to the service described by the desc.
     *
     * @param remote remote device with routes
     * @param desc   service description
     * @param channel channel id to use
     * @param clientId    id for the client requesting the transport
     * @param pairingInfo {@link AssociationInfo} describing secondary connection if it has already been established
     * @return {@link TransportResult} with the transport if one could be created
     * @throws org.apache.thrift.transport.TTransportException if the transport cannot be created
     */
    public TransportResult connectTransport(@Nullable DeviceInfo remote, @NonNull Description desc,
                                            @Nullable String channel, @Nullable String accessTag, int clientId,
                                            @Nullable AssociationInfo pairingInfo, @Nullable Set<String> excludeChannels)
            throws org.apache.thrift.transport.TTransportException {
        // API level 1 selects the registrar's getConnectionInfo call.
        return connectWithApiLevel(remote, desc, channel, accessTag, clientId, pairingInfo,
                excludeChannels, ApiLevel.API_LEVEL1);
    }

    /**
     * Chooses the registrar call in connectWithApiLevel: API_LEVEL1 uses getConnectionInfo and
     * API_LEVEL2 uses getConnectionInfo2.
     */
    public enum ApiLevel {
        API_LEVEL1, API_LEVEL2
    }

    public TransportResult connectWithApiLevel(@Nullable DeviceInfo remote, @NonNull Description desc,
                                               @Nullable String channel, @Nullable String accessTag, int clientId,
                                               @Nullable AssociationInfo pairingInfo, @Nullable Set<String> excludeChannels,
                                               ApiLevel apiLevel) throws org.apache.thrift.transport.TTransportException {
        // ConnectionInfo is built first. For a null or local remote, both ends are the local
        // device. For a remote device the registrar is asked, and if that call throws a TException
        // the fallback is the local device as source and the given remote as destination.
        ClientConnection<Registrar.Iface, Registrar.Client> client = null;
        ConnectionInfo connectionInfo;
        DeviceInfo target = remote;
        if (remote == null || NetUtils.isLocalDevice(remote)) {
            connectionInfo = new ConnectionInfo();
            connectionInfo.setSource(NetUtils.getLocalDevice(true));
            connectionInfo.setDestination(connectionInfo.getSource());
        } else {
            try {
                // Ask the registrar for the connection info of the remote device.
                client = NetUtils.getRegistrarConnection();
                Registrar.Iface registrar = client.getClient();
                if (apiLevel == ApiLevel.API_LEVEL1) {
                    connectionInfo = registrar.getConnectionInfo(remote.getUuid());
                } else if (apiLevel == ApiLevel.API_LEVEL2) {
                    connectionInfo = registrar.getConnectionInfo2(remote.getUuid());
                } else {
                    connectionInfo = null;
                }
            } catch (org.apache.thrift.TException e) {
                Log2.error(LOG_TAG,
                        "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :"
                                + e.getMessage());
                connectionInfo = new ConnectionInfo();
                connectionInfo.setSource(NetUtils.getLocalDevice(true));
                connectionInfo.setDestination(remote);
            } finally {
                if (client != null) {
                    client.close();
                }
            }
            // The registrar's destination replaces the given remote only when it has routes and,
            // if a channel was requested, a route on that channel. For example, asking for "inet"
            // when the registrar knows only "bt" routes keeps the caller's remote.
            DeviceInfo destination = connectionInfo.getDestination();
            if (destination == null
                    || destination.getRoutesSize() == 0
                    || (!StringUtils.isEmpty(channel) && !destination
                    .getRoutes().containsKey(channel))) {
                connectionInfo.setDestination(remote);
            } else {
                target = destination;
            }
            // setup connection info.
            if (pairingInfo != null && pairingInfo.getRoute() != null) {
                // The pairing route is stored on the destination under the requested channel id,
                // so the external lookup finds it on that channel. This changes the DeviceInfo
                // held in connectionInfo.
                DeviceInfo pairedDevice = connectionInfo.getDestination();
                Route route = pairingInfo.getRoute();
                pairedDevice.getRoutes().put(channel, route);
            }
        }
        // Bridge requests skip getTransport and use only target: the registrar destination if it
        // was accepted above, otherwise the given remote.
        if (isBridgeRequest(desc)) {
            Log2.info(LOG_TAG, String.format("Get transport for bridge service %s",
                    desc.getSid()));
            return getWrappedTransport(target, desc, clientId, excludeChannels);
        }

        // Use clientId parameter as timeout parameter here if AssociationInfo
        // is null.
        return getTransport(connectionInfo, desc, channel, accessTag, clientId,
                pairingInfo == null ? clientId : pairingInfo.getTimeout(), pairingInfo,
                excludeChannels);
    }

    /**
     * Gets a transport to the remote device using given channel and clientId
     *
     * @param remote remote device with routes
     * @param clientId   id for the client requesting the transport
     * @param timeout timeout value to be used for the new transport
     * @return {@link TransportResult} with the transport, or null if no channel or route is found
     * @throws org.apache.thrift.transport.TTransportException if the transport cannot be created
     */
    protected TransportResult getExternalTransport(DeviceInfo remote, String channel, int clientId,
                                                   int timeout, boolean isSecure, Set<String> excludeChannels)
            throws org.apache.thrift.transport.TTransportException {
        // Each lookup failure in this method logs and returns null instead of throwing.
        if (remote == null || remote.getRoutesSize() == 0) {
            Log2.error(LOG_TAG, "Unable to get external transport, device or routes is null, channel=" + channel);
            return null;
        }
        EndpointManager match = findExternalChannel(remote, channel,
                excludeChannels);

        if (match == null) {
            Log2.error(LOG_TAG, "Unable to get external transport, channel factory is null, channel=" + channel);
            return null;
        }

        // The route is read again by the matched channel's id, which matters when channel was
        // empty and the match came from the fallback set.
        Route route = remote.getRoutes().get(match.getId());
        if (route == null) {
            Log2.error(LOG_TAG, "Unable to get external transport, route info null, channel=" + channel);
            return null;
        }

        org.apache.thrift.transport.TTransport channelBase;
        // clientId becomes the port and timeout the timeout in milliseconds, each clamped to 0
        // when negative. For example, clientId -1 with timeout 5000 builds port 0 and timeout
        // 5000.
        if (isSecure) {
            channelBase = match.acquireSecureTransport(new TransportConfig.TransportConfigBuilder()
                    .setEndpoint(route)
                    .setPort(
                            clientId >= 0 ? clientId
                                    : 0)
                    .setTimeoutMillis(timeout >= 0 ? timeout : 0)
                    .build());
        } else {
            channelBase = match.acquireTransport(new TransportConfig.TransportConfigBuilder()
                    .setEndpoint(route)
                    .setPort(
                            clientId >= 0 ? clientId
                                    : 0)
                    .setTimeoutMillis(timeout >= 0 ? timeout : 0)
                    .build());
        }
        // Reports the matched channel's id, not the requested one.
        return new TransportResult(channelBase, match.getId());
    }

    /**
     * Finds the active channels that have routes to a remote device.
     * Resulting set of channels could be empty
     *
     * @param remote routes known to be available
     * @return set of all channels with proper routes that are currently active,
     * empty but not null
     */
    Set<EndpointManager> getExternalChannels(DeviceInfo remote,
                                             Set<String> excludeChannels) {
        // Candidates come from the remote's route keys, not from every platform channel. Route
        // names with no platform channel are dropped by isUsableChannel. TreeSet ordering decides
        // which one findExternalChannel picks first.
        Set<EndpointManager> matches = new TreeSet<EndpointManager>();
        if (remote != null && remote.getRoutesSize() != 0) {
            for (String name : remote.getRoutes().keySet()) {
                EndpointManager channel = getPlatform().getChannel(name);
                Log2.info(LOG_TAG, "Getting external transport for channel:" + name
                        + ": Channel connected? :"
                        + (channel == null ? false : channel.isActive())
                        + ": ext channel :" + channel);
                if (isUsableChannel(remote, channel, excludeChannels)) {
                    matches.add(channel);
                }
            }
        }
        return matches;
    }

    /**
     * Finds the usable internal factories
     *
     * @param excludeChannels channel ids to leave out
     * @return set of matching factories, empty but not null
     */
    Set<ClientFactory> getInternalFactories(Set<String> excludeChannels) {
        // Drops null, disabled and excluded factories through isUsableFactory, and never returns
        // null.
        Set<ClientFactory> matches = new TreeSet<ClientFactory>();
        for (ClientFactory factory : getPlatform().getFactories()) {
            if (isUsableFactory(factory, excludeChannels)) {
                matches.add(factory);
            }
        }
        return matches;
    }

    /**
     * Builds a server transport.
     *
     * @param port    port to use, negative values are taken as 0
     * @param factory factory that creates the transport
     * @param desc    description of the service to build the transport for
     * @return a server transport for the desc using the factory
     */
    public org.apache.thrift.transport.TServerTransport createTransport(Description desc, ClientFactory factory,
                                            int port) throws org.apache.thrift.transport.TTransportException {
        org.apache.thrift.transport.TServerTransport transport;
        // Encryption selects the secure server transport, and a negative port becomes 0. Bridge
        // descriptions get the ClientTransport wrapper only on the unencrypted branch.
        if (NetUtils.isEncrypted(desc.security)) {
            transport = factory.createSecureServerTransport(desc.sid, port < 0 ? 0 : port);
        } else {
            transport = factory.createServerTransport(desc.sid, port < 0 ? 0 : port);
            if (isBridgeRequest(desc)) {
                transport = new ClientTransport(transport);
            }
        }
        // Delegating and non-accepting transports are returned unwrapped. Wrapping then follows
        // NetUtils.isSecure, which is a separate test from the isEncrypted check above. A secure
        // description needs the TransportFactory feature and throws without it.
        if (!(transport instanceof DelegatingServerTransport)
                && !(transport instanceof NonAcceptingTransport)) {
            if (NetUtils.isSecure(desc.getSecurity())) {
                if (Platform.getInstance().hasFeature(TransportFactory.class)) {
                    transport = Platform.getInstance()
                            .getFeature(TransportFactory.class)
                            .createTransport(transport,
                                    null,
                                    factory.getId(), true,
                                    true);
                } else {
                    throw new org.apache.thrift.transport.TTransportException("Secure Transport not supported");
                }
            } else {
                // The plain wrapper is tagged with the factory's id.
                transport = new ServerTransport(transport, factory.getId(),
                        true, true);
            }
        }
        return transport;
    }

    /**
     * Gets the external server transport for the given channel.
     */
    public final org.apache.thrift.transport.TServerTransport getServerTransport(String channelId, boolean isSecure)
            throws org.apache.thrift.transport.TTransportException {
        // Throws when the channel id is unknown (inside getChannelTransport) or when the channel
        // yields no server transport (below).
        org.apache.thrift.transport.TServerTransport channelTransport = getChannelTransport(channelId, isSecure);
        if (channelTransport == null) {
            throw new org.apache.thrift.transport.TTransportException(
                    "Failed to get delegate external server transport for channel: "
                            + channelId);
        }

        // Secure server transports require the TransportFactory feature and throw without it.
        // Plain ones get a ServerTransport wrapper tagged with the channel id.
        if (isSecure) {
            if (Platform.getInstance().hasFeature(TransportFactory.class)) {
                return Platform.getInstance().getFeature(TransportFactory.class)
                        .createTransport(channelTransport, null, channelId, false, false);
            }
            throw new org.apache.thrift.transport.TTransportException("Failed to get the external server transport");

        } else {
            return new ServerTransport(channelTransport, channelId);
        }

    }

    public org.apache.thrift.transport.TTransport createChannelTransport(String channelId, String endPoint) throws org.apache.thrift.transport.TTransportException {
        // Port and timeout are both 0. Throws org.apache.thrift.transport.TTransportException if the channel is unknown or yields
        // no transport.
        EndpointManager channel = Platform.getInstance().getChannel(channelId);
        if (channel != null) {
            // The endpoint string is turned into a Route by the channel and handed to the builder
            // as returned.
            Route rt = channel.lookupEndpoint(endPoint);
            Log2.info(LOG_TAG, "Route obtained from channel :" + channelId + " is :" + rt);
            org.apache.thrift.transport.TTransport transport = channel.acquireTransport(new TransportConfig.TransportConfigBuilder()
                    .setEndpoint(rt)
                    .setPort(0)
                    .setTimeoutMillis(0)
                    .build());

            if (transport != null) {
                return transport;
            } else {
                throw new org.apache.thrift.transport.TTransportException("Could not create transport for channel :" + channelId);
            }
        }
        throw new org.apache.thrift.transport.TTransportException("Could not find factory for channel :" + channelId);
    }

    public void sendOver(org.apache.thrift.transport.TTransport transport, String channelId, TransportConfig config) {
        EndpointManager channel = null;
        // For a DelegatingTransport, the inner delegate is what gets bound. The channel is looked
        // up by id the same way in both branches and must exist for bindTransport to be reached.
        if (transport instanceof DelegatingTransport) {
            DelegatingTransport delegateWrapper = (DelegatingTransport) transport;
            channel = getChannel(channelId);
            transport = delegateWrapper.getDelegate();
        } else {
            channel = getChannel(channelId);
        }
        channel.bindTransport(transport, config);
    }

    public EndpointManager getChannel(String aName) {
        return Platform.getInstance().getChannel(aName);
    }

    /**
     * Gets the enabled factories that can create internal connections.
     */

    public ClientFactory[] getFactories() {
        // Returns null when the platform has no factories at all, and an empty array when none of
        // them is enabled.
        ArrayList<ChannelDescriptor> results = filterEnabled(Platform.getInstance().getFactories());
        if (results == null) {
            return null;
        }
        ClientFactory[] channels = new ClientFactory[results.size()];
        results.toArray(channels);
        return channels;
    }

    /**
     * Makes and opens a transport to the given channel name.
     */
    public TransportResult openTransport(String channelId) throws org.apache.thrift.transport.TTransportException {
        EndpointManager factory = Platform.getInstance().getChannel(channelId);
        if (factory != null) {
            // No endpoint is set on this config; port and timeout are both 0.
            org.apache.thrift.transport.TTransport transport = factory.acquireTransport(new TransportConfig.TransportConfigBuilder()
                    .setPort(0)
                    .setTimeoutMillis(0)
                    .build());
            if (transport != null) {
                // open() is called before describeTransport. A null description throws, so a returned
                // result always carries connectionInfo.
                transport.open();
                String description = factory.describeTransport(transport);
                if (description != null) {
                    return new TransportResult(transport, channelId, description);
                } else {
                    // The transport was already opened, so it is closed before the exception is
                    // thrown.
                    transport.close();
                    throw new org.apache.thrift.transport.TTransportException("Could not create connection info for channel :" + channelId);
                }
            }
            // Reached when the channel exists but acquireTransport returns null.
            throw new org.apache.thrift.transport.TTransportException("Could not create transport for channel :" + channelId);
        }
        throw new org.apache.thrift.transport.TTransportException("Could not find factory for channel :" + channelId);
    }

    /**
     * Gets a list of the enabled channels this platform knows about.
     * Does not imply any of the channels are functioning.
     */
    public EndpointManager[] getChannels() {
        // Returns null when the platform has no channels at all, and an empty array when none is
        // enabled.
        ArrayList<ChannelDescriptor> results = filterEnabled(Platform.getInstance().getChannels());
        if (results == null) {
            return null;
        }
        EndpointManager[] channels = new EndpointManager[results.size()];
        results.toArray(channels);
        return channels;
    }

    /**
     * Used by getTransport, getExternalChannel, getInternalFactory, getExternalChannels and
     * getInternalFactories. The other lookups call Platform.getInstance() directly, so overriding
     * this method changes only those five.
     */
    Platform getPlatform() {
        return Platform.getInstance();
    }

}
