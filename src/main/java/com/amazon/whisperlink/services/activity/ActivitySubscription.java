/*
 * Ties one registrar subscription reply to its callback and a SubscriptionRenewer that
 * re-subscribes in the background. The constructor reads the reply's expiration time as the
 * renewer's interval, so the reply must be non-null, and schedules the renewer only when
 * startRenewer is true.
 */
package com.amazon.whisperlink.services.activity;

import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.activity.ActivityRegistrarSubscription;

public class ActivitySubscription {
    private DeviceCallback callback;
    private ActivityRegistrarSubscription subscriptionReply;
    private SubscriptionRenewer renewer;

    public ActivitySubscription(ActivityRegistrarSubscription subscriptionReply, boolean startRenewer, DeviceCallback callback) {
        this.subscriptionReply = subscriptionReply;
        this.renewer = new SubscriptionRenewer(null, this.subscriptionReply.expirationTimeInMillis, callback, startRenewer);
        this.callback = callback;
    }

    public DeviceCallback getCallback() {
        return this.callback;
    }

    public void startAutoRenewal() {
        if (this.renewer == null) {
            this.renewer = new SubscriptionRenewer(null, this.subscriptionReply.expirationTimeInMillis, this.callback, true);
        } else {
            this.renewer.schedule();
        }
    }

    public void stopAutoRenewal() {
        if (this.renewer != null) {
            this.renewer.stop();
        }
    }

    /**
     * Stops the renewer first so no scheduled renewal runs against a subscription that is being
     * cancelled at the registrar.
     */
    public void cancel() {
        stopAutoRenewal();
        ActivityRegistrarUtil.getInstance().cancelSubscription(this.callback);
    }
}
