package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Dictionary;
import com.amazon.whisperlink.device.ExtendedInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Named attributes of a device, kept in its extended info's capabilities.
 */
public final class DeviceAttributes {
    private DeviceAttributes() {
    }

    /** Sets key to value; a null value leaves the device as it is. */
    public static void setAttribute(DeviceInfo device, String key, String value) {
        if (device == null || value == null) {
            return;
        }
        if (device.getExInfo() == null) {
            device.setExInfo(new ExtendedInfo());
        }
        ExtendedInfo info = device.getExInfo();
        Dictionary capabilities = info.getCapabilities() != null ? info.getCapabilities() : new Dictionary();
        Map<String, String> entries = capabilities.getEntries() != null ? capabilities.getEntries() : new HashMap<String, String>();
        entries.put(key, value);
        capabilities.setEntries(entries);
        info.setCapabilities(capabilities);
    }
}
