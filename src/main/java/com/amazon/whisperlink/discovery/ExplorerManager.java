/*
 * Holds the explorers by id and serves as the DeviceRegistry they call back into. A found or lost
 * device or service goes first into the registrar's service store, then goes to the
 * DiscoveryManager with the device's full service list, then reaches the registrar's handlers.
 * setDiscovery does nothing until start has run, and addExplorer starts a new explorer itself only
 * after start. Methods that touch the explorer map are synchronized on this manager, while the
 * other callbacks run unsynchronized over a list that select copies.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.core.system.PlatformCoreManager;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceServices;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the platform's explorers for the registrar and is the registry they report to: devices and
 * services they find or lose go into the registrar's store and device manager, and new or lost
 * services reach the registrar's listeners.
 */
public class ExplorerManager implements DeviceRegistry {
    private static final String TAG = "ExplorerManager";

    private final RegistrarService registrar;
    private final DiscoveryManager deviceManager;
    /**
     * Insertion order fixes the order in which explorers are started, notified and selected; a
     * second explorer with the same id replaces the first.
     */
    private final Map<String, Explorer> explorers = new LinkedHashMap<>();
    /**
     * Set at the end of start and read by setDiscovery and addExplorer, all under this object's
     * lock.
     */
    private boolean started;

    public ExplorerManager(RegistrarService registrar, EndpointDiscoveryService discoveryHelper) {
        this.registrar = registrar;
        // Built here but not started; start and setDiscovery(true) start it.
        this.deviceManager = new DiscoveryManager(discoveryHelper);
    }

    /** Takes the platform's explorers and starts each with the pending local service changes. */
    public synchronized void start() {
        // With no current platform, only explorers already added through addExplorer are started.
        PlatformCoreManager platform = PlatformCoreManager.currentInstance();
        if (platform != null) {
            for (Explorer e : platform.getExplorers()) {
                explorers.put(e.getId(), e);
            }
        }
        deviceManager.start();
        // Taken once, and the same changes object goes to every explorer.
        ServiceChanges changes = registrar.getAnnouncementQueue().takeChanges();
        for (Explorer e : explorers.values()) {
            e.start(this, registrar, changes);
        }
        started = true;
    }

    public synchronized Explorer getExplorer(String id) {
        return explorers.get(id);
    }

    public synchronized List<String> getExplorerIds() {
        return new ArrayList<>(explorers.keySet());
    }

    public DiscoveryManager getDeviceManager() {
        return deviceManager;
    }

    /** Tells the explorers of the local services added or removed since the last announcement. */
    public synchronized void reannounce(boolean force) {
        // As in start, one set of taken changes is shared by all explorers; force becomes
        // searchTimePeriodChange.
        ServiceChanges changes = registrar.getAnnouncementQueue().takeChanges();
        for (Explorer e : explorers.values()) {
            e.notifyChanges(changes, force);
        }
    }

    public synchronized void setDiscovery(boolean on) {
        // A call before start is dropped, not remembered.
        if (!started) {
            return;
        }
        // The device manager starts before the explorers resume and stops only after they are
        // disabled.
        if (on) {
            deviceManager.start();
        }
        for (Explorer e : explorers.values()) {
            if (on) {
                e.resume();
            } else {
                e.disable();
            }
        }
        if (!on) {
            deviceManager.stop();
        }
    }

    /**
     * earlyCancelTime is unused here; null ids means every explorer.
     */
    public void setDiscoverable(int earlyCancelTime, List<String> ids) {
        for (Explorer e : select(ids)) {
            e.resume();
        }
    }

    public void setNotDiscoverable(List<String> ids) {
        for (Explorer e : select(ids)) {
            e.disable();
        }
    }

    /** Asks the explorers to look again; cached results are reported to the registrar's listeners. */
    public void searchAll(Description query, List<String> ids, boolean includeCachedResults) {
        // select throws IllegalStateException on the first unknown id, before any explorer is
        // touched.
        List<Explorer> selected = select(ids);
        for (Explorer e : selected) {
            // Each explorer is marked as in a timed search before notifyExplorer(false);
            // cancelSearch clears the mark.
            e.setTimedSearch(true);
            e.notifyExplorer(false);
        }
        if (includeCachedResults) {
            for (Explorer e : selected) {
                for (DeviceInfo device : registrar.getServiceStore().getAllDeviceInfos(true)) {
                    // Skips the local device and any device without a route under this explorer's
                    // id; a device routed only through another transport is not replayed for this
                    // explorer.
                    if (NetUtils.isLocalDevice(device) || device.getRoutes() == null
                            || !device.getRoutes().containsKey(e.getId())) {
                        continue;
                    }
                    for (Description d : registrar.getServiceStore().getServices(device.getUuid())) {
                        // A null query or null query sid matches every service; otherwise only
                        // services with an equal sid are reported.
                        if (query == null || query.getSid() == null || query.getSid().equals(d.getSid())) {
                            registrar.handleServiceAdded(e, d, device);
                        }
                    }
                }
            }
        }
    }

    public void cancelSearch(List<String> ids) {
        for (Explorer e : select(ids)) {
            e.setTimedSearch(false);
        }
    }

    public void addListener(ConfigRepository config) {
        deviceManager.onNetworkEvent(config);
        for (Explorer e : select(null)) {
            e.onStateChanged(config);
        }
    }

