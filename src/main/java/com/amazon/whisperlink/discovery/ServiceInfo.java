package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;

/**
 * A service an installed package offers: its description and the package that hosts it. The
 * registrar starts it (start) when a connection to it arrives before it registered.
 */
public abstract class ServiceInfo {
    private final Description description;
    private final String packageName;

    protected ServiceInfo(Description description, String packageName) {
        this.description = description;
        this.packageName = packageName;
    }

    public Description getDescription() {
        return description;
    }

    public String getSid() {
        return description.getSid();
    }

    public String getPackageName() {
        return packageName;
    }

    /** Launches the package so that it registers the service. */
    public abstract void start();
}
