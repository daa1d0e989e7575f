/*
 * Holds an Apache Thrift struct of a ReturnCode and an expiration time in milliseconds, with read
 * and write moving it through a TProtocol. The ReturnCode counts as present when non-null. A long
 * cannot be null, so the presence of expirationTimeInMillis is kept in setFields[0], which the
 * constructors, setters, clear and read update and compareTo consults. equals and hashCode look at
 * the code and the number only, ignoring the flag.
 */
package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ActivityRegistrarSubscription implements Serializable {
    private static final int VERSION = 0;

    public ReturnCode returnCode;
    public long expirationTimeInMillis;
    /**
     * Index 0 records whether expirationTimeInMillis has been set, since a long cannot be null.
     */
    private boolean[] setFields;
    /**
     * Field descriptors used by write; ids 1 and 2 and their type bytes match the cases that read
     * accepts.
     */
    private static final org.apache.thrift.protocol.TField returnCodeField = new org.apache.thrift.protocol.TField("returnCode", (byte) 8, (short) 1);
    private static final org.apache.thrift.protocol.TField expirationTimeInMillisField = new org.apache.thrift.protocol.TField("expirationTimeInMillis", (byte) 10, (short) 2);

    public ActivityRegistrarSubscription() {
        boolean[] zArr = new boolean[1];
        this.setFields = zArr;
    }

    /**
     * Marks the expiration as set even when the value passed is 0.
     */
    public ActivityRegistrarSubscription(ReturnCode returnCode, long expirationTimeInMillis) {
        this();
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.setFields[0] = true;
    }

    /**
     * The same ReturnCode instance is shared, while the flag array is copied rather than shared.
     */
    public ActivityRegistrarSubscription(ActivityRegistrarSubscription other) {
        this.setFields = new boolean[1];
        System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
        if (other.returnCode != null) {
            this.returnCode = other.returnCode;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
    }

    public ActivityRegistrarSubscription deepCopy() {
        return new ActivityRegistrarSubscription(this);
    }

    /**
     * Clears the flag and zeroes the value; write still emits that 0.
     */
    public void clear() {
        this.returnCode = null;
        setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0L;
    }

    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public void unsetReturnCode() {
        this.returnCode = null;
    }

    public boolean isSetReturnCode() {
        return this.returnCode != null;
    }

    /**
     * Passing true has no effect; a code is stored only through setReturnCode, the constructor or
     * read.
     */
    public void setReturnCodeIsSet(boolean value) {
        if (!value) {
            this.returnCode = null;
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
     * Leaves the stored number in place: isSetExpirationTimeInMillis and compareTo then treat it
     * as absent, while the getter, write and toString still use the number.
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

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ActivityRegistrarSubscription) {
            return isEqualTo((ActivityRegistrarSubscription) that);
        }
        return false;
    }

    /**
     * A null code on both sides counts as equal, and on one side only as unequal; the expiration
     * numbers must match exactly, whatever their flags.
     */
    public boolean isEqualTo(ActivityRegistrarSubscription that) {
        if (that == null) {
            return false;
        }
        boolean this_present_returnCode = this.returnCode != null;
        boolean that_present_returnCode = that.returnCode != null;
        if ((this_present_returnCode || that_present_returnCode) && (!this_present_returnCode || !that_present_returnCode || !this.returnCode.equals(that.returnCode))) {
            return false;
        }
        if (this.expirationTimeInMillis != that.expirationTimeInMillis) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present_returnCode = this.returnCode != null;
        builder.append(present_returnCode);
        if (present_returnCode) {
            // Hashes the value returned by returnCode.getValue(), not the object, while isEqualTo uses
            // returnCode.equals.
            builder.append(this.returnCode.getValue());
        }
        builder.append(true);
        builder.append(this.expirationTimeInMillis);
        return builder.toHashCode();
    }

    /**
     * Compares in id order, presence of the code first, then the code, then presence and value of
     * the expiration; an unset field sorts first since false compares below true, and the first
     * nonzero step wins.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription) other;
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetReturnCode(), typedOther.isSetReturnCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCode()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.returnCode, typedOther.returnCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both flags match, so two unset objects compare equal here whatever
        // numbers they hold.
        if (isSetExpirationTimeInMillis()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Loops until a field with type byte 0 ends the struct; fields missing from the stream keep
     * this object's current values.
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
                    if (__field.type == 8) {
                        // Whatever ReturnCode.findByValue returns for the number read is stored
                        // directly.
                        this.returnCode = ReturnCode.findByValue(iprot.readI32());
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                case 2:
                    if (__field.type == 10) {
                        this.expirationTimeInMillis = iprot.readI64();
                        // Decoding the number marks it present.
                        setExpirationTimeInMillisIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                // Unknown ids go to TProtocolUtil.skip and are not stored.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * returnCode is written only when non-null, while the expiration is written every time, so
     * reading the result back always sets the flag.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        oprot.writeStructBegin(new TStruct("ActivityRegistrarSubscription"));
        if (this.returnCode != null) {
            oprot.writeFieldBegin(returnCodeField);
            // The number from returnCode.getValue() is written, and on reading it goes back through
            // ReturnCode.findByValue.
            oprot.writeI32(this.returnCode.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(expirationTimeInMillisField);
        oprot.writeI64(this.expirationTimeInMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() {
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints the code through its own toString, or null when absent, then the raw number
        // regardless of the flag.
        StringBuffer sb = new StringBuffer("ActivityRegistrarSubscription(");
        sb.append("returnCode:");
        if (this.returnCode == null) {
            sb.append("null");
        } else {
            sb.append(this.returnCode);
        }
        sb.append(", ");
        sb.append("expirationTimeInMillis:");
        sb.append(this.expirationTimeInMillis);
        sb.append(")");
        return sb.toString();
    }
}
