/*
 * Hosts the built-in and factory-supplied system services, gathers explorers and serves external
 * connections through up to two thread-pool routers per endpoint. The Platform base provides the
 * endpoints and the static instance. onInitialize must run first: it builds the external
 * connection pool, then the service hosts, the explorers and the routers. start runs the hosts and
 * submits each router's serve loop to the pool. sleep and wakeUp stop and restart discovery,
 * channels and routers, while the started flag gates those transitions and tells running serve
 * loops to quit.
 */
package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.annotation.Concurrency.GuardedBy;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceFlags;
import com.amazon.whisperlink.discovery.DeviceManagerService;
import com.amazon.whisperlink.discovery.EndpointDiscoveryService;
import com.amazon.whisperlink.discovery.Explorer;
import com.amazon.whisperlink.discovery.ExplorerProvider;
import com.amazon.whisperlink.discovery.RegistrarService;
import com.amazon.whisperlink.discovery.ThreadPoolServiceRouter;
import com.amazon.whisperlink.discovery.privacy.ActivityPrivacyManager;
import com.amazon.whisperlink.platform.Component;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.PlatformInitializer;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.transport.ServerTransport;
import com.amazon.whisperlink.transport.TransportFactory;
import com.amazon.whisperlink.util.AccessChecks;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.ConnectionMonitor;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Only one instance may exist, because initialize stores it in the inherited static instance field
 * and rejects a second call.
 */
public class PlatformCoreManager extends Platform {
    private static final String TAG = "PlatformCoreManager";
    private static final String EXTERNAL_POOL_NAME = "ExternalConnectionPool";
    /**
     * Passed to ServiceHost, which uses it as the maximum thread count of the system services
     * server.
     */
    private static final int SYSTEM_POOL_SIZE = 30;
    private static final int EXTERNAL_POOL_SIZE = 100;
    /**
     * Number of attempts createTransport makes before it returns null.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Total serve attempts per router in startRouterThread: the first uses the current transport,
     * and each later one recreates it first.
     */
    private static final int ROUTER_RETRIES = 4;
    /**
     * Compared with the initializer's capacity id in onInitialize; on a match the external pool
     * gets 300 threads instead of EXTERNAL_POOL_SIZE.
     */
    private static final String HIGH_CAPACITY_ID = "77646f5a4f3166637627abe998e7a1470fe72d8b430f067dafa86263f1f23f94";

    /**
     * Built by loadSystemServices; getRegistrar reads the registrar from it, so getRegistrar
     * returns null until this is set.
     */
    private ServiceHost systemServices;
    /**
     * Runs the router serve loops submitted by startRouterThread and is also handed to each router
     * it creates.
     */
    private ConnectionMonitor externalConnectionPool;
    /**
     * Keyed by explorer id; starts as the initializer's map, is extended by loadExplorers and
     * shrinks through removeChannel and removeExplorer.
     */
    private Map<String, Explorer> explorers;
    /**
     * Set true by start and wakeUp and false by sleep and stopPlatform; serve loops read it
     * through isStarted before each attempt.
     */
    private volatile boolean started;
    /**
     * Computed when sleeping; while true, isChannelUsable keeps connected channels, and their
     * routers, running through sleep and wake.
     */
    private boolean hasConnectableServices;

    /**
     * Filled by loadRouters with a secure and a plain router per endpoint where they could be
     * created.
     */
    @GuardedBy("this")
    private ArrayList<ThreadPoolServiceRouter> routers;

    /**
     * Hosts created by the {@link ServiceFactory} implementations found by the
     * initializer's service loader.
     */
    private List<ServiceHost> factoryServices = new LinkedList<ServiceHost>();

    /**
     * Set by onInitialize; supplies the platform name, the extra system services, the service
     * loader, the explorers and the privacy manager.
     */
    private Initializer<?> initializer;

