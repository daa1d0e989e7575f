package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.b.b.m;
import org.apache.b.b.p;

/**
 * Struct of an optional returnCode and an expirationTimeInMillis. Only the long needs a set flag
 * in setFields[0]; returnCode uses null as unset.
 */
public class ActivityRegistrarSubscription implements Serializable, org.apache.b.e {
    private static final int VERSION = 0;

    public ReturnCode returnCode;
    public long expirationTimeInMillis;
    private boolean[] setFields;
    private static final org.apache.b.b.d returnCodeField = new org.apache.b.b.d("returnCode", (byte) 8, (short) 1);
    private static final org.apache.b.b.d expirationTimeInMillisField = new org.apache.b.b.d("expirationTimeInMillis", (byte) 10, (short) 2);

    public ActivityRegistrarSubscription() {
        boolean[] zArr = new boolean[1];
        this.setFields = zArr;
    }

    /**
     * Marks expirationTimeInMillis as set even when 0 is passed.
     */
    public ActivityRegistrarSubscription(ReturnCode returnCode, long expirationTimeInMillis) {
        this();
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.setFields[0] = true;
    }

    public ActivityRegistrarSubscription(ActivityRegistrarSubscription other) {
        this.setFields = new boolean[1];
        // Relies on both setFields arrays having length 1.
        System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
        if (other.returnCode != null) {
            // The returnCode reference is shared, not copied.
            this.returnCode = other.returnCode;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
    }

    public ActivityRegistrarSubscription deepCopy() {
        return new ActivityRegistrarSubscription(this);
    }

    public void clear() {
        this.returnCode = null;
        // Resets both the flag and the value, so a cleared object reads as unset with value 0.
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
     * true is ignored; returnCode becomes set only by assigning a non-null value.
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
     * The stored value survives; only isSetExpirationTimeInMillis changes.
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
     * A null returnCode equals only another null one. expirationTimeInMillis is compared by raw
     * value, regardless of its flag.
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
        org.apache.b.a_2 builder = new org.apache.b.a_2();
        boolean present_returnCode = this.returnCode != null;
        builder.a(present_returnCode);
        if (present_returnCode) {
            // Hashes the value returned by returnCode.a(), not the object, while isEqualTo uses
            // returnCode.equals.
            builder.a(this.returnCode.a());
        }
        // Constant true because expirationTimeInMillis takes part in isEqualTo unconditionally.
        builder.a(true);
        builder.a(this.expirationTimeInMillis);
        return builder.a();
    }

    /**
     * Different classes sort by class name. Otherwise presence is compared before value for each
     * field. A null argument throws NullPointerException.
     */
    @Override
    public int a(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription) other;
        int lastComparison = org.apache.b.f.a(isSetReturnCode(), typedOther.isSetReturnCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCode()) {
            lastComparison = org.apache.b.f.a(this.returnCode, typedOther.returnCode);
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
        return 0;
    }

    @Override
    public void a(org.apache.b.b.j iprot) throws org.apache.b.b.k {
        iprot.j();
        while (true) {
            org.apache.b.b.d __field = iprot.l();
            if (__field.b == 0) {
                iprot.k();
                validate();
                return;
            }
            switch (__field.c) {
                case 1:
                    if (__field.b == 8) {
                        // Whatever ReturnCode.findByValue returns for the read number is stored as
                        // is, with no check here.
                        this.returnCode = ReturnCode.findByValue(iprot.w());
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                case 2:
                    if (__field.b == 10) {
                        this.expirationTimeInMillis = iprot.x();
                        // The flag is only set when id 2 arrives with the expected b, so an absent
                        // field keeps the prior flag and value.
                        setExpirationTimeInMillisIsSet(true);
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                // Unknown ids go to m.a and are not stored.
                default:
                    m.a(iprot, __field.b);
                    break;
            }
            iprot.m();
        }
    }

    @Override
    public void b(org.apache.b.b.j oprot) throws org.apache.b.b.k {
        // validate is empty, so no field is required before writing.
        validate();
        oprot.a(new p("ActivityRegistrarSubscription"));
        if (this.returnCode != null) {
            oprot.a(returnCodeField);
            // The number from returnCode.a() is written, and on reading it goes back through
            // ReturnCode.findByValue.
            oprot.a(this.returnCode.a());
            oprot.c();
        }
        // Always written, set flag or not.
        oprot.a(expirationTimeInMillisField);
        oprot.a(this.expirationTimeInMillis);
        oprot.c();
        oprot.d();
        oprot.b();
    }

    public void validate() {
    }

    @Override // java.lang.Object
    public String toString() {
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
