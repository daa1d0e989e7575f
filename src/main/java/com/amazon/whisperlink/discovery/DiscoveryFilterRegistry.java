/*
 * Tracks which DeviceCallbacks are registered under each DiscoveryFilter and which
 * ServiceEndpointData types belong to that filter. addFilter keeps each filter's callback list
 * free of duplicates, and removeFilter drops the filter's key and types once its last callback is
 * gone. Both mutate under the filtersByKey lock, while most readers use the concurrent maps and
 * copy-on-write lists without locking.
 */
package com.amazon.whisperlink.discovery;

import android.support.annotation.NonNull;
import com.amazon.whisperlink.device.ServiceEndpointData;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.filter.DiscoveryFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryFilterRegistry
{
    private static final String TAG = "DiscoveryFilterRegistry";
    /**
     * Lists are CopyOnWriteArrayList, so readers can iterate them while callbacks are added or
     * removed.
     */
    private        ConcurrentMap<DiscoveryFilter, List<DeviceCallback>>         filtersByKey = new ConcurrentHashMap<>();
    private        ConcurrentMap<DiscoveryFilter, List<ServiceEndpointData>>  typesByKey = new ConcurrentHashMap<>();

    /**
     * Remove a callback from the map of callbacks.
     */
    private boolean removeFilterCallback(@NonNull DiscoveryFilter key, @NonNull DeviceCallback value)
    {
        // Returns true when the filter has no callbacks left, either because it had no entry or
        // because this removal emptied the list, which then loses its map entry.
        synchronized (filtersByKey)
        {
            List<DeviceCallback> listeners = filtersByKey.get(key);
            if (listeners == null)
            {
                // not found, so we removed it
                return true;
            }
            listeners.remove(value);
            Log2.debug(TAG,
                    String.format(
                            "removeCallback: %s, removing %s, has %d",
                            key, NetUtils.describeUserListener(value), listeners.size()));
            if (listeners.isEmpty())
            {
                filtersByKey.remove(key);
                Log2.debug(TAG, String.format(
                        "removeCallback, removed entry: %s", key));
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the live list, or an empty immutable list for an unknown filter.
     */
    List<DeviceCallback> getFilters(@NonNull DiscoveryFilter key)
    {
        List<DeviceCallback> ret = filtersByKey.get(key);
        return ret == null ? Collections.<DeviceCallback> emptyList() : ret;
    }

    /**
     * Live key view of the concurrent map, reflecting later adds and removals.
     */
    Set<DiscoveryFilter> getKeys()
    {
        return filtersByKey.keySet();
    }

    /**
     * Add a filter to entries.
     */
    void addFilter(@NonNull DiscoveryFilter key, @NonNull DeviceCallback value)
    {
        Log2.debug(TAG,
                String.format("addFilter: %s, %s", key, NetUtils.describeUserListener(value)));
        // The lock makes get-or-create and contains-then-add one step, so two callers cannot make
        // separate lists or add the same callback twice.
        synchronized (filtersByKey)
        {
            List<DeviceCallback> list = filtersByKey.get(key);
            if (list == null)
            {
                Log2.debug(TAG,
                        String.format("addFilter: creating new list for %s",
                                key));
                list = new CopyOnWriteArrayList<>();
                filtersByKey.put(key, list);
            }
            if (!list.contains(value))
            {
                list.add(value);
            }
            Log2.debug(
                    TAG,
                    String.format("addFilter: %s, adding %s, has %d", key,
                            NetUtils.describeUserListener(value), list.size()));
        }
    }

    /**
     * Replaces any earlier types for the filter; they are dropped when its last callback is
     * removed.
     */
    void putTypes(@NonNull DiscoveryFilter key, @NonNull List<ServiceEndpointData> types)
    {
        this.typesByKey.put(key, types);
    }

    boolean containsFilter(@NonNull DeviceCallback value)
    {
        Collection<List<DeviceCallback>> listenerLists = filtersByKey.values();
        for (List<DeviceCallback> listenerList : listenerLists)
        {
            if (listenerList.contains(value))
            {
                return true;
            }
        }
        return false;
    }

    List<ServiceEndpointData> getTypes(@NonNull DiscoveryFilter key)
    {
        // Null when no types were stored for the filter.
        return typesByKey.get(key);
    }

    /**
     * Convenience to remove a DiscoveryFilter and it's associated request callback.
     */
    void removeFilter(@NonNull DiscoveryFilter key, @NonNull DeviceCallback value)
    {
        Log2.debug(TAG, String.format("removeFilter: %s, %s", key,
                NetUtils.describeUserListener(value)));
        // Held across the call so callback removal and types removal happen together; the nested
        // lock in removeFilterCallback is reentrant.
        synchronized (filtersByKey)
        {
            // remove only if this is the last callback for this entry
            if (removeFilterCallback(key, value) == true)
            {
                typesByKey.remove(key);
            }
        }
    }

    /**
     * Locks the instance rather than filtersByKey; true when any registered filter has a
     * restriction.
     */
    public synchronized boolean hasActiveKeys()
    {
        for (DiscoveryFilter filter : filtersByKey.keySet())
        {
            if (filter.hasRestriction())
            {
                return true;
            }
        }
        return false;
    }

    void removeTypes(@NonNull DiscoveryFilter key)
    {
        // Drops the types without touching the filter's callbacks.
        typesByKey.remove(key);
    }
}
