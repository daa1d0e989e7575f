/*
 * Client-side helper for the local activity registrar service. Each remote operation builds the
 * registrar's service description, opens a fresh ClientConnection with the ActivityService2 client
 * factory, and casts the connected client to ActivityIface. It then makes one call and closes the
 * connection in a finally block. Most failures are logged and turned into a null result or a
 * silent return, so callers must check for null, but changeActivityAccessLevel lets TException
 * reach its caller. Methods taking a DeviceCallback validate it first and throw
 * IllegalArgumentException before any connection is opened. One instance, which holds no mutable
 * state, is shared through getInstance.
 */
package com.amazon.whisperlink.services.activity;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.activity.AccessLevel;
import com.amazon.whisperlink.activity.WPActivity;
import com.amazon.whisperlink.activity.ActivityProviderType;
import com.amazon.whisperlink.activity.ActivityService2;
import com.amazon.whisperlink.activity.ActivityRegistrarSubscription;
import com.amazon.whisperlink.activity.BasicActivityKey;
import com.amazon.whisperlink.activity.ChangeAccessResult;
import com.amazon.whisperlink.activity.ReturnCode;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.util.ValidationUtil;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.NetUtils;

import java.util.List;

import org.apache.thrift.TException;

public class ActivityRegistrarUtil {
    private static final String TAG = "ActivityRegistrarUtil";

    /**
     * Holder class idiom: the JVM initialises InstanceHolder, and so creates the single instance,
     * only on the first getInstance call, and class initialisation makes that creation
     * thread-safe.
     */
    private static class InstanceHolder {
        public static final ActivityRegistrarUtil INSTANCE = new ActivityRegistrarUtil();
    }

    private ActivityRegistrarUtil() {
    }

    public static ActivityRegistrarUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Builds a new Description on each call, naming the service every connection in this class
     * targets: service id amzn.act.reg, local visibility, and version and minimum supported
     * version both 1.
     */
    public Description buildRegistrarDescriptor() {
        Description desc = new Description();
        desc.sid = "amzn.act.reg";
        desc.friendlyName = "ActivityRegistrar";
        desc.accessLevel = Visibility.LOCAL.getValue();
        desc.setVersion((short) 1);
        desc.setMinSupportedVersion((short) 1);
        return desc;
    }

    /**
     * Overload that passes the local device, from NetUtils.getLocalDevice(false), as the second
     * DeviceInfo argument.
     */
    public ChangeAccessResult changeActivityAccessLevel(DeviceInfo deviceInfo, BasicActivityKey basicActivityKey, AccessLevel accessLevel) throws TException {
        return changeActivityAccessLevel(deviceInfo, NetUtils.getLocalDevice(false), basicActivityKey, accessLevel);
    }

    /**
     * Only WhisperLinkException2 is caught, logged and turned into a null result; any other
     * TException from the remote call propagates to the caller after the finally block has closed
     * the connection.
     */
    public ChangeAccessResult changeActivityAccessLevel(DeviceInfo deviceInfo, DeviceInfo deviceInfo2, BasicActivityKey basicActivityKey, AccessLevel accessLevel) throws TException {
        // Declared outside the try so the finally block can close whatever connection was created,
        // and null-checked there because construction itself may have thrown.
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            return ((ActivityService2.ActivityIface) clientConnection.connect()).changeActivityAccessLevel(deviceInfo, deviceInfo2, basicActivityKey, accessLevel);
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Failed to make connection to activity registrar, reason=" + e.getMessage());
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
        return null;
    }

    /**
     * Asks the registrar to search for activities for the given callback and returns its list, or
     * null when connecting or the remote call fails.
     */
    public List<DeviceInfo> searchActivities(DeviceCallback users) {
        // Validation comes before the START metric and before any connection, so an invalid
        // callback throws without emitting metrics or touching the network.
        if (!ValidationUtil.isValid(users)) {
            throw new IllegalArgumentException("Both device and callback service needs to be present in the callback: " + NetUtils.describeUserListener(users));
        }
        Log.metric(TAG, "SearchActivitiesOnAllDevices", "Perf Logging", Log.Metrics.Phase.START);
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            return ((ActivityService2.ActivityIface) clientConnection.connect()).searchActivities(users);
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Failed to conneto to activity registrar, reason=" + e.getMessage());
        } catch (TException e) {
            Log.error(TAG, "Exception when searching for activities: CB :" + NetUtils.describeUserListener(users), e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
            // Logging END in finally pairs it with the START above on every exit path, including
            // the failure paths that return null.
            Log.metric(TAG, "SearchActivitiesOnAllDevices", "Perf Logging", Log.Metrics.Phase.END);
        }
        return null;
    }

    /**
     * Wraps the key in a WPActivity with provider type DAC and registers it for the local device.
     */
    public void addActivity(BasicActivityKey basicActivityKey) {
        addActivity(new WPActivity(basicActivityKey, ActivityProviderType.DAC));
    }

    /**
     * Logs the START phase of the Activity_Added_E2E metric, then registers the activity under the
     * local device; failures are only logged inside registerActivity and never reported to this
     * caller.
     */
    public void addActivity(WPActivity activity) {
        Log.metric(TAG, "Activity_Added_E2E", "Perf Logging", Log.Metrics.Phase.START);
        registerActivity(NetUtils.getLocalDevice(false), activity);
    }

