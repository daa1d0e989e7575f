/*
 * Represents one discovered player device and turns each control or query into a remote call on
 * that device's player service. Every public operation wraps its call in a DeviceOperation and
 * passes it to submitOperation, which queues it on this instance's own executor; that executor
 * runs one task at a time, so calls on one device run in submission order. The caller gets a
 * CallbackFuture that can also hand its result to a callback. Status listeners are kept locally,
 * tied to the device's remote status callback, and fed by notifyStatusListeners, which converts
 * each player status into a media-level DeviceStatus.
 */
package com.amazon.whisperplay.fling.media.adapter;

import android.util.Log;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.player.service.PlayerMediaInfo;
import com.amazon.whisperlink.player.service.PlayerCondition;
import com.amazon.whisperlink.player.service.PlayerErrorCode;
import com.amazon.whisperlink.player.service.PlayerException;
import com.amazon.whisperlink.player.service.PlayerService.PlayerInterface;
import com.amazon.whisperlink.player.service.PlayerState;
import com.amazon.whisperlink.player.service.PlayerStatus;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.fling.media.controller.MediaDevice;
import com.amazon.whisperplay.fling.media.service.DeviceStatus;
import com.amazon.whisperplay.fling.media.service.DeviceStatus.MediaCondition;
import com.amazon.whisperplay.fling.media.service.DeviceStatus.MediaState;
import com.amazon.whisperplay.fling.media.service.MediaInfo;
import com.amazon.whisperplay.fling.media.service.MediaService.PathType;
import com.amazon.whisperplay.fling.media.service.MediaService.StatusListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class PlayerDeviceImpl implements MediaDevice
{
    private static final String TAG = "PlayerDeviceImpl";

    /**
     * Lower bound for the position update interval: setUpdateInterval raises any smaller request
     * to this value before sending it.
     */
    private static final long MIN_UPDATE_INTERVAL_MS = 1000;
    
    /**
     * A copy-on-write list lets notifyStatusListeners iterate while other threads add or remove
     * listeners, without a ConcurrentModificationException; each iteration sees a snapshot of the
     * list.
     */
    private List<StatusListener> statusListeners = new CopyOnWriteArrayList<StatusListener>();
    /**
     * One serial executor per device instance, so operations on different devices do not wait on
     * each other.
     */
    private ExecutorService executor;
    private DeviceInfo device;
    
    /**
     * Keys of the JSON object that setMediaSource sends to the player to describe the sending
     * device.
     */
    private static final String KEY_MANUFACTURER="Manufacturer";
    private static final String KEY_DEVICE_MODEL="DeviceModel";
    private static final String KEY_OS_VERSION="OSVersion";
    private static final String KEY_PACKAGE_NAME="PackageName";
    private static final String KEY_UUID="Uuid";
    
    PlayerDeviceImpl(DeviceInfo device)
    {
        this.device = device;
        // Every operation queued on this executor returns a CallbackFuture, which submitOperation
        // relies on.
        this.executor = new SerialExecutor();
    }
        
    /**
     * Queues deviceOperation and returns its future; the string is used only as the message of the
     * IOException that reports a failure. Failures are not thrown to the caller here but stored in
     * the future, so Future.get rethrows them wrapped in an ExecutionException.
     */
    private <T> ResultFuture<T> submitOperation(final DeviceOperation<T> deviceOperation, final String string)
    {
        // The cast holds because SerialExecutor overrides newTaskFor, so submit returns a
        // CallbackFuture.
        return (ResultFuture<T>)executor.submit(new Callable<T>()
        {
            @Override
            public T call() throws IOException
            {
                T result = null;
            	// Each operation opens its own connection to the device and closes it when done;
            	// no connection is kept between calls.
            	ClientConnection cc = ControllerAdapter.createPlayerConnection(device);
            	Log.d(TAG, "callService.run() - connection=" + cc);
            	try
            	{
            		PlayerInterface client = (PlayerInterface) cc.connect();
            		Log.d(TAG, "callService.run() - client=" + client);
            		// For operations typed Void, perform returns null and so does the future.
            		result = deviceOperation.perform(client);
            	}
            	catch (PlayerException e)
            	{
            		Log.e(TAG, "SimplePlayerException: ", e);
            		// Player error codes for bad arguments and bad state become the matching
            		// standard unchecked exceptions with the player's message; any other code
            		// becomes an IOException carrying the operation's message.
            		if (e.getError() == PlayerErrorCode.ILLEGAL_ARGUMENT) {
            			throw new IllegalArgumentException(e.getMessage());
            		} else if (e.getError() == PlayerErrorCode.ILLEGAL_STATE) {
            			throw new IllegalStateException(e.getMessage());
            		} else {
            			throw new IOException(string, e);
            		}
            	} catch (Exception e) {
            		// Any other failure, such as a connection error, is reported as an IOException
            		// with the operation's message; exceptions thrown by the catch above are not
            		// caught again here.
            		Log.e(TAG, "Exception: ", e);
            		throw new IOException(string, e);
            	}
            	finally
            	{
            		// Runs on success and failure alike, so the connection is released even when
            		// the operation throws.
            		cc.close();
            	}

            	return result;
            }   
        });
    }

    /**
     * One remote call against a connected player client; the anonymous classes in the public
     * methods are the implementations.
     */
    private interface DeviceOperation<T>
    {
        public T perform(PlayerInterface playerInterface) throws PlayerException;
    }


    /**
     * Maps the player-level status to the media-level one field by field. For example, PAUSED with
     * WARN_BANDWIDTH gives Paused with WarningBandwidth.
     */
    private DeviceStatus convertStatus(PlayerStatus playerStatus)
    {
        // Any player state not matched below stays Error.
        MediaState state = MediaState.Error;
        PlayerState pState = playerStatus.getState();
        if (pState == PlayerState.NO_MEDIA) state = MediaState.NoSource;
        else if (pState == PlayerState.PREPARING_MEDIA) state = MediaState.PreparingMedia;
        else if (pState == PlayerState.READY_TO_PLAY) state = MediaState.ReadyToPlay;
        else if (pState == PlayerState.PLAYING) state = MediaState.Playing;
        else if (pState == PlayerState.PAUSED) state = MediaState.Paused;
        else if (pState == PlayerState.SEEKING) state = MediaState.Seeking;
        else if (pState == PlayerState.DONE) state = MediaState.Finished;

        
        // Any player condition not matched below stays Good.
        MediaCondition condition = MediaCondition.Good;
        PlayerCondition pCondition = playerStatus.getCondition();
        if (pCondition == PlayerCondition.ERROR_CHANNEL) condition = MediaCondition.ErrorChannel;
        else if (pCondition == PlayerCondition.ERROR_CONTENT) condition = MediaCondition.ErrorContent;
        else if (pCondition == PlayerCondition.WARN_CONTENT) condition = MediaCondition.WarningContent;
        else if (pCondition == PlayerCondition.WARN_BANDWIDTH) condition = MediaCondition.WarningBandwidth;
        else if (pCondition == PlayerCondition.ERROR_UNKNOWN) condition = MediaCondition.ErrorUnknown;
        
        DeviceStatus status = new DeviceStatus(state, condition);
       
        // Mute and volume are copied only when the player status carries them, so the DeviceStatus
        // keeps its own defaults otherwise.
        if (playerStatus.isSetMute())
        {
            status.setMute(playerStatus.isMute());
        }
        if (playerStatus.isSetVolume())
        {
            status.setVolume(playerStatus.getVolume());
        }
        return status;
    }
    
    public String getName()
    {
        return device.getFriendlyName();
    }

    public String getId()
    {
        return device.getUuid();
    }
    
    @Override
    public String toString()
    {
    	// For example, a device named Kitchen prints as "Kitchen (" plus its uuid plus ")".
    	return device.getFriendlyName() + " (" + device.getUuid() + ")";
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Two devices are equal when their ids match, whatever MediaDevice class the other object
        // is.
        if (o instanceof MediaDevice)
        {
            return getId().equals(((MediaDevice)o).getId());
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Based on the id alone, matching equals.
        return getId().hashCode();
    }
    
    /**
     * Delivers a player status to every registered listener on the calling thread. The status is
     * converted anew for each listener, and an exception from one listener is logged and does not
     * stop delivery to the rest.
     */
    final void notifyStatusListeners(final PlayerStatus playerStatus, final long timestamp)
    {   
        // notify local listeners
        for (final StatusListener statusListener : statusListeners)
        {
            try
            {
                statusListener.onStatusChange(convertStatus(playerStatus), timestamp);
            }
            catch (Exception e)
            {
                Log.e(TAG, "Error calling status listener", e);
            }
        }
    }
        
    
    public ResultFuture<MediaInfo> getMediaInfo()
    {
        return submitOperation(new DeviceOperation<MediaInfo>()
        {
            public MediaInfo perform(PlayerInterface playerInterface) throws PlayerException
            {
                PlayerMediaInfo m2 = playerInterface.getMediaInfo();
                // Copies source, metadata and extra into the media-level MediaInfo.
                return new MediaInfo(m2.getSource(), m2.getMetadata(), m2.getExtra());
            }
        }, "Cannot get Media info from media device");
    }

    public ResultFuture<Void> play()
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.play();
                return null;
            }
        }, "Cannot play media device");
    }

    public ResultFuture<Void> pause()
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.pause();
                return null;
            }
        }, "Cannot pause media device");
    }

    public ResultFuture<Void> stop()
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.stop();
                return null;
            }
        }, "Cannot stop media device");
    }
    
    public ResultFuture<DeviceStatus> getStatus()
    {
        return submitOperation(new DeviceOperation<DeviceStatus>()
        {
            public DeviceStatus perform(PlayerInterface playerInterface) throws PlayerException
            {
                PlayerStatus status = playerInterface.getStatus();
                return convertStatus(status);
            }
        }, "Cannot get Status from media device");
    }

    public ResultFuture<Long> getDuration()
    {
        return submitOperation(new DeviceOperation<Long>()
        {
            public Long perform(PlayerInterface playerInterface) throws PlayerException
            {
                return playerInterface.getDuration();
            }
        }, "Cannot get Duration from media device");
    }

    public ResultFuture<Long> getPosition()
    {
        return submitOperation(new DeviceOperation<Long>()
        {
            public Long perform(PlayerInterface playerInterface) throws PlayerException
            {
                return playerInterface.getPosition();
            }
        }, "Cannot get Position from media device");
    }

    public ResultFuture<Void> seek(final PathType type, final long position)
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                // Absolute maps to ABSOLUTE; any other path type is sent as RELATIVE.
                playerInterface.seek(type == PathType.Absolute ? com.amazon.whisperlink.player.service.PathType.ABSOLUTE : com.amazon.whisperlink.player.service.PathType.RELATIVE, position);
                return null;
            }
        }, "Cannot seek on media device");
    }

    public ResultFuture<Void> setUpdateInterval(final long interval)
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                // Guard against intervals below the minimum.
                if (interval < MIN_UPDATE_INTERVAL_MS)
                {
                    // For example, a request of 250, or any negative value, sends 1000.
                    playerInterface.setPositionUpdateInterval(MIN_UPDATE_INTERVAL_MS);
                }
                else
                {
                    // For example, 5000 is sent unchanged; exactly 1000 also takes this branch.
                    playerInterface.setPositionUpdateInterval(interval);
                }
                
                return null;
            }
        }, "Error setting update interval");
    }
    
    public ResultFuture<Void> sendCommand(final String command)
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.sendCommand(command);
                return null;
            }
        }, "Error sending command");
    }
    
    public ResultFuture<Boolean> isMimeTypeSupported(final String mimeType)
    {
        // Thrown at once on the caller's thread, before anything is queued, unlike the failures of
        // the remote call, which arrive through the future.
        if (mimeType == null)
        {
            throw new NullPointerException("mimeType is null");
        }
        
        return submitOperation(new DeviceOperation<Boolean>()
        {
            public Boolean perform(PlayerInterface playerInterface) throws PlayerException
            {
                return playerInterface.isMimeTypeSupported(mimeType);
            }
        }, "Cannot determine if MimeType is supported on media device");
    }
    
    public ResultFuture<Void> setMediaSource(final String mediaLoc, final String metadata, final boolean reset, final boolean autoplay)
    {
        if (mediaLoc == null)
        {
            throw new NullPointerException("mediaLoc is null");
        }
        
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                
        		// Describes the sending device and app to the player: manufacturer, model, OS
        		// release, package name and local device uuid, sent alongside the media location.
        		JSONObject info = new JSONObject();
        		try {
					info.put(KEY_MANUFACTURER, android.os.Build.MANUFACTURER);
					info.put(KEY_DEVICE_MODEL, android.os.Build.MODEL);
					info.put(KEY_OS_VERSION, "Android-" + android.os.Build.VERSION.RELEASE);
					info.put(KEY_PACKAGE_NAME, "Android-" + ControllerAdapter.getPackageName());
					info.put("FlingSDKVersion", "Android-1.3.5");
					info.put(KEY_UUID, NetUtils.getLocalDeviceUuid());
        		} catch (JSONException e) {
        			// The error is only logged; the partly filled object is still sent below.
        			Log.e(TAG, "setMediaSource info error");
        		}
        		
                playerInterface.setMediaSource(mediaLoc, metadata, reset, autoplay, info.toString());
                return null;
            }
        }, "Cannot set Url on media device");
    }
    
    public ResultFuture<Void> setMute(final boolean mute)
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.setMute(mute);
                return null;
            }
        }, "Cannot set Mute on media device");
    }

    public ResultFuture<Boolean> isMuted()
    {
        return submitOperation(new DeviceOperation<Boolean>()
        {
            public Boolean perform(PlayerInterface playerInterface) throws PlayerException
            {
                return playerInterface.isMute();
            }
        }, "Cannot get Mute from media device");
    }

    public ResultFuture<Void> setVolume(final double volume)
    {
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {
                playerInterface.setVolume(volume);
                return null;
            }
        }, "Cannot set Volume on media device");
    }

    public ResultFuture<Double> getVolume()
    {
        return submitOperation(new DeviceOperation<Double>()
        {
            public Double perform(PlayerInterface playerInterface) throws PlayerException
            {
                return playerInterface.getVolume();
            }
        }, "Cannot get Volume from media device");
    }
    
    public ResultFuture<Void> setStyleJson(final String styleJson)
    {
        if (styleJson == null)
        {
            throw new NullPointerException("styleJson is null");
        }
        
        return submitOperation(new DeviceOperation<Void>()
        {
            public Void perform(PlayerInterface playerInterface) throws PlayerException
            {                
                playerInterface.setPlayerStyle(styleJson);
                
                return null;
            }
        }, "Cannot set style data on media device");
    }
    
    @SuppressWarnings("unchecked")
    public ResultFuture<Void> addStatusListener(final StatusListener listener)
    {
        // Registers this device's status handler before any remote call; a null result means there
        // is no handler to attach and no remote call is made.
        final DeviceCallback callback = ControllerAdapter.registerHandlerForDevice(device);
        Log.d(TAG, "addStatusListener - cb:" + callback);
        if (callback != null)
        {
            return submitOperation(new DeviceOperation<Void>()
            {
                public Void perform(PlayerInterface playerInterface)
                {
                    Log.d(TAG, "addStatusListener - connected, calling client" + playerInterface);
                    // The listener is stored, and the device is entered in the shared players map
                    // by uuid, only after addStatusCallback returns, so a failure there leaves the
                    // listener unregistered.
                    playerInterface.addStatusCallback(callback);
                    ControllerAdapter.getPlayers().put(device.getUuid(), PlayerDeviceImpl.this);
                    statusListeners.add(listener);
                    Log.d(TAG, "addStatusListener - returning");
                    return null;
                }
            }, "Cannot add StatusListener");
        }
        else
        {
            Log.d(TAG, "addStatusListener - skipping call");
            // Returns a future that has already run a no-op with a null result, so get returns
            // immediately and a callback set on it fires at once; the listener is not added in
            // this case.
            CallbackFuture cf = new CallbackFuture(new Runnable(){public void run(){}}, null);
            cf.run();
            return cf;
        }
    }

    @SuppressWarnings("unchecked")
    public ResultFuture<Void> removeStatusListener(StatusListener statusListener)
    {
        
        // Removed locally first; removing a listener that was never added still goes on to the
        // emptiness check.
        statusListeners.remove(statusListener);
        final DeviceCallback callback = ControllerAdapter.getHandler();
        // The remote callback is detached only when the last listener is gone, since it serves all
        // listeners of this device.
        if (statusListeners.isEmpty())
        {
            if (callback != null)
            {
                // Unregisters locally on the caller's thread before the remote removal is queued.
                ControllerAdapter.unregisterHandlerForDevice(device);
                return submitOperation(new DeviceOperation<Void>()
                {
                    public Void perform(PlayerInterface playerInterface)
                    {
                        Log.d(TAG, "removeStatusListener - connected, calling client" + playerInterface);
                        playerInterface.removeStatusCallback(callback);
                        Log.d(TAG, "removeStatusListener - returning");
                        return null;
                    }
                }, "Cannot remove StatusListener");
            }
            else
            {
                Log.d(TAG, "removeStatusListener - skipping call");
                CallbackFuture cf = new CallbackFuture(new Runnable(){public void run(){}}, null);
                cf.run();
                return cf;
            }
        }
        else
        {
            // Other listeners remain, so nothing is sent to the device and an already completed
            // future is returned.
            CallbackFuture cf = new CallbackFuture(new Runnable(){public void run(){}}, null);
            cf.run();
            return cf;
        }
    }

    /**
     * Executes device operations one at a time and builds every task as a CallbackFuture, so
     * futures from submit and execute support result callbacks.
     */
    private class SerialExecutor extends ThreadPoolExecutor
    {
        public SerialExecutor()
        {
            // No core thread, one maximum thread and an unbounded queue mean tasks never run
            // concurrently and never get rejected for capacity. The single worker starts when
            // work is queued and exits once the queue is empty, so an idle executor holds no thread.
            super(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        }

        @Override
        public void finalize()
        {
            // Shuts the executor down when it is garbage collected; already queued tasks still
            // run, new ones are rejected.
            shutdown();
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(java.lang.Runnable r, T t)
        {
            // Covers submit with a Runnable, which yields the given result on completion.
            return new CallbackFuture(r, t);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(java.util.concurrent.Callable<T> c)
        {
            return new CallbackFuture<T>(c);
        }
    }

    /**
     * A FutureTask that can also report its completion to one ResultCallback, either immediately
     * if the task has already finished or from done once it finishes.
     */
    private class CallbackFuture<T> extends FutureTask<T> implements ResultFuture<T>
    {
        /**
         * Holds at most one callback; a later setCallback before completion replaces the earlier
         * one.
         */
        private ResultCallback callback;

        public CallbackFuture(Runnable r, T t)
        {
            super(r, t);
        }

        public CallbackFuture(Callable<T> c)
        {
            super(c);
        }

        /**
         * Synchronized with done so the two cannot interleave: if the task has already finished
         * the callback runs at once on the caller's thread, otherwise it is stored and done calls
         * it on the thread that completes the task.
         */
        public synchronized void setCallback(ResultCallback<T> resultCallback)
        {
            if (isDone())
            {
                resultCallback.futureIsNow(this);
            }
            else
            {
                callback = resultCallback;
            }
        }

        @Override
        protected synchronized void done()
        {
            // FutureTask calls done on completion, cancellation or failure, so the callback fires
            // in each case; with no callback set yet nothing happens here.
            if (callback != null)
            {
                callback.futureIsNow(this);
            }
        }
    }

}
