package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.util.ConfigRepository;

/**
 * Records devices and services found or lost by explorers, and tracks the changes for consumers.
 */
public interface DeviceRegistry {

    /**
     * @return the current {@link DiscoveryStore}
     */
    DiscoveryStore getServiceStore();

    void onNetworkEvent(ConfigRepository config);

    boolean addDevice(Explorer nodeExplorer, DeviceInfo remoteDevice);

    /**
     * Adds a service found by an explorer on a remote device.
     *
     * @param explorer
     *            {@link Explorer}
     * @param description
     *            {@link Description}
     * @param remote
     *            {@link Device}
     */
    void addService(Explorer explorer, Description description,
            DeviceInfo remote);

    /**
     * Removes a service lost by an explorer on a remote device.
     *
     * @param registrar
     *            {@link Explorer}
     * @param description
     *            {@link Description}
     * @param remote
     *            {@link Device}
     */
    void removeService(Explorer registrar, Description description,
            DeviceInfo remote);

    /**
     * Removes a device as seen by one explorer; the overload below removes it by UUID alone.
     */
    void removeDevice(Explorer explorer, DeviceInfo n);

    void removeDevice(String remoteUUID);

    void addExplorer(Explorer explorerRef);

    DiscoveryManager getDiscoveryManager();

    /**
     * Accumulates service changes between takes.
     */
    DeviceChangeTracker getChangeTracker();

    DeviceInfo getDevice(String deviceId);

    void removeExplorer(Explorer registrar);

}
