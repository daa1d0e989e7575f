/*
 * A single app-wide instance built from the application context. start registers it with the
 * WhisperPlay ControllerAdapter. After that, discovery callbacks add and remove FlingDeviceData
 * entries, select marks one entry and follows its player's status, and fling sends a stream to
 * that player. stop shuts the adapter down and forgets all players. Every callback is passed on to
 * the one FlingListener, when one is set.
 */
package com.dallatia.camviewplus.live.fling;

import android.content.Context;

import com.amazon.whisperplay.fling.media.adapter.ControllerAdapter;
import com.amazon.whisperplay.fling.media.controller.MediaDevice;
import com.amazon.whisperplay.fling.media.internal.client.PlayerDiscoveryListener;
import com.amazon.whisperplay.fling.media.service.DeviceStatus;
import com.amazon.whisperplay.fling.media.service.MediaService;
import com.dallatia.camviewplus.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds fling players (Fire TV) through the WhisperPlay SDK, keeps the one the user picked and
 * sends it the stream to play.
 */
public class FlingManager implements PlayerDiscoveryListener, MediaService.StatusListener {
    private static final String TAG = "FlingManager";
    private static FlingManager instance;

    private final Context context;
    /**
     * CopyOnWriteArrayList lets discovery callbacks change the list while select or find iterate
     * over it.
     */
    private final List<FlingDeviceData> devices = new CopyOnWriteArrayList<>();
    private FlingListener flingListener;
    private MediaDevice currentDevice;
    private boolean started;

    private FlingManager(Context context) {
        this.context = context;
    }

    public static synchronized FlingManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the instance does not hold on to an
            // activity.
            instance = new FlingManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public synchronized void start() {
        // started keeps the adapter from being initialized twice; stop checks it the same way
        // before shutting down.
        if (!started) {
            started = true;
            ControllerAdapter.initialize(context, this);
        }
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            ControllerAdapter.shutdown();
            // After stop, the list stays empty until a new start brings fresh discovery callbacks.
            devices.clear();
            currentDevice = null;
        }
    }

    public List<FlingDeviceData> getDevices() {
        // Callers get a copy, so changing it does not affect the tracked players.
        return new ArrayList<>(devices);
    }

    public MediaDevice getCurrentDevice() {
        return currentDevice;
    }

    /** Makes the player of data the one fling sends to, and follows its status. */
    public void select(FlingDeviceData data) {
        // Entries are compared by identity, so data must be an object from this list for its own
        // flag to be set.
        for (FlingDeviceData d : devices) {
            d.selected.set(d == data);
        }
        // Stops following the previous player's status before following the new one.
        if (currentDevice != null && currentDevice != data.getDevice()) {
            currentDevice.removeStatusListener(this);
        }
        currentDevice = data.getDevice();
        currentDevice.addStatusListener(this);
    }

    /** Sends the stream address and its title to the selected player, which starts playing it. */
    public void fling(String url, String title) {
        // Read once into a local so that playerLost clearing currentDevice cannot null it between
        // the check and the call.
        MediaDevice device = currentDevice;
        if (device == null) {
            return;
        }
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("title", title);
            metadata.put("type", "video");
        } catch (JSONException e) {
            // On a JSON error the metadata is only logged, and the source is still sent with
            // whatever fields were added.
            LogUtils.e(TAG, "metadata: " + e);
        }
        device.setMediaSource(url, metadata.toString(), true, true);
    }

    @Override
    public void playerDiscovered(MediaDevice device) {
        // find matches by player id, so a rediscovered player is not listed twice; the listener is
        // still told.
        if (find(device) == null) {
            devices.add(new FlingDeviceData(device));
        }
        if (flingListener != null) {
            flingListener.onDiscovered();
        }
    }

    @Override
    public void playerLost(MediaDevice device) {
        FlingDeviceData data = find(device);
        if (data != null) {
            devices.remove(data);
        }
        // Compared by id, so the selection is dropped even if the lost object is a different
        // instance of the same player.
        if (currentDevice != null && currentDevice.getId().equals(device.getId())) {
            currentDevice = null;
        }
        if (flingListener != null) {
            flingListener.onLost();
        }
    }

    @Override
    public void discoveryFailure() {
        if (flingListener != null) {
            flingListener.onDiscoverFailed();
        }
    }

    @Override
    public void onStatusChange(DeviceStatus status, long position) {
        LogUtils.d(TAG, "status " + status + " at " + position);
        if (flingListener != null) {
            flingListener.onStatusChange();
        }
    }

    private FlingDeviceData find(MediaDevice device) {
        for (FlingDeviceData d : devices) {
            if (d.getDevice().getId().equals(device.getId())) {
                return d;
            }
        }
        return null;
    }
}
