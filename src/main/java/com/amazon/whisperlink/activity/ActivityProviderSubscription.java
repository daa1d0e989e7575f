package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.Device;

import java.io.Serializable;

import org.apache.b.b.m;
import org.apache.b.b.p;

/**
 * Struct with three optional fields. The strings and the Device use null to mean "unset". The
 * primitive expirationTimeInMillis cannot be null, so it keeps its own flag in setFields.
 */
public class ActivityProviderSubscription implements Serializable, org.apache.b.e {
    private static final int VERSION = 0;

    public String subscriptionId;
    public long expirationTimeInMillis;
    public Device publisher;
    /**
     * One slot only: index 0 is the set flag for expirationTimeInMillis. No other field is tracked
     * here.
     */
    private boolean[] setFields;
    /**
     * Each descriptor's name, type byte and id must match the values the read loop checks, or the
     * field is skipped when read back.
     */
    private static final org.apache.b.b.d subscriptionIdField = new org.apache.b.b.d("subscriptionId", (byte) 11, (short) 1);
    private static final org.apache.b.b.d expirationTimeInMillisField = new org.apache.b.b.d("expirationTimeInMillis", (byte) 10, (short) 2);
    private static final org.apache.b.b.d publisherField = new org.apache.b.b.d("publisher", (byte) 12, (short) 3);

    public ActivityProviderSubscription() {
        boolean[] zArr = new boolean[1];
        this.setFields = zArr;
    }

    /**
     * Passing 0 for expirationTimeInMillis still marks it as set; only unsetExpirationTimeInMillis
     * or clear turn the flag off.
     */
    public ActivityProviderSubscription(String subscriptionId, long expirationTimeInMillis, Device publisher) {
        this();
        this.subscriptionId = subscriptionId;
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.setFields[0] = true;
        this.publisher = publisher;
    }

    public ActivityProviderSubscription(ActivityProviderSubscription other) {
        this.setFields = new boolean[1];
        // Copies other.setFields.length slots into an array of length 1, so both arrays must keep
        // the same size.
        System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
        if (other.subscriptionId != null) {
            // Strings are immutable, so sharing the reference is enough for a deep copy.
            this.subscriptionId = other.subscriptionId;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
        if (other.publisher != null) {
            // The Device is copied through its own copy constructor, so changing the copy's
            // publisher leaves the source untouched.
            this.publisher = new Device(other.publisher);
        }
    }

    public ActivityProviderSubscription deepCopy() {
        return new ActivityProviderSubscription(this);
    }

    public void clear() {
        this.subscriptionId = null;
        // The flag and the value are both reset, so a cleared object reads as unset with value 0.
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
     * Passing true has no effect; a string field only becomes set by assigning a non-null value.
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
     * Only the flag changes; getExpirationTimeInMillis still returns the old value.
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

    public Device getPublisher() {
        return this.publisher;
    }

    public void setPublisher(Device publisher) {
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
     * Null fields equal each other, and a null field never equals a present one.
     * expirationTimeInMillis is compared by raw value whatever its set flag says.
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
            // Publisher equality is delegated to Device.isEqualTo, not Device.equals.
            if (!this.publisher.isEqualTo(that.publisher)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each presence flag is hashed before the value, so a null field and a present field give
        // different inputs. The fields hashed match the ones isEqualTo compares.
        org.apache.b.a_2 builder = new org.apache.b.a_2();
        boolean present_subscriptionId = this.subscriptionId != null;
        builder.a(present_subscriptionId);
        if (present_subscriptionId) {
            builder.a(this.subscriptionId);
        }
        // Always true, because expirationTimeInMillis is always compared in isEqualTo and always
        // written.
        builder.a(true);
        builder.a(this.expirationTimeInMillis);
        boolean present_publisher = this.publisher != null;
        builder.a(present_publisher);
        if (present_publisher) {
            builder.a(this.publisher);
        }
        return builder.a();
    }

    /**
     * Ordering: objects of different classes sort by class name. Otherwise each field in id order
     * compares presence first, then the value only when both sides have it. A null argument throws
     * NullPointerException at getClass.
     */
    @Override
    public int a(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityProviderSubscription typedOther = (ActivityProviderSubscription) other;
        int lastComparison = org.apache.b.f.a(isSetSubscriptionId(), typedOther.isSetSubscriptionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubscriptionId()) {
            lastComparison = org.apache.b.f.a(this.subscriptionId, typedOther.subscriptionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.b.f.a(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTimeInMillis()) {
            lastComparison = org.apache.b.f.a(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.b.f.a(isSetPublisher(), typedOther.isSetPublisher());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublisher()) {
            // Publishers are ordered by Device's own a method.
            lastComparison = this.publisher.a((Object) typedOther.publisher);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fields missing from the input keep whatever this object held before, so reuse an instance
     * only after clear.
     */
    @Override
    public void a(org.apache.b.b.j iprot) throws org.apache.b.k {
        iprot.j();
        while (true) {
            org.apache.b.b.d __field = iprot.l();
            // A field whose b is 0 ends the loop; validate runs only on that path.
            if (__field.b == 0) {
                iprot.k();
                validate();
                return;
            }
            switch (__field.c) {
                case 1:
                    // An id that matches but whose b differs from the declared byte goes to m.a,
                    // and the field is left unchanged.
                    if (__field.b == 11) {
                        this.subscriptionId = iprot.z();
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                case 2:
                    if (__field.b == 10) {
                        this.expirationTimeInMillis = iprot.x();
                        // The flag is set only when the value actually arrives, so an input
                        // without id 2 leaves isSetExpirationTimeInMillis as it was.
                        setExpirationTimeInMillisIsSet(true);
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                case 3:
                    if (__field.b == 12) {
                        // A fresh Device is filled in, so a publisher reference held elsewhere is
                        // not changed by the read.
                        this.publisher = new Device();
                        this.publisher.a(iprot);
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                // Ids other than 1 to 3 are handed to m.a and never stored.
                default:
                    m.a(iprot, __field.b);
                    break;
            }
            iprot.m();
        }
    }

    @Override
    public void b(org.apache.b.b.j oprot) throws org.apache.b.k {
        // validate checks nothing, so a struct with every field null is still written.
        validate();
        oprot.a(new p("ActivityProviderSubscription"));
        if (this.subscriptionId != null) {
            oprot.a(subscriptionIdField);
            oprot.a(this.subscriptionId);
            oprot.c();
        }
        // Written even when its set flag is false, so a reader of this output always sees the
        // field as set.
        oprot.a(expirationTimeInMillisField);
        oprot.a(this.expirationTimeInMillis);
        oprot.c();
        if (this.publisher != null) {
            oprot.a(publisherField);
            this.publisher.b(oprot);
            oprot.c();
        }
        oprot.d();
        oprot.b();
    }

    public void validate() {
    }

    @Override // java.lang.Object
    public String toString() {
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
