/*
 * Explorer for incoming-connection transports, built only through forTransport for the two
 * transport types in the static map. start stores the device registry and the registrar listener,
 * and notifyExplorer passes both to ExplorerNotifier together with this explorer. reset does
 * nothing here, so start and an enabled config change have no further effect.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.util.ConfigRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The explorer of an incoming connection transport.
 */
public class IncomingConnectionExplorer extends AbstractExplorer {
    private static final String logTag = "IncomingConnectionExplorer";

    /**
     * Maps each supported transport type to the transport id of its explorer; filled once in the
     * static block.
     */
    private static final Map<String, String> transportIds = new HashMap<>();

    private final String transportType;
    private final String transportId;
    private DeviceRegistry discoveryContext;
    private Registrar.Iface connectionListener;

    static {
        // Map transport types to transport ids
        transportIds.put("inet", "icinet");
        transportIds.put("cloud", "ictcomm");
    }

    private IncomingConnectionExplorer(String type, String transportId) {
        transportType = type;
        this.transportId = transportId;
    }

    /**
     * Return an {@link Explorer} instance for given the transport type
     * @param transportType Transport type
     * @return a new {@link Explorer}, or null for an unknown transport type
     */
    public static IncomingConnectionExplorer forTransport(String transportType) {
        // A type not in the map gives null, not an explorer.
        String id = transportIds.get(transportType);
        if (id != null) {
            return new IncomingConnectionExplorer(transportType, id);
        }
        return null;
    }

    public void reset() {
    }

    public String getTransportId() {
        return transportId;
    }

    public void start(DeviceRegistry context, Registrar.Iface listener, ServiceChanges changes) {
        discoveryContext = context;
        connectionListener = listener;
        // reset is empty here, so start only stores its two arguments.
        reset();
    }

    public void onStateChanged(ConfigRepository config) {
        if (config.isEnabled()) {
            reset();
        } else {
            // A disabled config notifies with the stored context. Before start, both the context
            // and the listener are still null.
            notifyExplorer(false);
        }
    }

    public void notifyExplorer(boolean removeStale) {
    	// removeStale is ignored, and each call hands the same stored context and listener to the
    	// notifier.
    	com.amazon.whisperlink.discovery.notify.ExplorerNotifier.notifyExplorer(this, discoveryContext, connectionListener);        
    }

    public String getTransportType() {
        return transportType;
    }
}
