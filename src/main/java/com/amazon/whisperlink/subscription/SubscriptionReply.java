package com.amazon.whisperlink.subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.b.b.p;

/**
 * Reply holding a subscription id, an expiry, result and reason codes, and the subscribed
 * properties. Object fields count as set when non-null; the long expiry cannot be null, so its set
 * state lives in issetFlags[0].
 */
public class SubscriptionReply implements Serializable, org.apache.b.e {
    private static final int serialVersionUID = 0;
    /**
     * Each descriptor pairs a field name with a type byte and a field id. The reader matches
     * incoming fields by id 1 to 5 and takes a value only when the type byte equals the one given
     * here.
     */
    private static final org.apache.b.b.d SUBSCRIPTION_ID_FIELD_DESC = new org.apache.b.b.d("subscriptionId", (byte) 11, (short) 1);
    private static final org.apache.b.b.d EXPIRATION_TIME_FIELD_DESC = new org.apache.b.b.d("expirationTimeInMillis", (byte) 10, (short) 2);
    private static final org.apache.b.b.d RESULT_FIELD_DESC = new org.apache.b.b.d("result", (byte) 8, (short) 3);
    private static final org.apache.b.b.d REASON_FIELD_DESC = new org.apache.b.b.d("reason", (byte) 8, (short) 4);
    private static final org.apache.b.b.d SUBSCRIBED_PROPERTIES_FIELD_DESC = new org.apache.b.b.d("subscribedProperties", (byte) 15, (short) 5);
    /**
     * Only slot 0 is used, for expirationTimeInMillis.
     */
    private boolean[] issetFlags = new boolean[1];
    public long expirationTimeInMillis;
    public SubscriptionReason reason;
    public SubscriptionResult result;
    public String subscriptionId;
    public List<Property> subscribedProperties;

    public SubscriptionReply() {
    }

    /**
     * Marks the expiry as set even when 0 is passed. Object arguments are stored as given, so a
     * null leaves that field unset, and the list is kept by reference.
     */
    public SubscriptionReply(String str, long expirationTimeInMillis, SubscriptionResult subscriptionResult, SubscriptionReason subscriptionReason, List<Property> list) {
        this();
        this.subscriptionId = str;
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeInMillisIsSet(true);
        this.result = subscriptionResult;
        this.reason = subscriptionReason;
        this.subscribedProperties = list;
    }

