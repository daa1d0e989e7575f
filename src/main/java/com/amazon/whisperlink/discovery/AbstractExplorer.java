/*
 * Gives explorers default behaviour: the id is the transport id, change and state notices do
 * nothing, heartbeats are off, and two volatile flags record whether the explorer is enabled and
 * whether it is searching on a timer. disable, resume and shutdown only set the enabled flag, so a
 * subclass that must act on them overrides them.
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.util.ConfigRepository;

/**
 * Base of explorers: keeps whether the explorer is enabled and searching on a timer, and takes no
 * action on the notices an explorer without an announcement of its own ignores.
 */
public abstract class AbstractExplorer implements Explorer {
    /**
     * Starts true, so a new explorer counts as enabled before any resume; volatile, so a flag set
     * on one thread is seen on others without locking.
     */
    private volatile boolean enabled = true;
    private volatile boolean timedSearch;

    @Override
    public String getId() {
        return getTransportId();
    }

    @Override
    public void notifyChanges(ServiceChanges changes) {
        // The single-argument form passes false for searchTimePeriodChange.
        notifyChanges(changes, false);
    }

    @Override
    public void notifyChanges(ServiceChanges changes, boolean searchTimePeriodChange) {
    }

    @Override
    public void addDescription(Description service) {
    }

    @Override
    public void removeDescription(Description service) {
    }

    @Override
    public void onStateChanged(ConfigRepository config) {
    }

    @Override
    public void handleTransport(String transportId) {
    }

    @Override
    public void setTimedSearch(boolean isTimedSearch) {
        timedSearch = isTimedSearch;
    }

    public boolean isTimedSearch() {
        return timedSearch;
    }

    @Override
    public void onNatEnabled() {
    }

    @Override
    public void onNatDisabled() {
    }

    @Override
    public boolean enableHeartbeat() {
        return false;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void resume() {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void shutdown() {
        // Shutdown here only disables; it frees nothing.
        disable();
    }
}
