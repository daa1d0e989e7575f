package com.amazon.whisperlink.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.Log2;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * This class is responsible for synchronizing local configuration with data
 * from Remote Configuration service in the background at a configurable
 * interval. This interval is defined in the remote configuration file which is
 * retrieved with the latest sync. When creating an instance of this class
 * specify whether the synchronization should be performed from the creation of
 * the object or only when a listener is set.
 */
public class ConfigSyncScheduler {

    private static final String TAG = "a";

    // Time stamp when the next sync operation is expected
    public static final String NEXT_SYNC_MILLIS_KEY = "nextExpectedSyncMillis";

    /*
     * The JSON part of the Remote Configuration service should use the
     * following keys to specify synchronization settings
     */
    public static final String FAILED_INTERVAL_DIVISOR_KEY = "configSyncFailedIntervalDivisor";

    // Default 3
    public static final int DEFAULT_FAILED_INTERVAL_DIVISOR = 3;

    public static final String MIN_INTERVAL_MILLIS_KEY = "configSyncMinIntervalMillis";

    // Default 12 hours
    public static final long DEFAULT_MIN_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(12,
            TimeUnit.HOURS);

    public static final String MAX_INTERVAL_MILLIS_KEY = "configSyncMaxIntervalMillis";

    // Default 36 hours
    public static final long DEFAULT_MAX_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(36,
            TimeUnit.HOURS);

    // Used to schedule the automatic sync operations
    private Timer timer;

    // Stores the sync task if there is one scheduled
    private TimerTask timerTask;

    private RemoteConfigurationManager config;

    private Context context;

    // If false, the object will only synchronize
    // when a listener is set or after a failed sync
    private boolean autoSync;

    private RemoteConfigManager.ConfigListener listener;

    // Turned to true when a valid config file has been received
    private boolean configLoaded;

    // True if the current synchronization operation has finished
    // Turned true again in the onSyncComplete method
    private boolean syncComplete;

    private long minIntervalMillis;

    private long maxIntervalMillis;

    private int failedIntervalDivisor;

    /**
     * Interval settings are read once here from the local config, so later syncs do not change
     * them for this instance. With autoSync, a sync runs now or at the time saved by an earlier
     * instance.
     */
    public ConfigSyncScheduler(RemoteConfigurationManager config, Context context, boolean autoSync) {
        this.config = config;
        this.context = context;
        this.autoSync = autoSync;
        this.syncComplete = true;
        this.configLoaded = false;

        // Read settings from configuration file
        JSONObject jsonConfig = this.config.openConfiguration().getAsJsonObject();
        this.minIntervalMillis = jsonConfig.optLong(MIN_INTERVAL_MILLIS_KEY,
                DEFAULT_MIN_INTERVAL_MILLIS);
        this.maxIntervalMillis = jsonConfig.optLong(MAX_INTERVAL_MILLIS_KEY,
                DEFAULT_MAX_INTERVAL_MILLIS);
        this.failedIntervalDivisor = jsonConfig.optInt(FAILED_INTERVAL_DIVISOR_KEY,
                DEFAULT_FAILED_INTERVAL_DIVISOR);

        if (this.autoSync) {
            if (isConfigLoaded()) {
                SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(this.context
                        .getApplicationContext());
                long nextSyncMillis = sPrefs.getLong(NEXT_SYNC_MILLIS_KEY, 0);
                // A missing key reads as 0, which is always in the past, so a first run with a
                // loaded config syncs at once.
                if (nextSyncMillis > System.currentTimeMillis()) {
                    // Schedule sync at the time previously stored in
                    // SharedPreferences
                    scheduleSync(nextSyncMillis - System.currentTimeMillis());
                } else {
                    startSync();
                }
            } else {
                // Sync now, we don't have any configuration yet
                startSync();
            }
        }
    }

