package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.b.b.m;
import org.apache.b.b.p;

/**
 * Struct of three optional strings; null means unset for each, so no set-flag array is needed.
 */
public class BasicActivityKey implements Serializable, org.apache.b.e {
    public String serviceId;
    public String activityId;
    public String description;
    private static final org.apache.b.b.d serviceIdField = new org.apache.b.b.d("serviceId", (byte) 11, (short) 1);
    private static final org.apache.b.b.d activityIdField = new org.apache.b.b.d("activityId", (byte) 11, (short) 2);
    private static final org.apache.b.b.d descriptionField = new org.apache.b.b.d("description", (byte) 11, (short) 3);

    public BasicActivityKey() {
    }

    /**
     * Only serviceId is given; activityId and description start as null.
     */
    public BasicActivityKey(String serviceId) {
        this();
        this.serviceId = serviceId;
    }

    /**
     * Strings are immutable, so copying the references gives an independent copy.
     */
    public BasicActivityKey(BasicActivityKey other) {
        if (other.serviceId != null) {
            this.serviceId = other.serviceId;
        }
        if (other.activityId != null) {
            this.activityId = other.activityId;
        }
        if (other.description != null) {
            this.description = other.description;
        }
    }

    public BasicActivityKey deepCopy() {
        return new BasicActivityKey(this);
    }

    public void clear() {
        this.serviceId = null;
        this.activityId = null;
        this.description = null;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void unsetServiceId() {
        this.serviceId = null;
    }

    public boolean isSetServiceId() {
        return this.serviceId != null;
    }

    /**
     * Passing true has no effect; a field becomes set only by assigning a non-null string.
     */
    public void setServiceIdIsSet(boolean value) {
        if (!value) {
            this.serviceId = null;
        }
    }

    public String getActivityId() {
        return this.activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void unsetActivityId() {
        this.activityId = null;
    }

    public boolean isSetActivityId() {
        return this.activityId != null;
    }

    public void setActivityIdIsSet(boolean value) {
        if (!value) {
            this.activityId = null;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void unsetDescription() {
        this.description = null;
    }

    public boolean isSetDescription() {
        return this.description != null;
    }

    public void setDescriptionIsSet(boolean value) {
        if (!value) {
            this.description = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof BasicActivityKey) {
            return isEqualTo((BasicActivityKey) that);
        }
        return false;
    }

    /**
     * Each field must be null on both sides or equal by String.equals; one null and one present
     * makes the keys unequal.
     */
    public boolean isEqualTo(BasicActivityKey that) {
        if (that == null) {
            return false;
        }
        boolean this_present_serviceId = this.serviceId != null;
        boolean that_present_serviceId = that.serviceId != null;
        if ((this_present_serviceId || that_present_serviceId) && (!this_present_serviceId || !that_present_serviceId || !this.serviceId.equals(that.serviceId))) {
            return false;
        }
        boolean this_present_activityId = this.activityId != null;
        boolean that_present_activityId = that.activityId != null;
        if ((this_present_activityId || that_present_activityId) && (!this_present_activityId || !that_present_activityId || !this.activityId.equals(that.activityId))) {
            return false;
        }
        boolean this_present_description = this.description != null;
        boolean that_present_description = that.description != null;
        if ((this_present_description || that_present_description) && (!this_present_description || !that_present_description || !this.description.equals(that.description))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence is hashed before each value, so objects equal under isEqualTo hash the same and
        // a null field hashes differently from a present one.
        org.apache.b.a_2 builder = new org.apache.b.a_2();
        boolean present_serviceId = this.serviceId != null;
        builder.a(present_serviceId);
        if (present_serviceId) {
            builder.a(this.serviceId);
        }
        boolean present_activityId = this.activityId != null;
        builder.a(present_activityId);
        if (present_activityId) {
            builder.a(this.activityId);
        }
        boolean present_description = this.description != null;
        builder.a(present_description);
        if (present_description) {
            builder.a(this.description);
        }
        return builder.a();
    }

    /**
     * Different classes sort by class name. Otherwise serviceId, activityId and description are
     * compared in that order, presence first, then the value when both are present. A null
     * argument throws NullPointerException.
     */
    @Override
    public int a(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        BasicActivityKey typedOther = (BasicActivityKey) other;
        int lastComparison = org.apache.b.f.a(isSetServiceId(), typedOther.isSetServiceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceId()) {
            lastComparison = org.apache.b.f.a(this.serviceId, typedOther.serviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.b.f.a(isSetActivityId(), typedOther.isSetActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivityId()) {
            lastComparison = org.apache.b.f.a(this.activityId, typedOther.activityId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.b.f.a(isSetDescription(), typedOther.isSetDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDescription()) {
            lastComparison = org.apache.b.f.a(this.description, typedOther.description);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Ids missing from the input leave the current values in place, so clear a reused key before
     * reading into it.
     */
    @Override
    public void a(org.apache.b.b.j iprot) throws org.apache.b.k {
        iprot.j();
        while (true) {
            org.apache.b.b.d __field = iprot.l();
            // A field whose b is 0 ends the struct and triggers validate.
            if (__field.b == 0) {
                iprot.k();
                validate();
                return;
            }
            switch (__field.c) {
                case 1:
                    // A mismatched b for a known id is handed to m.a and the field keeps its
                    // value.
                    if (__field.b == 11) {
                        this.serviceId = iprot.z();
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                case 2:
                    if (__field.b == 11) {
                        this.activityId = iprot.z();
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                case 3:
                    if (__field.b == 11) {
                        this.description = iprot.z();
                        break;
                    } else {
                        m.a(iprot, __field.b);
                        break;
                    }
                // Ids other than 1 to 3 go to m.a and are dropped.
                default:
                    m.a(iprot, __field.b);
                    break;
            }
            iprot.m();
        }
    }

    @Override
    public void b(org.apache.b.b.j oprot) throws org.apache.b.k {
        // validate checks nothing, so even serviceId may be null when written.
        validate();
        oprot.a(new p("BasicActivityKey"));
        // Null fields are omitted from the output, and a reader then keeps its own value for them.
        if (this.serviceId != null) {
            oprot.a(serviceIdField);
            oprot.a(this.serviceId);
            oprot.c();
        }
        if (this.activityId != null && this.activityId != null) {
            oprot.a(activityIdField);
            oprot.a(this.activityId);
            oprot.c();
        }
        if (this.description != null && this.description != null) {
            oprot.a(descriptionField);
            oprot.a(this.description);
            oprot.c();
        }
        oprot.d();
        oprot.b();
    }

    public void validate() {
    }

    /**
     * serviceId always appears, even as "null". activityId and description appear only when
     * non-null, each with its own ", " separator.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuffer sb = new StringBuffer("BasicActivityKey(");
        sb.append("serviceId:");
        if (this.serviceId == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceId);
        }
        if (this.activityId != null) {
            sb.append(", ");
            sb.append("activityId:");
            if (this.activityId == null) {
                sb.append("null");
            } else {
                sb.append(this.activityId);
            }
        }
        if (this.description != null) {
            sb.append(", ");
            sb.append("description:");
            if (this.description == null) {
                sb.append("null");
            } else {
                sb.append(this.description);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