    /** Drops the given devices that no explorer reports any more. */
    public void verifyConnectivity(List<DeviceInfo> devices) {
        for (DeviceInfo device : devices) {
            // A remote device is dropped when the store's getDevice returns null for its uuid.
            if (!NetUtils.isLocalDevice(device) && registrar.getServiceStore().getDevice(device.getUuid()) == null) {
                removeDevice(device.getUuid());
            }
        }
    }

    public DeviceInfo getLatestDevice(String uuid) {
        DeviceInfo device = deviceManager.getDevice(uuid);
        // The device manager's copy wins; the store is asked only when the manager has none.
        return device != null ? device : registrar.getServiceStore().getDeviceInfo(uuid, false);
    }

    /** Forgets every discovered device; the local one stays. */
    public void clearCache() {
        // removeDevice(String) takes each remote device from every explorer and from the device
        // manager.
        for (DeviceInfo device : registrar.getServiceStore().getAllDeviceInfos(false)) {
            if (!NetUtils.isLocalDevice(device)) {
                removeDevice(device.getUuid());
            }
        }
    }

    public void addDeviceToExplorers(DeviceInfo device, String type) {
        for (Explorer e : select(null)) {
            // type must not be null, since equals is called on it.
            if (type.equals(e.getTransportType())) {
                addDevice(e, device);
            }
        }
    }

    /**
     * Returns a copy, so callers iterate without holding the lock while explorers are added or
     * removed.
     */
    private synchronized List<Explorer> select(List<String> ids) {
        if (ids == null) {
            return new ArrayList<>(explorers.values());
        }
        List<Explorer> selected = new ArrayList<>();
        for (String id : ids) {
            Explorer e = explorers.get(id);
            if (e == null) {
                throw new IllegalStateException("No explorer " + id);
            }
            selected.add(e);
        }
        return selected;
    }

    @Override
    public DiscoveryStore getServiceStore() {
        return registrar.getServiceStore();
    }

    @Override
    public void onNetworkEvent(ConfigRepository config) {
        deviceManager.onNetworkEvent(config);
    }

    @Override
    public boolean addDevice(Explorer explorer, DeviceInfo remoteDevice) {
        // The store records the explorer for the device first, and the store's result is returned,
        // not the device manager's.
        boolean changed = getServiceStore().registerListener(explorer, remoteDevice);
        deviceManager.addDevice(explorer, withServices(remoteDevice));
        return changed;
    }

    @Override
    public void addService(Explorer explorer, Description description, DeviceInfo remote) {
        getServiceStore().registerListener(explorer, remote);
        // When the store's addService returns false, neither the device manager nor the registrar
        // hears of the service.
        if (getServiceStore().addService(description, remote)) {
            deviceManager.addDevice(explorer, withServices(remote));
            registrar.handleServiceAdded(explorer, description, remote);
        }
    }

    /** The device with every service known of it, as the device manager takes reports. */
    private DeviceServices withServices(DeviceInfo device) {
        return new DeviceServices(device, getServiceStore().getServices(device.getUuid()));
    }

    @Override
    public void removeService(Explorer explorer, Description description, DeviceInfo remote) {
        // The store's entry is checked before removal; only a removal the store confirms reaches
        // the device manager, which gets the remaining services, and the registrar.
        if (getServiceStore().getEntry(remote.getUuid()) != null
                && getServiceStore().removeService(remote.getUuid(), description.getSid())) {
            deviceManager.addDevice(explorer, withServices(remote));
            registrar.handleServiceLost(explorer, description, remote);
        }
    }

    @Override
    public void removeDevice(Explorer explorer, DeviceInfo device) {
        // Each service loss reaches the registrar before the device loss; the explorer's listener
        // and route are dropped afterwards.
        for (Description d : getServiceStore().getServices(device.getUuid())) {
            removeService(explorer, d, device);
        }
        getServiceStore().unregisterListener(explorer, device);
        deviceManager.removeRoute2(explorer, new DeviceServices(device, Collections.<Description>emptyList()));
        registrar.handleDeviceLost(explorer, device);
    }

    @Override
    public void removeDevice(String remoteUUID) {
        // For an unknown uuid no explorer is told, but the device manager still drops the uuid.
        DeviceInfo device = getServiceStore().getDeviceInfo(remoteUUID, false);
        if (device != null) {
            for (Explorer e : select(null)) {
                removeDevice(e, device);
            }
        }
        deviceManager.removeDevice(remoteUUID);
    }

    @Override
    public synchronized void addExplorer(Explorer explorer) {
        explorers.put(explorer.getId(), explorer);
        // Before start the explorer is only stored, and start later starts it with the pending
        // changes; after start it starts at once with an empty ServiceChanges.
        if (started) {
            explorer.start(this, registrar, new ServiceChanges());
        }
    }

    @Override
    public DiscoveryManager getDiscoveryManager() {
        return deviceManager;
    }

    @Override
    public DeviceChangeTracker getChangeTracker() {
        return registrar.getAnnouncementQueue();
    }

    @Override
    public DeviceInfo getDevice(String deviceId) {
        return getServiceStore().getDevice(deviceId);
    }

    @Override
    public synchronized void removeExplorer(Explorer explorer) {
        // Removed from the map before shutdown, so no later select returns it.
        explorers.remove(explorer.getId());
        explorer.shutdown();
        Log2.debug(TAG, "removed explorer " + explorer.getId());
    }
}
