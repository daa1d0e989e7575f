/*
 * Holds, in memory, the properties each publisher registers and the subscriptions made to them,
 * and turns each accepted change into one notification per subscriber callback. Publisher calls
 * and the nested subscription service's calls all lock the broker itself, so both maps change
 * under one lock, while remote notifications are sent only after that lock is released.
 * Subscriptions are made by subscribeListener, kept alive by renewSubscription and dropped by
 * cancelSubscription or by removeExpired, which runs at the start of deregistering, changing and
 * renewing.
 */
package com.amazon.whisperlink.subscription;

import com.amazon.whisperlink.core.system.SystemServiceBase;
import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.services.property.PropertyPublisherUtil;
import com.amazon.whisperlink.services.property.PropertySubscriberUtil;
import com.amazon.whisperlink.util.ClientConnection;
import com.amazon.whisperlink.util.Log2;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The property broker of this device, a system service: publishers register and change their
 * properties here, subscribers subscribe here (through the subscription service it also hosts,
 * {@link #subscriptions}) and hear of each change of the properties they subscribed to.
 */
public class PropertyBroker extends SystemServiceBase implements PropertyService.PropertyHandler {
    private static final String TAG = "PropertyBroker";
    /** How long a subscription lasts unless renewed. */
    static final long SUBSCRIPTION_MILLIS = 5 * 60 * 1000;

    /**
     * Kept in publishers under the publisher's sid; properties holds the latest value per key, in
     * the order keys were first registered.
     */
    private static class Publisher {
        DeviceInfo device;
        final Map<String, Property> properties = new LinkedHashMap<>();
    }

    /**
     * Kept in subscribers under a random subscription id; one callback may hold several
     * subscriptions, even to the same publisher.
     */
    private static class Subscriber {
        String publisherSid;
        DeviceCallback callback;
        long expiresAt;
        final List<String> keys = new ArrayList<>();
    }

    private final Map<String, Publisher> publishers = new HashMap<>();
    private final Map<String, Subscriber> subscribers = new HashMap<>();

    /** The subscription service of the broker. */
    public final SystemServiceBase subscriptions = new Subscriptions();

    @Override
    public Description getDescriptor() {
        return PropertyPublisherUtil.createBrokerConfig();
    }

    @Override
    public TProcessor getProcessor() {
        return new PropertyService.PropertyProcessor<PropertyBroker>(this);
    }

    public SubscriptionResultCode registerProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
        synchronized (this) {
            // Registering again merges: the device is replaced, new keys are added and known keys
            // take the new value, with a later duplicate key in the list winning. No input is
            // refused, so the result is always SUCCESSFUL.
            Publisher p = publishers.get(publisher.getSid());
            if (p == null) {
                p = new Publisher();
                publishers.put(publisher.getSid(), p);
            }
            p.device = sourceDevice;
            for (Property property : properties) {
                p.properties.put(property.key, property);
            }
        }
        return SubscriptionResultCode.SUCCESSFUL;
    }

    public SubscriptionResultCode registerExtendedProperties(Description publisher, List<Property> properties, DeviceInfo sourceDevice) {
        return registerProperties(publisher, properties, sourceDevice);
    }

    public SubscriptionResultCode deregisterAllProperties(Description publisher, DeviceInfo sourceDevice) {
        // Callbacks are gathered under the lock and called after it, so a slow or unreachable
        // subscriber never holds up other broker calls.
        List<DeviceCallback> listeners = new ArrayList<>();
        synchronized (this) {
            removeExpired();
            if (publishers.remove(publisher.getSid()) == null) {
                return SubscriptionResultCode.UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
            }
            for (Subscriber s : subscribers.values()) {
                if (s.publisherSid.equals(publisher.getSid())) {
                    listeners.add(s.callback);
                }
            }
        }
        // Each subscriber gets its own connection; a failure is logged and the rest are still
        // told.
        for (DeviceCallback callback : listeners) {
            ClientConnection<PropertyNotifications.PropertyListener, TServiceClient> c = connect(callback);
            try {
                c.connect().publisherDeregistered(sourceDevice, publisher);
            } catch (Exception e) {
                Log2.error(TAG, "subscriber unreachable", e);
            } finally {
                c.close();
            }
        }
        return SubscriptionResultCode.SUCCESSFUL;
    }

    /** Keeps the new values and tells each subscriber the changed properties it subscribed to. */
    public SubscriptionResultCode publisherPropertiesChanged(Description publisher, List<Property> changed, DeviceInfo sourceDevice) {
        Map<DeviceCallback, List<Property>> notices = new HashMap<>();
        synchronized (this) {
            removeExpired();
            Publisher p = publishers.get(publisher.getSid());
            if (p == null) {
                return SubscriptionResultCode.UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
            }
            // Every key is checked before any is stored, so a change with one unknown key is
            // rejected whole and no value changes.
            for (Property property : changed) {
                if (!p.properties.containsKey(property.key)) {
                    return SubscriptionResultCode.UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED;
                }
            }
            for (Property property : changed) {
                p.properties.put(property.key, property);
            }
            for (Subscriber s : subscribers.values()) {
                List<Property> mine = new ArrayList<>();
                for (Property property : changed) {
                    if (s.publisherSid.equals(publisher.getSid()) && s.keys.contains(property.key)) {
                        mine.add(property);
                    }
                }
                if (!mine.isEmpty()) {
                    // A callback behind several matching subscriptions gets one notice, the lists
                    // merged without repeats. For example, subscriptions {x} and {x, y} on one
                    // callback, with x and y changed, yield a single list holding x and y.
                    List<Property> earlier = notices.put(s.callback, mine);
                    if (earlier != null) {
                        for (Property property : earlier) {
                            if (!mine.contains(property)) {
                                mine.add(property);
                            }
                        }
                    }
                }
            }
        }
        // Sent outside the lock, one call per callback, with sourceDevice and publisher as the
        // caller passed them.
        for (Map.Entry<DeviceCallback, List<Property>> notice : notices.entrySet()) {
            ClientConnection<PropertyNotifications.PropertyListener, TServiceClient> c = connect(notice.getKey());
            try {
                c.connect().onPropertiesChanged(sourceDevice, publisher, notice.getValue());
            } catch (Exception e) {
                Log2.error(TAG, "subscriber unreachable", e);
            } finally {
                c.close();
            }
        }
        return SubscriptionResultCode.SUCCESSFUL;
    }

    /**
     * A new connection for each notice; callers close it in their finally block.
     */
    private static ClientConnection<PropertyNotifications.PropertyListener, TServiceClient> connect(DeviceCallback callback) {
        return new ClientConnection<>(callback, new PropertyNotifications.PropertyNotifier.PropertyNotifierFactory());
    }

    /** Subscribers renew at their expiry, so one is dropped only a whole period after it. */
    private void removeExpired() {
        // Callers hold the broker lock. With the five-minute period, a subscription made or
        // renewed at t = 0 has expiresAt = 300000 and is removed at the first sweep where now is
        // at least 600000 ms.
        long now = System.currentTimeMillis();
        Iterator<Subscriber> it = subscribers.values().iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt + SUBSCRIPTION_MILLIS <= now) {
                it.remove();
            }
        }
    }

    /**
     * Shares the broker's maps and lock: its calls synchronize on the enclosing broker, not on
     * itself.
     */
    private class Subscriptions extends SystemServiceBase implements SubscriptionService.Iface {
        @Override
        public Description getDescriptor() {
            return PropertySubscriberUtil.createSubscriberConfig();
        }

        @Override
        public TProcessor getProcessor() {
            return new SubscriptionService.Processor<Subscriptions>(this);
        }

        /** Subscribes to those of the asked properties the publisher has, with their values now. */
        public SubscriptionReply subscribeListener(Description publisher, DeviceCallback subscriber,
                List<PropertySubscriptionInfo> propertiesInfo) {
            synchronized (PropertyBroker.this) {
                Publisher p = publishers.get(publisher.getSid());
                // No subscription is stored when the publisher is unknown or none of the asked
                // keys is registered; the reply then has a null id and a zero period.
                if (p == null) {
                    return new SubscriptionReply(null, 0, SubscriptionResult.NO_PROPERTIES_SUBSCRIBED,
                            SubscriptionReason.PUBLISHER_NOT_PRESENT, null);
                }
                Subscriber s = new Subscriber();
                s.publisherSid = publisher.getSid();
                s.callback = subscriber;
                List<Property> current = new ArrayList<>();
                // Unknown keys are skipped, not refused. Asking for a, b and c from a publisher
                // holding a and c subscribes to a and c, returns their current values, and reports
                // FEW_PROPERTIES_SUBSCRIBED with PROPERTY_NOT_EXPOSED.
                for (PropertySubscriptionInfo info : propertiesInfo) {
                    Property property = p.properties.get(info.key);
                    if (property != null) {
                        s.keys.add(info.key);
                        current.add(property);
                    }
                }
                if (s.keys.isEmpty()) {
                    return new SubscriptionReply(null, 0, SubscriptionResult.NO_PROPERTIES_SUBSCRIBED,
                            SubscriptionReason.PROPERTY_NOT_EXPOSED, null);
                }
                String id = UUID.randomUUID().toString();
                s.expiresAt = System.currentTimeMillis() + SUBSCRIPTION_MILLIS;
                subscribers.put(id, s);
                // ALL only when every asked key was found; a key repeated in the request is added
                // to keys each time, so repeats do not lower the count.
                boolean all = s.keys.size() == propertiesInfo.size();
                return new SubscriptionReply(id, SUBSCRIPTION_MILLIS,
                        all ? SubscriptionResult.ALL_PROPERTIES_SUBSCRIBED : SubscriptionResult.FEW_PROPERTIES_SUBSCRIBED,
                        all ? SubscriptionReason.ALL_PROPERTIES_AVAILABLE : SubscriptionReason.PROPERTY_NOT_EXPOSED, current);
            }
        }

        public SubscriptionReply renewSubscription(String subscriptionId) {
            synchronized (PropertyBroker.this) {
                // Sweeping first means an id past its grace period is already gone and fails to
                // renew rather than being revived.
                removeExpired();
                Subscriber s = subscribers.get(subscriptionId);
                boolean known = s != null;
                if (known) {
                    s.expiresAt = System.currentTimeMillis() + SUBSCRIPTION_MILLIS;
                }
                // On failure the reply carries zero as its period, while still echoing the asked
                // id.
                return new SubscriptionReply(subscriptionId, known ? SUBSCRIPTION_MILLIS : 0,
                        known ? SubscriptionResult.RENEWED : SubscriptionResult.RENEWAL_FAILURE,
                        known ? SubscriptionReason.RENEWAL_SUCCESSFUL : SubscriptionReason.SUBSCRIPTION_ID_INVALID, null);
            }
        }

        public SubscriptionResultCode cancelSubscription(String subscriptionId) {
            synchronized (PropertyBroker.this) {
                // Cancelling does not sweep; an unknown or already swept id gives UNSUCCESSFUL.
                return subscribers.remove(subscriptionId) != null
                        ? SubscriptionResultCode.SUCCESSFUL : SubscriptionResultCode.UNSUCCESSFUL;
            }
        }
    }
}
