package com.amazon.whisperlink.config;

import android.content.Context;

import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.util.ConfigRepository;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.StringUtils;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is responsible for creating and using {@link d}. It uses
 * {@link ConfigSyncScheduler} for synchronizing local configuration with data from
 * Remote Configuration service in the background.
 */
public class RemoteConfigManager {

    private static final String TAG = "b";

    public static final String SSO_TYPE_KEY = "sso_type";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String ANDROID_VERSION_KEY = "android_version";
    public static final String WP_VERSION_KEY = "wp_version";

    private static final String REMOTE_CONFIG_ARN = "arn:aws:remote-config:us-west-2:ACCOUNT_ID:appConfig:APP_CONFIG_ID";

    private volatile RemoteConfigurationManager remoteConfig = null;
    private ConfigSyncScheduler syncScheduler;
    /**
     * Guarded by its own monitor, not by the manager's lock, so notify, add and remove can run
     * without it.
     */
    private final List<ConfigListener> listeners = new LinkedList<ConfigListener>();

    private static final String NULL_VALUE = "NULL";

    public interface ConfigListener {
        /**
         * Configuration updated.
         * 
         * @param config
         *            New configuration content as a JSON string.
         */
        void onConfigurationChanged(String config);
    }

    /**
     * Singleton instantiation.
     */
    private static class InstanceHolder {
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    }

    public static RemoteConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This class can not be instantiated explicitly.
     */
    private RemoteConfigManager() {

    }

    /**
     * Parses the whole config string on every call. The default is returned for a null config, an
     * absent or null namespace, a missing key, or any parse error. The literal string "NULL" maps
     * to null, so {"ns":{"k":"NULL"}} yields null rather than the default.
     */
    public static String getValue2(String config, Platform.ConfigNamespace namespace, String key,
            String defaultValue) {

        String message = "getValue(): ns=" + namespace.name() + " key=" + key + " def="
                + defaultValue + " val=";

        String value;
        try {

            if (config == null) {
                Log2.debug(TAG, message + "<null config>");
                return defaultValue;
            }

            JSONObject object = new JSONObject(config);
            // isNull is true both when the namespace key is absent and when its value is JSON
            // null.
            if (object.isNull(namespace.name())) {
                Log2.debug(TAG, message + "<cannot find>");
                return defaultValue;
            }

            value = object.getJSONObject(namespace.name()).getString(key);
            Log2.debug(TAG, message + value);
            return StringUtils.areEqual(value, NULL_VALUE) ? null : value;

        } catch (Exception e) {
            Log2.error(TAG, message + "<exception> " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Triggers internal remote configuration service initialization (if not
     * already performed) and sets the given attributes on it. The method
     * initializes the config manager only if current remote config object is
     * null.
     * 
     * @param context
     *            Context, cannot be {@code null}
     * @param attributes
     *            To be set as attributes
     * @param autoSync
     *            Whether the sync scheduler synchronizes on its own
     */
    public synchronized void initialize(Context context, Map<String, String> attributes,
            boolean autoSync) {

        if (context == null) {

            throw new IllegalArgumentException("context is null");
        }

        // Initialization happens only once. Later calls with other attributes or another autoSync
        // value are ignored.
        if (remoteConfig != null) {

            Log2.info(TAG, "RemoteConfigurationManager available");
        } else {

            Log2.info(TAG, "RemoteConfigurationManager unavailable. Requesting createOrGet()");
            try {

                JSONObject initialLocalValue = new JSONObject();
                remoteConfig = RemoteConfigurationManager.forAppId(context, REMOTE_CONFIG_ARN).withDefaultConfiguration(initialLocalValue).createOrGet();

                for (String key : attributes.keySet()) {
                    remoteConfig.getAttributes().addAttribute(key, attributes.get(key));
                }

                Log2.debug(TAG, "configuration attributes: " + remoteConfig.getAttributes().getAllAttributes().toString());

                // Created after the attributes are set, because the constructor may start a sync
                // immediately.
                syncScheduler = new ConfigSyncScheduler(remoteConfig, context, autoSync);

            } catch (Exception e) {
                // Failures are logged and remoteConfig is cleared, so a later call retries.
                Log2.error(TAG, "Unable to initialize configuration manager: ", e);
                remoteConfig = null;
            }

        }
    }

    /**
     * Requires a successful initialize, since syncScheduler is null until then.
     */
    public void setSyncListener(ConfigListener listener) {
        syncScheduler.setListener(listener);
    }

    /**
     * Broadcasts the configuration object to the ConfigSyncScheduler so it
     * knows when it should synchronize the objects.
     * 
     * @param config
     *            The initial configuration change.
     */
    public synchronized void onConfigChanged(ConfigRepository config) {
        // Before initialization, config changes are ignored.
        if (syncScheduler != null) {
            syncScheduler.onConfigChanged(config);
        }
    }

    /**
     * Broadcasts the remote configuration change to every registered listener.
     * 
     * @param updatedConf
     *            The new remote configuration represented by a string.
     */
    public void notifyListeners(String updatedConf) {
        // Listeners are called on a copy of the list while the list lock is held, so a listener
        // may add or remove listeners from inside its callback.
        synchronized (listeners) {
            for (ConfigListener listener : new LinkedList<ConfigListener>(listeners)) {
                listener.onConfigurationChanged(updatedConf);
            }
        }
    }

    /**
     * returns the configuration of all namespaces as a JSON string.
     * 
     * registers the given listener to get notified on configuration changes.
     * 
     */
    public String getConfiguration2(ConfigListener listener) {
        // A listener already in the list is not added twice. A null listener only reads the
        // configuration.
        if (listener != null) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        // Before initialize, remoteConfig is null. The resulting exception is caught and "{}" is
        // returned.
        try {
            String value = remoteConfig.openConfiguration().getAsJsonString();
            Log2.debug(TAG, " getConfiguration(): " + value);
            return value;

        } catch (Exception e) {
            Log2.error(TAG, "Exception obtaining value from remote settings: " + e);
            return "{}";
        }
    }

    public void removeListener(ConfigListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

}
