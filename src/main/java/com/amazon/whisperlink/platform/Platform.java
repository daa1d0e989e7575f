package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.transport.ClientFactory;
import com.amazon.whisperlink.transport.EndpointManager;
import com.amazon.whisperlink.util.ConfigRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The running WhisperLink platform of this process: the local device, the transport channels
 * (endpoint managers for incoming, client factories for outgoing connections) and the features
 * registered by type. A concrete platform (PlatformCoreManager) fills it when it starts.
 */
public abstract class Platform {
    protected static volatile Platform instance;

    protected final Map<String, EndpointManager> endpoints = new LinkedHashMap<>();
    protected final Map<String, ClientFactory> factories = new LinkedHashMap<>();
    private final Map<Class<?>, Object> features = new LinkedHashMap<>();
    protected DeviceInfo localDevice;
    protected String defaultChannelId;
    protected String appId;

    /** The platform in use, or null before one was set. */
    public static Platform getInstance() {
        return instance;
    }

    public static Platform peekInstance() {
        return instance;
    }

    protected static void setInstance(Platform platform) {
        instance = platform;
    }

    public abstract String getPlatformName();

    private String packageName;

    /** The namespaces of the remote configuration, by name the top-level keys of its JSON. */
    public enum ConfigNamespace {
    }

    /** Takes the initializer's channels, features and local device. */
    public synchronized <T extends Component<?>> void onInitialize(PlatformInitializer<T> initializer) {
        packageName = initializer.getPackageName();
        initializer.initialize(this);
    }

    /** The package of the app the platform runs in. */
    public String getPackageName() {
        return packageName;
    }

    public void setLocalDevice(DeviceInfo device) {
        localDevice = device;
    }

    private volatile boolean running;

    /** Starts the external channels. */
    public synchronized void start() throws org.apache.thrift.TException {
        for (EndpointManager endpoint : endpoints.values()) {
            endpoint.start();
        }
        running = true;
    }

    public synchronized void stopPlatform() {
        running = false;
        for (EndpointManager endpoint : endpoints.values()) {
            endpoint.stop();
        }
    }

    /** Started and not stopped since. */
    public boolean isRunning() {
        return running;
    }

    /** The concrete platform stops and restarts what runs while the device sleeps. */
    public void sleep() {
    }

    public void wakeUp() {
    }

    /** Whether the platform may go to sleep and wake up. */
    public boolean canTransition() {
        return true;
    }

    /** Hands the channels the new network configuration. */
    public synchronized void onNetworkEvent(ConfigRepository configuration) {
        for (EndpointManager endpoint : endpoints.values()) {
            endpoint.setListener(configuration);
        }
    }

    /** The factory to reach a service over the named channel (the default one if it has none). */
    public synchronized ClientFactory openConnection(Description desc, String channel) {
        ClientFactory factory = factories.get(channel);
        return factory != null ? factory : factories.get(defaultChannelId);
    }

    public DeviceInfo getLocalDevice(boolean allInfo) {
        return localDevice == null ? null : (allInfo ? localDevice : new DeviceInfo(localDevice));
    }

    public String getLocalDeviceUuid() {
        return localDevice == null ? null : localDevice.getUuid();
    }

    public boolean isLocalDevice(DeviceInfo device) {
        return device != null && device.getUuid() != null && device.getUuid().equals(getLocalDeviceUuid());
    }

    public String getAppId() {
        return appId;
    }

    public String getDefaultChannelId() {
        return defaultChannelId;
    }

    public synchronized void addChannel(String id, EndpointManager endpoint, ClientFactory factory) {
        if (endpoint != null) {
            endpoints.put(id, endpoint);
        }
        if (factory != null) {
            factories.put(id, factory);
        }
        if (defaultChannelId == null) {
            defaultChannelId = id;
        }
    }

    public synchronized void removeChannel(String channelName) {
        endpoints.remove(channelName);
        factories.remove(channelName);
        if (channelName != null && channelName.equals(defaultChannelId)) {
            defaultChannelId = factories.isEmpty() ? null : factories.keySet().iterator().next();
        }
    }

    public synchronized EndpointManager getChannel(String id) {
        return endpoints.get(id);
    }

    public synchronized EndpointManager getEndpointManager(String id) {
        return endpoints.get(id);
    }

    public synchronized List<EndpointManager> getChannels() {
        return new ArrayList<>(endpoints.values());
    }

    public synchronized List<ClientFactory> getFactories() {
        return new ArrayList<>(factories.values());
    }

    /** The factory to reach the described service over the named channel. */
    public ClientFactory getInternalFactory(Description desc, String channel) {
        return openConnection(desc, channel);
    }

    public synchronized <T> void addFeature(Class<T> type, T feature) {
        features.put(type, feature);
    }

    public synchronized boolean hasFeature(Class<?> type) {
        return features.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getFeature(Class<T> type) {
        return (T) features.get(type);
    }

    public boolean hasImplementation(Class<?> type) {
        return hasFeature(type);
    }

    public <T> T getImplementation(Class<T> type) {
        return getFeature(type);
    }
}
