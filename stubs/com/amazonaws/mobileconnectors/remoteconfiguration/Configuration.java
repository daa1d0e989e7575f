/* Stand-in for the AWS Mobile SDK remote configuration (not served): a configuration snapshot. */
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    private final String json;

    Configuration(String json) {
        this.json = json;
    }

    public JSONObject getAsJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAsJsonString() {
        return json;
    }
}
