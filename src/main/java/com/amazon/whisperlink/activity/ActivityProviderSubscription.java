/*
 * Holds an Apache Thrift struct with three fields: a subscription id string, an expiration time in
 * milliseconds and a publisher DeviceInfo. read and write move it to and from a TProtocol. A long
 * cannot be null, so the presence of expirationTimeInMillis is kept in setFields[0], while the two
 * object fields count as present when non-null. The constructors, setters, clear and read keep
 * that flag in step with the value, and compareTo relies on it, whereas equals and hashCode look
 * only at the values. Copies go through the copy constructor, which deepCopy calls.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.DeviceInfo;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ActivityProviderSubscription implements Serializable {
    private static final int VERSION = 0;

    public String subscriptionId;
    public long expirationTimeInMillis;
    public DeviceInfo publisher;
    /**
     * One flag per primitive field; index 0 records whether expirationTimeInMillis has been set,
     * since a long has no null to mark absence.
     */
    private boolean[] setFields;
    /**
     * Name, type byte and id that write emits for each field; the ids 1 to 3 and the type bytes
     * here match the cases that read accepts.
     */
    private static final org.apache.thrift.protocol.TField subscriptionIdField = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField expirationTimeInMillisField = new org.apache.thrift.protocol.TField("expirationTimeInMillis", (byte) 10, (short) 2);
    private static final org.apache.thrift.protocol.TField publisherField = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short) 3);

    public ActivityProviderSubscription() {
        boolean[] zArr = new boolean[1];
        this.setFields = zArr;
    }

    /**
     * Marks expirationTimeInMillis as set even when the value passed is 0, so compareTo treats it
     * as present.
     */
    public ActivityProviderSubscription(String subscriptionId, long expirationTimeInMillis, DeviceInfo publisher) {
        this();
        this.subscriptionId = subscriptionId;
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.setFields[0] = true;
        this.publisher = publisher;
    }

    /**
     * Copies the flag array first, then the fields; the id string is shared, while publisher gets
     * a new DeviceInfo built from the other's, so the two objects never hold the same DeviceInfo
     * instance.
     */
    public ActivityProviderSubscription(ActivityProviderSubscription other) {
        this.setFields = new boolean[1];
        System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
        if (other.subscriptionId != null) {
            this.subscriptionId = other.subscriptionId;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
        if (other.publisher != null) {
            this.publisher = new DeviceInfo(other.publisher);
        }
    }

    public ActivityProviderSubscription deepCopy() {
        return new ActivityProviderSubscription(this);
    }

    /**
     * Clears the flag and zeroes the value, leaving an object that compareTo sees as having no
     * expiration, though toString and write still show 0.
     */
    public void clear() {
        this.subscriptionId = null;
        setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0L;
        this.publisher = null;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void unsetSubscriptionId() {
        this.subscriptionId = null;
    }

    public boolean isSetSubscriptionId() {
        return this.subscriptionId != null;
    }

    /**
     * Passing true does nothing, because presence of subscriptionId means only being non-null; a
     * value must come through setSubscriptionId, the constructor or read.
     */
    public void setSubscriptionIdIsSet(boolean value) {
        if (!value) {
            this.subscriptionId = null;
        }
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.setFields[0] = true;
    }

    /**
     * Only clears the flag; the old number stays in expirationTimeInMillis, and the getter and
     * write still use it.
     */
    public void unsetExpirationTimeInMillis() {
        this.setFields[0] = false;
    }

    public boolean isSetExpirationTimeInMillis() {
        return this.setFields[0];
    }

    public void setExpirationTimeInMillisIsSet(boolean value) {
        this.setFields[0] = value;
    }

    public DeviceInfo getPublisher() {
        return this.publisher;
    }

    public void setPublisher(DeviceInfo publisher) {
        this.publisher = publisher;
    }

    public void unsetPublisher() {
        this.publisher = null;
    }

    public boolean isSetPublisher() {
        return this.publisher != null;
    }

    public void setPublisherIsSet(boolean value) {
        if (!value) {
            this.publisher = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ActivityProviderSubscription) {
            return isEqualTo((ActivityProviderSubscription) that);
        }
        return false;
    }

    /**
     * Two absent subscriptionIds or publishers count as equal, and one absent with one present
     * counts as unequal; expirationTimeInMillis is compared by value alone, so setFields plays no
     * part here.
     */
    public boolean isEqualTo(ActivityProviderSubscription that) {
        if (that == null) {
            return false;
        }
        boolean this_present_subscriptionId = this.subscriptionId != null;
        boolean that_present_subscriptionId = that.subscriptionId != null;
        if ((this_present_subscriptionId || that_present_subscriptionId) && (!this_present_subscriptionId || !that_present_subscriptionId || !this.subscriptionId.equals(that.subscriptionId))) {
            return false;
        }
        if (this.expirationTimeInMillis != that.expirationTimeInMillis) {
            return false;
        }
        boolean this_present_publisher = this.publisher != null;
        boolean that_present_publisher = that.publisher != null;
        if (this_present_publisher || that_present_publisher) {
            if (!this_present_publisher || !that_present_publisher) {
                return false;
            }
            if (!this.publisher.equals(that.publisher)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Appends a presence boolean before each object field, so a null field and a present one
        // never feed the builder the same sequence; for the primitive field a constant true stands
        // where its presence would go.
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present_subscriptionId = this.subscriptionId != null;
        builder.append(present_subscriptionId);
        if (present_subscriptionId) {
            builder.append(this.subscriptionId);
        }
        builder.append(true);
        builder.append(this.expirationTimeInMillis);
        boolean present_publisher = this.publisher != null;
        builder.append(present_publisher);
        if (present_publisher) {
            builder.append(this.publisher);
        }
        return builder.toHashCode();
    }

    /**
     * Classes that differ are ordered by class name; otherwise fields are compared in id order and
     * the first nonzero result is returned. An unset field sorts before a set one, since false
     * compares below true. Example: two objects with id "a", one with the expiration flag clear,
     * order that one first whatever the numbers. A null argument throws NullPointerException from
     * getClass.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityProviderSubscription typedOther = (ActivityProviderSubscription) other;
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetSubscriptionId(), typedOther.isSetSubscriptionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubscriptionId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscriptionId, typedOther.subscriptionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The flags are equal at this point, so the numbers are compared only when both sides are
        // set; two unset objects compare equal here even if their values differ.
        if (isSetExpirationTimeInMillis()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPublisher(), typedOther.isSetPublisher());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublisher()) {
            // Delegates to DeviceInfo.compareTo; both publishers are non-null here because their
            // presence flags already matched.
            lastComparison = this.publisher.compareTo((Object) typedOther.publisher);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads fields until one arrives with type byte 0, then ends the struct and calls validate.
     * Fields not present in the stream keep whatever values this object already had, because
     * nothing is cleared first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        iprot.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField __field = iprot.readFieldBegin();
            if (__field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (__field.id) {
                case 1:
                    // An id that matches but whose type differs from the declared byte goes to TProtocolUtil.skip,
                    // and the field is left unchanged.
                    if (__field.type == 11) {
                        this.subscriptionId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                case 2:
                    if (__field.type == 10) {
                        this.expirationTimeInMillis = iprot.readI64();
                        // Reading the number also sets the flag, so a decoded object reports the
                        // expiration as present.
                        setExpirationTimeInMillisIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                case 3:
                    if (__field.type == 12) {
                        // A fresh DeviceInfo is created and filled by its own read, replacing any
                        // publisher held before.
                        this.publisher = new DeviceInfo();
                        this.publisher.read(iprot);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                // Ids other than 1 to 3 are handed to TProtocolUtil.skip and never stored.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * The two object fields are written only when non-null, but expirationTimeInMillis is always
     * written, set flag or not, so the flag is true after a round trip through read. Example: an
     * object holding 500 after unsetExpirationTimeInMillis is read back with 500 and the flag set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        oprot.writeStructBegin(new TStruct("ActivityProviderSubscription"));
        if (this.subscriptionId != null) {
            oprot.writeFieldBegin(subscriptionIdField);
            oprot.writeString(this.subscriptionId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(expirationTimeInMillisField);
        oprot.writeI64(this.expirationTimeInMillis);
        oprot.writeFieldEnd();
        if (this.publisher != null) {
            oprot.writeFieldBegin(publisherField);
            this.publisher.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() {
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints every field in id order, writing null for an absent object field; publisher is
        // rendered by DeviceInfo's own toString.
        StringBuffer sb = new StringBuffer("ActivityProviderSubscription(");
        sb.append("subscriptionId:");
        if (this.subscriptionId == null) {
            sb.append("null");
        } else {
            sb.append(this.subscriptionId);
        }
        sb.append(", ");
        sb.append("expirationTimeInMillis:");
        sb.append(this.expirationTimeInMillis);
        sb.append(", ");
        sb.append("publisher:");
        if (this.publisher == null) {
            sb.append("null");
        } else {
            sb.append(this.publisher);
        }
        sb.append(")");
        return sb.toString();
    }
}
