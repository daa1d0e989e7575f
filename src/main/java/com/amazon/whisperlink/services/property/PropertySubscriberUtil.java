/*
 * Opens short-lived connections to a publisher device's subscription service in order to subscribe
 * a callback to a service's properties, renew an existing subscription, or cancel one. Each remote
 * operation builds a ClientConnection from the publisher device, a fresh subscriber Description
 * and the generated client factory. It then connects, makes one remote call, and closes the
 * connection in a finally block. The subscribe overloads funnel into the list-based one. That
 * overload validates its inputs, turns connection errors into a DEVICE_UNREACHABLE reply, and
 * wraps the outcome in a Subscription that may carry an auto-renewing SubscriptionManager.
 */
package com.amazon.whisperlink.services.property;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.subscription.PropertySubscriptionInfo;
import com.amazon.whisperlink.subscription.SubscriptionReason;
import com.amazon.whisperlink.subscription.SubscriptionReply;
import com.amazon.whisperlink.subscription.SubscriptionResult;
import com.amazon.whisperlink.subscription.SubscriptionResultCode;
import com.amazon.whisperlink.subscription.SubscriptionService;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.ValidationUtil;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for subscribing to and unsubscribing from property publishers.
 */
public class PropertySubscriberUtil {
    private static final String TAG = "WPEN." + PropertySubscriberUtil.class.getSimpleName();

    /**
     * A new Description is built on every call, so no caller shares or mutates one instance. It is
     * the local-side config given to every ClientConnection in this class, with access level ALL.
     */
    public static Description createSubscriberConfig() {
        Description subscriber = new Description();
        subscriber.sid = "amzn.wpen.sub";
        subscriber.accessLevel = Visibility.ALL.getValue();
        return subscriber;
    }

    /**
     * The remote call made here is renewSubscription, so each call extends the given subscription
     * on the publisher device and returns the publisher's reply.
     */
    public static SubscriptionReply getSubscription(DeviceInfo publisherDeviceInfo, String subscriptionID) {
        ClientConnection<SubscriptionService.Iface, SubscriptionService.Client> subscriptionClient =
                new ClientConnection<>(publisherDeviceInfo, createSubscriberConfig(), new SubscriptionService.Client.Factory());
        // Stays null if connecting or the remote call throws; both failures are only logged, so
        // callers must check for null.
        SubscriptionReply reply = null;

        try {
            SubscriptionService.Iface subscriptionHandler = subscriptionClient.connect();
            reply = subscriptionHandler.renewSubscription(subscriptionID);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Failed to subscription, reason=" + e.getMessage());
        } catch (TException e) {
            Log2.error(TAG, "Failed to review subscription", e);
        } finally {
            // Closing in finally releases the connection whether connect failed, the call threw,
            // or the call succeeded.
            subscriptionClient.close();
        }

        return reply;
    }

