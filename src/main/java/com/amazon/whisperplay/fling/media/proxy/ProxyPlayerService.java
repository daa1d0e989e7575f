/*
 * Exposes a local MediaPlayer as a remote player service by forwarding each incoming request to
 * the wrapped player and rethrowing failures as PlayerException, coded ILLEGAL_ARGUMENT or
 * ILLEGAL_STATE for those runtime exceptions and UNKNOWN for anything else. Player states and
 * conditions are translated into the service's enums, both for polled status and for pushed
 * updates. Remote status callbacks live in the base service registry; one player listener is
 * attached on the first registration and detached when the registry has none left, and each change
 * is fanned out as one executor task per callback. Callbacks that hit certain connection errors
 * too many times in a row are dropped. Setting a source or starting playback also asks the HDMI
 * system service to switch the TV on.
 */
package com.amazon.whisperplay.fling.media.proxy;

import android.content.Context;
import android.util.Log;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;
import android.support.annotation.NonNull;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.player.service.PlayerMediaInfo;
import com.amazon.whisperlink.player.service.PathType;
import com.amazon.whisperlink.player.service.PlayerCondition;
import com.amazon.whisperlink.player.service.PlayerErrorCode;
import com.amazon.whisperlink.player.service.PlayerException;
import com.amazon.whisperlink.player.service.PlayerService;
import com.amazon.whisperlink.player.service.PlayerState;
import com.amazon.whisperlink.player.service.PlayerStatus;
import com.amazon.whisperlink.player.service.StatusNotifier;
import com.amazon.whisperlink.services.BaseService;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.fling.media.cache.StringCache;
import com.amazon.whisperplay.fling.media.service.MediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerInfo;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player interface by delegation to the MediaPlayer given at construction; the
 * generated processor from createProcessor is what calls these methods for remote clients.
 */
class ProxyPlayerService extends BaseService implements PlayerService.PlayerInterface {


    private static final String LOG_TAG = "ProxyPlayerService";
    /**
     * Limit on counted connection failures per callback; removal happens only when the count goes
     * above it, so the eleventh consecutive counted failure removes the callback.
     */
    private static final int MAX_CALLBACK_FAILURES = 10;
    private final MediaPlayer player;
    private Context context;

    /**
     * Client factory for the status callbacks
     */
    private final StatusNotifier.StatusClient.ClientFactory callbackRegistry = new StatusNotifier.StatusClient.ClientFactory();

    /**
     * Single listener registered with the player for all callbacks; built in addStatusCallback
     * when none is held and set back to null when the last status callback is removed, so the next
     * registration attaches a new one.
     */
    private MediaPlayer.StatusListener statusListener;

    /**
     * Guards callbackCountMap and the whole check, connect and send step inside each dispatched
     * task, so deliveries on different executor threads run one at a time.
     */
    private Object callbackLock = new Object();

    /**
     * Failure count per callback: set to 0 when the callback is added or notified successfully,
     * raised on certain connection errors, and removed with the callback. Its keys also act as the
     * duplicate check in addStatusCallback.
     */
    private Map<DeviceCallback, Integer> callbackCountMap =
            new HashMap<DeviceCallback, Integer>();

    /**
     * The context is kept for the metrics factory and the HDMI service lookup; mediaType is handed
     * to the base service constructor.
     */
    ProxyPlayerService(Context context, String mediaType, MediaPlayer player) {
        super(mediaType);
        this.context = context;
        this.player = player;
    }


    /**
     * The processor decodes incoming calls and invokes the PlayerInterface methods of this object.
     */
    public TProcessor createProcessor() {
        return new PlayerService.PlayerProcessor<>(this);
    }


    /**
     * Condition values map one to one; any value not listed falls through to GOOD.
     */
    private PlayerCondition toErrorCode(MediaPlayerStatus.MediaCondition sc) {
        switch(sc) {
            case ErrorContent:
                return PlayerCondition.ERROR_CONTENT;
            case WarningContent:
                return PlayerCondition.WARN_CONTENT;
            case WarningBandwidth:
                return PlayerCondition.WARN_BANDWIDTH;
            case ErrorChannel:
                return PlayerCondition.ERROR_CHANNEL;
            case ErrorUnknown:
                return PlayerCondition.ERROR_UNKNOWN;
            default:
                return PlayerCondition.GOOD;
        }
    }

