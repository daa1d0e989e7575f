package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.device.Description;

import java.util.List;

/**
 * Keeps service lists by the hash of their snapshot, so a peer that sends only the hash can be
 * resolved to its services.
 */
public interface HashServicesProvider {
    long addHashServices(String hash, List<Description> services);

    List<Description> getServicesByHash(String hash);

    boolean hasHash(String hash);

    /** Keeps at most max entries, dropping the oldest. */
    void countAndPurge(int max);
}
