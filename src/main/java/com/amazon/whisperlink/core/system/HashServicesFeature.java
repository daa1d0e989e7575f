/*
 * Keeps, in memory, a map from a hash to a copied list of service descriptions, and every method
 * locks the instance. Insertion order is kept, so countAndPurge drops the earliest-added hashes
 * first until at most max remain.
 */
package com.amazon.whisperlink.core.system;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.platform.HashServicesProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform feature holding the hash-to-services store; this one keeps it in memory.
 */
public class HashServicesFeature implements HashServicesProvider {
    private final Map<String, List<Description>> byHash = new LinkedHashMap<>();
    private long rows;

    public HashServicesProvider getHashServicesProvider() {
        return this;
    }

    @Override
    public synchronized long addHashServices(String hash, List<Description> services) {
        byHash.put(hash, new ArrayList<>(services));
        // rows counts every add, replacements included, so it can exceed the map's size; re-adding
        // a hash keeps its original place in the order.
        return ++rows;
    }

    @Override
    public synchronized List<Description> getServicesByHash(String hash) {
        List<Description> services = byHash.get(hash);
        return services == null ? null : new ArrayList<>(services);
    }

    @Override
    public synchronized boolean hasHash(String hash) {
        return byHash.containsKey(hash);
    }

    @Override
    public synchronized void countAndPurge(int max) {
        Iterator<String> it = byHash.keySet().iterator();
        while (byHash.size() > max && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
