package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.DeviceCallback2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The remote callbacks a service notifies, kept per listener interface.
 */
public class CallbackRegistry {
    private final Map<Class<?>, Set<DeviceCallback2>> callbacks = new HashMap<>();

    public synchronized void addCallback(Class<?> iface, DeviceCallback2 callback) {
        Set<DeviceCallback2> set = callbacks.get(iface);
        if (set == null) {
            set = new HashSet<>();
            callbacks.put(iface, set);
        }
        set.add(callback);
    }

    public synchronized void removeCallback(Class<?> iface, DeviceCallback2 callback) {
        Set<DeviceCallback2> set = callbacks.get(iface);
        if (set != null) {
            set.remove(callback);
        }
    }

    public synchronized boolean containsCallback(Class<?> iface, DeviceCallback2 callback) {
        Set<DeviceCallback2> set = callbacks.get(iface);
        return set != null && set.contains(callback);
    }

    /** A copy, so callers may iterate while callbacks change. */
    public synchronized Set<DeviceCallback2> getCallbacks(Class<?> iface) {
        Set<DeviceCallback2> set = callbacks.get(iface);
        return set == null ? new HashSet<DeviceCallback2>() : new HashSet<>(set);
    }
}