    /**
     * Load the built-in system services together with the ones supplied by the
     * initializer.
     */
    private void loadSystemServices() {
        // The registrar is created first because the discovery helper and the device manager
        // service are derived from it.
        Log2.debug(TAG, "Loading system services:");
        // Keyed by service id, so a later put with the same id replaces an earlier one, and the
        // initializer's services can replace built-ins through putAll.
        Map<String, SystemServiceBase> services = new HashMap<String, SystemServiceBase>();
        RegistrarService registrar = new RegistrarService();
        services.put(registrar.getDescription().getSid(), registrar);
        Log2.debug(TAG, "Registrar loaded.");
        EndpointDiscoveryService discoverer = registrar.getDiscoveryHelper();
        services.put(discoverer.getDescription().getSid(), discoverer);
        Log2.debug(TAG, "ServiceDiscovery loaded.");
        SystemServiceBase deviceManagerService = new DeviceManagerService(registrar.getExplorers());
        services.put(deviceManagerService.getDescription().sid, deviceManagerService);
        Log2.debug(TAG, "DeviceManagerService loaded");
        // Load external services into Platform where possible.
        services.putAll(initializer.getSystemServices());

        // ServiceHost builds its server in the constructor, so every service has to be in the map
        // by now; the registrar becomes the server's handler.
        systemServices = new ServiceHost(services, SYSTEM_POOL_SIZE, registrar);

        // Factory services are loaded after the built-in host so each factory receives the same
        // registrar.
        loadFactoryServices(registrar);
    }

    private void loadExplorers() {
        // A null list or a null explorer array is skipped; an explorer whose id is already in the
        // map replaces the earlier entry, including one from the initializer.
        List implementors = initializer.getServiceLoader().loadServices(ExplorerProvider.class);
        if (implementors != null) {
            for (Object obj : implementors) {
                ExplorerProvider explorerProvider = (ExplorerProvider) obj;
                Explorer[] explorer = explorerProvider.getExplorers();

                if (explorer != null) {
                    for (Explorer e : explorer) {
                        explorers.put(e.getId(), e);
                    }
                }
            }
        }
    }

    private void loadRouters() {
        Log2.debug(TAG, "loading routers");
        // Sized for two routers per endpoint, one secure and one plain.
        routers = new ArrayList<ThreadPoolServiceRouter>(
                endpoints.size() * 2);
        // Secure routers are created only when the TransportFactory feature exists, since
        // wrapTransport needs it to wrap secure transports.
        boolean hasSecure = hasFeature(TransportFactory.class);
        ThreadPoolServiceRouter secureRouter = null;
        for (EndpointManager endpoint : endpoints.values()) {
            if (hasSecure) {
                secureRouter = createRouter(endpoint, true);
                if (secureRouter != null)
                    routers.add(secureRouter);
            }
            ThreadPoolServiceRouter router = createRouter(endpoint, false);
            if (router != null)
                routers.add(router);

            // Neither router could be created, so the endpoint is stopped.
            if (secureRouter == null && router == null)
                if (endpoint != null)
                    endpoint.stop();
        }
    }

    /**
     * Stops only routers whose channel is usable, so a connected channel kept for
     * connectable-while-sleeping services keeps serving; a channel with no endpoint counts as
     * usable and is stopped.
     */
    private void sleepRouters() {
        for (ThreadPoolServiceRouter router : routers) {
            EndpointManager endpoint = getChannel(router.getChannelName());
            if (isChannelUsable(endpoint)) {
                Log2.info(TAG, "sleepRouters - stopping: "
                        + router.getChannelName() + ": isSecure :"
                        + router.isSecure());
                router.stop2();
            }
        }
    }

    /**
     * Unlike sleepRouters, stops every router regardless of channel state; used on full shutdown.
     */
    private void stopRouters() {
        for (ThreadPoolServiceRouter router : routers) {
            router.stop2();
        }
    }

