package com.amazon.whisperlink.util;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;

import java.util.List;

/**
 * Checks of the arguments the SDK's public calls take.
 */
public final class ValidationUtil {
    private ValidationUtil() {
    }

    /** A service with an id. */
    public static boolean isValid(Description service) {
        return service != null && !StringUtils.isEmpty(service.getSid());
    }

    /** A device with a uuid. */
    public static boolean isValid(DeviceInfo device) {
        return !NetUtils.isInvalidDevice(device);
    }

    /** A callback naming both its device and its service. */
    public static boolean isValid(DeviceCallback callback) {
        return callback != null && isValid(callback.getDevice()) && isValid(callback.getCallbackService());
    }

    public static boolean isValidList(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