    /**
     * Both Error and any value not listed become ERROR, so a state missing from this switch is
     * reported to clients as an error.
     */
    private PlayerState toPlaybackState(MediaPlayerStatus.MediaState ps) {
        switch(ps) {
            case NoSource:
                return PlayerState.NO_MEDIA;
            case PreparingMedia:
                return PlayerState.PREPARING_MEDIA;
            case ReadyToPlay:
                return PlayerState.READY_TO_PLAY;
            case Playing:
                return PlayerState.PLAYING;
            case Paused:
                return PlayerState.PAUSED;
            case Seeking:
                return PlayerState.SEEKING;
            case Finished:
                return PlayerState.DONE;
            case Error:
                return PlayerState.ERROR;
            default:
                return PlayerState.ERROR;
        }
    }

    /**
     * Turns sender details into counters; a new instance is made at each use and fetches its
     * factory from the context.
     */
    private class MetricsReporter {
        private static final String KEY_UUID = "Uuid";
        private static final String KEY_MANUFACTURER = "Manufacturer";
        private static final String KEY_DEVICE_MODEL = "DeviceModel";
        private static final String KEY_PACKAGE_NAME = "PackageName";
        private static final String KEY_OS_VERSION = "OSVersion";
        private static final String KEY_FLING_SDK_VERSION = "FlingSDKVersion";

        private static final String LOG_TAG = "MetricsClient";
        private static final String METRICS_NAMESPACE = "AmazonFling";
        private static final String METRICS_EVENT = "AmazonFlingMetrics";
        private static final String UNKNOWN_VALUE = "Unknown";
        private final MetricsFactory metricsFactory;
        /**
         * recordCounter checks this factory for null before every event and only logs in that
         * case.
         */
        private MetricsReporter (Context context) {
            metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
        }

        /**
         * A null string records nothing; malformed JSON still records every counter, each with the
         * value Unknown, because the defaults are set before parsing. Example:
         * {"Manufacturer":"X"} records "Manufacturer: X", "DeviceModel: Unknown" and so on.
         */
        private void recordDeviceInfo(String deviceInfo) {
            if( deviceInfo != null) {
                JSONObject json;

                String manufacturer = UNKNOWN_VALUE;
                String deviceModel = UNKNOWN_VALUE;
                String osVersion = UNKNOWN_VALUE;
                String packageName = UNKNOWN_VALUE;
                String fllingSDKVersion = UNKNOWN_VALUE;
                String uuid = UNKNOWN_VALUE;

                try {
                    json = new JSONObject(deviceInfo);
                    manufacturer = json.optString(KEY_MANUFACTURER, UNKNOWN_VALUE);
                    deviceModel = json.optString(KEY_DEVICE_MODEL, UNKNOWN_VALUE);
                    osVersion = json.optString(KEY_OS_VERSION, UNKNOWN_VALUE);
                    packageName = json.optString(KEY_PACKAGE_NAME, UNKNOWN_VALUE);
                    fllingSDKVersion = json.optString(KEY_FLING_SDK_VERSION, UNKNOWN_VALUE);
                    uuid = json.optString(KEY_UUID, UNKNOWN_VALUE);
                } catch (JSONException ex) {
                    Log.d(LOG_TAG, "Exception with writing FlingEvent");
                }
                // Write the device attributes to the metrics logger
                recordCounter(KEY_MANUFACTURER + ": " + manufacturer);
                recordCounter(KEY_DEVICE_MODEL + ": " + deviceModel);
                recordCounter(KEY_OS_VERSION + ": " + osVersion);
                recordCounter(KEY_PACKAGE_NAME + ": " + packageName);
                recordCounter(KEY_FLING_SDK_VERSION + ": " + fllingSDKVersion);

                // The same values are stored under the JSON key names, plus the uuid, which is
                // cached here but never sent as a counter.
                StringCache.put(KEY_MANUFACTURER, manufacturer);
                StringCache.put(KEY_DEVICE_MODEL, deviceModel);
                StringCache.put(KEY_OS_VERSION, osVersion);
                StringCache.put(KEY_PACKAGE_NAME, packageName);
                StringCache.put(KEY_FLING_SDK_VERSION, fllingSDKVersion);
                StringCache.put(KEY_UUID, uuid);
            }
        }

        /**
         * Emits one event holding a single counter of value 1 named by the text, with every
         * whitespace character and comma turned into an underscore: "DeviceModel: Model A" becomes
         * "DeviceModel:_Model_A".
         */
        private void recordCounter(String name) {
            if (metricsFactory == null) {
                Log.e(LOG_TAG, "Unable to set up event factory");
            } else {
                final MetricEvent metric = metricsFactory.createConcurrentMetricEvent(METRICS_NAMESPACE, METRICS_EVENT);
                metric.addCounter(name.replaceAll("\\s|,", "_"), 1);
                metricsFactory.record(metric);
                Log.d(LOG_TAG, "M-Event flushed");
            }
        }

    }

