/* Stand-in for the AWS Mobile SDK remote configuration manager and the AWS service behind it
 * (neither can be had). The service side is one configuration per app config ARN, which only a
 * test sets (publish); none is published by default, so a sync leaves the default configuration.
 * A sync hands back the published configuration when it differs from the one held. */
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigurationManager {
    private static final Map<String, String> SERVICE = new HashMap<>();
    private static final Map<String, RemoteConfigurationManager> CLIENTS = new HashMap<>();

    private final String arn;
    private final Attributes attributes = new Attributes();
    private Configuration current;

    private RemoteConfigurationManager(String arn, JSONObject defaults) {
        this.arn = arn;
        this.current = new Configuration(defaults.toString());
    }

    /** The service side: what a sync for the ARN returns from now on. */
    public static synchronized void publish(String arn, JSONObject configuration) {
        SERVICE.put(arn, configuration.toString());
    }

    public static Builder forAppId(Context context, String arn) {
        return new Builder(arn);
    }

    public static class Builder {
        private final String arn;
        private JSONObject defaults = new JSONObject();

        Builder(String arn) {
            this.arn = arn;
        }

        public Builder withDefaultConfiguration(JSONObject defaults) {
            this.defaults = defaults;
            return this;
        }

        /** One manager per ARN in the process. */
        public RemoteConfigurationManager createOrGet() {
            synchronized (RemoteConfigurationManager.class) {
                RemoteConfigurationManager manager = CLIENTS.get(arn);
                if (manager == null) {
                    manager = new RemoteConfigurationManager(arn, defaults);
                    CLIENTS.put(arn, manager);
                }
                return manager;
            }
        }
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public synchronized Configuration openConfiguration() {
        return current;
    }

    /** Fetches the configuration of the ARN and reports whether it changed. */
    public void sync(ConfigurationSyncCallback callback) {
        String published;
        synchronized (RemoteConfigurationManager.class) {
            published = SERVICE.get(arn);
        }
        Configuration result;
        boolean modified;
        synchronized (this) {
            modified = published != null && !published.equals(current.getAsJsonString());
            if (modified) {
                current = new Configuration(published);
            }
            result = current;
        }
        if (modified) {
            callback.onConfigurationModified(result);
        } else {
            callback.onConfigurationUnmodified(result);
        }
    }
}