    /**
     * Uses the same usability test as sleepRouters, with hasConnectableServices still as computed
     * at sleep, and submits a new serve loop for each router that passes.
     */
    private void wakeRouters() {
        for (ThreadPoolServiceRouter router : routers) {
            EndpointManager endpoint = getChannel(router.getChannelName());
            if (isChannelUsable(endpoint)) {
                Log2.info(TAG, "wakeRouters - starting: "
                        + router.getChannelName() + ": isSecure :"
                        + router.isSecure());
                startRouterThread(router);
            }
        }
    }

    private void startRouters() {
        for (ThreadPoolServiceRouter router : routers) {
            startRouterThread(router);
        }
    }

    /**
     * Returns true as soon as one local registered service has all CONNECTABLE_WHILE_SLEEPING
     * flags; a RuntimeException while listing, including a null registrar, is logged and gives
     * false.
     */
    private boolean checkConnectableServices() {
        try {
            RegistrarService registrar = getRegistrar();
            for (Description desc : registrar.getLocalRegisteredServices()) {
                if (AccessChecks.hasAll(desc.getFlags(), DeviceFlags.CONNECTABLE_WHILE_SLEEPING)) {
                    return true;
                }
            }
        } catch (RuntimeException ex) {
            Log2.error(TAG, "Cannot get local services. Returning no connectable (while sleeping) service.", ex);
        }
        return false;
    }

    private void sleepExternalChannels() {
        // Stops each usable endpoint; connected channels kept for connectable-while-sleeping
        // services stay up.
        for (EndpointManager endpoint : endpoints.values()) {
            if (isChannelUsable(endpoint)) {
                Log2.info(TAG, "sleepExternalChannels - stopping: "
                        + endpoint.getId());
                endpoint.stop();
            }
        }
    }

    private void wakeExternalChannels() {
        // Restarts the same usable endpoints that sleepExternalChannels stopped.
        for (EndpointManager endpoint : endpoints.values()) {
            if (isChannelUsable(endpoint)) {
                Log2.info(TAG, "wakeExternalChannels - starting: "
                        + endpoint.getId());
                endpoint.start();
            }
        }
    }

    /**
     * Stops each router on a usable channel and gives it a new server
     * transport created from its endpoint.
     */
    private void reinitializeRouters() {
        // Runs during wakeUp before channels restart; it only swaps transports, and wakeRouters
        // later submits the serve loops.
        for (ThreadPoolServiceRouter router : routers) {
            String channelName = router.getChannelName();
            boolean isSecure = router.isSecure();

            // A router without a channel name cannot be matched to an endpoint and is left as it
            // is.
            if (channelName == null)
                continue;

            EndpointManager endpoint = endpoints.get(channelName);
            if (!isChannelUsable(endpoint)) {
                Log2.info(TAG, "reinitializeRouters - Skipping: "
                        + channelName + ":" + endpoint);
                continue;
            }

            Log2.info(TAG,
                    "reinitializeRouters Reinitializing router for channel :"
                            + channelName + ": Secure? :"
                            + isSecure);
            // The running serve loop sees the router stopped and ends without retrying, so the
            // transport can be replaced.
            router.stop2();

            // Makes up to MAX_RETRIES attempts and returns null if all fail, which the else branch
            // logs.
            org.apache.thrift.transport.TServerTransport delegateTransport = createTransport(endpoint, isSecure);
            try {
                if (delegateTransport != null) {
                    ServerTransport transport = wrapTransport(delegateTransport, channelName, isSecure);

                    router.setServerTransport(transport);
                } else {
                    Log2.warn(
                            TAG,
                            "Can't get delegate server transport after all retries. The code should never reach here.");
                }
            } catch (RuntimeException ex) {
                Log2.warn(TAG, "Could not re-create server transport:" + ex.getMessage());
            }
        }
    }

    /**
     * @return True if the platform is still active, false otherwise.
     */
    private synchronized boolean isStarted() {
        // Synchronized read used by the serve loops at the start of each attempt.
        return started;
    }