    @Override
    public void setMediaSource(String url, String contentType, boolean loop, boolean startPlay, String deviceInfo) throws PlayerException {
        // Metrics run first inside the same try, so any runtime exception they throw is reported
        // as UNKNOWN and the player never gets the source; the TV is switched on only after the
        // player accepts it.
        try {
            new MetricsReporter(context).recordDeviceInfo(deviceInfo);
            player.setMediaSource(url, contentType, loop, startPlay);
            turnOnTv();
        }
        catch(IllegalArgumentException iae) {
            // Java requires the specific catches before the generic one; the generic catch turns
            // any other failure into UNKNOWN, keeping only the message.
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, iae.getMessage());
        }
        catch (IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setVolume(double volume) throws PlayerException {
        try {
            player.setVolume(volume);
        }
        catch(IllegalArgumentException iae) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, iae.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public double getVolume() throws PlayerException {
        try {
            // Only the generic mapping applies here, so every failure reads as UNKNOWN.
            return player.getVolume();
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setMute(boolean mute) throws PlayerException {
        try {
            player.setMute(mute);
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public boolean isMute() throws PlayerException {
        try {
            return player.isMute();
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }


    @Override
    public PlayerStatus getStatus() throws PlayerException {
        try {
            MediaPlayerStatus status = player.getStatus();
            // State and condition are always filled; mute and volume are copied only when the
            // player marks them as set and are left unset otherwise.
            PlayerStatus ret = new PlayerStatus(toPlaybackState(status.getState()), toErrorCode(status.getCondition()));
            if (status.isMuteSet())
                ret.setMute(status.isMute());
            if (status.isVolumeSet())
                ret.setVolume(status.getVolume());
            return ret;
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void seek(PathType i, long l) throws PlayerException {
        try {
            // ABSOLUTE maps to Absolute; any other value, null included, seeks relative. The
            // offset l passes unchanged in the player's units.
            player.seek((i == PathType.ABSOLUTE) ? MediaPlayer.SeekMode.Absolute : MediaPlayer.SeekMode.Relative, l);
        }
        catch(IllegalArgumentException iae) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, iae.getMessage());
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setPositionUpdateInterval(long l) throws PlayerException {
        try {
            // The interval is passed as is; its unit and any checks belong to the player.
            player.setPositionUpdateInterval(l);
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void addStatusCallback(DeviceCallback deviceCallback) {
        // A repeated registration returns here, before metrics and listener setup, so each
        // callback is counted, reported and registered once until it is removed.
        synchronized (callbackLock) {
            if (callbackCountMap.containsKey(deviceCallback)) {
                Log.d(LOG_TAG, "addStatusCallback - already included. cb="+deviceCallback.toString());
                return;
            } else {
                Log.d(LOG_TAG, "addStatusCallback - mCallbackCountMap added. cb="+deviceCallback.toString());
                callbackCountMap.put(deviceCallback,0);
            }
        }

        // Only senders that send extended info are considered; those whose capabilities are
        // missing or lack the SDK version entry get one counter joining device type, model and
        // manufacturer with colons, for example DeviceType:T:M:Maker.
        if(deviceCallback.device.getExInfo()!= null)
        {
            MetricsReporter mr = new MetricsReporter(context);
            // Record the device type of senders that report no Fling SDK version
            if(deviceCallback.device.getExInfo().getCapabilities()==null ||
               deviceCallback.device.getExInfo().getCapabilities().getEntries().get("FlingSDKVersion")==null) {
                mr.recordCounter("DeviceType:" + deviceCallback.device.getDeviceType() + ":"
                        + deviceCallback.device.getExInfo().getModel() + ":" + deviceCallback.device.getExInfo().manufacturer);
            }
        }

        // The check on the held listener keeps a second one from being added while one exists; the
        // listener only builds the handler and hands the fan-out to invokeCallbacks.
        if (statusListener == null) {
            statusListener = new MediaPlayer.StatusListener() {
                public void onStatusChange(final MediaPlayerStatus status, final long timePosition) {
                    Log.d(LOG_TAG, "status change - invoking callbacks");
                    // The listener class is the registry key, the same one used by
                    // getListenerClasses and by the add and remove calls.
                    invokeCallbacks(MediaPlayer.StatusListener.class, callbackRegistry, new ClientConnection.ConnectionHandler<StatusNotifier.StatusListener>() {

                        @Override
                        public void onError(int packageException) {
                            Log.e(LOG_TAG, "Error calling status callback");
                        }

                        @Override
                        public void onSuccess(StatusNotifier.StatusListener owner) throws TException {
                            Log.d(LOG_TAG, "calling client status change callback");
                            // Built the same way as in getStatus, once per callback, and sent with
                            // the local device's uuid and the position the player reported.
                            PlayerStatus ps = new PlayerStatus(toPlaybackState(status.getState()), toErrorCode(status.getCondition()));
                            if (status.isMuteSet())
                                ps.setMute(status.isMute());
                            if (status.isVolumeSet())
                                ps.setVolume(status.getVolume());
                            owner.onStatusChanged(NetUtils.getLocalDevice(false).getUuid(), ps, timePosition);
                        }
                    });
                }
            };
            player.addStatusListener(statusListener);
        }
        // The callback joins the base registry that invokeCallbacks reads; its count entry was
        // already set to 0 above.
        addCallback(MediaPlayer.StatusListener.class, deviceCallback);
    }


    @Override
    public void removeStatusCallback(DeviceCallback deviceCallback) {
        // Order: registry entry, then count entry, then the listener is detached if no status
        // callback is left, so the player stops reporting changes once nobody is registered.
        removeCallback(MediaPlayer.StatusListener.class, deviceCallback);
        synchronized (callbackLock) {
            callbackCountMap.remove(deviceCallback);
            Log.d(LOG_TAG, "removeStatusCallback - removed. cb="+deviceCallback.toString());
        }
        // A null or empty set means no callback remains; clearing statusListener lets the next
        // addStatusCallback attach a new listener.
        Set<DeviceCallback> callbackSet = deviceCallbackRegistry.getCallbacks(MediaPlayer.StatusListener.class);
        if ((callbackSet == null) || (callbackSet.isEmpty())) {
            player.removeStatusListener(statusListener);
            Log.d(LOG_TAG, "removeStatusCallback - call player to remove listener.");
            statusListener = null;
        }
    }


    /**
     * Synchronized on the service, so two passes over the registry do not interleave; each pass
     * only queues tasks, and the connections happen later inside them.
     */
    protected synchronized <N, T extends TServiceClient> void invokeCallbacks(@NonNull Class<?> iface,
                                                                 @NonNull TServiceClientFactory<T> processor,
                                                                 @NonNull ClientConnection.ConnectionHandler<N> handler) {
        if (serviceListener == null)
            initServiceListener();

        Set<DeviceCallback> callbacks = deviceCallbackRegistry.getCallbacks(iface);
        // The callbacks read here can be removed before their task runs; the task checks the
        // registry again before sending.
        Log.d(LOG_TAG, "Invoke callback, number of callbacks=" + callbacks.size());
        for (DeviceCallback callback : callbacks)
        {
            // Each callback is notified on the service executor.
            dispatchCallback(iface, callback, processor, handler);
        }
    }

    /**
     * Queues one delivery task. With the service listener set by WPReceiverAdaptor, execute throws
     * a transport exception when no service context is running, and then the delivery is only
     * logged.
     */
    protected final <N, T extends TServiceClient> void dispatchCallback(@NonNull final Class<?> iface, @NonNull final DeviceCallback callback,
                                                           @NonNull final TServiceClientFactory<T> processor, @NonNull final ClientConnection.ConnectionHandler<N> handler) {
        if (serviceListener == null)
            initServiceListener();
        try {
            serviceListener.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    // The count map is read and written only while holding this lock, here and in
                    // the add and remove methods.
                    synchronized (callbackLock) {
                        // Delivery goes ahead only if the callback is still registered.
                        if (deviceCallbackRegistry.containsCallback(iface, callback)){
                            // Connect to the callback and hand the client to the handler; the connection is always closed.
                            final ClientConnection<N, T> connection = new ClientConnection<>(callback, processor);
                            try {
                                Object client = connection.connect();
                                handler.onSuccess((N) client);
                                // A successful send resets the count, so only consecutive counted
                                // failures lead to removal.
                                callbackCountMap.put(callback,0);
                            } catch (WhisperLinkException2 pe) {
                                Log.e(LOG_TAG, "Exception, when attempting to connect to callback:" + NetUtils.describeUserListener(callback) + ", reason=" + pe.getErrorCode() + ", message=" + pe.getMessage());
                                // Only these three error codes raise the count; other error codes,
                                // transport errors and any other exception are logged and leave
                                // the count unchanged.
                                if ((pe.getErrorCode() == 1006) ||
                                        (pe.getErrorCode() == 1003) ||
                                        (pe.getErrorCode() == 1)) {
                                    //Increase the failure count for the callback.
                                    callbackCountMap.put(callback,(callbackCountMap.containsKey(callback) ? callbackCountMap.get(callback) : 0)+1);
                                    // Example: ten counted failures in a row leave the count at 10
                                    // and keep the callback; the eleventh makes it 11, which
                                    // exceeds the limit. Removal here leaves the player listener
                                    // attached even if no callback remains.
                                    if (callbackCountMap.get(callback) > MAX_CALLBACK_FAILURES) {
                                        Log.e(LOG_TAG, "Remove callback from deviceCallbackRegistry.");

                                        //Remove from deviceCallbackRegistry callback after exceeding the max failure threshold.
                                        deviceCallbackRegistry.removeCallback(iface,callback);
                                        // Dropping the count entry too lets the same callback be
                                        // added again later, since addStatusCallback checks this
                                        // map for duplicates.
                                        callbackCountMap.remove(callback);
                                    }

                                }
                            } catch (TTransportException te) {
                                Log.e(LOG_TAG, "Exception, when attempting to connect to callback:" + NetUtils.describeUserListener(callback) + ", reason=" + te.getType() + ", message=" + te.getMessage());
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "Failed to notify listener", e);
                            } finally {
                                // Runs after success and after every caught failure, so each task
                                // closes the connection it created.
                                connection.close();
                            }
                        }
                    }
                }
            });
        } catch (TTransportException e) {
            Log.e(LOG_TAG, "executor failed: " + e.getMessage());
        }

    }

    /**
     * Declares to the base service the listener class used as the key for every status callback in
     * this service.
     */
    protected Class<?>[] getListenerClasses() {
        return new Class<?>[] { MediaPlayer.StatusListener.class };
    }

    @Override
    public void play() throws PlayerException {
        try {
            // The TV is switched on only after the player accepts play; an exception from turnTvOn
            // itself reaches the generic catch and is reported as UNKNOWN even though playback
            // already started.
            player.play();
            turnOnTv();
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void pause() throws PlayerException {
        try {
            // Unlike play and setMediaSource, pause and stop leave the TV as it is.
            player.pause();
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void stop() throws PlayerException {
        try {
            player.stop();
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public long getPosition() throws PlayerException {
        try {
            // Position and duration come straight from the player in its own units; an
            // IllegalStateException becomes ILLEGAL_STATE.
            return player.getPosition();
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public long getDuration() throws PlayerException {
        try {
            return player.getDuration();
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void sendCommand(String s) throws PlayerException {
        try {
            // The command text reaches the player unchanged; its format is defined by the player
            // implementation.
            player.sendCommand(s);
        }
        catch(IllegalArgumentException iae) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, iae.getMessage());
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public boolean isMimeTypeSupported(String s) throws PlayerException {
        try {
            return player.isMimeTypeSupported(s);
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    public Object getSelf() {
        return (Object)this;
    }

    @Override
    public void setPlayerStyle(String s) throws PlayerException {
        try {
            // Player style failures use the same three-way mapping as the playback commands.
            player.setPlayerStyle(s);
        }
        catch(IllegalArgumentException iae) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, iae.getMessage());
        }
        catch(IllegalStateException ise) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, ise.getMessage());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public PlayerMediaInfo getMediaInfo() throws PlayerException {
        try {
            MediaPlayerInfo i = player.getMediaInfo();
            // Source, metadata and extra are copied from the player's info; a null info raises a
            // NullPointerException that the generic catch reports as UNKNOWN.
            return new PlayerMediaInfo(i.getSource(),i.getMetadata(),i.getExtra());
        }
        catch(Exception e) {
            throw new PlayerException(PlayerErrorCode.UNKNOWN, e.getMessage());
        }
    }

    /**
     * Looks up the HDMI system service by name; where it is not available the lookup returns null
     * and only a warning is logged, so the calling command still succeeds.
     */
    private void turnOnTv() {
        AmazonHdmiServiceManager amazonHdmiServiceManager = (AmazonHdmiServiceManager) context.getSystemService("AmazonHdmiService");
        if (amazonHdmiServiceManager != null) {
            amazonHdmiServiceManager.turnTvOn();
        } else {
            Log.w(LOG_TAG, "Could not turn on TV using CEC OTP");
        }
    }
}
