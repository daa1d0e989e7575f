/*
 * Periodically renews one callback's activity subscription through
 * ActivityRegistrarUtil.renewSubscription, rescheduling itself via PeriodicTask after each
 * successful run. A positive expiration time in the reply becomes the next interval, and a run
 * whose renew calls all return null counts as one failed retry.
 */
package com.amazon.whisperlink.services.activity;

import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.activity.ActivityRegistrarSubscription;
import com.amazon.whisperlink.services.property.PeriodicTask;
import com.amazon.whisperlink.util.Log;

import java.util.TimerTask;

public class SubscriptionRenewer extends PeriodicTask {
    /**
     * Back-to-back renew calls made within a single run before that run counts as failed.
     */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Failed runs counted on one task object before it stops rescheduling: failures bring retries
     * to 1 and then 2, each followed by a reschedule, and the third logs an error and returns
     * without rescheduling, after up to nine renew calls.
     */
    private static final int MAX_RETRIES = 3;
    private static final String LOG_TAG = "Activity.SubscriptionRenewer";
    private DeviceCallback callback;

    public SubscriptionRenewer(String name, long interval, DeviceCallback callback, boolean autoRunning) {
        super(name, interval, autoRunning);
        this.callback = callback;
        if (autoRunning) {
            schedule();
        }
    }

    public DeviceCallback getCallback() {
        return this.callback;
    }

    public TimerTask createTask() {
        return new TimerTask() {
            private int retries = 0;

            @Override
            public void run() {
                ActivityRegistrarSubscription subscriptionReply = null;
                // Several attempts make up one renewal try.
                for (int i = 0; i < MAX_ATTEMPTS && subscriptionReply == null; i++) {
                    subscriptionReply = ActivityRegistrarUtil.getInstance().renewSubscription(SubscriptionRenewer.this.callback);
                }
                if (subscriptionReply == null) {
                    this.retries++;
                    if (this.retries < MAX_RETRIES) {
                        Log.warning(SubscriptionRenewer.LOG_TAG, "Could not get a subscription reply back from Activity Registrar. #Retries completed :" + this.retries);
                        SubscriptionRenewer.this.schedule();
                        return;
                    }
                    Log.error(SubscriptionRenewer.LOG_TAG, "Exceeded maximum number of renewal retries. Stopping auto renewal.");
                    return;
                }
                // A zero or negative expiration keeps the previous interval; a reply of 60000, for
                // example, sets interval to 60000 before schedule() is called.
                if (subscriptionReply.expirationTimeInMillis > 0) {
                    SubscriptionRenewer.this.interval = subscriptionReply.expirationTimeInMillis;
                }
                SubscriptionRenewer.this.schedule();
            }
        };
    }
}