    @Override
    public int a(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        SubscriptionReply subscriptionReply = (SubscriptionReply) obj;
        int lastComparison = org.apache.b.f.a(this.subscriptionId != null, subscriptionReply.subscriptionId != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.subscriptionId != null && (lastComparison = org.apache.b.f.a(this.subscriptionId, subscriptionReply.subscriptionId)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.b.f.a(this.issetFlags[0], subscriptionReply.issetFlags[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.issetFlags[0] && (lastComparison = org.apache.b.f.a(this.expirationTimeInMillis, subscriptionReply.expirationTimeInMillis)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.b.f.a(this.result != null, subscriptionReply.result != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.result != null && (lastComparison = org.apache.b.f.a(this.result, subscriptionReply.result)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.b.f.a(this.reason != null, subscriptionReply.reason != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.reason != null && (lastComparison = org.apache.b.f.a(this.reason, subscriptionReply.reason)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.b.f.a(this.subscribedProperties != null, subscriptionReply.subscribedProperties != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // When both lists are null, lastComparison is still 0 here, so the replies compare equal.
        return this.subscribedProperties != null ? org.apache.b.f.a(this.subscribedProperties, subscriptionReply.subscribedProperties) : lastComparison;
    }

    public SubscriptionReply deepCopy() {
        return new SubscriptionReply(this);
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeInMillisIsSet(true);
    }

    /**
     * Creates the list on first use, so on a fresh reply this turns subscribedProperties from
     * unset into a one-element list.
     */
    public void addToSubscribedProperties(Property property) {
        if (this.subscribedProperties == null) {
            this.subscribedProperties = new ArrayList();
        }
        this.subscribedProperties.add(property);
    }

    public void setResult(SubscriptionResult subscriptionResult) {
        this.result = subscriptionResult;
    }

    public void setReason(SubscriptionReason subscriptionReason) {
        this.reason = subscriptionReason;
    }

    public void setSubscriptionId(String str) {
        this.subscriptionId = str;
    }

    public void setSubscribedProperties(List<Property> list) {
        this.subscribedProperties = list;
    }

    @Override
    public void a(org.apache.b.b.j protocol) throws org.apache.b.k {
        protocol.j();
        while (true) {
            org.apache.b.b.d field = protocol.l();
            if (field.b == (byte) 0) {
                protocol.k();
                validate();
                return;
            }
            int i;
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 11) {
                        org.apache.b.b.m.a(protocol, field.b);
                        break;
                    }
                    this.subscriptionId = protocol.z();
                    break;
                case (short) 2:
                    if (field.b != (byte) 10) {
                        org.apache.b.b.m.a(protocol, field.b);
                        break;
                    }
                    this.expirationTimeInMillis = protocol.x();
                    setExpirationTimeInMillisIsSet(true);
                    break;
                case (short) 3:
                    if (field.b != (byte) 8) {
                        org.apache.b.b.m.a(protocol, field.b);
                        break;
                    }
                    // findByValue gives null for a code outside 0..4, which leaves result unset
                    // instead of failing the read.
                    this.result = SubscriptionResult.findByValue(protocol.w());
                    break;
                case (short) 4:
                    if (field.b != (byte) 8) {
                        org.apache.b.b.m.a(protocol, field.b);
                        break;
                    }
                    this.reason = SubscriptionReason.findByValue(protocol.w());
                    break;
                case (short) 5:
                    if (field.b != (byte) 15) {
                        org.apache.b.b.m.a(protocol, field.b);
                        break;
                    }
                    org.apache.b.b.f list = protocol.p();
                    // Replaces any existing list; its capacity is the count taken from list.b.
                    this.subscribedProperties = new ArrayList(list.b);
                    for (i = 0; i < list.b; i++) {
                        Property property = new Property();
                        property.a(protocol);
                        this.subscribedProperties.add(property);
                    }
                    protocol.q();
                    break;
                default:
                    org.apache.b.b.m.a(protocol, field.b);
                    break;
            }
            // Runs after every field, including ones that were not stored.
            protocol.m();
        }
    }

    /**
     * true does nothing; only false clears the id. The other IsSet setters for object fields
     * behave the same way.
     */
    public void setSubscriptionIdIsSet(boolean value) {
        if (!value) {
            this.subscriptionId = null;
        }
    }

    /**
     * A null field matches only a null field. The expiry is compared by value alone, not by its
     * set flag, which keeps this in step with hashCode.
     */
    public boolean isEqualTo(SubscriptionReply subscriptionReply) {
        if (subscriptionReply == null) {
            return false;
        }
        boolean isSetSubscriptionId = isSetSubscriptionId();
        boolean isSetSubscriptionId2 = subscriptionReply.isSetSubscriptionId();
        if ((isSetSubscriptionId || isSetSubscriptionId2) && !(isSetSubscriptionId && isSetSubscriptionId2 && this.subscriptionId.equals(subscriptionReply.subscriptionId))) {
            return false;
        }
        if (this.expirationTimeInMillis != subscriptionReply.expirationTimeInMillis) {
            return false;
        }
        isSetSubscriptionId = isSetResult();
        isSetSubscriptionId2 = subscriptionReply.isSetResult();
        if ((isSetSubscriptionId || isSetSubscriptionId2) && !(isSetSubscriptionId && isSetSubscriptionId2 && this.result.equals(subscriptionReply.result))) {
            return false;
        }
        isSetSubscriptionId = isSetReason();
        isSetSubscriptionId2 = subscriptionReply.isSetReason();
        if ((isSetSubscriptionId || isSetSubscriptionId2) && !(isSetSubscriptionId && isSetSubscriptionId2 && this.reason.equals(subscriptionReply.reason))) {
            return false;
        }
        isSetSubscriptionId = isSetSubscribedProperties();
        isSetSubscriptionId2 = subscriptionReply.isSetSubscribedProperties();
        if (isSetSubscriptionId || isSetSubscriptionId2) {
            return !isSetSubscriptionId || !isSetSubscriptionId2 || !this.subscribedProperties.equals(subscriptionReply.subscribedProperties) ? false : true;
        } else {
            return true;
        }
    }

    /**
     * Leaves the reply in the same state as the no-argument constructor.
     */
    public void clear() {
        this.subscriptionId = null;
        setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0;
        this.result = null;
        this.reason = null;
        this.subscribedProperties = null;
    }

    @Override
    public void b(org.apache.b.b.j protocol) throws org.apache.b.k {
        validate();
        protocol.a(new p("SubscriptionReply"));
        if (this.subscriptionId != null) {
            protocol.a(SUBSCRIPTION_ID_FIELD_DESC);
            protocol.a(this.subscriptionId);
            protocol.c();
        }
        protocol.a(EXPIRATION_TIME_FIELD_DESC);
        protocol.a(this.expirationTimeInMillis);
        protocol.c();
        if (this.result != null) {
            protocol.a(RESULT_FIELD_DESC);
            protocol.a(this.result.a());
            protocol.c();
        }
        if (this.reason != null) {
            protocol.a(REASON_FIELD_DESC);
            protocol.a(this.reason.a());
            protocol.c();
        }
        if (this.subscribedProperties != null) {
            protocol.a(SUBSCRIBED_PROPERTIES_FIELD_DESC);
            // The element type byte 12 and the list size go out before the elements.
            protocol.a(new org.apache.b.b.f((byte) 12, this.subscribedProperties.size()));
            for (Property property : this.subscribedProperties) {
                property.b(protocol);
            }
            protocol.f();
            protocol.c();
        }
        protocol.d();
        protocol.b();
    }

    /**
     * Leaves the value untouched: an unset expiry keeps its old number, and that number is still
     * written and compared.
     */
    public void setExpirationTimeInMillisIsSet(boolean value) {
        this.issetFlags[0] = value;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setResultIsSet(boolean value) {
        if (!value) {
            this.result = null;
        }
    }

    public void unsetSubscriptionId() {
        this.subscriptionId = null;
    }

    public void setReasonIsSet(boolean value) {
        if (!value) {
            this.reason = null;
        }
    }

    public void setSubscribedPropertiesIsSet(boolean value) {
        if (!value) {
            this.subscribedProperties = null;
        }
    }

    public boolean isSetSubscriptionId() {
        return this.subscriptionId != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SubscriptionReply) {
            return isEqualTo((SubscriptionReply) obj);
        }
        return false;
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    public void unsetExpirationTimeInMillis() {
        this.issetFlags[0] = false;
    }

    public boolean isSetExpirationTimeInMillis() {
        return this.issetFlags[0];
    }

    @Override
    public int hashCode() {
        boolean hasSubscribedProperties = true;
        org.apache.b.a_2 hashCodeBuilder = new org.apache.b.a_2();
        boolean hasSubscriptionId = this.subscriptionId != null;
        hashCodeBuilder.a(hasSubscriptionId);
        if (hasSubscriptionId) {
            hashCodeBuilder.a(this.subscriptionId);
        }
        hashCodeBuilder.a(true);
        hashCodeBuilder.a(this.expirationTimeInMillis);
        boolean isSet = this.result != null;
        hashCodeBuilder.a(isSet);
        if (isSet) {
            hashCodeBuilder.a(this.result.a());
        }
        isSet = this.reason != null;
        hashCodeBuilder.a(isSet);
        if (isSet) {
            hashCodeBuilder.a(this.reason.a());
        }
        if (this.subscribedProperties == null) {
            hasSubscribedProperties = false;
        }
        hashCodeBuilder.a(hasSubscribedProperties);
        if (hasSubscribedProperties) {
            hashCodeBuilder.a(this.subscribedProperties);
        }
        return hashCodeBuilder.a();
    }

    public SubscriptionResult getResult() {
        return this.result;
    }

    public void unsetResult() {
        this.result = null;
    }

    public boolean isSetResult() {
        return this.result != null;
    }

    public SubscriptionReason getReason() {
        return this.reason;
    }

    public void unsetReason() {
        this.reason = null;
    }

    public boolean isSetReason() {
        return this.reason != null;
    }

    public int getSubscribedPropertiesSize() {
        return this.subscribedProperties == null ? 0 : this.subscribedProperties.size();
    }

    public Iterator<Property> getSubscribedPropertiesIterator() {
        // Gives null, not an empty iterator, when the list is unset, while
        // getSubscribedPropertiesSize gives 0 in that case.
        return this.subscribedProperties == null ? null : this.subscribedProperties.iterator();
    }

    public List<Property> getSubscribedProperties() {
        return this.subscribedProperties;
    }

    public void unsetSubscribedProperties() {
        this.subscribedProperties = null;
    }

    public boolean isSetSubscribedProperties() {
        return this.subscribedProperties != null;
    }

    public void validate() {
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("SubscriptionReply(");
        stringBuffer.append("subscriptionId:");
        if (this.subscriptionId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.subscriptionId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("expirationTimeInMillis:");
        // Printed even when the expiry is unset.
        stringBuffer.append(this.expirationTimeInMillis);
        stringBuffer.append(", ");
        stringBuffer.append("result:");
        if (this.result == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.result);
        }
        stringBuffer.append(", ");
        stringBuffer.append("reason:");
        if (this.reason == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.reason);
        }
        stringBuffer.append(", ");
        stringBuffer.append("subscribedProperties:");
        if (this.subscribedProperties == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.subscribedProperties);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * issetFlags is copied into this object's own array, so the copy's flags are independent of
     * the source. The property list is a new ArrayList filled with new Property(property) for each
     * element, so adding to or removing from it does not change the source list.
     */
    public SubscriptionReply(SubscriptionReply subscriptionReply) {
        System.arraycopy(subscriptionReply.issetFlags, 0, this.issetFlags, 0, subscriptionReply.issetFlags.length);
        if (subscriptionReply.subscriptionId != null) {
            this.subscriptionId = subscriptionReply.subscriptionId;
        }
        this.expirationTimeInMillis = subscriptionReply.expirationTimeInMillis;
        if (subscriptionReply.result != null) {
            this.result = subscriptionReply.result;
        }
        if (subscriptionReply.reason != null) {
            this.reason = subscriptionReply.reason;
        }
        if (subscriptionReply.subscribedProperties != null) {
            List arrayList = new ArrayList();
            for (Property property : subscriptionReply.subscribedProperties) {
                arrayList.add(new Property(property));
            }
            this.subscribedProperties = arrayList;
        }
    }
}
