package com.amazon.whisperlink.services.property;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.subscription.SubscriptionReply;
import com.amazon.whisperlink.util.Log2;

import java.util.TimerTask;

/**
 * Keeps a property subscription alive: renews it with the publisher's subscription service before
 * it expires, taking each reply's expiration as the next interval.
 */
public class SubscriptionManager extends PeriodicTask {
    private static final String TAG = "SubscriptionManager";
    private final String subscriptionId;
    private final DeviceInfo device;

    public SubscriptionManager(String subscriptionId, long expirationTimeInMillis, DeviceInfo device, boolean renewNow) {
        super("SubscriptionManager_" + subscriptionId, expirationTimeInMillis, true);
        this.subscriptionId = subscriptionId;
        this.device = device;
        if (renewNow) {
            renew();
        } else {
            schedule();
        }
    }

    /** Renews at once, then again before the new expiration. */
    public void renew() {
        createTask().run();
    }

    public TimerTask createTask() {
        return new TimerTask() {
            @Override
            public void run() {
                SubscriptionReply reply = PropertySubscriberUtil.getSubscription(device, subscriptionId);
                if (reply == null) {
                    Log2.error(TAG, "Could not renew subscription " + subscriptionId);
                    return;
                }
                if (reply.expirationTimeInMillis > 0) {
                    interval = reply.expirationTimeInMillis;
                }
                schedule();
            }
        };
    }
}
