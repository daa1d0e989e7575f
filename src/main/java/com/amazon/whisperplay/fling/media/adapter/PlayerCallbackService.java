/*
 * Receives player status notifications through a Thrift processor that dispatches StatusNotifier
 * calls to this object, and forwards each status change, with its device id and duration, to
 * ControllerAdapter.
 */
package com.amazon.whisperplay.fling.media.adapter;

import com.amazon.whisperlink.player.service.PlayerStatus;
import com.amazon.whisperlink.player.service.StatusNotifier;
import com.amazon.whisperlink.services.BaseCallbackService;

import org.apache.thrift.TProcessor;

public class PlayerCallbackService extends BaseCallbackService implements StatusNotifier.StatusListener
{
    public TProcessor getProcessor()
    {
        // The processor wraps this object, so each incoming notification call lands in
        // onStatusChanged.
        return new StatusNotifier.Processor<StatusNotifier.StatusListener>(this);
    }

    @Override
    public void onStatusChanged(String deviceUuid, PlayerStatus playerStatus, long duration)
    {
        ControllerAdapter.onDeviceUpdated(deviceUuid, playerStatus, duration);
    }
    
	public Object getImplementation() {
		return this;
	}
}