    /**
     * Logs the START phase of Activity_Removed_E2E and deregisters the key from the local device;
     * errors are only logged.
     */
    public void removeActivity(BasicActivityKey basicActivityKey) {
        Log.metric(TAG, "Activity_Removed_E2E", "Perf Logging", Log.Metrics.Phase.START);
        deregisterActivity(NetUtils.getLocalDevice(false), basicActivityKey);
    }

    /**
     * Registers the activity under the given device; it returns nothing, so a caller cannot tell
     * whether registration succeeded, since connection and remote failures are only logged.
     */
    public void registerActivity(DeviceInfo deviceInfo, WPActivity activity) {
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            ((ActivityService2.ActivityIface) clientConnection.connect()).registerActivity(deviceInfo, activity);
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Connection to Activity Registrar failed when registering Activity, reason" + e.getMessage());
        } catch (TException e) {
            Log.error(TAG, "Exception when registering an activity: " + activity, e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
    }

    /**
     * Counterpart of registerActivity that removes by key, with the same log-and-return error
     * handling.
     */
    public void deregisterActivity(DeviceInfo deviceInfo, BasicActivityKey basicActivityKey) {
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            ((ActivityService2.ActivityIface) clientConnection.connect()).deregisterActivity(deviceInfo, basicActivityKey);
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Connection to Activity Registrar failed when deregistering Activity. Reason :" + e.getMessage());
        } catch (TException e) {
            Log.error(TAG, "Exception when deregistering an activity: " + basicActivityKey, e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
    }

    /**
     * Subscribes the callback to registrar changes and wraps the reply in an ActivitySubscription,
     * whose SubscriptionRenewer uses the reply's expiration time as its interval; a TException is
     * logged and null is returned.
     */
    public ActivitySubscription subscribe(DeviceCallback users, boolean autoRenew) {
        if (!ValidationUtil.isValid(users)) {
            throw new IllegalArgumentException("Both device and callback service needs to be present in the callback: " + NetUtils.describeUserListener(users));
        }
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            ActivityRegistrarSubscription subscriptionReply = ((ActivityService2.ActivityIface) clientConnection.connect()).subscribeToChanges(users);
            Log.debug(TAG, "Subscription reply :" + subscriptionReply + ": code :" + (subscriptionReply.returnCode != null ? Integer.valueOf(subscriptionReply.returnCode.getValue()) : null));
            // Auto renewal only starts when the registrar accepted the subscription.
            boolean z = autoRenew && subscriptionReply != null && ReturnCode.SUCCESS.equals(subscriptionReply.returnCode);
            // The renewer is scheduled here only when z is true; otherwise it is created without
            // being scheduled and can be started later through startAutoRenewal.
            return new ActivitySubscription(subscriptionReply, z, users);
        } catch (TException e) {
            Log.error(TAG, "Exception when subscribing to changes: CB :" + NetUtils.describeUserListener(users), e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
        return null;
    }

    /**
     * Asks the registrar to cancel the subscriptions held for this callback;
     * ActivitySubscription.cancel calls this after stopping its renewer, and failures are only
     * logged.
     */
    public void cancelSubscription(DeviceCallback users) {
        if (!ValidationUtil.isValid(users)) {
            throw new IllegalArgumentException("Both device and callback service needs to be present in the callback: " + NetUtils.describeUserListener(users));
        }
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            ((ActivityService2.ActivityIface) clientConnection.connect()).cancelSubscriptions(users);
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Failed to make connection to activity registrar, reason=" + e.getMessage());
        } catch (TException e) {
            Log.error(TAG, "Exception when cancelling subscriptions : CB :" + NetUtils.describeUserListener(users), e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
    }

    /**
     * Renews the callback's subscription and returns the new reply, or null on a connection or
     * remote failure; SubscriptionRenewer treats that null as a failed attempt.
     */
    public ActivityRegistrarSubscription renewSubscription(DeviceCallback users) {
        if (!ValidationUtil.isValid(users)) {
            throw new IllegalArgumentException("Both device and callback service needs to be present in the callback: " + NetUtils.describeUserListener(users));
        }
        ClientConnection clientConnection = null;
        try {
            clientConnection = new ClientConnection<>(buildRegistrarDescriptor(), new ActivityService2.ActivityClient.ActivityClientFactory());
            ActivityRegistrarSubscription renewSubscriptions = ((ActivityService2.ActivityIface) clientConnection.connect()).renewSubscriptions(users);
            Log.debug(TAG, "Subscription reply for renewal :" + renewSubscriptions);
            return renewSubscriptions;
        } catch (WhisperLinkException2 e) {
            Log.error(TAG, "Connection to Registrar failed when renewing subscriptions, reason=" + e.getMessage());
        } catch (TException e) {
            Log.error(TAG, "Exception when renewing subscriptions : CB :" + NetUtils.describeUserListener(users), e);
        } finally {
            if (clientConnection != null) {
                clientConnection.close();
            }
        }
        return null;
    }
}
