package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.util.NetUtils;

import java.util.UUID;

/**
 * A callback service: served by a ServiceContext under a private "cb_" id, and handed to remote
 * services as the DeviceCallback they call back.
 */
public abstract class BaseCallbackService implements WPProcessor {
    private Description description;

    protected BaseCallbackService() {
        description = new Description();
        description.setSid(NetUtils.CALLBACK_PREFIX + UUID.randomUUID().toString());
    }

    @Override
    public Description getDescription() {
        return description;
    }

    @Override
    public boolean isDataProvider() {
        return false;
    }

    /** The description the registrar gave this callback when it was registered. */
    public void setDescription(Description description) {
        this.description = description;
    }

    /** Where remote services reach this callback: the local device and this service. */
    public DeviceCallback getCallback() {
        return new DeviceCallback(NetUtils.getLocalDevice(false), description);
    }
}
