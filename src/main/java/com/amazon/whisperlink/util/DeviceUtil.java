package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;

/**
 * Comparisons of devices and their routes.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Same device: the same uuid. */
    public static boolean deviceMatches(DeviceInfo a, DeviceInfo b) {
        return a.getUuid() != null && a.getUuid().equals(b.getUuid());
    }

    /** Both devices have an equal route on the channel (or, if missingMatches, neither has one). */
    public static boolean routeMatches(DeviceInfo a, DeviceInfo b, String channel, boolean missingMatches) {
        Route ra = a.getRoutes() == null ? null : a.getRoutes().get(channel);
        Route rb = b.getRoutes() == null ? null : b.getRoutes().get(channel);
        if (ra == null || rb == null) {
            return missingMatches && ra == rb;
        }
        return routeEquals(ra, rb);
    }

    public static boolean routeEquals(Route a, Route b) {
        return b != null && a.equals(b);
    }
}
