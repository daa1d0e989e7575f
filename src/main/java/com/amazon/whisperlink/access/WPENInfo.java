/*
 * Holds one publisher's device and its list of property records as a Thrift struct: field 1 is a
 * nested struct and field 2 is a list of structs. Callers build or change it through the
 * constructors, the accessors and addToPublisherProps, then serialize it with write or fill an
 * empty instance with read. A null field means unset and is left out of the wire form. equals,
 * hashCode and compareTo each check a field's presence before its value, so an unset list and a
 * set but empty list stay distinct.
 */
package com.amazon.whisperlink.access;

import com.amazon.whisperlink.device.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TException;

public class WPENInfo implements Serializable {
    /**
     * Type 12 is the Thrift struct code and 15 the list code; the short is the field id that read
     * matches on, so ids 1 and 2 must stay the same on both peers for them to decode each other.
     */
    private static final TField PUBLISHER_DEVICE_FIELD_DESC = new TField("publisherDevice", (byte) 12, (short) 1);
    private static final TField PUBLISHER_PROPS_FIELD_DESC = new TField("publisherProps", (byte) 15, (short) 2);
    /**
     * Both fields are public and may be assigned directly; null is the only unset marker, because
     * there is no separate isset flag for either field.
     */
    public DeviceInfo publisherDevice;
    public List<PublisherProperties> publisherProps;

    public WPENInfo() {
    }

    /**
     * Deep copy: the device is rebuilt through its copy constructor and each list element through
     * PublisherProperties' copy constructor into a new ArrayList, so changing the copy's list or
     * elements leaves other untouched; null fields stay null.
     */
    public WPENInfo(WPENInfo other) {
        if (other.publisherDevice != null) {
            this.publisherDevice = new DeviceInfo(other.publisherDevice);
        }
        if (other.publisherProps != null) {
            List<PublisherProperties> __this__publisherProps = new ArrayList();
            for (PublisherProperties other_element : other.publisherProps) {
                __this__publisherProps.add(new PublisherProperties(other_element));
            }
            this.publisherProps = __this__publisherProps;
        }
    }

    public WPENInfo copy() {
        return new WPENInfo(this);
    }

    /**
     * Stores the given references without copying them, so later changes to the caller's list show
     * up in this instance.
     */
    public WPENInfo(DeviceInfo publisherDevice, List<PublisherProperties> publisherProps) {
        this();
        this.publisherDevice = publisherDevice;
        this.publisherProps = publisherProps;
    }

    public DeviceInfo getPublisherDevice() {
        return this.publisherDevice;
    }

    public void setPublisherDevice(DeviceInfo publisherDevice) {
        this.publisherDevice = publisherDevice;
    }

    public void unsetPublisherDevice() {
        this.publisherDevice = null;
    }

    public boolean isSetPublisherDevice() {
        return this.publisherDevice != null;
    }

    /**
     * Passing true changes nothing, because presence is only the non-null state of the field; only
     * false clears it.
     */
    public void setPublisherDeviceIsSet(boolean value) {
        if (!value) {
            this.publisherDevice = null;
        }
    }