    /**
     * Get the existing instance of the {@link PlatformCoreManager}.
     *
     * @return The current instance, or null if none was initialized.
     */
    public synchronized static PlatformCoreManager getInstance() {
        // Delegates to currentInstance; null before initialize.
        return PlatformCoreManager.currentInstance();
    }

    /**
     * @throws InvalidParameterException
     *             If the platform has already been initialized.
     */
    public synchronized static PlatformCoreManager initialize(
            Initializer<?> initializer) {
        // A second call fails even after a successful one.
        if (instance != null) {
            throw new InvalidParameterException("Platform already initialized!!");
        }
        PlatformCoreManager manager = new PlatformCoreManager();
        // Stored before onInitialize so getInstance already returns this manager while
        // initialization runs.
        instance = manager;
        manager.onInitialize((PlatformInitializer) initializer);
        return manager;
    }

    public String getPlatformName() {
        return initializer.getPlatformName();
    }

    /**
     * Returns the currentInstance of Platform
     *
     * @return platform instance
     */
    public synchronized static PlatformCoreManager currentInstance() {
        return (PlatformCoreManager) instance;
    }

    /**
     * Create a ThreadPoolServiceRouter for the given endpoint.
     */
    private ThreadPoolServiceRouter createRouter(EndpointManager endpointManager, boolean isSecure) {
        // Returns null when no transport could be made after the retries or an exception occurs;
        // loadRouters then skips that router.
        String channelName = endpointManager.getId();
        ThreadPoolServiceRouter router = null;
        try {
            org.apache.thrift.transport.TServerTransport delegateTransport =
                    createTransport(endpointManager, isSecure);

            RegistrarService registrar = getRegistrar();
            if (delegateTransport != null) {
                // create an external service router with the given transport
                ServerTransport transport = wrapTransport(delegateTransport, channelName, isSecure);
                // Every router shares the external connection pool and the registrar.
                router = new ThreadPoolServiceRouter(transport, registrar, isSecure, externalConnectionPool, channelName);
                Log2.debug(TAG, "Loaded Service router for external "
                        + "transport=" + channelName + ", secure=" + isSecure);
                return router;
            }
            Log2.warn(TAG, "Failed to create ServerTransport");
        } catch (Exception e) {
            if (router != null)
                router.stop2();
        }

        Log2.warn(TAG, "Failed to start service router for "
                + channelName + ", secure=" + isSecure);
        return null;
    }

    private ServerTransport wrapTransport(final org.apache.thrift.transport.TServerTransport delegateTransport,
                                          final String     channelName,
                                          final boolean    isSecure) {
        // Secure routers only exist when the TransportFactory feature is present, so the feature
        // lookup is backed by the check in loadRouters.
        if (isSecure) {
            TransportFactory tf = getFeature(TransportFactory.class);
            return tf.createTransport(
                    delegateTransport,
                    null,
                    channelName,
                    false,
                    false);
        } else {
            return new ServerTransport(delegateTransport, channelName);
        }
    }

    /**
     * Load system services that were supplied using a
     * {@link ServiceFactory}
     *
     * @param registrarService
     *            Registrar service handed to each factory
     */
    private void loadFactoryServices(RegistrarService registrarService) {
        Log2.debug(TAG, "Loading " + "factory system services:");
        // A null list loads nothing; the single try around the loop means an exception from one
        // factory ends loading of the rest, while hosts already added are kept.
        List implementors = initializer.getServiceLoader().loadServices(ServiceFactory.class);

        if (implementors != null) {
            try {
                for (Object obj : implementors) {
                    ServiceFactory factory = (ServiceFactory) obj;
                    ServiceHost host = factory.createService(registrarService);
                    // A factory may return null to contribute no host.
                    if (host != null) {
                        factoryServices.add(host);
                    }
                }
            } catch (Exception e) {
                Log2.error(TAG, "Failed to load factory services", e);
            }
        }
    }

