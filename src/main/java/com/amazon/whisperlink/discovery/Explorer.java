package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.util.ConfigRepository;

/**
 * Interface of the explorers used by the registrar.
 */
public interface Explorer {

    /**
     * @return ID of the explorer, the key of the routes it finds
     */
    String getId();

    /**
     * Forget what was found and start over.
     */
    void reset();

    /**
     * @return Transport ID of the explorer
     */
    String getTransportId();

    /**
     * Start the explorer
     * @param context Local device registry
     * @param listener Registrar
     * @param changes Services changed locally
     */
    void start(DeviceRegistry context, Registrar.Iface listener, ServiceChanges changes);

    /**
     * Notify the explorer about a change in local services
     * @param changes Services changed
     */
    void notifyChanges(ServiceChanges changes);

    /**
     * Notify the explorer about a change in local services
     * @param changes
     * @param searchTimePeriodChange
     */
    void notifyChanges(ServiceChanges changes, boolean searchTimePeriodChange);

    /**
     * Add a description of a service
     * @param service New local service
     */
    void addDescription(Description service);

    /**
     * Notify explorer if its config changed
     * @param config
     */
    void onStateChanged(ConfigRepository config);

    /**
     * @param transportId Transport ID for the explorer
     */
    void handleTransport(String transportId);

    /**
     * Remove a service's description
     * @param service Description of the service
     */
    void removeDescription(Description service);

    /**
     * @param removeStale
     */
    void notifyExplorer(boolean removeStale);

    /**
     * @return Type of this transport
     */
    String getTransportType();

    /**
     * Set the flag to enable timed search
     * @param isTimedSearch
     */
    void setTimedSearch(boolean isTimedSearch);

    /**
     * These members have no stated contract here. IncomingConnectionExplorer does not declare
     * them, so it inherits them from AbstractExplorer, as it does the other undeclared methods
     * above.
     */
    void onNatEnabled();

    void onNatDisabled();

    boolean enableHeartbeat();

    void disable();

    boolean isEnabled();

    void shutdown();

    void resume();
}
