/*
 * Holds the outcome of one property subscription: the publisher's reply, the target device and
 * publisher Description, a map of subscribed properties keyed by property key, and a
 * SubscriptionManager. The ID, duration, result and reason getters read straight from the reply.
 * renew and unsubscribe go through the manager, and unsubscribe also cancels on the device through
 * PropertySubscriberUtil. Equality and hashing use the subscription ID, publisher sid and device
 * UUID.
 */
package com.amazon.whisperlink.services.property;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.subscription.Property;
import com.amazon.whisperlink.subscription.SubscriptionReason;
import com.amazon.whisperlink.subscription.SubscriptionReply;
import com.amazon.whisperlink.subscription.SubscriptionResult;
import com.amazon.whisperlink.subscription.SubscriptionResultCode;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperlink.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Subscription {
    private DeviceInfo device;
    private SubscriptionReply reply;
    private Map<String, Property> properties;
    private Description publisher;
    private SubscriptionManager manager;
    
    public Subscription(SubscriptionReply reply, SubscriptionManager manager, DeviceInfo device, Description publisher) {
        this.reply = reply;
        // A null reply throws before the manager, device, publisher or map is set.
        if (reply == null) {
            throw new IllegalArgumentException("Subscription object could not be created. Subscription Reply cannot be null.");
        }
        // With no manager passed and a known device, one is built from the reply with the flag
        // false. With a null device, the manager stays null until renew creates it.
        if (manager == null) {
            if (device != null) {
                this.manager = new SubscriptionManager(reply.subscriptionId, reply.expirationTimeInMillis, device, false);
            }
        } else {
            this.manager = manager;
        }
        
        this.device = device;
        this.publisher = publisher;
        this.properties = new HashMap<String, Property>();
        
        // A later property with the same key overwrites an earlier one in the map.
        if (reply.subscribedProperties != null && reply.subscribedProperties.size() > 0) {
            for (Property prop : reply.subscribedProperties) {
                this.properties.put(prop.key, prop);
            }
        }
    }
    
    public String getSubscriptionId() {
        return reply.subscriptionId;
    }
    
    public boolean hasProperty(String propertyKey) {
        return this.properties.containsKey(propertyKey);
    }
    
    public long getDuration() {
        return reply.expirationTimeInMillis;
    }
    
    public Property getProperty(String propertyKey) {
        return properties.get(propertyKey);
    }
    
    public SubscriptionResult getResult() {
        return reply.result;
    }
    
    public SubscriptionReason getReason() {
        return reply.reason;
    }
    
    /**
     * Returns the internal map itself, so changes made by a caller are seen by hasProperty and
     * getProperty.
     */
    public Map<String, Property> getProperties() {
        return properties;
    }
    
    @Override
    public boolean equals(Object object) {
        if (object instanceof Subscription) {
            Subscription subscription = (Subscription) object;
            // All three comparisons are null-safe: a null publisher or device compares as a null
            // sid or UUID, so two subscriptions both lacking a device can still be equal.
            if (StringUtils.isEqual(subscription.getSubscriptionId(), getSubscriptionId()) 
                && StringUtils.isEqual(subscription.getPublisher() == null ? null : subscription.getPublisher().getSid(), getPublisher() == null ? null : getPublisher().getSid())
                && StringUtils.isEqual(subscription.getDevice() == null ? null : subscription.getDevice().getUuid(), getDevice() == null ? null : getDevice().getUuid())) {
                return true;
            }
        }
        return false;
    }

    public void renew() {
        // The first renew without a manager only creates one, passing true, and does not call
        // renew on it; later calls go to manager.renew.
        if (manager == null) {
            manager = new SubscriptionManager(reply.subscriptionId, reply.expirationTimeInMillis, device, true);
        } else {
            manager.renew();
        }
    }
    
    public void stopManager() {
        if (manager != null) {
            manager.stop();
        }
    }
    
    public SubscriptionResultCode unsubscribe() {
        // The manager is stopped before the remote cancel; the cancel still runs when there is no
        // manager.
        stopManager();
        return PropertySubscriberUtil.unsubscribe(device, reply.subscriptionId);
    } 
    
    @Override
    public int hashCode() {
        // Built from the same three fields as equals, with null fields contributing 0, so equal
        // subscriptions get equal hash codes.
        final int prime = 31;
        int result = 1;
        String str = getSubscriptionId();
        result = prime * result + ((str == null) ? 0 : str.hashCode());
        str = (getPublisher() == null) ? null : getPublisher().getSid();
        result = prime * result + ((str == null) ? 0 : str.hashCode());
        str = (getDevice() == null) ? null : getDevice().getUuid();
        result = prime * result + ((str == null) ? 0 : str.hashCode());
        return result;
    }

    public Description getPublisher() {
        return publisher;
    }

    public DeviceInfo getDevice() {
        return device;
    }
    
    @Override
    public String toString() {
        return reply + " : " + NetUtils.describeDevice(device) + " : " + publisher;
    }
}
