/*
 * Keeps a registry of activities and the device hosting each, both keyed by the string from id and
 * guarded by this object's monitor. Each change updates the maps inside a synchronized block, then
 * leaves it before notifySubscribers pushes the matching callback to a snapshot of the
 * subscribers. Every push opens its own client connection, and a failure is logged, not thrown.
 * Search groups activities by host under the lock and delivers them later on an AsyncExecutor
 * task.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.services.activity.ActivityRegistrarUtil;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registrar of this device, a system service: apps register the activities they
 * run (by key, with the device that runs them); subscribers hear of each activity added,
 * removed, given other devices or another access level, and a search hands them every activity.
 */
public class ActivityRegistrar extends SystemServiceBase implements ActivityService2.ActivityIface {
    private static final String TAG = "ActivityRegistrar";
    /** How long a subscription lasts unless renewed. */
    static final long SUBSCRIPTION_MILLIS = 5 * 60 * 1000;

    /**
     * One deferred callback call, built once per change and replayed by send against each
     * subscriber's own connection.
     */
    private interface Notice {
        void send(ActivityNotifier.ActivityNotifierHandler subscriber) throws org.apache.thrift.TException;
    }

    /**
     * Insertion-ordered, so search output follows registration order, and re-registering a key
     * keeps its first position.
     */
    private final Map<String, WPActivity> activities = new LinkedHashMap<>();
    /**
     * Host for each id, added and removed together with activities under the lock;
     * searchActivities calls getUuid on it, so a null host there throws.
     */
    private final Map<String, DeviceInfo> hosts = new LinkedHashMap<>();
    private final List<DeviceCallback> subscribers = new ArrayList<>();

    @Override
    public Description getDescriptor() {
        return ActivityRegistrarUtil.getInstance().buildRegistrarDescriptor();
    }

    @Override
    public TProcessor getProcessor() {
        return new ActivityService2.ActivityProcessor<ActivityRegistrar>(this);
    }

    /**
     * Example: serviceId "svc" and activityId "a1" give "svc/a1".
     */
    private static String id(BasicActivityKey key) {
        return key.serviceId + "/" + key.activityId;
    }

    public void registerActivity(final DeviceInfo device, final WPActivity activity) {
        // A key already present is overwritten with the new activity and host, and subscribers
        // still get activityAdded.
        synchronized (this) {
            activities.put(id(activity.key), activity);
            hosts.put(id(activity.key), device);
        }
        notifySubscribers(new Notice() {
            public void send(ActivityNotifier.ActivityNotifierHandler s) throws org.apache.thrift.TException {
                s.activityAdded(device, activity);
            }
        });
    }

    public void deregisterActivity(final DeviceInfo device, final BasicActivityKey key) {
        synchronized (this) {
            // An unknown key returns before any notice is sent.
            if (activities.remove(id(key)) == null) {
                return;
            }
            hosts.remove(id(key));
        }
        notifySubscribers(new Notice() {
            public void send(ActivityNotifier.ActivityNotifierHandler s) throws org.apache.thrift.TException {
                s.activityRemoved(device, key);
            }
        });
    }

    public void activityDevicesModified(final DeviceInfo device, final BasicActivityKey key, final List<DeviceInfo> devices) {
        synchronized (this) {
            WPActivity activity = activities.get(id(key));
            // For an unknown key nothing changes and no notice goes out.
            if (activity == null) {
                return;
            }
            // The caller's list is stored by reference, not copied.
            activity.devicesInvolved = devices;
        }
        notifySubscribers(new Notice() {
            public void send(ActivityNotifier.ActivityNotifierHandler s) throws org.apache.thrift.TException {
                s.activityDevicesModified(device, key, devices);
            }
        });
    }