    /**
     * Serves the router on the external connection pool. If serving ends
     * without the router being stopped, the router is recreated and served
     * again, up to {@link #ROUTER_RETRIES} attempts in total.
     */
    private void startRouterThread(final ThreadPoolServiceRouter router) {
        // Example with ROUTER_RETRIES 4: attempt 0 serves directly; if serving ends without a
        // stop, attempts 1 to 3 each recreate the transport first, and a failed recreate uses up
        // its attempt through continue.
        externalConnectionPool.submit("startRouter", new Runnable() {
            @Override
            public void run() {
                for (int retry = 0; retry < ROUTER_RETRIES; retry++) {
                    // sleep and stopPlatform clear started, so a loop that ends after them does
                    // not start serving again.
                    if (!isStarted()) {
                        Log2.debug(TAG,
                                "Platform is not started, no need to serve thread pool router anymore");
                        break;
                    } else if (retry != 0) {
                        boolean result = recreateRouter(router);
                        Log2.debug(TAG,
                                "Result of re-initializing router :"
                                        + result
                                        + ", on channel :" + router.getChannelName()
                                        + ", isSecure :" + router.isSecure());
                        if (!result) {
                            Log2.debug(
                                    TAG,
                                    "Fail to recreate thread pool router, try again");
                            continue;
                        }
                    }
                    try {
                        // Cleared before serving so that isStopped afterwards reflects only a stop
                        // made during this attempt.
                        router.clearStopped();
                        Log2.debug(TAG, "Started router on channel :"
                                + router.getChannelName()
                                + ", isSecure :" + router.isSecure() + ". Attempting to serve");
                        router.serve();
                    } catch (org.apache.thrift.transport.TTransportException e) {
                        Log2.error(TAG,
                                "Thread pool serve failed, retry=" + retry
                                        + ", channel=" + router.getChannelName()
                                        + ", isSecure=" + router.isSecure(), e);
                    }
                    // stop2 from sleepRouters, stopRouters, removeChannel or refreshSecureRouters
                    // sets the stopped state, which ends the loop without retrying.
                    if (router.isStopped()) {
                        // Only retry if stopped unexpectedly
                        Log2.debug(TAG, "Thread pool is stopped normally, don't need to retry anymore");
                        break;
                    }
                    // Serving ended on its own or by exception; the router is stopped before the
                    // next attempt recreates its transport.
                    router.stop2();
                }
            }
        });

    }

    /**
     * A missing endpoint counts as usable; for example, with hasConnectableServices true and the
     * endpoint connected the result is false, so sleep and wake leave that channel alone.
     */
    private boolean isChannelUsable(EndpointManager endpoint) {
        if (endpoint == null) {
            return true;
        }
        return !(hasConnectableServices && endpoint.isConnected());
    }

    /**
     * Stops at the first non-null transport or after MAX_RETRIES attempts; exceptions are logged
     * and the next attempt follows, and null comes back if every attempt failed.
     */
    private org.apache.thrift.transport.TServerTransport createTransport(EndpointManager endpoint, boolean isSecure) {
        org.apache.thrift.transport.TServerTransport delegateTransport = null;
        for (int retry = 0; delegateTransport == null
                && retry < MAX_RETRIES; retry++) {
            try {
                if (isSecure) {
                    // Secure routers ask the endpoint for newServerTransport, plain ones use
                    // getServerTransport.
                    delegateTransport = endpoint.newServerTransport();
                    Log2.debug(TAG,
                            "Created secure transport:" + delegateTransport);
                    if (delegateTransport instanceof org.apache.thrift.transport.TServerSocket) {
                        org.apache.thrift.transport.TServerSocket serverTransport =
                                (org.apache.thrift.transport.TServerSocket) delegateTransport;
                        Log2.info(TAG, "  A ServerSocket with non-null content?"
                                + (serverTransport.getServerSocket() != null));
                    }
                } else {
                    delegateTransport = endpoint.getServerTransport();
                }
            } catch (Exception e) {
                Log2.error(TAG,
                        "Exception when creating server transport for "
                                + "channel :" + endpoint.getId()
                                + ": is secure? :" + isSecure
                                + ", retries=" + retry, e);
            }
        }
        return delegateTransport;
    }

