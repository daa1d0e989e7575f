/* Stand-in for the AWS Mobile SDK remote configuration (not served): how a sync ended. */
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    void onThrottle(long retryAfterMillis);

    void onFailure(Exception e);

    void onConfigurationModified(Configuration result);

    void onConfigurationUnmodified(Configuration result);
}
