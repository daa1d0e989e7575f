/*
 * Pairs one device record with a list of service descriptions and converts the pair to and from a
 * Thrift protocol. write emits a list header carrying the element count, then each element. read
 * rebuilds the list element by element from that header. A null field is unset and is left out of
 * the output, while an empty list counts as set. The list can be supplied whole, grown one entry
 * at a time with addToServices, or rebuilt element by element by the copy constructor.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class DeviceServices implements Serializable {
    private static final TField deviceField = new TField("device", (byte) 12, (short) 1);
    private static final TField servicesField = new TField("services", (byte) 15, (short) 2);
    public DeviceInfo device;
    public List<Description> services;

    public DeviceServices() {
    }

    /**
     * Builds a new ArrayList of new Description objects made from the source's elements, in the
     * source's order. Adding to or removing from either list later does not affect the other.
     */
    public DeviceServices(DeviceServices deviceServices) {
        if (deviceServices.isSetDevice()) {
            this.device = new DeviceInfo(deviceServices.device);
        }
        if (deviceServices.isSetServices()) {
            List arrayList = new ArrayList();
            Iterator it = deviceServices.services.iterator();
            while (it.hasNext()) {
                arrayList.add(new Description((Description) it.next()));
            }
            this.services = arrayList;
        }
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes and later addToServices calls
     * are seen by both sides.
     */
    public DeviceServices(DeviceInfo device, List<Description> list) {
        this();
        this.device = device;
        this.services = list;
    }

    public DeviceServices copy() {
        return new DeviceServices(this);
    }

    /**
     * Creates the list on first use, which also turns services from unset to set. The argument
     * goes to add unchanged, null included.
     */
    public void addToServices(Description description) {
        if (this.services == null) {
            this.services = new ArrayList();
        }
        this.services.add(description);
    }

    public void clear() {
        this.device = null;
        this.services = null;
    }

    /**
     * Compares device first, then services, with unset sorting before set at each step.
     * TBaseHelper compares lists by size first and then element by element, so a one-element list
     * sorts before any two-element list whatever their contents.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        DeviceServices deviceServices = (DeviceServices) obj;
        int a = TBaseHelper.compareTo(isSetDevice(), deviceServices.isSetDevice());
        if (a != 0) {
            return a;
        }
        if (isSetDevice()) {
            int compareTo = this.device.compareTo((Object) deviceServices.device);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        a = TBaseHelper.compareTo(isSetServices(), deviceServices.isSetServices());
        if (a != 0) {
            return a;
        }
        return !isSetServices() ? 0 : TBaseHelper.compareTo(this.services, deviceServices.services);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == null ? false : obj instanceof DeviceServices ? equalsTo((DeviceServices) obj) : false;
    }

    /**
     * List.equals is order-sensitive, so the same services in a different order make the objects
     * unequal. An empty list also differs from an unset one.
     */
    public boolean equalsTo(DeviceServices deviceServices) {
        boolean equal = true;
        if (deviceServices == null) {
            return false;
        }
        boolean isSetDevice = isSetDevice();
        boolean isSetDevice2 = deviceServices.isSetDevice();
        if ((isSetDevice || isSetDevice2) && (!isSetDevice || !isSetDevice2 || !this.device.deepEquals(deviceServices.device))) {
            return false;
        }
        isSetDevice = isSetServices();
        isSetDevice2 = deviceServices.isSetServices();
        if (isSetDevice || isSetDevice2) {
            if (!isSetDevice || !isSetDevice2 || !this.services.equals(deviceServices.services)) {
                equal = false;
            }
        }
        return equal;
    }

    public DeviceInfo getDevice() {
        return this.device;
    }

    public List<Description> getServices() {
        return this.services;
    }

    /**
     * Returns 0 both for an unset list and for an empty one; isSetServices tells the two apart.
     */
    public int getServicesSize() {
        return this.services == null ? 0 : this.services.size();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean isSetDevice = isSetDevice();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.device);
        }
        isSetDevice = isSetServices();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.services);
        }
        return builder.toHashCode();
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public boolean isSetServices() {
        return this.services != null;
    }

    /**
     * Returns null rather than an empty iterator when services is unset, so callers must check
     * before looping.
     */
    public Iterator<Description> servicesIterator() {
        return this.services == null ? null : this.services.iterator();
    }

    /**
     * Reads until a field with type byte 0. A services field replaces any earlier list with a new
     * one holding exactly listHeader.size elements. Unknown ids or mismatched types go to TProtocolUtil.skip and
     * leave the field unchanged.
     */
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 12) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.device = new DeviceInfo();
                    this.device.read(protocol);
                    break;
                case (short) 2:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    org.apache.thrift.protocol.TList listHeader = protocol.readListBegin();
                    this.services = new ArrayList();
                    for (int i = 0; i < listHeader.size; i++) {
                        Description description = new Description();
                        description.read(protocol);
                        this.services.add(description);
                    }
                    protocol.readListEnd();
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    public void setServices(List<Description> list) {
        this.services = list;
    }

    public void setServicesIsSet(boolean value) {
        if (!value) {
            this.services = null;
        }
    }

    public void unsetDevice() {
        this.device = null;
    }

    public void unsetServices() {
        this.services = null;
    }

    public void validate() {
    }

    /**
     * The list header carries element type 12 and the current size, and each Description then
     * writes itself. With device set and two services, the output is field 1, then field 2 with a
     * header of size 2 followed by two structs, then the stop marker.
     */
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(new TStruct("DeviceServices"));
        if (this.device != null) {
            protocol.writeFieldBegin(deviceField);
            this.device.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.services != null) {
            protocol.writeFieldBegin(servicesField);
            protocol.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.services.size()));
            for (Description description : this.services) {
                description.write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        // Both fields always appear, printed as null when unset; the list prints through its own
        // toString.
        StringBuffer stringBuffer = new StringBuffer("DeviceServices(");
        stringBuffer.append("device:");
        if (this.device == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.device);
        }
        stringBuffer.append(", ");
        stringBuffer.append("services:");
        if (this.services == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.services);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
