package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceFlags;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.util.AccessChecks;
import com.amazon.whisperlink.util.NetUtils;

/**
 * What a service's description asks of the connections made to it.
 */
public class ServiceDescriptor {
    private final Description service;

    public ServiceDescriptor(Description service) {
        this.service = service;
    }

    public String getServiceId() {
        return service.getSid();
    }

    /** Only callers on this device may connect. */
    public boolean isLocalOnly() {
        return AccessChecks.isAtLeast(service.getAccessLevel(), Visibility.LOCAL);
    }

    public boolean requiresSecurity() {
        return NetUtils.isSecure(service.getSecurity());
    }

    /** The caller must be a device this one has discovered. */
    public boolean requiresSymmetricDiscovery() {
        return AccessChecks.hasAll(service.getFlags(), DeviceFlags.REQUIRE_SYMMETRIC_DISCOVERY);
    }
}