    /**
     * Recreate the server transport of the given router.
     *
     * @param router
     *            The router to be recreated
     * @return true if success, false otherwise.
     */
    private boolean recreateRouter(ThreadPoolServiceRouter router) {
        try {
            // Routers whose transport fails the router's own transport-type check are not
            // recreated.
            if (!router.isWhisperLinkTransport()) {
                Log2.warn(TAG,
                        "The server transport is not a valid TWhisperLinkServerTransport");
                return false;
            }

            String channelName = router.getChannelName();
            EndpointManager endpoint =
                    endpoints.get(channelName);
            // The channel may have been removed, in which case there is nothing to recreate from.
            if (endpoint == null) {
                Log2.warn(TAG, "Invalid external communication channel factory");
                return false;
            }

            boolean isSecure = router.isSecure();
            org.apache.thrift.transport.TServerTransport delegateTransport = createTransport(endpoint, isSecure);
            if (delegateTransport != null) {
                ServerTransport transport = wrapTransport(delegateTransport, channelName, isSecure);

                // After the new transport is set, the endpoint is restarted and the discovery
                // records announced again.
                router.setServerTransport(transport);
                endpoint.start();
                this.getRegistrar().announceDiscoveryRecords(false);
                return true;
            } else {
                Log2.warn(TAG,
                        "Fail to get a delegate server transport after retries. ");
                return false;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException makes the recreate report false, which the serve loop treats as
            // a failed attempt.
            Log2.warn(TAG,
                    "Could not re-create server transport:" + e.getMessage());
            return false;
        }
    }

    public ClientFactory openConnection(Description desc, String channel) {
        // Connections to system services are forced onto the cache channel, which
        // SystemServiceBase.getAccessLevel answers with ALLOW.
        if (desc != null && isSystemService(desc.sid)) {
            channel = "cache";
        }
        return super.openConnection(desc, channel);
    }

    /**
     * {@inheritDoc}
     */
    public void onNetworkEvent(ConfigRepository configuration) {
        // The base class handles the event first; the registrar then receives the configuration
        // through addExplorerListener, and a null registrar means the change is only logged.
        super.onNetworkEvent(configuration);
        RegistrarService registrarService = getRegistrar();
        if (registrarService != null) {
            registrarService.addExplorerListener(configuration);
        } else {
            Log2.error(TAG,
                    "Explorer onNetworkEvent change ignored since registrar is null");
        }
    }

    public synchronized <T extends Component<?>> void onInitialize(
            PlatformInitializer<T> initializer) {
        this.initializer = (Initializer<?>) initializer;
        // The pool must exist before loadRouters, since createRouter hands it to every router.
        externalConnectionPool = new ConnectionMonitor(EXTERNAL_POOL_NAME);

        if (HIGH_CAPACITY_ID.equals(this.initializer.getCapacityId())) {
            Log2.debug(TAG, "Creating externalConnectionPool with 300 threads.");
            externalConnectionPool.configure(300, null, true);
        } else {
            externalConnectionPool.configure(EXTERNAL_POOL_SIZE, null, true);
        }

        // The base initialization comes before loading, since loadRouters iterates the endpoints
        // it provides.
        super.onInitialize(initializer);

        // Services load before routers because createRouter obtains the registrar from
        // systemServices.
        loadSystemServices();
        // Assigned before loadExplorers, which adds to this same map.
        this.explorers = this.initializer.getExplorers();
        loadExplorers();
        loadRouters();
    }

    public synchronized void removeChannel(String channelName) {
        // Null or empty names are rejected before anything is removed.
        if (StringUtils.isEmpty(channelName)) {
            Log2.error(TAG, "Cannot remove empty Channel");
            return;
        }
        super.removeChannel(channelName);
        // Iterator.remove lets matching routers be dropped while iterating; stop2 also ends each
        // router's serve loop without a retry.
        Iterator<ThreadPoolServiceRouter> iter = routers.iterator();
        while (iter.hasNext()) {
            ThreadPoolServiceRouter router = iter.next();
            if (channelName.equals(router.getChannelName())) {
                Log2.info(TAG,
                        "removeExternalChannel: Stopping router with secure :"
                                + router.isSecure() + " since the channel :"
                                + channelName + " is stopped");
                router.stop2();
                iter.remove();
            }
        }
        // Explorers whose transport type equals the channel name are disabled and removed the same
        // way.
        Iterator<Map.Entry<String, Explorer>> it = explorers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Explorer> explorer = it.next();
            if (channelName.equals(explorer.getValue().getTransportType())) {
                Log2.info(TAG, "Stopping explorer with id :"
                        + explorer.getKey() + " since the channel :"
                        + channelName + " is stopped");
                explorer.getValue().disable();
                it.remove();
            }
        }
    }