    /**
     * Schedules a synchronization operation for the period of time defined by
     * the milliseconds.
     * 
     * @param millis
     *            The amount of time in milliseconds until the sync should be
     *            performed.
     */
    private void scheduleSync(long millis) {
        Log2.debug(TAG, "scheduleNextSync() time interval: " + millis);
        if (timer == null) {
            timer = new Timer();
        }

        // Cancel current task if necessary
        cancelTimer();

        // A cancelled TimerTask cannot be scheduled again, so each call creates a new task and
        // replaces the field.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                startSync();
            }
        };
        // The task runs on the Timer's own thread, so startSync can be entered from there as well
        // as from callers.
        timer.schedule(timerTask, millis);
    }

    /**
     * Gets called after a sync operation completed. Stores the time of the
     * next expected sync and schedules it if necessary.
     * 
     * @param success
     *            <code>true</code> if the synchronisation operation was
     *            successful.
     */
    private synchronized void onSyncComplete(boolean success) {
        // Cleared first so that any later trigger, from the timer or a listener, may start a new
        // sync.
        syncComplete = true;
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(this.context
                .getApplicationContext());
        SharedPreferences.Editor editor = sPrefs.edit();

        // The interval is drawn uniformly between min and max. With the defaults and a draw of 0.5
        // it is 12h + 0.5 * 24h = 24h.
        long currentTimeMillis = System.currentTimeMillis();

        // Calculate interval until next sync
        long interval = minIntervalMillis
                + (long) ((maxIntervalMillis - minIntervalMillis) * new Random().nextDouble());
        // A failed or throttled sync retries sooner. With divisor 3, a 24h interval becomes 8h. A
        // divisor of 0 read from the config makes this division throw ArithmeticException.
        if (!success) {
            interval /= failedIntervalDivisor;
        }

        // Saved before rescheduling so that a new scheduler built in the constructor resumes at
        // this time instead of syncing at once.
        editor.putLong(NEXT_SYNC_MILLIS_KEY, currentTimeMillis + interval);
        editor.commit();

        // Failures always reschedule, even without autoSync. Successful syncs reschedule only in
        // autoSync mode.
        if (autoSync || !success) {
            scheduleSync(interval);
        }

        // The listener gets the current local configuration after every completion, whether or not
        // the sync succeeded.
        if (listener != null) {
            listener.onConfigurationChanged(config.openConfiguration().getAsJsonString());
        }
    }

    /**
     * The result is cached once it is true. It is only re-checked while no non-empty config has
     * been seen.
     */
    private boolean isConfigLoaded() {
        if (!configLoaded) {
            // Validate config
            JSONObject jsonConfig = config.openConfiguration().getAsJsonObject();
            configLoaded = jsonConfig != null ? jsonConfig.length() > 0 : false;
        }

        return configLoaded;
    }

    /**
     * Performs synchronization start, provides callback for result.
     */
    private synchronized void startSync() {

        // Guard against overlapping syncs. A trigger that arrives while a sync is running is
        // dropped, not queued. If no callback ever arrives, no later sync can start.
        if (!syncComplete) {
            Log2.info(TAG, "Last sync operation is not finished yet.");
            return;
        }

        // Stops a pending timed sync so it cannot start a second request after this one.
        cancelTimer();

        syncComplete = false;
        Log2.info(TAG, "Start sync");

        config.sync(new ConfigurationSyncCallback() {
            // Sync request was ignored because rate limit was exceeded.
            public void onThrottle(long retryAfter) {
                Log2.warning(TAG, "Sync was throttled. Request ignored after exceeding frequency limit");
                // Throttling counts as a failure. retryAfter is ignored, and the retry uses the
                // shortened interval.
                onSyncComplete(false);
            }

            // An exception occured during sync.
            public void onFailure(Exception e) {
                Log2.warning(TAG, "Synchronization failed", e);
                onSyncComplete(false);
            }

            // Sync attempt from client succeeded and returned a modified
            // configuration.
            public void onConfigurationModified(Configuration result) {
                Log2.info(TAG, "Sync successful. Received a modified configuration");
                Log2.debug(TAG, "New configuration:\n" + result.getAsJsonString());
                // The scheduler's own listener is notified inside onSyncComplete, before the
                // manager's listeners get the new config.
                onSyncComplete(true);
                RemoteConfigManager.getInstance().notifyListeners(result.getAsJsonString());
            }

            // Sync attempt succeeded but returned an unmodified configuration.
            public void onConfigurationUnmodified(Configuration result) {
                Log2.info(TAG, "Sync successful. Received an unmodified configuration");
                onSyncComplete(true);
            }
        });
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Sets the listener notified after each sync and starts a sync.
     * 
     * @param listener
     *            Listener to notify
     */
    public synchronized void setListener(RemoteConfigManager.ConfigListener listener) {
        // This always requests a sync. The request is dropped if one is already running.
        this.listener = listener;
        startSync();
    }

    /**
     * @param config
     *            ConfigRepository instance
     */
    public synchronized void onConfigChanged(ConfigRepository config) {
        // Acts only until a non-empty config has been loaded. Once loaded, repository readiness no
        // longer triggers syncs.
        if (!isConfigLoaded()) {
            if (config.isReady()) {
                if (timerTask != null) {
                    timerTask.cancel();
                }
                startSync();
            }
        }
    }
}
