/*
 * Receives discovery callbacks and passes on each added or removed device offering the watched
 * service id to InstallServiceHelper. getProcessor wraps this object in a DiscoveryProcessor so
 * that the callback service can dispatch registrar events to it. Added services reported by the
 * tcomm explorer are ignored, but removals are passed on whichever explorer reports them. The
 * search and discovery completion callbacks only log.
 */
package com.amazon.whisperplay.install.service;

import android.util.Log;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DiscoveryProtocol;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.util.NetUtils;

import org.apache.thrift.TProcessor;

class InstallRegistrarListener extends BaseCallbackService
        implements DiscoveryProtocol.DiscoveryListener {

    /**
     * Static, so the service id given to the most recently constructed instance applies to every
     * instance.
     */
    private static String channel;
    private static final String LOG_TAG = "InstallServiceListener";

    InstallRegistrarListener(String service) {
        InstallRegistrarListener.channel = service;
    }

    public TProcessor getProcessor() {
        Log.d(LOG_TAG, "RegistrarCb: create install processor");
        return new DiscoveryProtocol.DiscoveryProcessor<>(this);
    }

    @Override
    public void serviceAdded(DeviceInfo device, Description desc,
            String explorerId) {
        // Devices that NetUtils reports as invalid are dropped before the service id is read.
        if (NetUtils.isInvalidDevice(device)) {
            return;
        }
        if (desc.getSid().equals(channel) && !explorerId.equals("tcomm")) {
            Log.d(LOG_TAG, "RegistrarCb: install service added - "
                    + device.getUuid() + " [" + explorerId + "]");
            InstallServiceHelper.notifyDeviceAdded(device);
        }
    }

    @Override
    public void searchComplete(String explorerId) {
        Log.d(LOG_TAG, "RegistrarCb: search install complete");
    }

    @Override
    public void serviceRemoved(DeviceInfo device, Description desc,
            String explorerId) {
        if (NetUtils.isInvalidDevice(device)) {
            return;
        }
        if (desc.getSid().equals(channel)) {
            Log.d(LOG_TAG, "RegistrarCb: install route removed - "
                    + device.getUuid() + " [" + explorerId + "] remain routes"
                    + device.getRoutes().toString());
            InstallServiceHelper.notifyDeviceRemoved(device);
        }
    }

    @Override
    public void discoveryComplete(String explorerId) {
        Log.d(LOG_TAG, "RegistrarCb: install discovery complete");
    }

    public Object getImplementation() {
        return this;
    }
}
