/*
 * Carries the answer to a subscription request and moves it through a Thrift protocol as a struct
 * with field ids 1 to 5: an id, an expiration time, a result code, a reason code and a list of
 * Property entries. read accepts fields in any order and skips unknown ids or wrong types. write
 * emits only the non-null object fields but always the expiration. Object fields count as set when
 * non-null, while the primitive expiration uses issetFlags[0]. equals, hashCode, compareTo and the
 * copy constructor all walk the five fields in the same order.
 */
package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.protocol.TStruct;

public class SubscriptionReply implements Serializable {
    private static final int serialVersionUID = 0;
    /**
     * The byte in each descriptor is the Thrift type code (11 string, 10 i64, 8 i32, 15 list) and
     * the short is the field id. read checks incoming fields against these same pairs, so changing
     * one here without changing read breaks the round trip.
     */
    private static final org.apache.thrift.protocol.TField SUBSCRIPTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField EXPIRATION_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("expirationTimeInMillis", (byte) 10, (short) 2);
    private static final org.apache.thrift.protocol.TField RESULT_FIELD_DESC = new org.apache.thrift.protocol.TField("result", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.TField REASON_FIELD_DESC = new org.apache.thrift.protocol.TField("reason", (byte) 8, (short) 4);
    private static final org.apache.thrift.protocol.TField SUBSCRIBED_PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("subscribedProperties", (byte) 15, (short) 5);
    /**
     * Single presence slot, index 0, for expirationTimeInMillis, since a long cannot be null.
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
     * The expiration is marked set even when passed 0; the other arguments, including the list,
     * are stored as given without copying.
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
    /**
     * Orders field by field and returns the first nonzero step. Differing classes sort by class
     * name; then for each field an unset value sorts before a set one, and values are compared
     * only when both are set. Example: a reply with a null id sorts before one with id "a",
     * whatever its other fields hold.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        SubscriptionReply subscriptionReply = (SubscriptionReply) obj;
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscriptionId != null, subscriptionReply.subscriptionId != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.subscriptionId != null && (lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscriptionId, subscriptionReply.subscriptionId)) != 0) {
            return lastComparison;
        }
        // Presence of the expiration comes from the flag, so an unset flag sorts first even if the
        // stored long is larger.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.issetFlags[0], subscriptionReply.issetFlags[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.issetFlags[0] && (lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationTimeInMillis, subscriptionReply.expirationTimeInMillis)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.result != null, subscriptionReply.result != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.result != null && (lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.result, subscriptionReply.result)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reason != null, subscriptionReply.reason != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.reason != null && (lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reason, subscriptionReply.reason)) != 0) {
            return lastComparison;
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribedProperties != null, subscriptionReply.subscribedProperties != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // When both lists are null the last comparison, 0, is returned, meaning the replies tie.
        return this.subscribedProperties != null ? org.apache.thrift.TBaseHelper.compareTo(this.subscribedProperties, subscriptionReply.subscribedProperties) : lastComparison;
    }

    public SubscriptionReply deepCopy() {
        return new SubscriptionReply(this);
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeInMillisIsSet(true);
    }

    /**
     * Creates the list on first use. A list handed in through the setter or constructor is
     * appended to in place, so the caller's list changes too.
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
    /**
     * Reads fields until the stop marker, type 0, then runs validate. Fields absent from the input
     * keep whatever this object already held, so reusing an instance for a second read can carry
     * old values over; call clear first to start empty.
     */
    public void read(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
        protocol.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField field = protocol.readFieldBegin();
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            int i;
            switch (field.id) {
                case (short) 1:
                    // A known id with an unexpected type is skipped rather than read, which keeps
                    // the protocol positioned at the next field.
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.subscriptionId = protocol.readString();
                    break;
                case (short) 2:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.expirationTimeInMillis = protocol.readI64();
                    setExpirationTimeInMillisIsSet(true);
                    break;
                case (short) 3:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // findByValue returns null for an unknown code, which leaves result unset
                    // instead of failing the read.
                    this.result = SubscriptionResult.findByValue(protocol.readI32());
                    break;
                case (short) 4:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.reason = SubscriptionReason.findByValue(protocol.readI32());
                    break;
                case (short) 5:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // The list header gives the count; that many Property structs are read in
                    // order into a new list, replacing any earlier one.
                    org.apache.thrift.protocol.TList list = protocol.readListBegin();
                    this.subscribedProperties = new ArrayList(list.size);
                    for (i = 0; i < list.size; i++) {
                        Property property = new Property();
                        property.read(protocol);
                        this.subscribedProperties.add(property);
                    }
                    protocol.readListEnd();
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // Closes every field, including skipped ones, pairing with the readFieldBegin at the
            // top of the loop.
            protocol.readFieldEnd();
        }
    }

    /**
     * Passing true has no effect because presence means non-null; only false clears the id. The
     * result, reason and list IsSet methods below behave the same way.
     */
    public void setSubscriptionIdIsSet(boolean value) {
        if (!value) {
            this.subscriptionId = null;
        }
    }

    /**
     * Each object field matches when both sides are null, or both are non-null and equal. The
     * expiration is compared by value alone, so a reply whose flag is unset with value 0 equals
     * one whose flag is set with value 0. Enum fields compare by identity.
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
            // Reached only when at least one list is present. Returns true only when both are
            // present and List.equals holds, which compares elements in order.
            return !isSetSubscriptionId || !isSetSubscriptionId2 || !this.subscribedProperties.equals(subscriptionReply.subscribedProperties) ? false : true;
        } else {
            return true;
        }
    }

    /**
     * Returns the object to the state of the no-arg constructor: every object field null,
     * expiration 0 and its flag cleared.
     */
    public void clear() {
        this.subscriptionId = null;
        setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0;
        this.result = null;
        this.reason = null;
        this.subscribedProperties = null;
    }
    /**
     * Null object fields are left out, so a reader keeps its own value for them. The expiration is
     * written even when its flag is clear, so a reader always marks it set; after clear, for
     * example, the output carries expiration 0 and the reader treats it as set.
     */
    public void write(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
        validate();
        protocol.writeStructBegin(new TStruct("SubscriptionReply"));
        if (this.subscriptionId != null) {
            protocol.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
            protocol.writeString(this.subscriptionId);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(EXPIRATION_TIME_FIELD_DESC);
        protocol.writeI64(this.expirationTimeInMillis);
        protocol.writeFieldEnd();
        if (this.result != null) {
            protocol.writeFieldBegin(RESULT_FIELD_DESC);
            // Enums go out as their integer code from getValue, which the reader maps back with
            // findByValue.
            protocol.writeI32(this.result.getValue());
            protocol.writeFieldEnd();
        }
        if (this.reason != null) {
            protocol.writeFieldBegin(REASON_FIELD_DESC);
            protocol.writeI32(this.reason.getValue());
            protocol.writeFieldEnd();
        }
        if (this.subscribedProperties != null) {
            protocol.writeFieldBegin(SUBSCRIBED_PROPERTIES_FIELD_DESC);
            // Element type 12 is the Thrift struct code. The size is taken from the list at this
            // moment, and each Property writes its own struct.
            protocol.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.subscribedProperties.size()));
            for (Property property : this.subscribedProperties) {
                property.write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        // The stop marker is what ends read's loop on the other side.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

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

    /**
     * Clears only the flag; the stored value stays, so the getter still returns it and write still
     * sends it.
     */
    public void unsetExpirationTimeInMillis() {
        this.issetFlags[0] = false;
    }

    public boolean isSetExpirationTimeInMillis() {
        return this.issetFlags[0];
    }

    /**
     * Mirrors isEqualTo so that equal replies hash alike. Each object field adds a presence flag
     * and then its value, while the expiration always adds true and its value whatever the flag
     * says. Enums contribute their integer code rather than their identity hash.
     */
    @Override
    public int hashCode() {
        boolean hasSubscribedProperties = true;
        org.apache.commons.lang3.builder.HashCodeBuilder hashCodeBuilder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean hasSubscriptionId = this.subscriptionId != null;
        hashCodeBuilder.append(hasSubscriptionId);
        if (hasSubscriptionId) {
            hashCodeBuilder.append(this.subscriptionId);
        }
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.expirationTimeInMillis);
        boolean isSet = this.result != null;
        hashCodeBuilder.append(isSet);
        if (isSet) {
            hashCodeBuilder.append(this.result.getValue());
        }
        isSet = this.reason != null;
        hashCodeBuilder.append(isSet);
        if (isSet) {
            hashCodeBuilder.append(this.reason.getValue());
        }
        if (this.subscribedProperties == null) {
            hasSubscribedProperties = false;
        }
        hashCodeBuilder.append(hasSubscribedProperties);
        if (hasSubscribedProperties) {
            hashCodeBuilder.append(this.subscribedProperties);
        }
        return hashCodeBuilder.toHashCode();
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

    /**
     * Returns 0 for both a null and an empty list, so it cannot tell them apart; use
     * isSetSubscribedProperties for that.
     */
    public int getSubscribedPropertiesSize() {
        return this.subscribedProperties == null ? 0 : this.subscribedProperties.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public Iterator<Property> getSubscribedPropertiesIterator() {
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

    /**
     * Empty, so read and write enforce no required fields.
     */
    public void validate() {
    }

    /**
     * Prints the expiration whatever its flag says. The enum classes don't override toString, so
     * result and reason print in Object's default form rather than as their names.
     */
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
     * Copies the flag array first so that the expiration's presence carries over. Strings and enum
     * instances are shared. The list is rebuilt with a new Property made from each element, so
     * adding to or removing from either list leaves the other alone.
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