    /** Only the device that runs the activity may change who sees it. */
    public ChangeAccessResult changeActivityAccessLevel(final DeviceInfo requester, DeviceInfo device,
            final BasicActivityKey key, final AccessLevel level) {
        final DeviceInfo host;
        synchronized (this) {
            WPActivity activity = activities.get(id(key));
            if (activity == null) {
                return ChangeAccessResult.ACTIVITY_NOT_PRESENT;
            }
            // The stored host, not the device argument, is read here and passed to the notice.
            host = hosts.get(id(key));
            // With no host recorded, any requester passes. Example: host UUID "A" with requester
            // UUID "B" is refused, as is a null requester.
            if (host != null && (requester == null || !host.getUuid().equals(requester.getUuid()))) {
                return ChangeAccessResult.NO_PERMISSION_TO_MODIFY;
            }
            activity.accessLevel = level;
        }
        notifySubscribers(new Notice() {
            public void send(ActivityNotifier.ActivityNotifierHandler s) throws org.apache.thrift.TException {
                s.activityAccessLevelChanged(host, key, level, requester);
            }
        });
        return ChangeAccessResult.SUCCESS;
    }

    /** Hands the caller every activity, per device that runs them; returns those devices. */
    public List<DeviceInfo> searchActivities(final DeviceCallback caller) {
        // Example: activities a and b on host X and c on host Y give {X:[a,b], Y:[c]}, so the
        // caller gets two activitiesFound calls.
        final Map<String, List<WPActivity>> byDevice = new LinkedHashMap<>();
        final Map<String, DeviceInfo> devices = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, WPActivity> e : activities.entrySet()) {
                DeviceInfo host = hosts.get(e.getKey());
                if (!byDevice.containsKey(host.getUuid())) {
                    byDevice.put(host.getUuid(), new ArrayList<WPActivity>());
                    devices.put(host.getUuid(), host);
                }
                byDevice.get(host.getUuid()).add(e.getValue());
            }
        }
        // The task runs after this method returns; the maps it reads were filled under the lock
        // and are not changed afterwards. Each group goes out on its own connection.
        AsyncExecutor.execute("ActivityRegistrar_search", new Runnable() {
            public void run() {
                for (final Map.Entry<String, List<WPActivity>> e : byDevice.entrySet()) {
                    send(caller, new Notice() {
                        public void send(ActivityNotifier.ActivityNotifierHandler s) throws org.apache.thrift.TException {
                            s.activitiesFound(devices.get(e.getKey()), e.getValue());
                        }
                    });
                }
            }
        });
        // Empty when nothing is registered, in which case the task sends nothing.
        return new ArrayList<>(devices.values());
    }

    public synchronized ActivityRegistrarSubscription subscribeToChanges(DeviceCallback subscriber) {
        // A repeat subscription is ignored but still gets a success result; membership uses
        // equals.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
        return new ActivityRegistrarSubscription(ReturnCode.SUCCESS, SUBSCRIPTION_MILLIS);
    }

    /** Null for a callback that is not subscribed. */
    public synchronized ActivityRegistrarSubscription renewSubscriptions(DeviceCallback subscriber) {
        return subscribers.contains(subscriber) ? new ActivityRegistrarSubscription(ReturnCode.SUCCESS, SUBSCRIPTION_MILLIS) : null;
    }

    public synchronized void cancelSubscriptions(DeviceCallback subscriber) {
        // Removing a callback that is not subscribed does nothing.
        subscribers.remove(subscriber);
    }

    private void notifySubscribers(Notice notice) {
        List<DeviceCallback> all;
        synchronized (this) {
            // Copied under the lock so the sends run unlocked and a concurrent subscribe or cancel
            // cannot disturb the loop.
            all = new ArrayList<>(subscribers);
        }
        for (DeviceCallback subscriber : all) {
            send(subscriber, notice);
        }
    }

    private static void send(DeviceCallback subscriber, Notice notice) {
        ClientConnection<ActivityNotifier.ActivityNotifierHandler, TServiceClient> connection =
                new ClientConnection<>(subscriber, new ActivityNotifier.ActivityNotifierClient.ActivityNotifierClientFactory());
        try {
            notice.send(connection.connect());
        } catch (Exception e) {
            Log2.error(TAG, "subscriber unreachable: " + subscriber, e);
        } finally {
            connection.close();
        }
    }
}
