package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Route;

/**
 * Brings a kept device record up to date with a newer report of the same device.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Takes the reported name, type, account hints and extended info; true if any changed. */
    public static boolean deviceMatches(DeviceInfo kept, DeviceInfo reported) {
        boolean changed = false;
        if (reported.getFriendlyName() != null && !reported.getFriendlyName().equals(kept.getFriendlyName())) {
            kept.setFriendlyName(reported.getFriendlyName());
            changed = true;
        }
        if (reported.getDeviceType() != kept.getDeviceType()) {
            kept.setDeviceType(reported.getDeviceType());
            changed = true;
        }
        if (reported.getAccountHint() != null && !reported.getAccountHint().equals(kept.getAccountHint())) {
            kept.setAccountHint(reported.getAccountHint());
            changed = true;
        }
        if (reported.getFamilyHint() != null && !reported.getFamilyHint().equals(kept.getFamilyHint())) {
            kept.setFamilyHint(reported.getFamilyHint());
            changed = true;
        }
        if (reported.getExInfo() != null && !reported.getExInfo().equals(kept.getExInfo())) {
            kept.setExInfo(reported.getExInfo());
            changed = true;
        }
        return changed;
    }

    /**
     * Takes the reported route on the channel (a missing one is dropped when replace is set);
     * true if the kept route changed.
     */
    public static boolean routeMatches(DeviceInfo kept, DeviceInfo reported, String channel, boolean replace) {
        Route route = reported.getRoutes() == null ? null : reported.getRoutes().get(channel);
        Route old = kept.getRoutes() == null ? null : kept.getRoutes().get(channel);
        if (route == null) {
            if (old != null && replace) {
                kept.getRoutes().remove(channel);
                return true;
            }
            return false;
        }
        if (old != null && routeEquals(old, route)) {
            return false;
        }
        kept.putToRoutes(channel, route.deepCopy());
        return true;
    }

    public static boolean routeEquals(Route a, Route b) {
        return b != null && a.equals(b);
    }
}