    /** This API is same as subscribe() with the default property info that covers all available properties. */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, boolean autoRenew) {
        PropertySubscriptionInfo propertyInfo = new PropertySubscriptionInfo("com.amzn.whisperlink.ALL_AVAILABLE_PROPERTIES");
        return subscribe(callback, publisherDeviceInfo, publisher, propertyInfo, autoRenew);
    }

    /**
     * Subscribe to the properties of a service. <p> {@link
     * Subscription#unsubscribe()} should be called to terminate the subscription when the property
     * updates are no longer needed.
     *
     * @param callback Callback to receive the published property updates.
     * @param publisherDeviceInfo Device info.
     * @param publisher Description of the publisher.
     * @param propertyInfo Property subscription info
     * @param autoRenew If set to true, the subscription will be auto renewed, so no need to call
     * SubscriptionManager.renew().
     * @return Subscription object holding the subscription reply.
     */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, PropertySubscriptionInfo propertyInfo, boolean autoRenew) {
        // Wraps the single info in a one-element list so that every subscribe path ends in the
        // list overload.
        List<PropertySubscriptionInfo> properties = new ArrayList<PropertySubscriptionInfo>();
        properties.add(propertyInfo);
        return subscribe(callback, publisherDeviceInfo, publisher, properties, autoRenew);
    }

    /** Same as {@link #subscribe(DeviceCallback, DeviceInfo, Description, PropertySubscriptionInfo, boolean)} with service+":"+name. */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, String name, PropertySubscriptionInfo propertyInfo, boolean autoRenew) {
        // The publisher is validated before the copy constructor and appendToSid touch it. On
        // failure, a NO_PROPERTIES_SUBSCRIBED/INVALID_PARAMS reply is returned without any network
        // call. The manager passed is null, so the Subscription constructor builds a
        // non-auto-renewing one when publisherDeviceInfo is non-null.
        if (!ValidationUtil.isValid(publisher)) {
            Log2.error(TAG, "subscribe: Invalid Publisher :" + publisher);
            SubscriptionReply reply = new SubscriptionReply();
            reply.setResult(SubscriptionResult.NO_PROPERTIES_SUBSCRIBED);
            reply.setReason(SubscriptionReason.INVALID_PARAMS);
            return new Subscription(reply, null, publisherDeviceInfo, publisher);
        }
        // Copied so the caller's Description keeps its sid; only the copy gets the name appended.
        Description serviceDesc = new Description(publisher);
        serviceDesc.sid = NetUtils.appendToSid(serviceDesc.sid, name);
        return subscribe(callback, publisherDeviceInfo, serviceDesc, propertyInfo, autoRenew);
    }

    /** Same as {@link #subscribe(DeviceCallback, DeviceInfo, Description, List, boolean)} with service+":"+name. */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, String name, List<PropertySubscriptionInfo> propertyInfo, boolean autoRenew) {
        // Same early INVALID_PARAMS reply as the single-info overload, for the same reason.
        if (!ValidationUtil.isValid(publisher)) {
            Log2.error(TAG, "subscribe: Invalid Publisher :" + publisher);
            SubscriptionReply reply = new SubscriptionReply();
            reply.setResult(SubscriptionResult.NO_PROPERTIES_SUBSCRIBED);
            reply.setReason(SubscriptionReason.INVALID_PARAMS);
            return new Subscription(reply, null, publisherDeviceInfo, publisher);
        }
        Description serviceDesc = new Description(publisher);
        serviceDesc.sid = NetUtils.appendToSid(serviceDesc.sid, name);
        return subscribe(callback, publisherDeviceInfo, serviceDesc, propertyInfo, autoRenew);
    }

    /** Same as {@link #subscribe(DeviceCallback, DeviceInfo, Description, boolean)} with service+":"+name. */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, String name, boolean autoRenew) {
        PropertySubscriptionInfo propertyInfo = new PropertySubscriptionInfo("com.amzn.whisperlink.ALL_AVAILABLE_PROPERTIES");
        return subscribe(callback, publisherDeviceInfo, publisher, name, propertyInfo, autoRenew);
    }

    /** Subscribes the callback to the given properties of the publisher. */
    public static Subscription subscribe(DeviceCallback callback, DeviceInfo publisherDeviceInfo, Description publisher, List<PropertySubscriptionInfo> propertyInfo, boolean autoRenew) {
        // Logs before validation, so calls with invalid parameters are recorded here too.
        Log2.info(TAG, "Subscribing to publisher :" + publisher + ": callback :" + NetUtils.describeUserListener(callback) + ": publisher Device :" + NetUtils.describeDevice(publisherDeviceInfo) + ": properties :" + propertyInfo);
        SubscriptionReply reply = new SubscriptionReply();
        // All four inputs must pass ValidationUtil; any single failure returns INVALID_PARAMS
        // without contacting the device.
        if (!ValidationUtil.isValid(publisherDeviceInfo) || !ValidationUtil.isValid(publisher) || !ValidationUtil.isValidList(propertyInfo) || !ValidationUtil.isValid(callback)) {
            Log2.error(TAG, "subscribe: Invalid parameter(s). " + "All Params :" + " Device :" + NetUtils.describeDevice(publisherDeviceInfo) + ": Publisher :" + publisher + ": Properties Info :" + propertyInfo + ": callback :" + NetUtils.describeUserListener(callback));

            reply.setResult(SubscriptionResult.NO_PROPERTIES_SUBSCRIBED);
            reply.setReason(SubscriptionReason.INVALID_PARAMS);
            return new Subscription(reply, null, publisherDeviceInfo, publisher);
        }

        // Preset so that if connect or subscribeListener throws, the returned reply still reports
        // NO_PROPERTIES_SUBSCRIBED, with the reason set in the catch. On success, the publisher's
        // reply replaces this object entirely.
        reply.setResult(SubscriptionResult.NO_PROPERTIES_SUBSCRIBED);
        ClientConnection<SubscriptionService.Iface, SubscriptionService.Client> subscriptionClient =
                new ClientConnection<>(publisherDeviceInfo, createSubscriberConfig(), new SubscriptionService.Client.Factory());
        try {
            SubscriptionService.Iface subscriptionHandler = subscriptionClient.connect();
            reply = subscriptionHandler.subscribeListener(publisher, callback, propertyInfo);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Failed to subscribe callback, reason=" + e.getMessage());
            // Both exception kinds are reported as DEVICE_UNREACHABLE; the reply then has no
            // subscription ID or expiration from the publisher.
            reply.setReason(SubscriptionReason.DEVICE_UNREACHABLE);
        } catch (TException e) {
            Log2.error(TAG, "Failed to subscribe callback", e);
            reply.setReason(SubscriptionReason.DEVICE_UNREACHABLE);
        } finally {
            subscriptionClient.close();
        }
        // Result and reason are enums that may be unset, so each is null-checked before getValue.
        Log2.debug(TAG, "Obtained Subscription reply :" + reply + ": result :" + (reply.result != null ? reply.result.getValue() : null) + ": reason :" + (reply.reason != null ? reply.reason.getValue() : null));

        SubscriptionManager manager = null;
        // An auto-renewing manager is created only when asked for and the publisher reports both
        // ALL_PROPERTIES_SUBSCRIBED and ALL_PROPERTIES_AVAILABLE. A partial or failed subscription
        // leaves manager null here, and the Subscription constructor then creates one with its
        // last flag false.
        if (autoRenew && (reply != null) && SubscriptionResult.ALL_PROPERTIES_SUBSCRIBED.equals(reply.result) && SubscriptionReason.ALL_PROPERTIES_AVAILABLE.equals(reply.reason)) {
            Log2.debug(TAG, "Settting up subscription manager automatically");
            // Passes true as the last flag, where the constructor's fallback path passes false.
            manager = new SubscriptionManager(reply.subscriptionId, reply.expirationTimeInMillis, publisherDeviceInfo, true);
        }

        return new Subscription(reply, manager, publisherDeviceInfo, publisher);
    }

    /**
     * Unsubscribe from a published service.
     *
     * @param publisherDeviceInfo the device running the service.
     * @param subscriptionId the subscription ID.
     */
    public static SubscriptionResultCode unsubscribe(DeviceInfo publisherDeviceInfo, String subscriptionId) {
        // Stays UNSUCCESSFUL when connecting or cancelSubscription throws; otherwise the
        // publisher's code is returned as-is.
        SubscriptionResultCode code = SubscriptionResultCode.UNSUCCESSFUL;
        ClientConnection<SubscriptionService.Iface, SubscriptionService.Client> subscriptionClient =
                new ClientConnection<>(publisherDeviceInfo, createSubscriberConfig(), new SubscriptionService.Client.Factory());
        try {
            SubscriptionService.Iface subscriptionHandler = subscriptionClient.connect();
            code = subscriptionHandler.cancelSubscription(subscriptionId);
        } catch (WhisperLinkException2 e) {
            Log2.error(TAG, "Failed to cancel subscription, reason=" + e.getMessage());
        } catch (TException e) {
            Log2.error(TAG, "Failed to cancel subscription", e);
        } finally {
            subscriptionClient.close();
        }
        return code;
    }
}