    /**
     * Update the activity access level asynchronously through the
     * initializer's activity privacy manager.
     */
    public void updateActivityAccessLevel(final boolean accessLevel) {
        Log2.debug(TAG, "updateGlobalActivityAccessLevel() level="
                + accessLevel);
        // Read once into a local so the null check and the later use see the same initializer.
        Initializer<?> currentInitializer = initializer;
        if (currentInitializer != null) {
            final ActivityPrivacyManager privacyManager =
                    currentInitializer.getActivityPrivacyManager();
            if (privacyManager != null) {
                // The privacy manager is called on the AsyncExecutor, so the caller does not wait
                // for the level to be applied.
                AsyncExecutor.execute("PlatformCoreManager-ActivityAccess",
                        new Runnable() {
                            @Override
                            public void run() {
                                privacyManager
                                        .setActivityAccessLevel(accessLevel);
                            }
                        });
            } else {
                Log2.debug(
                        TAG,
                        "Caller tried to update activity access level but ActivityPrivacyManager is not supported"
                                + " in this implementation.");
            }
        } else {
            Log2.debug(
                    TAG,
                    "updateGlobalActivityAccessLevel -- can't update because Initializer hasn't been set!");
        }
    }

    public Explorer getExplorer(String id) {
        // Returns null for an unknown id.
        return explorers.get(id);
    }

    public synchronized void start() throws org.apache.thrift.TException {
        if (started) {
            Log2.debug(TAG, "Start request ignored; already started.");
            return;
        }
        // Set before the routers start, because each serve loop checks isStarted on its first
        // attempt and would exit if it were still false.
        started = true;
        super.start();
        Log2.debug(TAG, "Starting system servers...");
        // Start Factory services
        if (factoryServices != null) {
            // Factory hosts start before the built-in host, and routers start only after both
            // hosts are up.
            for (ServiceHost factoryService : factoryServices) {
                factoryService.start();
            }
        }
        // Start the built-in system services
        systemServices.start();

        Log2.info(TAG, "Start listening on external connections");
        startRouters();
        Log2.debug(TAG, "Started.");

    }

