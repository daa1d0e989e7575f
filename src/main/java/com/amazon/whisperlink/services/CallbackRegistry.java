/*
 * Keeps a set of remote callbacks per listener interface behind one lock: every method is
 * synchronized on the registry, so adds, removals and lookups from different service threads never
 * interleave. Readers get a copy from getCallbacks, so a service can notify callbacks without
 * holding the lock while the sets keep changing.
 */
package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.DeviceCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The remote callbacks a service notifies, kept per listener interface.
 */
public class CallbackRegistry {
    /**
     * Sets are made lazily by addCallback or up front by the array constructor; a set emptied by
     * removals stays in the map.
     */
    private final Map<Class<?>, Set<DeviceCallback>> callbacks = new HashMap<>();

    public CallbackRegistry() {
    }

    /** A registry for the given listener interfaces. */
    public CallbackRegistry(Class<?>[] ifaces) {
        for (Class<?> iface : ifaces) {
            callbacks.put(iface, new HashSet<DeviceCallback>());
        }
    }

    public synchronized void addCallback(Class<?> iface, DeviceCallback callback) {
        Set<DeviceCallback> set = callbacks.get(iface);
        if (set == null) {
            set = new HashSet<>();
            callbacks.put(iface, set);
        }
        // A callback already present, by its equals, is not added twice, so registering the same
        // callback again is harmless.
        set.add(callback);
    }

    public synchronized void removeCallback(Class<?> iface, DeviceCallback callback) {
        Set<DeviceCallback> set = callbacks.get(iface);
        if (set != null) {
            set.remove(callback);
        }
    }

    /** Removes the callback served under sid from every interface. */
    public synchronized void remove(String sid) {
        for (Set<DeviceCallback> set : callbacks.values()) {
            for (java.util.Iterator<DeviceCallback> it = set.iterator(); it.hasNext(); ) {
                // Matching is on the sid of each callback's service, so sid must not be null; one
                // sid can be removed from several interfaces at once.
                if (sid.equals(it.next().getCallbackService().getSid())) {
                    it.remove();
                }
            }
        }
    }

    public synchronized boolean containsCallback(Class<?> iface, DeviceCallback callback) {
        Set<DeviceCallback> set = callbacks.get(iface);
        return set != null && set.contains(callback);
    }

    /** A copy, so callers may iterate while callbacks change. */
    public synchronized Set<DeviceCallback> getCallbacks(Class<?> iface) {
        Set<DeviceCallback> set = callbacks.get(iface);
        // An unknown interface gives a new empty set, never null.
        return set == null ? new HashSet<DeviceCallback>() : new HashSet<>(set);
    }
}
