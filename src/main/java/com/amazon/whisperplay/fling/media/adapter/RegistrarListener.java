/*
 * Listens for discovery events and passes the appearance and disappearance of devices offering the
 * expected service id on to ControllerAdapter. A DiscoveryProcessor wrapping this object
 * dispatches incoming discovery calls to these methods; invalid devices are ignored, and search
 * and discovery completion are only logged.
 */
package com.amazon.whisperplay.fling.media.adapter;

import android.util.Log;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DiscoveryProtocol.DiscoveryListener;
import com.amazon.whisperlink.device.DiscoveryProtocol.DiscoveryProcessor;
import com.amazon.whisperlink.services.BaseCallbackService;
import com.amazon.whisperlink.util.NetUtils;

import org.apache.thrift.TProcessor;

class RegistrarListener extends BaseCallbackService implements DiscoveryListener
{
    /**
     * Static, so every instance shares it and each constructor call replaces the id that all
     * instances filter on.
     */
    private static String expectedName;

    private static final String TAG = "RegistrarListener";
    
    RegistrarListener(String name)
    {
        RegistrarListener.expectedName = name;        
    }

    public TProcessor getProcessor()
    {
        Log.d(TAG, "RegistrarCb: create processor");
        return new DiscoveryProcessor<DiscoveryListener>(this);
    }

    @Override
    public void serviceAdded(DeviceInfo device, Description desc, String channel)
    {
        if (NetUtils.isInvalidDevice(device))
            return;
        if (desc.getSid().equals(expectedName))
        {
            // Additions reported on the "tcomm" channel are ignored; other channels report the
            // device.
            if (!channel.equals("tcomm")) {
                Log.d(TAG, "RegistrarCb: service added - " + device.getUuid() + " [" + channel + "]");
                ControllerAdapter.onDeviceDiscovered(device);
            }
        }
    }

    @Override
    public void searchComplete(String channel)
    {
        Log.d(TAG, "RegistrarCb: search complete entered");
    }

    @Override
    public void serviceRemoved(DeviceInfo device, Description desc, String channel)
    {
        if (NetUtils.isInvalidDevice(device))
            return;
        // Unlike additions, removals are reported for every channel.
        if (desc.getSid().equals(expectedName)) {
            Log.d(TAG, "RegistrarCb: route removed - " + device.getUuid() + " [" + channel + "] remain routes" + device.getRoutes().toString());
            ControllerAdapter.onDeviceLost(device);
        }
    }

    @Override
    public void discoveryComplete(String channel)
    {
        Log.d(TAG, "RegistrarCb: discovery complete");
    }
    
	public Object getImplementation() {
		return this;
	}
}
