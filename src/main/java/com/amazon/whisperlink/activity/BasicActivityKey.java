/*
 * Holds an Apache Thrift struct of three optional strings (a service id, an activity id and a
 * description) and moves it through a TProtocol with read and write. A field counts as present
 * only when non-null, so there are no set flags; clear, the unset methods and the IsSet(false)
 * setters all assign null. equals, hashCode and compareTo walk the fields in id order with the
 * same presence-first rule. write and toString leave out absent fields, except that toString
 * always shows serviceId.
 */
package com.amazon.whisperlink.activity;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class BasicActivityKey implements Serializable {
    public String serviceId;
    public String activityId;
    public String description;
    /**
     * Descriptors for write; all three fields share one type byte and use ids 1 to 3, matching the
     * cases in read.
     */
    private static final org.apache.thrift.protocol.TField serviceIdField = new org.apache.thrift.protocol.TField("serviceId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField activityIdField = new org.apache.thrift.protocol.TField("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField descriptionField = new org.apache.thrift.protocol.TField("description", (byte) 11, (short) 3);

    public BasicActivityKey() {
    }

    /**
     * Sets only serviceId; activityId and description stay null, so write omits them and toString
     * leaves them out.
     */
    public BasicActivityKey(String serviceId) {
        this();
        this.serviceId = serviceId;
    }

    /**
     * Strings are immutable, so sharing them with other still gives an independent copy; a null
     * field stays null.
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

    /**
     * Afterwards write emits an empty struct and toString prints BasicActivityKey(serviceId:null).
     */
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
     * Passing true has no effect, since presence here means only being non-null.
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
     * Checks each field in turn: both null counts as equal, exactly one null as unequal, otherwise
     * the case-sensitive String.equals decides. Example: serviceId "a" with a null activityId
     * against serviceId "a" with activityId "" is unequal.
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
        // For each field a presence boolean goes in before the value, so a null field and a
        // present one never contribute the same appends. Example: a key with only serviceId "s"
        // appends true, "s", false, false.
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present_serviceId = this.serviceId != null;
        builder.append(present_serviceId);
        if (present_serviceId) {
            builder.append(this.serviceId);
        }
        boolean present_activityId = this.activityId != null;
        builder.append(present_activityId);
        if (present_activityId) {
            builder.append(this.activityId);
        }
        boolean present_description = this.description != null;
        builder.append(present_description);
        if (present_description) {
            builder.append(this.description);
        }
        return builder.toHashCode();
    }

    /**
     * Classes that differ are ordered by name. Otherwise serviceId, activityId and description are
     * compared in turn: presence first, with an absent field sorting before a present one, then
     * the strings through TBaseHelper. The first nonzero result is returned. Example: a key with
     * no activityId sorts before an otherwise equal key that has one. A null argument throws
     * NullPointerException.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        BasicActivityKey typedOther = (BasicActivityKey) other;
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetServiceId(), typedOther.isSetServiceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serviceId, typedOther.serviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetActivityId(), typedOther.isSetActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivityId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.activityId, typedOther.activityId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetDescription(), typedOther.isSetDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDescription()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description, typedOther.description);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads until a field with type byte 0 ends the struct, then calls validate; fields not found
     * in the stream keep the values this object already had, as read does not clear first.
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
                    // A mismatched type for a known id is handed to TProtocolUtil.skip and the field keeps its
                    // value.
                    if (__field.type == 11) {
                        this.serviceId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                case 2:
                    if (__field.type == 11) {
                        this.activityId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                case 3:
                    if (__field.type == 11) {
                        this.description = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                    }
                // Ids other than 1 to 3 go to TProtocolUtil.skip and are dropped.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes only the non-null fields, in id order, then the field stop; a key with all three
     * fields null produces an empty struct.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        oprot.writeStructBegin(new TStruct("BasicActivityKey"));
        if (this.serviceId != null) {
            oprot.writeFieldBegin(serviceIdField);
            oprot.writeString(this.serviceId);
            oprot.writeFieldEnd();
        }
        if (this.activityId != null && this.activityId != null) {
            oprot.writeFieldBegin(activityIdField);
            oprot.writeString(this.activityId);
            oprot.writeFieldEnd();
        }
        if (this.description != null && this.description != null) {
            oprot.writeFieldBegin(descriptionField);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() {
    }

    @Override // java.lang.Object
    public String toString() {
        // serviceId is always printed, as null when absent, while activityId and description
        // appear only when non-null. Example: new BasicActivityKey("s") prints
        // BasicActivityKey(serviceId:s).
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
