package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;

import java.util.HashSet;
import java.util.Set;

/**
 * Class to hold the changes in services.
 */
public class ServiceChanges {

    /**
     * Public and mutable. Callers fill these sets directly, and membership follows Description's
     * equals and hashCode.
     */
    public Set<Description> addedExporters = new HashSet<>();

    public Set<String> removedServiceIds = new HashSet<>();

    /**
     * Check whether this object has any changes.
     * @return true if there are either added exporters or removed services. False otherwise
     */
    public boolean hasChanges() {
        // True when either set is non-empty.
        return !addedExporters.isEmpty() || !(removedServiceIds.isEmpty());
    }

    @Override
    public String toString() {
        String result = "added=" + addedExporters + ", removed sid(s)=" + removedServiceIds;
        return result;
    }

}
