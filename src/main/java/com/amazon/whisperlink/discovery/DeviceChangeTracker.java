/*
 * Accumulates discovered services and removed ids into a pending ServiceChanges batch that a
 * consumer drains with takeChanges. The dirty flag makes applyChange, applyChanges and
 * removeDevices return true only on the first call after a takeChanges, and false after that until
 * the next take. All methods synchronize on the tracker, so batches and the flag change together.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceChangeTracker {

    private boolean dirty;

    private ServiceChanges changes;

    public DeviceChangeTracker() {
        reset();
    }

    public synchronized ServiceChanges takeChanges() {
        ServiceChanges ret = changes;
        changes = new ServiceChanges();
        dirty = true;
        return ret;
    }

    public synchronized boolean applyChange(Description svc) {
        List<Description> svcs = new ArrayList<Description>();
        svcs.add(svc);
        return applyChanges(svcs);
    }

    public synchronized boolean applyChanges(List<Description> svcs) {
        for (Description svc : svcs) {
            // A service removed and then found again in the same batch cancels out: its id leaves
            // removedServiceIds and nothing is added.
            if (changes.removedServiceIds.contains(svc.sid)) {
                changes.removedServiceIds.remove(svc.sid);
            } else {
                changes.addedExporters.add(svc);
            }
        }
        if (dirty) {
            dirty = false;
            return true;
        } else {
            return false;
        }
    }

    public synchronized void reset() {
        changes = new ServiceChanges();
        dirty = false;
    }

    /**
     * Mutates the caller's list: for example, with "a" pending as added, removeDevices(["a","b"])
     * drops "a" from the added services and records only "b" as removed.
     */
    public synchronized boolean removeDevices(List<String> devices) {
        Iterator<Description> iter = changes.addedExporters.iterator();
        while (iter.hasNext()) {
            Description de = iter.next();
            if (devices.contains(de.sid)) {
                iter.remove();
                devices.remove(de.sid);
            }
        }
        changes.removedServiceIds.addAll(devices);
        if (dirty) {
            dirty = false;
            return true;
        } else {
            return false;
        }
    }
}