    public boolean isSystemService(String sid) {
        // Checks the built-in host first, then each factory host in load order; openConnection
        // uses this to choose the cache channel.
        if (systemServices.hasService(sid)) {
            return true;
        }
        for (ServiceHost host : factoryServices) {
            if (host.hasService(sid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops, recreates and restarts every secure router.
     */
    public synchronized void refreshSecureRouters() {
        // Each secure router is stopped, which ends its current serve loop, then gets a recreated
        // transport and a new serve loop; the recreate result is not checked, and the new loop
        // serves only while the platform is started.
        for (ThreadPoolServiceRouter router : routers) {
            if (router.isSecure()) {
                router.stop2();
                recreateRouter(router);
                startRouterThread(router);
            }
        }
    }

    /**
     * Removes the explorer with the given id and deactivates it.
     */
    public void removeExplorer(String id) {
        // The removed explorer is disabled as it leaves the map.
        explorers.remove(id).disable();
    }

    protected void onReset() {

    }

    /**
     * Puts the platform to sleep: stops discovery, the usable external
     * channels and their routers.
     */
    public synchronized void sleep() {

        // Sleep applies only to a started platform whose base class allows the transition.
        if (!started) {
            Log2.debug(TAG, "Platform not active. Ignoring request to sleep");
            return;
        }
        if (!canTransition()) {
            Log2.debug(TAG,
                    "Platform can't go to sleep nor wake up, skip");
            return;
        }

        // Cleared before routers stop so their serve loops end instead of retrying.
        started = false;
        super.sleep();

        // Computed before channels and routers stop so both, and the later wake, skip connected
        // channels that connectable-while-sleeping services need.
        hasConnectableServices = checkConnectableServices();
        Log2.info(TAG, "Stopping discovery");
        RegistrarService registrarService = getRegistrar();
        if (registrarService != null) {
            registrarService.stopDiscovery();
        }
        sleepExternalChannels();
        // Sleep by closing server transports
        sleepRouters();

        Log2.logPerf(null, null, Log2.Metrics.Type.RECORD, 0.0);
    }

    /**
     * Wakes the platform up: recreates the routers' transports, restarts the
     * external channels, discovery and the routers.
     */
    public synchronized void wakeUp() {
        // Wake applies only to a sleeping platform whose base class allows the transition.
        if (started) {
            Log2.debug(TAG, "Platform active. Ignoring request to wake up");
            return;
        }

        if (!canTransition()) {
            Log2.debug(TAG,
                    "Platform can't go to sleep nor wake up, skip");
            return;
        }

        // Set before wakeRouters so the newly submitted serve loops pass their isStarted check.
        started = true;
        Log2.logPerf("PlatformCoreManager",
                "PlatformManager_Wakeup", "Perf Logging", Log2.Metrics.Phase.START);
        super.wakeUp();
        // Transports are recreated first, then channels, discovery and finally the routers' serve
        // loops.
        reinitializeRouters();
        wakeExternalChannels();
        Log2.info(TAG, "Starting discovery");
        RegistrarService registrarService = getRegistrar();
        if (registrarService != null) {
            registrarService.startExplorerDiscovery();
            registrarService.startDiscovery();
        }
        wakeRouters();

        Log2.logPerf("PlatformCoreManager",
                "PlatformManager_Wakeup", "Perf Logging", Log2.Metrics.Phase.END);
    }

    /**
     * @return The collection of explorers associated with this Platform.
     */
    public Collection<Explorer> getExplorers() {
        // Returns the map's values view, which changes as explorers are added or removed.
        return explorers.values();
    }

    public synchronized RegistrarService getRegistrar() {
        // Looks up the registrar by its service id; null before loadSystemServices has created the
        // host.
        return (systemServices != null) ? (RegistrarService) systemServices
                .getService(NetUtils.getRegistrarDescription().sid) : null;
    }

    public synchronized void stopPlatform() {
        // Cleared first so serve loops stopped by stopRouters do not retry; shutdown then runs
        // discovery, the base, factory hosts and the built-in host, the reverse of start.
        started = false;
        Log2.info(TAG, "Stopping routers.");
        stopRouters();
        Log2.info(TAG, "Stopping discovery.");
        RegistrarService registrarService = getRegistrar();
        if (registrarService != null) {
            registrarService.stopDiscovery();
        }
        super.stopPlatform();
        Log2.info(TAG, "Stopping system servers.");

        // Stop Factory services
        if (factoryServices != null) {
            for (ServiceHost factoryService : factoryServices) {
                factoryService.stop();
            }
        }
        // Stop the built-in system services
        systemServices.stop();

        Log2.info(TAG, "Stopped.");
    }
}
