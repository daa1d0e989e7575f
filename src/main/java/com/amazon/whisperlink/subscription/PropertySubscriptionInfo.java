/*
 * Holds one property subscription entry, made of a string key and an optional NotificationPolicy.
 * It converts the entry to and from a Thrift struct, with key as field 1 (string, type 11) and
 * notificationPolicy as field 2 (struct, type 12). A field counts as set exactly when it is
 * non-null. The copy, toString, comparison, equality and hash methods all test that presence
 * before looking at values.
 */
package com.amazon.whisperlink.subscription;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PropertySubscriptionInfo implements Serializable {
    private static final TField keyField = new TField("key", (byte) 11, (short) 1);
    private static final TField notificationPolicyField = new TField("notificationPolicy", (byte) 12, (short) 2);
    public String key;
    public NotificationPolicy notificationPolicy;

    public PropertySubscriptionInfo() {
    }

    /**
     * this() runs the empty constructor first, so the policy stays null and only the key is set.
     */
    public PropertySubscriptionInfo(String key) {
        this();
        this.key = key;
    }

    /**
     * The key reference is shared, which is enough because String is immutable. The policy is
     * passed to NotificationPolicy's copy constructor, so the new instance gets its own policy
     * object rather than other's instance.
     */
    public PropertySubscriptionInfo(PropertySubscriptionInfo other) {
        if (other.isSetKey()) {
            this.key = other.key;
        }
        if (other.isSetNotificationPolicy()) {
            this.notificationPolicy = new NotificationPolicy(other.notificationPolicy);
        }
    }

    public PropertySubscriptionInfo deepCopy() {
        return new PropertySubscriptionInfo(this);
    }

    public void clear() {
        this.key = null;
        this.notificationPolicy = null;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String Key) {
        this.key = Key;
    }

    public void unsetKey() {
        this.key = null;
    }

    public boolean isSetKey() {
        return this.key != null;
    }

    /**
     * Only clearing has an effect: passing true cannot supply a value, so the key stays as it was.
     */
    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public NotificationPolicy getNotificationPolicy() {
        return this.notificationPolicy;
    }

    public void setNotificationPolicy(NotificationPolicy notificationPolicy) {
        this.notificationPolicy = notificationPolicy;
    }

    public void unsetNotificationPolicy() {
        this.notificationPolicy = null;
    }

    public boolean isSetNotificationPolicy() {
        return this.notificationPolicy != null;
    }

    public void setNotificationPolicyIsSet(boolean value) {
        if (!value) {
            this.notificationPolicy = null;
        }
    }

    /**
     * Uses the same tolerant loop as the notification argument structs. Mismatched wire types and
     * unknown field ids are skipped, missing fields stay null, and validate runs once the stop
     * field is reached.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.key = iprot.readString();
                    break;
                case (short) 2:
                    if (schemeField.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.notificationPolicy = new NotificationPolicy();
                    this.notificationPolicy.read(iprot);
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Validates first, then writes each non-null field followed by the stop marker. A null key or
     * policy is left out and reads back as null.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("PropertySubscriptionInfo"));
        if (this.key != null) {
            oprot.writeFieldBegin(keyField);
            oprot.writeString(this.key);
            oprot.writeFieldEnd();
        }
        if (!(this.notificationPolicy == null || this.notificationPolicy == null)) {
            oprot.writeFieldBegin(notificationPolicyField);
            this.notificationPolicy.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // The key is always printed, as null when absent, but the policy part is appended only
        // when set.
        StringBuffer sb = new StringBuffer("PropertySubscriptionInfo(");
        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        if (isSetNotificationPolicy()) {
            sb.append(", ");
            sb.append("notificationPolicy:");
            if (this.notificationPolicy == null) {
                sb.append("null");
            } else {
                sb.append(this.notificationPolicy);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called from both read and write. It holds no checks, so every combination of set and unset
     * fields is accepted.
     */
    public void validate() {
    }

    /**
     * Objects of another class are ordered by class name. Otherwise fields are compared in id
     * order, presence first, and an unset field sorts before a set one because TBaseHelper ranks
     * false below true. For example, an instance with no key against one with key a gives a
     * negative result without looking at policies. Keys a and b also give a negative result, and
     * only equal keys fall through to the policy comparison.
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison;
            PropertySubscriptionInfo typedOther = (PropertySubscriptionInfo) other;
            lastComparison = TBaseHelper.compareTo(isSetKey(), typedOther.isSetKey());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetKey()) {
                lastComparison = TBaseHelper.compareTo(this.key, typedOther.key);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetNotificationPolicy(), typedOther.isSetNotificationPolicy());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetNotificationPolicy()) {
                lastComparison = this.notificationPolicy.compareTo(typedOther.notificationPolicy);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Two absent fields count as equal, one present and one absent as unequal, and two present
     * fields are compared with equals. equals delegates here, and hashCode mixes in the same
     * presence flags, so equal objects hash alike.
     */
    public boolean isEqualTo(PropertySubscriptionInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_key = isSetKey();
        boolean that_present_key = that.isSetKey();
        if (this_present_key || that_present_key) {
            if (!this_present_key || !that_present_key) {
                return false;
            }
            if (!this.key.equals(that.key)) {
                return false;
            }
        }
        boolean this_present_notificationPolicy = isSetNotificationPolicy();
        boolean that_present_notificationPolicy = that.isSetNotificationPolicy();
        if (this_present_notificationPolicy || that_present_notificationPolicy) {
            if (!this_present_notificationPolicy || !that_present_notificationPolicy) {
                return false;
            }
            if (!this.notificationPolicy.equals(that.notificationPolicy)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Appends a presence flag before each value, so an unset field contributes only false.
        // present_key is reused for the policy's flag.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_key = isSetKey();
        builder.append(present_key);
        if (present_key) {
            builder.append(this.key);
        }
        present_key = isSetNotificationPolicy();
        builder.append(present_key);
        if (present_key) {
            builder.append(this.notificationPolicy);
        }
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PropertySubscriptionInfo) {
            return isEqualTo((PropertySubscriptionInfo) that);
        }
        return false;
    }
}