    /**
     * Returns 0 both when the list is unset and when it is set but empty; use isSetPublisherProps
     * to tell the two apart.
     */
    public int getPublisherPropsSize() {
        return this.publisherProps == null ? 0 : this.publisherProps.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * looping.
     */
    public Iterator<PublisherProperties> publisherPropsIterator() {
        return this.publisherProps == null ? null : this.publisherProps.iterator();
    }

    /**
     * Creates the list on the first add, which also marks the field as set for write, equals and
     * hashCode.
     */
    public void addToPublisherProps(PublisherProperties elem) {
        if (this.publisherProps == null) {
            this.publisherProps = new ArrayList();
        }
        this.publisherProps.add(elem);
    }

    public List<PublisherProperties> getPublisherProps() {
        return this.publisherProps;
    }

    public void setPublisherProps(List<PublisherProperties> publisherProps) {
        this.publisherProps = publisherProps;
    }

    public void unsetPublisherProps() {
        this.publisherProps = null;
    }

    public boolean isSetPublisherProps() {
        return this.publisherProps != null;
    }

    /**
     * As with the device, true is a no-op and only false clears the list.
     */
    public void setPublisherPropsIsSet(boolean value) {
        if (!value) {
            this.publisherProps = null;
        }
    }

    public void clear() {
        this.publisherDevice = null;
        this.publisherProps = null;
    }

    /**
     * Loops over fields until the stop marker (type 0), then calls validate, which has no checks,
     * so missing fields are accepted and stay null. A known id arriving with the wrong wire type
     * is skipped rather than failing, as is any unknown id, so a message carrying extra fields
     * still decodes.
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
                    if (schemeField.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // A fresh DeviceInfo replaces any earlier value and reads its own nested
                    // struct from the same stream.
                    this.publisherDevice = new DeviceInfo();
                    this.publisherDevice.read(iprot);
                    break;
                case (short) 2:
                    if (schemeField.type != (byte) 15) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    TList _list2 = iprot.readListBegin();
                    // Capacity comes from the element count in the list header; a header of size
                    // 3, for example, yields three PublisherProperties read back to back.
                    this.publisherProps = new ArrayList(_list2.size);
                    for (int _i3 = 0; _i3 < _list2.size; _i3++) {
                        PublisherProperties _elem4 = new PublisherProperties();
                        _elem4.read(iprot);
                        this.publisherProps.add(_elem4);
                    }
                    iprot.readListEnd();
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes only the non-null fields, in id order, and always ends with a stop field so read
     * knows where the struct ends; element type 12 in the list header tells the reader each
     * element is a struct.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("WPENInfo"));
        if (this.publisherDevice != null) {
            oprot.writeFieldBegin(PUBLISHER_DEVICE_FIELD_DESC);
            this.publisherDevice.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.publisherProps != null) {
            oprot.writeFieldBegin(PUBLISHER_PROPS_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.publisherProps.size()));
            for (PublisherProperties _iter7 : this.publisherProps) {
                _iter7.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("WPENInfo(");
        sb.append("publisherDevice:");
        if (this.publisherDevice == null) {
            sb.append("null");
        } else {
            sb.append(this.publisherDevice);
        }
        sb.append(", ");
        sb.append("publisherProps:");
        if (this.publisherProps == null) {
            sb.append("null");
        } else {
            sb.append(this.publisherProps);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    /**
     * Two instances match when each field is either absent in both or present in both with equal
     * values: a null device on both sides with equal lists gives true, while null on one side and
     * any device on the other gives false. The device is compared with deepEquals and the list
     * with List.equals, which relies on PublisherProperties.equals.
     */
    public boolean isEqualTo(WPENInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_publisherDevice = this.publisherDevice != null;
        boolean that_present_publisherDevice = that.publisherDevice != null;
        if (this_present_publisherDevice || that_present_publisherDevice) {
            if (!this_present_publisherDevice || !that_present_publisherDevice) {
                return false;
            }
            if (!this.publisherDevice.deepEquals(that.publisherDevice)) {
                return false;
            }
        }
        boolean this_present_publisherProps = this.publisherProps != null;
        boolean that_present_publisherProps = that.publisherProps != null;
        if (this_present_publisherProps || that_present_publisherProps) {
            return this_present_publisherProps && that_present_publisherProps && this.publisherProps.equals(that.publisherProps);
        } else {
            return true;
        }
    }

    /**
     * Appends a presence flag before each value so an unset field and a set one hash differently,
     * in step with the presence checks in isEqualTo.
     */
    @Override
    public int hashCode() {
        boolean z;
        HashCodeBuilder hcb = new HashCodeBuilder();
        if (this.publisherDevice != null) {
            z = true;
        } else {
            z = false;
        }
        hcb.append(z);
        if (z) {
            hcb.append(this.publisherDevice);
        }
        if (this.publisherProps != null) {
            z = true;
        } else {
            z = false;
        }
        hcb.append(z);
        if (z) {
            hcb.append(this.publisherProps);
        }
        return hcb.toHashCode();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof WPENInfo) {
            return isEqualTo((WPENInfo) that);
        }
        return false;
    }

    /**
     * Orders by device presence, then device, then list presence, then list. TBaseHelper compares
     * booleans with false before true, so an instance lacking a field sorts before one that has
     * it. Objects of another class are ordered by class name, and a null argument throws
     * NullPointerException from getClass.
     */
    public int compareTo(Object otherObject) {
        if (getClass().equals(otherObject.getClass())) {
            WPENInfo other = (WPENInfo) otherObject;
            int lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publisherDevice != null, other.publisherDevice != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.publisherDevice != null) {
                lastComparison = this.publisherDevice.compareTo((Object) other.publisherDevice);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publisherProps != null, other.publisherProps != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.publisherProps == null) {
                return 0;
            }
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publisherProps, other.publisherProps);
            if (lastComparison != 0) {
                return lastComparison;
            }
            return 0;
        }
        return getClass().getName().compareTo(otherObject.getClass().getName());
    }
}
