/*
 * Implements the device's Thrift Registrar: it tracks local services, callbacks and discovered
 * devices, and forwards discovery events to registered listeners. App services arrive through
 * announceServices, replaceServices and removeServices as startable entries, which are put in the
 * DiscoveryStore and the DeviceChangeTracker; reannouncement runs asynchronously through
 * ExplorerManager, and only after onStart. When a service is needed, startAndWait launches its
 * entry and blocks on it until registerService stores a ServiceRecord and notifies the waiting
 * thread. createServiceTransport then builds a client transport from that record's channels.
 * Explorer events become DiscoveryListener calls through CallbackConnectionCache, and most shared
 * state sits in concurrent maps keyed by service id.
 */
package com.amazon.whisperlink.discovery;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.ConnectionInfo;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.device.DiscoveryProtocol;
import com.amazon.whisperlink.device.DiscoveryProtocol.DiscoveryListener;
import com.amazon.whisperlink.device.EncryptionType;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.device.ServiceUpdates;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.feature.PlatformAppPolicy;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.LocalTransport;
import com.amazon.whisperlink.transport.TransportFactory;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.AccessChecks;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.DeviceQueries;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RegistrarService extends SystemServiceBase implements Registrar.Iface {
    private static final String LOG_TAG = "RegistrarService";
    private static final String AIV_PREFIX = "amzn.aiv";
    /**
     * Route keys that hasConflictingDevice checks; filled once by the static initializer with
     * "inet" and "cloud".
     */
    private static final Set<String> systemNetworks = new HashSet<String>();
    /**
     * Used both as the monitor for nextCallbackId and as the client factory passed to the callback
     * cache and invokeCallbacks; being static, it is shared by every instance.
     */
    private static DiscoveryProtocol.DiscoveryClient.DiscoveryClientFactory callbackLock = new DiscoveryProtocol.DiscoveryClient.DiscoveryClientFactory();

    /**
     * Collects the local service changes that a reannounce sends out; applyChanges and
     * removeDevices report whether anything changed, and that result decides whether
     * scheduleReannounce runs.
     */
    DeviceChangeTracker announcementQueue = new DeviceChangeTracker();
    /**
     * Holds descriptions of local and discovered services per device uuid; its snapshot hash goes
     * into connection info responses.
     */
    DiscoveryStore serviceStore = new DiscoveryStore();
    /**
     * Installed app services that can be launched on demand, keyed by sid; registerService and
     * startAndWait look entries up here, and startAndWait also uses an entry as the monitor to
     * wait on.
     */
    Map<String, ServiceInfo> startableServices = new ConcurrentHashMap<String, ServiceInfo>();
    /**
     * Service infos from the replacement lists, keyed by sid; retainServiceInfos keeps only the
     * sids that the latest call lists.
     */
    private Map<String, ServiceInfo> serviceInfos = new ConcurrentHashMap<String, ServiceInfo>();
    /**
     * Platform services added through registerSystemService; their sids cannot be registered by
     * apps and deregisterService leaves them alone.
     */
    Map<String, Description> systemServices = new ConcurrentHashMap<String, Description>();
    /**
     * Services registered directly, with no startable entry; getServicesByDevice appends them when
     * the local device is asked for.
     */
    Map<String, Description> registeredServices = new ConcurrentHashMap<String, Description>();
    /**
     * Running services and callbacks keyed by sid; a present key is the signal that startAndWait
     * waits for, and createServiceTransport needs one to build a transport.
     */
    Map<String, ServiceRecord> serviceRecords = new ConcurrentHashMap<String, ServiceRecord>();
    /**
     * Sids that a thread is launching now; a plain HashSet, so each access locks on the set
     * itself.
     */
    private Set<String> servicesBeingStarted = new HashSet<String>();
    /**
     * getEventClasses is called from this field initializer, so an overriding subclass method runs
     * before that subclass's own fields are set.
     */
    private CallbackConnectionCache callbacks = new CallbackConnectionCache(getEventClasses());
    /**
     * The helper and the explorer manager get a reference to this instance while it is still being
     * constructed.
     */
    private EndpointDiscoveryService discoveryHelper = new EndpointDiscoveryService(this,
            callbacks);
    private ExplorerManager explorers = new ExplorerManager(this, discoveryHelper);
    /**
     * Set by onStart and cleared by onStop; announceDiscoveryRecords does nothing while it is
     * false.
     */
    private boolean started = false;

    // Generation of the local device info reported in connection info responses.
    private int deviceGeneration = 0;
    // Previously seen local device info; a difference increases deviceGeneration.
    private DeviceInfo lastDevice = null;

    /**
     * Static and shared by every instance; volatile alone does not make the increment atomic, so
     * nextCallbackId also locks.
     */
    private static volatile long callbackCounter = 0;

    private static Description localServiceDescription;
    private static Description baseDescription;

    static {
        // Descriptions come first; the registrar descriptor and the callback template must exist
        // before any instance is used.
        initDescriptions();
        initSystemNetworks();
    }

    private static void initDescriptions() {
        localServiceDescription = NetUtils.getRegistrarDescription();

        // Template for callback descriptions: hidden access, version 1; createCallbackDescription
        // copies it and then overrides access, version and security.
        baseDescription = new Description();
        baseDescription.accessLevel = Visibility.HIDDEN.getValue();
        baseDescription.version = 1;
    }

    private static void initSystemNetworks() {
        systemNetworks.add("inet");
        systemNetworks.add("cloud");
    }

    /**
     * Returns the current counter and then increments it, so ids run 0, 1, 2 across all instances
     * of this class.
     */
    private long nextCallbackId() {
        // Sequence numbers need to be synchronized for callbacks
        synchronized (callbackLock) {
            return callbackCounter++;
        }
    }

    /**
     * Builds the connection info returned by both getConnectionInfo variants: the local device, a
     * generation counter for it, the caller's device and the local services hash. API level 1
     * looks the caller up in the service store and throws if it is absent; level 2 asks the
     * explorers' device manager and also throws if the device is unknown. Any other level leaves
     * the destination null.
     */
    private ConnectionInfo buildDiscoveryResponse(String sourceUuid, TransportManager.ApiLevel
            version)
            throws TException {
        ConnectionInfo response = new ConnectionInfo();
        DeviceInfo local = NetUtils.getLocalDevice(true);

        // If there is any difference from the lastDevice and the current device,
        // the local info must have changed.
        if (lastDevice != null && !lastDevice.deepEquals(local)) {
            deviceGeneration++;
        }
        lastDevice = local;

        response.setConnectionInfoVersion(deviceGeneration);
        response.setSource(local);

        DeviceInfo destinationDevice = null;
        switch (version) {
            case API_LEVEL1:
                destinationDevice = getDevice(sourceUuid);
                break;
            case API_LEVEL2:
                destinationDevice = getExplorers().getDeviceManager().getDevice(sourceUuid);
                if (destinationDevice == null) {
                    throw new TException("No device in DM2 with uuid=" + sourceUuid);
                }
                break;
            default:
                break;
        }

        response.setDestination(destinationDevice);
        response.setSourceServicesHash(serviceStore.getSnapshotHash());
        return response;
    }

    /**
     * The sid is "wlink_cb_" plus the next callback id plus "_" and the namespace, unless
     * StringUtils.isEmpty finds the namespace empty; e.g. id 5 with namespace "foo" gives
     * "wlink_cb_5_foo", and id 5 with an empty namespace gives "wlink_cb_5".
     */
    private Description createCallbackDescription(@NonNull String namespace, int accessLevel, short
            version, int security) {
        Description d = baseDescription.copy();
        d.setSid("wlink_cb_" + nextCallbackId() +
                (StringUtils.isEmpty(namespace) ? "" : "_" + namespace));
        d.setAccessLevel(accessLevel);
        d.setVersion(version);
        d.setSecurity(security);
        return d;
    }

    /**
     * Tells every registered DiscoveryListener, with no filtering, that a service was found; null
     * input is logged and dropped so that no callback gets a partial event.
     */
    private void invokeServiceAddedCallback(final DeviceInfo localDevice, final Description
            description, final String explorerId) {
        if (localDevice == null || description == null) {
            Log2.log(LOG_TAG, "Invalid service input for invokeServiceAddedCallback. localDevice: " +
                    (localDevice == null ? "nullDevice" : localDevice.uuid) + ", description : " +
                    (description == null ? "nullDescription" : description.sid));
            return;
        }
        Class<?> listenerClass = DiscoveryListener.class;
        Log2.log(LOG_TAG, "RegistrarCallBack_ServiceAdded", "Perf Logging", Log2.LogOperation.Phase
                .START);
        ClientConnection.ConnectionHandler<DiscoveryListener> handler =
                new ClientConnection.ConnectionHandler<DiscoveryListener>() {
            @Override
            public void onSuccess(DiscoveryListener callbackService)
                    throws TException {
                callbackService.serviceAdded(localDevice, description, explorerId);
            }

            @Override
            public void onError(int status) {
                Log2.log(LOG_TAG, "Failed to connect to service added callback: " + status);
            }
        };

        // callbackLock is passed here as the client factory, not as a lock.
        invokeCallbacks(listenerClass, callbackLock, handler);
    }

    /**
     * What the registrar knows about a running service or callback: its description, the channels
     * it can be reached on, whether the local platform channel is among them, and the app that
     * owns it.
     */
    static class ServiceRecord {
        Description description;
        List<String> channelIds;
        boolean useLocalChannel;
        String appId;

        public ServiceRecord(Description d, List<String> channelIds, boolean local, String appId) {
            description = d;
            this.channelIds = channelIds;
            this.useLocalChannel = local;
            this.appId = appId;
        }
    }

    /**
     * Like invokeCallbacks, but asks shouldNotifyCallback about each listener first; synchronized
     * on this instance, so it cannot overlap invokeCallbacks or announceDiscoveryRecords.
     */
    private synchronized <N, T extends TServiceClient> void notifyFilteredCallbacks(@NonNull Class<?>
                                                                               listenerClass,
                                                                       @NonNull TServiceClientFactory<T>
                                                                               connectionFactory,
                                                                       @NonNull ClientConnection.ConnectionHandler
                                                                               <N> connectionHandler,
                                                                       String sourceUuid,
                                                                       String sid) {
        for (DeviceCallback callback : callbacks.getCallbackDevices(listenerClass)) {
            if (!shouldNotifyCallback(callback, sourceUuid, sid)) {
                Log2.debug(LOG_TAG,
                        "Registrar callback skipped, callback=" + NetUtils.describeUserListener(
                                callback) + " for device :" + sourceUuid);
                continue;
            }
            callbacks.invokeCallback(callback, connectionHandler);
        }
    }

    /**
     * Replaces any earlier record with the same sid; useLocalChannel is worked out once here from
     * the channel list.
     */
    private void registerServiceRecord(@NonNull List<String> channelIds, @NonNull Description
            description, @NonNull String appId) {
        Log2.info(LOG_TAG, String.format("Registering service %s from package %s", description
                .getSid(), appId));
        ServiceRecord record = new ServiceRecord(description, channelIds, isLocalDeviceListed
                (channelIds), appId);
        serviceRecords.put(description.getSid(), record);
    }

    /**
     * False when no caller app id can be found, so a caller without an id can never claim a
     * startable service.
     */
    private boolean isCallerPackage(@NonNull ServiceInfo entry) {
        String callerPackage = getLocalAppId();
        return (callerPackage != null && callerPackage.equals(entry.getPackageName()));
    }

    /**
     * Only sids starting with "amzn.aiv" are filtered: their listeners are told only when the
     * source device has no "inet" or "cloud" route. Every other sid is always passed on.
     */
    private boolean shouldNotifyCallback(DeviceCallback deviceCallback, String sourceUuid, String sid) {
        if (isAivPackage(sid)) {
            return hasConflictingDevice(sourceUuid, systemNetworks);
        }
        return true;
    }

    public ConnectionInfo getConnectionInfo(String sourceUuid) throws TException {
        return buildDiscoveryResponse(sourceUuid, TransportManager.ApiLevel.API_LEVEL1);
    }

    /**
     * Two paths. If the sid belongs to a startable entry, the caller's app must own it; the stored
     * description, not the submitted one, is recorded and returned, and threads blocked in
     * startAndWait on that entry are woken. Otherwise the submitted description is tagged, kept in
     * registeredServices and recorded under the caller's app id.
     */
    public Description registerService(Description description, List<String> channelIds) throws
            TException {
        validateRegistration(description);

        if (isRegisteredService(description)) {
            ServiceInfo entry = startableServices.get(description.getSid());
            if (!isCallerPackage(entry)) {
                throw new TException("Can't register service, caller registering the service is different from the service parsed from whisperplay.xml");
            }
            Description internalDesc = entry.getDescription();
            // The record must be stored before notifyAll, because woken waiters check
            // serviceRecords to decide whether the launch succeeded.
            registerServiceRecord(channelIds, internalDesc, entry.getPackageName());
            // notifyAll needs the entry's monitor; startAndWait's wait on the same entry releases
            // that monitor, so this block can get in.
            synchronized (entry) {
                entry.notifyAll();
                return internalDesc;
            }
        }

        addRegistrarTag(description);
        registeredServices.put(description.getSid(), description);

        String callerPackageName = getLocalAppId();
        registerServiceRecord(channelIds, description, callerPackageName);
        return description;
    }

    /**
     * Services at RESTRICTED access or above are visible only if the platform app policy allows
     * the owning package; all others are visible.
     */
    private boolean isVisibleService(ServiceInfo entry) {
        if (hasRestrictedAccess(entry.getDescription())) {
            String appId = entry.getPackageName();
            return isPlatformAllowed(appId);
        }
        return true;
    }

    /**
     * Rejects null descriptions, sids taken by system services and callback-style sids. It also
     * rejects any service that asks for encryption or for an access level other than ALL, HIDDEN
     * or LOCAL when the platform has no TransportFactory feature.
     */
    private void validateRegistration(@Nullable Description description) throws TException {
        if (description == null) {
            throw new TException("Cannot register null service description");
        } else if (isSystemService(description)) {
            throw new TException("Cannot register taken system service names. Service name :" +
                    description
                            .getSid());
        } else if (NetUtils.isCallbackDescription(description)) {
            throw new TException("Cannot register service with callback name. Service name :" +
                    description.getSid());
        } else if ((description.getSecurity() != EncryptionType.NO_ENCRYPTION.getValue() ||
                        (description.getAccessLevel() != Visibility.ALL.getValue()
                                && description.getAccessLevel() != Visibility.HIDDEN.getValue()
                                && description.getAccessLevel() != Visibility.LOCAL.getValue()
                        )
                ) && !Platform.getInstance().hasFeature(TransportFactory.class))
            throw new TException("Security not supported, cannot register service requiring Security");
    }

    /**
     * True if any channel id equals the platform name; an empty list gives false.
     */
    private boolean isLocalDeviceListed(List<String> channels) {
        String localName = Platform.getInstance().getPlatformName();
        for (String channel : channels) {
            if (channel.equals(localName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the descriptions that must be announced. Entries that are not visible are skipped,
     * as are reinstalls whose recorded description is unchanged; every other entry replaces its
     * startable entry and is added to the service store.
     */
    private List<Description> addStartableServices(List<? extends ServiceInfo> descriptions) {
        List<Description> services = new ArrayList<Description>();
        for (ServiceInfo entry : descriptions) {
            Description newServiceDescription = entry.getDescription();
            String sid = newServiceDescription.getSid();
            if (!isVisibleService(entry)) {
                Log2.warn(
                        LOG_TAG,
                        String.format("Ignoring invalid service %s from package %s", sid,
                                entry.getPackageName()));
                continue;
            }
            ServiceRecord record = serviceRecords.get(sid);
            if (record != null) {
                Description internalDescription = record.description;
                if (internalDescription.isEqualTo(newServiceDescription)) {
                    Log2.debug(LOG_TAG, "Re-installing with no change, ignore, sid=" + sid);
                    // No need to re-announce.
                    continue;
                }
            }

            Log2.info(LOG_TAG, String.format("Adding startable service %s from package %s",
                    sid, entry.getPackageName()));
            startableServices.put(sid, entry);
            addToServiceStore(newServiceDescription);
            // Add sid to services for announcement
            services.add(newServiceDescription);
        }
        return services;
    }

    /**
     * Marks the description's appData with the "RegistrarService" tag through NetUtils.addTag,
     * changing the caller's object in place.
     */
    private void addRegistrarTag(@NonNull Description description) {
        description.appData = NetUtils.addTag(description.appData, "RegistrarService");
    }

    /**
     * Drops every startable service whose sid is not in serviceIds and returns the dropped sids.
     * The store entry goes right away, and deregisterService then removes the record and notifies
     * listeners. Removing through the iterator is supported by ConcurrentHashMap.
     */
    private List<String> removeUninstalledServices(List<String> serviceIds) {
        List<String> uninstalledServices = new ArrayList<String>();
        Iterator<Map.Entry<String, ServiceInfo>> it = startableServices.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ServiceInfo> startableService = it.next();
            String sid = startableService.getKey();
            if (!serviceIds.contains(sid)) {
                it.remove();
                // Remove the record from the service store right away.
                removeFromServiceStore(sid);
                uninstalledServices.add(sid);
                try {
                    if (false) {
                        throw (TException) null;
                    }
                    deregisterService(startableService.getValue().getDescription());
                } catch (TException x) {
                    // will not throw exception
                    Log2.log(LOG_TAG, "Fail to deregister the service upon unintallation", x);
                }
            }
        }
        return uninstalledServices;
    }

    private boolean isSystemService(@NonNull Description description) {
        return systemServices.containsKey(description.getSid());
    }

    /**
     * Null entries are skipped; a later info with the same sid replaces an earlier one.
     */
    private void storeServiceInfos(List<? extends ServiceInfo> infos) {
        // Index service infos by sid
        for (ServiceInfo info : infos) {
            if (info != null) {
                serviceInfos.put(info.getSid(), info);
            }
        }
    }

    private boolean isRegisteredService(@NonNull Description description) {
        return startableServices.containsKey(description.getSid());
    }

    /**
     * Keeps only infos whose sid is listed; an empty list clears them all. List.contains makes the
     * cost grow with both sizes.
     */
    private void retainServiceInfos(List<String> serviceIds) {
        Iterator<Map.Entry<String, ServiceInfo>> infoIterator = serviceInfos.entrySet().iterator();
        while (infoIterator.hasNext()) {
            Map.Entry<String, ServiceInfo> infoEntry = infoIterator.next();
            String infoSid = infoEntry.getKey();
            ServiceInfo info = infoEntry.getValue();
            if (!serviceIds.contains(infoSid)) {
                infoIterator.remove();
            }
        }
    }

    /**
     * Adds or updates services without removing any; a reannounce is scheduled only when the queue
     * reports a change.
     */
    public void announceServices(List<? extends ServiceInfo> services,
                                 List<? extends ServiceInfo> replacements) {
        storeServiceInfos(replacements);
        List<Description> serviceDescriptions = addStartableServices(services);

        Log2.debug(LOG_TAG, "services added for announcement=" + serviceDescriptions.size());
        if (!serviceDescriptions.isEmpty()) {
            if (announcementQueue.applyChanges(serviceDescriptions)) {
                scheduleReannounce(false);
            }
        }
    }

    /**
     * Treats newServices as the complete installed set: new or changed entries are queued, missing
     * ones are removed and queued for removal. This method queues the changes but does not itself
     * schedule a reannounce.
     */
    public void replaceServices(List<? extends ServiceInfo> newServices,
                                List<? extends ServiceInfo> replacements) {
        storeServiceInfos(replacements);
        List<Description> descriptions = addStartableServices(newServices);
        announcementQueue.applyChanges(descriptions);

        List<String> serviceSids = new ArrayList<String>();
        List<String> infoSids = new LinkedList<String>();
        for (ServiceInfo service : newServices) {
            serviceSids.add(service.getSid());
        }
        for (ServiceInfo sInfo : replacements) {
            infoSids.add(sInfo.getSid());
        }

        retainServiceInfos(infoSids);

        List<String> removedServices = removeUninstalledServices(serviceSids);
        announcementQueue.removeDevices(removedServices);
    }

    /**
     * Removes the startable services whose sids are not in sids; a reannounce is scheduled only if
     * the removal queue changed.
     */
    public void removeServices(List<String> sids, List<String> infoSids) {
        retainServiceInfos(infoSids);

        List<String> removedServices = removeUninstalledServices(sids);

        Log2.debug(LOG_TAG, "Adding sid(s) to removal queue=" + removedServices.size());
        if (!removedServices.isEmpty()) {
            if (announcementQueue.removeDevices(removedServices)) {
                scheduleReannounce(false);
            }
        }
    }

    /**
     * The platform's own services are added to the store, to systemServices and to the records
     * under the platform package name, so deregisterService will skip them later.
     */
    public void registerSystemService(Description description, List<String> channelIds) {
        if (announcementQueue.applyChange(description)) {
            Log2.log(LOG_TAG, "The code should never reach here, please file a bug");
            scheduleReannounce(false);
        }
        addToServiceStore(description);
        systemServices.put(description.getSid(), description);
        registerServiceRecord(channelIds, description,
                PlatformCoreManager.currentInstance().getPackageName());
    }

    /**
     * The callback is recorded with the caller's uuid as its only channel, so
     * createServiceTransport reaches it over that channel. The returned DeviceCallback pairs the
     * local device with the generated description.
     */
    public DeviceCallback registerCallback(String namespace, String sourceUuid, int accessLevel,
                                        short version, int security) {
        List<String> callbackChannels = new ArrayList<String>();
        callbackChannels.add(sourceUuid);
        Description callbackDescription = createCallbackDescription(namespace, accessLevel,
                version, security);
        String localId = getLocalAppId();
        registerServiceRecord(callbackChannels, callbackDescription, localId);
        addToServiceStore(callbackDescription);
        DeviceInfo localDevice = NetUtils.getLocalDevice(true);
        DeviceCallback returnValue = new DeviceCallback(localDevice, callbackDescription);
        returnValue.setCommChannelId(sourceUuid);
        return returnValue;
    }

    /**
     * A null filter becomes an empty query; the unavailable flag counts only when it is set and
     * true, and its inverse is passed to the store.
     */
    public List<DeviceInfo> getKnownDevices(DescriptionFilter filter) {
        List<DeviceInfo> devices;
        if (filter == null) {
            filter = new DeviceQueries.EmptyDeviceQuery(null);
        }
        boolean unavailable = filter.isSetUnavailable() && filter.getUnavailable();
        devices = serviceStore.getDevicesWithService(filter.sid, !unavailable);
        return devices;
    }

    /**
     * Remote devices have their list filtered by DiscoveryStore.filterServicesByType; for the
     * local device the directly registered services are added to the list the store returned.
     */
    public List<Description> getServicesByDevice(DeviceInfo orig) {
        List<Description> services = serviceStore.getServices(orig.getUuid());
        if (!NetUtils.isLocalDevice(orig)) {
            // filter out services
            services = DiscoveryStore.filterServicesByType(services, orig);
        } else {
            // Append services registered directly with the registrar.
            services.addAll(registeredServices.values());
        }
        return services;
    }

    /**
     * Returns null if the sid has no record or no channel has a factory. With useLocalChannel the
     * platform's own channel is tried first; otherwise the channels are tried in record order and
     * the first with a factory is used.
     */
    public TTransport createServiceTransport(String sid, int timeout) {
        ServiceRecord record = serviceRecords.get(sid);
        TTransport transport = null;
        ClientFactory factory = null;

        if (record == null) {
            Log2.log(LOG_TAG, "Service Id is not registered :" + sid);
            return null;
        }

        if (record.useLocalChannel) {
            String localId = Platform.getInstance().getPlatformName();
            factory = TransportManager.getInstance().getFactoryForChannel(localId);
            if (factory == null) {
                factory = null;
            }
        }

        if (factory == null) {
            for (String channelId : record.channelIds) {
                factory = TransportManager.getInstance().getFactoryForChannel(channelId);
                if (factory != null) {
                    break;
                }
            }
        }

        Log2.debug(LOG_TAG, "Obtained internal channel :"
                + (factory == null ? null : factory.getId()));
        // The secure or plain client transport is chosen from the recorded description's security.
        boolean isSecureRequested = NetUtils.isSecure(record.description.getSecurity());
        if (factory != null) {
            if (isSecureRequested) {
                transport = factory.createSecureClientTransport(sid, 0);
            } else {
                transport = factory.createClientTransport(sid, 0);
            }
        }

        // Non-local transports are wrapped: encrypted services get a session from the
        // TransportFactory feature when the platform has it, and all others get a
        // WhisperLinkTransport.
        if (transport != null && !(transport instanceof LocalTransport)) {
            Log2.debug(LOG_TAG, "Wrapping internal transport for: " + record.description);
            boolean encrypt = NetUtils.isEncrypted(record.description.getSecurity());
            boolean isTFSupported = Platform.getInstance().hasFeature(TransportFactory.class);
            if (encrypt && isTFSupported) {
                transport = Platform.getInstance().getFeature(TransportFactory.class)
                        .createSession(transport, null, null, null, null, null, null, null, 0, null, null, null);
            } else {
                transport = new WhisperLinkTransport(transport, null, null, true, null, null, null,
                        null, true);
            }
        }

        return transport;
    }

    /**
     * Runs on the async executor so callers that only changed the queue are not blocked by the
     * reannounce.
     */
    private void scheduleReannounce(final boolean force) {
        AsyncExecutor.execute("RegistrarService_reAnnounce", new Runnable() {
            @Override
            public void run() {
                announceDiscoveryRecords(force);
            }
        });
    }

    /**
     * Synchronized so it cannot overlap onStart and onStop; a reannounce scheduled before start,
     * or after stop, does nothing.
     */
    public synchronized void announceDiscoveryRecords(boolean force) {
        Log2.debug(LOG_TAG, "announce discovery records: started=" + started + ",force=" + force);
        if (started) {
            explorers.reannounce(force);
        }
    }

    /**
     * Returns false if the latest known device for target has a route keyed by any of ids, and
     * true otherwise, including when the device is unknown or has no routes.
     */
    boolean hasConflictingDevice(String target, Set<String> ids) {
        DeviceInfo other = null;
        try {
            if (false) {
                throw (TException) null;
            }
            other = explorers.getLatestDevice(target);
        } catch (TException e) {
            Log2.warn(LOG_TAG, "Exception when attempting to get the latest device and invoke " +
                    "hacked callback :" + e.getMessage());
        }
        if (other != null && other.getRoutesSize() != 0) {
            for (String id : other.getRoutes().keySet()) {
                if (ids.contains(id))
                    return false;
            }
        }
        return true;
    }

    public boolean acceptsExplorer(Explorer explorer, DeviceInfo di) {
        return false;
    }

    public List<String> getAvailableExplorers() {
        return explorers.getExplorerIds();
    }

    /**
     * Turns on discoverability for the named explorers, or turns it off; an IllegalStateException
     * from the explorers becomes a TException for the Thrift caller.
     */
    public void setDiscoverable(boolean discoverable, int earlyCancelTime,
                                List<String> explorerNames)
            throws TException {
        Log2.debug(LOG_TAG, "set discoverable=" + discoverable + ", explorers=" +
                new HashSet<String>(explorerNames));
        try {
            if (discoverable) {
                explorers.setDiscoverable(earlyCancelTime, explorerNames);
            } else {
                explorers.setNotDiscoverable(explorerNames);
            }
        } catch (IllegalStateException e) {
            throw new TException("Fail to change discoverability of the explorers", e);
        }
    }

    /**
     * Looks only in the service store and throws instead of returning null.
     */
    public DeviceInfo getDevice(String sourceUuid) throws TException {
        DeviceInfo device = serviceStore.getDeviceInfo(sourceUuid, true);
        if (device == null) {
            throw new TException("No device found with the input uuid=" + sourceUuid);
        }
        return device;
    }

    public void addRegistrarListener(DeviceCallback callback) {
        addListener(DiscoveryListener.class, callback);
    }

    public void addExplorerListener(ConfigRepository configRepository) {
        explorers.addListener(configRepository);
    }

    /**
     * An IllegalArgumentException from the cache is logged, not thrown, so a bad listener does not
     * fail the Thrift call.
     */
    protected void addListener(@Nullable Class<?> listenerClass, @Nullable DeviceCallback callback) {
        try {
            callbacks.registerCallback(callback, callbackLock, listenerClass);
        } catch (IllegalArgumentException e) {
            Log2.warn(LOG_TAG,
                    "Illegal add listener argument: " + NetUtils.describeUserListener(callback)
                            + " Reason:" + e.getMessage());
        }
    }

    /**
     * Removes a service from the in-progress, registered and record maps and, if a record existed,
     * tells every DiscoveryListener with a null explorer id. System services and null input are
     * left alone; the service store and the startable entries are not touched here.
     */
    public void deregisterService(Description description) {
        DeviceInfo localDevice = NetUtils.getLocalDevice(true);
        if (localDevice == null || description == null) {
            Log2.log(LOG_TAG, "Invalid service input for registerServiceInternal. localDevice: " +
                    (localDevice == null ? "nullDevice" : localDevice.uuid) + ", description : " +
                    (description == null ? "nullDescription" : description.sid));
            return;
        }
        String sid = description.sid;
        Log2.info(LOG_TAG, "Trying to deRegister " + sid);

        if (systemServices.containsKey(sid)) {
            Log2.debug(LOG_TAG, "Don't deregister system service=" + sid);
            return;
        }

        // Only the membership is cleared here; a thread already waiting in startAndWait keeps
        // waiting until it times out or a record appears.
        synchronized (servicesBeingStarted) {
            servicesBeingStarted.remove(sid);
        }

        registeredServices.remove(sid);
        final ServiceRecord record = serviceRecords.remove(sid);
        Log2.debug(LOG_TAG, "remove service from discovery manager, sid=" + sid);
        if (record != null) {
            // Notify listeners that the service was removed.
            final DeviceInfo device = localDevice;
            Class<?> listenerClass = DiscoveryListener.class;
            ClientConnection.ConnectionHandler<DiscoveryListener> handler =
                    new ClientConnection.ConnectionHandler<DiscoveryListener>() {
                        @Override
                        public void onSuccess(DiscoveryListener callbackService)
                                throws TException {
                            callbackService.serviceRemoved(device, record.description, null);
                        }

                        @Override
                        public void onError(int status) {
                            Log2.log(LOG_TAG, "Failed to connect to callback: " + status);
                        }
                    };

            invokeCallbacks(listenerClass, callbackLock, handler);
        }
    }

    /**
     * Sends the handler to every callback registered for the listener class; synchronized on this
     * instance like notifyFilteredCallbacks.
     */
    protected synchronized <N, T extends TServiceClient> void invokeCallbacks(
            @NonNull Class<?> listenerClass, @NonNull TServiceClientFactory<T> connectionFactory,
            @NonNull ClientConnection.ConnectionHandler<N> connectionHandler) {
        Class<?> eventClass = listenerClass;
        Set<DeviceCallback> cbs = callbacks.getCallbackDevices(eventClass);
        Log2.debug(LOG_TAG, "Invoke callback, number of callbacks=" + cbs.size());
        for (DeviceCallback callback : cbs) {
            callbacks.invokeCallback(callback, connectionHandler);
        }
    }

    // Starts the service if needed and waits up to the specified timeout for it to launch.
    public void startAndWait(String sid, long timeout) throws InterruptedException, TTransportException {
        // Only startable, non-system, non-callback sids are launched; other sids return at once
        // with nothing to wait for.
        ServiceInfo entry = startableServices.get(sid);
        boolean isSystemService = systemServices.containsKey(sid);
        if (entry == null) {
            if (!isSystemService && !NetUtils.isCallbackSid(sid)) {
                Log2.log(LOG_TAG, "Expected startAndWait to launch a service, service not " +
                        "found for: " + sid);
            }
            // if entry is null, then there is nothing to wait for, so we can return.
            return;
        }
        if (isSystemService || NetUtils.isCallbackSid(sid)) {
            Log2.log(LOG_TAG, "Bad SID found attempting to start system service: " + sid);
            return;
        }
        // Everything below holds the entry's monitor, so one thread per entry runs the check and
        // start; wait releases the monitor so registerService can notify.
        synchronized (entry) {
            if (serviceRecords.containsKey(sid)) {
                Log2.debug(LOG_TAG, sid + " is already running. Not starting it again.");
                return;
            }

            // Start here as long as the service app is not already being started.
            // If it is already being started then we skip the start.
            boolean shouldStart = false;
            synchronized (servicesBeingStarted) {
                // add returns false if another thread already added the sid, so the entry is
                // started only once while others just wait.
                shouldStart = servicesBeingStarted.add(sid);
                if (shouldStart) {
                    entry.start();
                } else {
                    Log2.debug(LOG_TAG, sid + " is already being started. Waiting for it to start" +
                            ".");
                }
            }

            Log2.LogOperation.MetricsRecord mr = Log2.newMetricsRecord();
            try {
                long start = System.currentTimeMillis();

                // Times how long the service app takes to register.
                Log2.log(mr, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogOperation.Action.START_TIMER,
                        0);
                long remaining = timeout;
                // remaining is set to the time remaining to wait in milliseconds.
                // Keep trying to wait for registration until the time allowed has expired.
                while (remaining > 0 && remaining <= timeout && !serviceRecords.containsKey(sid)) {
                    Log2.debug(LOG_TAG, "Waiting on service " + sid + " to launch");
                    entry.wait(remaining);
                    long end = System.currentTimeMillis();
                    // Decrement remaining by the time waited.
                    remaining -= end - start;
                    Log2.debug(LOG_TAG, "diff=" + (end - start) + ", remaining timeout=" +
                            remaining);
                    start = end;
                }
                // A record may still have arrived between the last wait and this check, so success
                // is judged only by serviceRecords.
                if (!serviceRecords.containsKey(sid)) {
                    Log2.log(mr, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogOperation.Action
                            .REMOVE_TIMER, 0);
                    Log2.log(mr, "SERVICE_LAUNCH_TIMED_OUT_" + sid, Log2.LogOperation.Action
                            .COUNTER, 1);
                    Log2.log(LOG_TAG, sid + " timed out trying to launch.");
                    throw new TTransportException(sid + " timed out trying to launch.");
                } else {
                    Log2.log(mr, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogOperation.Action.STOP_TIMER,
                            0);
                }
                Log2.debug(LOG_TAG, sid + " successfully launched, continuing");
            } finally {
                Log2.log(mr, null, Log2.LogOperation.Action.RECORD, 0);
                // The sid is cleared on success, timeout or interrupt, so a later call can start
                // the service again.
                synchronized (servicesBeingStarted) {
                    servicesBeingStarted.remove(sid);
                }
            }
        }
        Log2.debug(LOG_TAG, "Service " + sid + " has launched, continuing to process connection");
    }

    /**
     * Tells every DiscoveryListener that the explorer's discovery completed.
     */
    public void notifyDiscoverableComplete(final Explorer explorer) {
        Class<?> listenerClass = DiscoveryListener.class;
        ClientConnection.ConnectionHandler<DiscoveryListener> handler =
                new ClientConnection.ConnectionHandler<DiscoveryListener>() {
            @Override
            public void onSuccess(DiscoveryListener callbackService) {
                callbackService.discoveryComplete(explorer.getId());
            }

            @Override
            public void onError(int status) {
                Log2.log(LOG_TAG, "Failed to connect to discoverable complete callback: " + status);
            }
        };
        invokeCallbacks(listenerClass, callbackLock, handler);
    }

    /**
     * Whether the service is accessible is judged against the uuid of the device it came from;
     * inaccessible services are logged and not reported.
     */
    public void handleServiceAdded(Explorer explorer, Description description, DeviceInfo device) {
        String localUuid = NetUtils.getDeviceId(device);
        boolean isServiceAccessible = NetUtils.isServiceAccessible(description, localUuid);
        if (isServiceAccessible) {
            invokeServiceAddedCallback(device, description, explorer.getId());
        } else {
            Log2.debug(LOG_TAG, "Service :" + description + ": from device :" + NetUtils
                    .getDeviceName(device)
                    + " to be accessed from this device. Skipping serviceAdded callback");
        }
    }

    private void removeFromServiceStore(String sid) {
        String localUuid = NetUtils.getLocalDeviceUuid();
        serviceStore.removeService(localUuid, sid);
    }

    /**
     * Matches by substring, so every record whose sid contains appId anywhere is removed; the
     * concurrent key set allows removal while iterating.
     */
    private void cleanupCallbacks(String appId) {
        for (String sid : serviceRecords.keySet()) {
            if (sid.contains(appId)) {
                Log2.debug(LOG_TAG, "Cleaning up callback with id :" + sid);
                removeServiceRecord(sid);
            }
        }
    }

    /**
     * Removes the record and the local store entry, but sends no listener callbacks.
     */
    public void removeServiceRecord(String sid) {
        serviceRecords.remove(sid);
        removeFromServiceStore(sid);
    }

    /**
     * Differs from notifyDiscoverableComplete in first telling the endpoint discovery helper that
     * the explorer's search ended.
     */
    public void notifyDiscoverableStopped(final Explorer explorer) {
        discoveryHelper.onSearchComplete(explorer.getId());
        Class<?> listenerClass = DiscoveryListener.class;
        ClientConnection.ConnectionHandler<DiscoveryListener> handler =
                new ClientConnection.ConnectionHandler<DiscoveryListener>() {
            @Override
            public void onSuccess(DiscoveryListener callbackService) throws TException {
                callbackService.discoveryComplete(explorer.getId());
            }

            @Override
            public void onError(int status) {
                Log2.log(LOG_TAG, "Failed to connect to discoverable complete callback: " + status);
            }
        };
        invokeCallbacks(listenerClass, callbackLock, handler);
    }

    /**
     * Null arguments are listed in the log and the event is dropped.
     */
    public void handleServiceLost(Explorer explorer, Description description, DeviceInfo
            device) {
        if (explorer == null || description == null || device == null) {
            StringBuffer sb = new StringBuffer();
            if (explorer == null)
                sb.append(" Explorer");
            if (description == null)
                sb.append(" Description");
            if (device == null)
                sb.append(" Device");
            Log2.log(LOG_TAG, "Illegal arguments to serviceLost:" + sb.toString());
            return;
        }

        invokeServiceRemovedCallback(device, description, explorer.getId());
    }

    public void handleDeviceLost(Explorer explorer, DeviceInfo device) {
    }

    /**
     * Unlike the added callback, listeners go through shouldNotifyCallback, keyed by the device
     * uuid and the sid.
     */
    private void invokeServiceRemovedCallback(final DeviceInfo localDevice, final Description
            description, final String explorerId) {
        if (localDevice == null || explorerId == null) {
            Log2.log(LOG_TAG, "Invalid service input for invokeServiceRemovedCallback. " +
                    "device: " + (localDevice == null ? "nullDevice" : localDevice.uuid) + ", " +
                    "description : " + (description == null ? "nullDescription" : description.sid));
            return;
        }
        Class<?> listenerClass = DiscoveryListener.class;
        Log2.log(LOG_TAG, "RegistrarCallBack_ServiceRemoved", "Perf Logging", Log2.LogOperation
                .Phase.START);
        ClientConnection.ConnectionHandler<DiscoveryListener> handler =
                new ClientConnection.ConnectionHandler<DiscoveryListener>() {
            @Override
            public void onSuccess(DiscoveryListener callbackService)
                    throws TException {
                callbackService.serviceRemoved(localDevice, description, explorerId);
            }

            @Override
            public void onError(int status) {
                Log2.log(LOG_TAG, "Failed to connect to service removed callback: " + status);
            }
        };

        notifyFilteredCallbacks(listenerClass, callbackLock, handler, localDevice.getUuid(),
                description.getSid());
    }

    /**
     * Starts one end-to-end perf timer per explorer, then runs searchAll with cached results
     * included.
     */
    public void search(Description description, List<String> explorersToRunOn) throws TException {
        for (String explorer : explorersToRunOn) {
            Log2.log(LOG_TAG, "End2EndDiscovery_" + explorer, "Perf Logging", Log2.LogOperation
                    .Phase.START);
        }
        searchAll(description, explorersToRunOn, true);
    }

    public void startExplorerDiscovery() {
        explorers.setDiscovery(true);
    }

    public void removeRegistrarListener(DeviceCallback callback) {
        removeListener(DiscoveryListener.class, callback);
    }

    /**
     * Only the callback is used to unregister; the listener class is not.
     */
    protected void removeListener(@Nullable Class<?> listenerClass,
                                  @Nullable DeviceCallback callback) {
        try {
            callbacks.unregisterCallback(callback);
        } catch (IllegalArgumentException e) {
            Log2.warn(LOG_TAG,
                    "Illegal remove listener argument: " + NetUtils.describeUserListener(callback)
                            + " Reason:" + e.getMessage());
        }
    }

    public void startDiscovery() {
        startExploration();
    }

    /**
     * Any exception from the verifier is logged rather than thrown, so callers do not get a
     * failure from it.
     */
    public void verifyConnectivity(List<DeviceInfo> devices) throws TException {
        try {
            explorers.verifyConnectivity(devices);
        } catch (Exception e) {
            Log2.log(LOG_TAG, "Exception in Connectivity Verifier", e);
        }
    }

    public void startExploration() {
        Log2.debug(LOG_TAG, "start discovery");
        explorers.start();
    }

    public void stopDiscovery() {
        Log2.debug(LOG_TAG, "stop discovery");
        explorers.setDiscovery(false);
    }

    public TProcessor getProcessor() {
        return new Registrar.Processor<RegistrarService>(this);
    }

    @Override
    public Description getDescriptor() {
        return localServiceDescription;
    }

    public Object getSelf() {
        return this;
    }

    /**
     * Setting started before starting the explorers lets reannouncements they trigger go through.
     */
    public synchronized void onStart() {
        started = true;
        explorers.start();
    }

    /**
     * Clears records, queued announcements and callbacks; startable entries, system services and
     * the service store are kept.
     */
    public synchronized void onStop() {
        Log2.info(LOG_TAG, "Stopping Register Service");
        started = false;
        this.serviceRecords.clear();
        this.announcementQueue.reset();
        this.callbacks.clearCallbacks();
    }

    /**
     * Inside a Thrift call the transport from ServiceContext is cast to WhisperLinkTransport and
     * its E() value is returned; outside a call the platform package name is used.
     */
    @Nullable
    private String getLocalAppId() {
        TTransport transport = ServiceContext.current();
        if (transport != null) {
            return ((WhisperLinkTransport) transport).E();
        } else {
            return PlatformCoreManager.currentInstance().getPackageName();
        }
    }

    /**
     * A startable entry's package wins; otherwise the record's app id is returned, and an unknown
     * sid throws.
     */
    public String getAppId(String sid) throws TException {
        String appName = null;
        ServiceInfo entry = startableServices.get(sid);
        if (entry != null) {
            appName = entry.getPackageName();
            return appName;
        }
        ServiceRecord record = serviceRecords.get(sid);

        if (record == null) {
            throw new TException("Unable to get AppId for service: " + sid);
        }
        return record.appId;
    }

    public synchronized void onReset() {
    }

    @NonNull
    public synchronized Map<String, String> getServiceInfoMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, ServiceInfo> entry : serviceInfos.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getPackageName());
        }
        return map;
    }

    @NonNull
    public synchronized ServiceInfo getServiceInfo(@Nullable String sid) {
        if (StringUtils.isEmpty(sid)) {
            return null;
        }
        return serviceInfos.get(sid);
    }

    /** The description of a running service (or callback) of this device, or null. */
    public Description findService(String sid) {
        ServiceRecord record = serviceRecords.get(sid);
        return record == null ? null : record.description;
    }

    /** A device that connected in over a channel is known to be reachable there. */
    public void updateRemoteDevice(DeviceInfo device, String channel) {
        // Only valid, non-local devices that have at least one route are given to the explorers.
        if (device != null && !NetUtils.isInvalidDevice(device) && !NetUtils.isLocalDevice(device)
                && device.getRoutesSize() > 0) {
            addDeviceToExplorers(device, channel);
        }
    }

    public List<Description> getLocalRegisteredServices() {
        return serviceStore.getLocalServices();
    }

    public List<DeviceServices> getAllServices() {
        return serviceStore.getDeviceServicesWithFilter();
    }

    public List<DeviceInfo> getDevicesAndAllExplorerRoutes() {
        return serviceStore.getAllDevices();
    }

    public void clearDiscoveredCache() {
        explorers.clearCache();
    }

    /**
     * Data exporters are kept in the RegistrarStore singleton, not in this instance.
     */
    public void registerDataExporter(Description exporter, List<String> channels) {
        RegistrarStore store = RegistrarStore.getInstance();
        store.associateDataExporter(exporter, channels);
    }

    public void deregisterDataExporter(Description exporter) {
        RegistrarStore store = RegistrarStore.getInstance();
        store.removeDataExporter(exporter);
    }

    /**
     * Removes the callback's record and store entry by its sid; the listener registration is not
     * changed.
     */
    public void deregisterCallback(DeviceCallback callback) {
        removeServiceRecord(callback.callbackService.sid);
    }

    /**
     * The listener types the callback cache is set up with; subclasses may override it, and it is
     * called during field initialization.
     */
    protected Class<?>[] getEventClasses() {
        return new Class<?>[]{
                DiscoveryListener.class,
                ServiceUpdates.class
        };
    }

    /**
     * Cancel discovery on the given explorers.
     *
     * @param explorers list of explorer IDs
     * @throws TException if cannot stop explorer
     */
    public void cancelSearch(List<String> explorers) throws TException {
        // An IllegalStateException from the explorers becomes a TException.
        try {
            this.explorers.cancelSearch(explorers);
        } catch (IllegalStateException e) {
            throw new TException("Fail to cancel search on explorers", e);
        }
    }

    /**
     * Runs search on the given Description on the given explorers.
     *
     * @param query     search query
     * @param explorers list of explorer IDs
     * @throws TException if cannot search explorer
     */
    public void searchAll(Description query, List<String> explorers, boolean includeCachedResults)
            throws TException {
        // A failure with a named explorer list is thrown; with a null list, meaning all explorers,
        // it is only logged, so one faulty explorer does not fail the whole search.
        try {
            this.explorers.searchAll(query, explorers, includeCachedResults);
        } catch (IllegalStateException e) {
            if (explorers != null) {
                throw new TException("Search for all devices on explorers failed", e);
            } else {
                // Signal that some of the explorers are having issues but don't bail out since
                // this is a full search
                Log2.info(LOG_TAG,
                        "Full search on SearchAll that ran into a problem on an individual " +
                                "explorer: " + e.getMessage());
            }
        }
    }

    public ExplorerManager getExplorers() {
        return this.explorers;
    }

    public EndpointDiscoveryService getDiscoveryHelper() {
        return this.discoveryHelper;
    }

    /**
     * type is passed through to the explorers unchanged; updateRemoteDevice passes a channel id
     * here.
     */
    public void addDeviceToExplorers(DeviceInfo device, String type) {
        this.explorers.addDeviceToExplorers(device, type);
    }

    protected void onAppRemoved(String appId) {
        Log2.info(LOG_TAG, "Removing all callbacks for app=" + appId);
        callbacks.removeDeviceCallbacks(appId);
    }

    /**
     * Despite the parameter name, callers pass a sid; the check is a plain prefix test.
     */
    boolean isAivPackage(@NonNull String packageName) {
        return packageName.startsWith("amzn.aiv");
    }

    /**
     * Without a PlatformAppPolicy feature nothing is allowed.
     */
    private boolean isPlatformAllowed(@NonNull String appId) {
        PlatformAppPolicy permissions = PlatformCoreManager.currentInstance().getFeature
                (PlatformAppPolicy.class);
        if (permissions != null) {
            return permissions.isAllowed(appId);
        }
        return false;
    }

    /**
     * True for RESTRICTED and any stricter level, as AccessChecks.isAtLeast decides.
     */
    private boolean hasRestrictedAccess(@NonNull Description description) {
        return AccessChecks.isAtLeast(description.getAccessLevel(), Visibility.RESTRICTED);
    }

    private void addToServiceStore(Description description) {
        serviceStore.addService(description, NetUtils.getLocalDevice(false));
    }

    /**
     * Clears the app's records first and then its listener callbacks.
     */
    public void whisperlinkConsumerInit(String appId) {
        Log2.debug(LOG_TAG, "whisperlinkConsumerInit: " + appId);
        cleanupCallbacks(appId);
        onAppRemoved(appId);
    }

    public DiscoveryStore getServiceStore() {
        return serviceStore;
    }

    public DeviceChangeTracker getAnnouncementQueue() {
        return announcementQueue;
    }

    /**
     * Unlike getConnectionInfo, this throws when the device manager does not know the uuid.
     */
    public ConnectionInfo getConnectionInfo2(String destinationDeviceUuid) throws TException {
        return buildDiscoveryResponse(destinationDeviceUuid, TransportManager.ApiLevel
                .API_LEVEL2);
    }

    /**
     * Returns at most one service, the store's match for the filter's device and sid, or an empty
     * list.
     */
    public List<Description> getFilteredServices(DescriptionFilter filter) throws TException {
        DeviceInfo targetDevice = filter.getDevice();
        if (targetDevice == null) {
            throw new TException("Device cannot be null");
        }

        ArrayList<Description> services = new ArrayList<Description>(1);
        String sourceUuid = targetDevice.getUuid();
        Description matchingDescription = serviceStore.getService(sourceUuid, filter.getSid());
        if (matchingDescription != null) {
            services.add(matchingDescription);
        } else {
            Log2.debug(LOG_TAG, "service can't be found on device=" + sourceUuid + ", sid=" +
                    filter.getSid());
        }
        return services;
    }

    /**
     * Never returns null; a missing local service gives a new description with sid
     * "SERVICE_UNKNOWN".
     */
    public Description getServiceOrPlaceholder(String sid) {
        Description description = serviceStore.getService(NetUtils.getLocalDeviceUuid(), sid);
        if (description == null) {
            description = new Description();
            description.sid = "SERVICE_UNKNOWN";
        }
        return description;
    }

    public List<DeviceServices> getInternalServiceInfos() {
        return serviceStore.getAllDevicesWithServices();
    }

    /**
     * A sid with no record, or a record with no description, counts as not local-only.
     */
    public boolean isLocalOnlyService(String sid) {
        ServiceRecord record = serviceRecords.get(sid);
        if (record == null || record.description == null) {
            Log2.log(LOG_TAG, "Route information null while comparing local access level.");
            return false;
        }
        return AccessChecks.isAtLeast(record.description.accessLevel, Visibility.LOCAL);
    }
}
