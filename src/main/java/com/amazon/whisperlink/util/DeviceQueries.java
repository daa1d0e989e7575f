package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.DescriptionFilter;
import com.amazon.whisperlink.device.DeviceInfo;

/**
 * Registrar queries for the devices offering a service (the app id is the service id).
 */
public final class DeviceQueries {
    private DeviceQueries() {
    }

    /** Every device offering the service. */
    public static class EmptyDeviceQuery extends DescriptionFilter {
        public EmptyDeviceQuery(String appId) {
            super(appId, null);
        }
    }

    /** The service on one device. */
    public static class DeviceServiceQuery extends DescriptionFilter {
        public DeviceServiceQuery(String appId, DeviceInfo device) {
            super(appId, device);
        }
    }
}
