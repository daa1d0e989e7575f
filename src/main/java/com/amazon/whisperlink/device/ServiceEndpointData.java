/*
 * Holds one service endpoint as three optional parts: the hosting device, the service description
 * and a list of channel id strings, where null means unset. It offers copying, equality, hashing
 * and ordering, each of which checks a field's presence before its value, in the fixed order
 * device, description, channel ids. It reads and writes itself as a Thrift struct with field ids 1
 * to 3, skipping ids or types it does not expect. DeviceInfo and Description are copied, compared,
 * read and written through their own methods, so their rules carry into this class.
 */
package com.amazon.whisperlink.device;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.TBaseHelper;

/**
 * Combines information about the device and service description.
 */
public class ServiceEndpointData implements Serializable, Comparable {

    /**
     * Descriptors written ahead of each field. Type 12 is the Thrift struct type and 15 the list
     * type, and ids 1 to 3 must match the cases in read for a round trip to work.
     */
    private static final TField DEVICE_FIELD = new TField(
            "device", (byte) 12, (short) 1);
    private static final TField SERVICE_DESCRIPTION_FIELD = new TField(
            "serviceDescription", (byte) 12, (short) 2);
    private static final TField CHANNEL_IDS_FIELD = new TField(
            "channelIds", (byte) 15, (short) 3);

    /**
     * Device hosting the service.
     *
     * @see DeviceInfo
     */
    public DeviceInfo device;
    /**
     * Description of the service.
     *
     * @see Description
     */
    public Description serviceDescription;
    /**
     * Connections the service supports.
     */
    public List<String> channelIds;

    /**
     * Leaves all three fields null, which means unset; read fills them from a stream.
     */
    public ServiceEndpointData() {
    }

    /**
     * Stores the given references without copying, so later changes to the passed list show up in
     * this object.
     */
    public ServiceEndpointData(DeviceInfo device,
            Description serviceDescription, List<String> channelIds) {
        this();
        this.device = device;
        this.serviceDescription = serviceDescription;
        this.channelIds = channelIds;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ServiceEndpointData(ServiceEndpointData other) {
        // Fields unset in other stay null here. Set ones go through the DeviceInfo and Description
        // copy constructors, and the list is rebuilt so the two objects do not share it; the
        // strings inside are shared, which is harmless because strings are immutable.
        if (other.isSetDevice()) {
            this.device = new DeviceInfo(other.device);
        }
        if (other.isSetServiceDescription()) {
            this.serviceDescription = new Description(other.serviceDescription);
        }
        if (other.isSetChannelIds()) {
            List<String> channelIdsCopy = new ArrayList<String>();
            for (String other_element : other.channelIds) {
                channelIdsCopy.add(other_element);
            }
            this.channelIds = channelIdsCopy;
        }
    }

    public ServiceEndpointData copy() {
        return new ServiceEndpointData(this);
    }

    /**
     * Returns the object to the state the no-arg constructor leaves: all three fields unset.
     */
    public void clear() {
        this.device = null;
        this.serviceDescription = null;
        this.channelIds = null;
    }

    /**
     * Device hosting the service.
     *
     * @see DeviceInfo
     */
    public DeviceInfo getDevice() {
        return this.device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void unsetDevice() {
        this.device = null;
    }

    /**
     * Returns true if field device is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetDevice() {
        return this.device != null;
    }

    /**
     * Presence is just non-null, so passing true does nothing and only false clears the field.
     */
    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    /**
     * Description of the service.
     *
     * @see Description
     */
    public Description getServiceDescription() {
        return this.serviceDescription;
    }

    public void setServiceDescription(Description serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void unsetServiceDescription() {
        this.serviceDescription = null;
    }

    /**
     * Returns true if field serviceDescription is set (has been assigned a
     * value) and false otherwise
     */
    public boolean isSetServiceDescription() {
        return this.serviceDescription != null;
    }

    /**
     * As with setDeviceIsSet, true is a no-op and false clears the field.
     */
    public void setServiceDescriptionIsSet(boolean value) {
        if (!value) {
            this.serviceDescription = null;
        }
    }

    /**
     * Reports 0 both for an unset list and for an empty one, so this value cannot tell the two
     * apart.
     */
    public int getChannelIdsSize() {
        return (this.channelIds == null) ? 0 : this.channelIds.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so check the result before
     * looping.
     */
    public Iterator<String> getChannelIdsIterator() {
        return (this.channelIds == null) ? null : this.channelIds.iterator();
    }

    /**
     * Creates the list on first use, so adding to an unset field makes it set.
     */
    public void addChannelId(String elem) {
        if (this.channelIds == null) {
            this.channelIds = new ArrayList<String>();
        }
        this.channelIds.add(elem);
    }

    /**
     * Connections the service supports.
     */
    public List<String> getChannelIds() {
        // Returns the internal list itself, so a caller's changes to it alter this object.
        return this.channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public void unsetChannelIds() {
        this.channelIds = null;
    }

    /**
     * Returns true if field channelIds is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetChannelIds() {
        return this.channelIds != null;
    }

    /**
     * As with the other IsSet setters, only false has an effect.
     */
    public void setChannelIdsIsSet(boolean value) {
        if (!value) {
            this.channelIds = null;
        }
    }

    /**
     * Delegates to equalsTo for any ServiceEndpointData, subclasses included. Null and other types
     * are unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ServiceEndpointData) {
            return this.equalsTo((ServiceEndpointData) that);
        }
        return false;
    }

    /**
     * For each field, both unset counts as equal, only one set counts as unequal, and both set
     * defers to deepEquals for the device, isEqualTo for the description and List.equals for the
     * ids. List.equals is order-sensitive, so ids [a, b] and [b, a] make two objects unequal.
     */
    public boolean equalsTo(ServiceEndpointData that) {
        if (that == null) {
            return false;
        }

        boolean this_present_device = true && this.isSetDevice();
        boolean that_present_device = true && that.isSetDevice();
        if (this_present_device || that_present_device) {
            if (!(this_present_device && that_present_device)) {
                return false;
            }
            if (!this.device.deepEquals(that.device)) {
                return false;
            }
        }

        boolean this_present_serviceDescription = true && this
                .isSetServiceDescription();
        boolean that_present_serviceDescription = true && that
                .isSetServiceDescription();
        if (this_present_serviceDescription || that_present_serviceDescription) {
            if (!(this_present_serviceDescription && that_present_serviceDescription)) {
                return false;
            }
            if (!this.serviceDescription
                    .isEqualTo(that.serviceDescription)) {
                return false;
            }
        }

        boolean this_present_channelIds = true && this.isSetChannelIds();
        boolean that_present_channelIds = true && that.isSetChannelIds();
        if (this_present_channelIds || that_present_channelIds) {
            if (!(this_present_channelIds && that_present_channelIds)) {
                return false;
            }
            if (!this.channelIds.equals(that.channelIds)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A presence flag goes into HashCodeBuilder before each value, so a set field and an unset
     * field add different input. The device and description values are hashed through their own
     * hashCode.
     */
    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

        boolean present_device = true && (isSetDevice());
        builder.append(present_device);
        if (present_device)
            builder.append(device);

        boolean present_serviceDescription = true && (isSetServiceDescription());
        builder.append(present_serviceDescription);
        if (present_serviceDescription)
            builder.append(serviceDescription);

        boolean present_channelIds = true && (isSetChannelIds());
        builder.append(present_channelIds);
        if (present_channelIds)
            builder.append(channelIds);

        return builder.toHashCode();
    }

    /**
     * Compares to another object field by field; objects of other classes
     * are ordered by class name.
     */
    @Override
    public int compareTo(Object otherObject) {
        // A null otherObject throws NullPointerException at getClass. Objects of different
        // classes, a subclass included, are ordered by class name alone.
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(
                    otherObject.getClass().getName());
        }

        ServiceEndpointData other = (ServiceEndpointData) otherObject;
        int lastComparison = 0;

        // TBaseHelper orders false before true, so an object with an unset device sorts before any
        // object with a set device, whatever its other fields hold.
        lastComparison = TBaseHelper.compareTo(
                isSetDevice(), other.isSetDevice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice()) {
            lastComparison = this.device.compareTo((Object) other.device);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(
                isSetServiceDescription(), other.isSetServiceDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceDescription()) {
            lastComparison = this.serviceDescription
                    .compareTo((Object) other.serviceDescription);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(
                isSetChannelIds(), other.isSetChannelIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannelIds()) {
            // TBaseHelper compares lists by size first and only then element by element, so ["z"]
            // sorts before ["a", "b"].
            lastComparison = TBaseHelper.compareTo(
                    this.channelIds, other.channelIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads this struct from the given protocol.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws
                org.apache.thrift.TException {
        org.apache.thrift.protocol.TField field;
        // Loops over fields until the stop marker, type 0. Each known id is taken only with its
        // expected type; otherwise its bytes are skipped so the following fields still line up.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // Unknown ids go to default and are skipped, so data that carries extra fields still
            // parses.
            switch (field.id) {
            case 1: // DEVICE
                if (field.type == 12) {
                    // A new DeviceInfo replaces any earlier value instead of merging into it, so a
                    // repeated id keeps the last one.
                    this.device = new DeviceInfo();
                    this.device.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // SERVICE_DESCRIPTION
                if (field.type == 12) {
                    this.serviceDescription = new Description();
                    this.serviceDescription.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // CHANNEL_IDS
                if (field.type == 15) {
                    {
                        // The list is presized from the count in the list header, and that many
                        // strings are read before readListEnd.
                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                        this.channelIds = new ArrayList<String>(list.size);
                        String elem;
                        for (int i = 0; i < list.size; ++i) {
                            elem = iprot.readString();
                            this.channelIds.add(elem);
                        }
                        iprot.readListEnd();
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }
            // Called after every field, skipped ones included, to keep the begin and end calls
            // paired.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body, so a struct with no fields reads back with all three unset.
        validate();
    }

    /**
     * Writes this struct to the given protocol.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Only non-null fields are written, so an unset field is absent from the output and reads
        // back as unset. writeFieldStop then gives read's loop its end marker.
        validate();

        oprot.writeStructBegin(new org.apache.thrift.protocol.TStruct("ServiceEndpointData"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.serviceDescription != null) {
            oprot.writeFieldBegin(SERVICE_DESCRIPTION_FIELD);
            this.serviceDescription.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.channelIds != null) {
            oprot.writeFieldBegin(CHANNEL_IDS_FIELD);
            {
                // Element type 11 is the Thrift string type. The size in the header must equal the
                // number of writeString calls that follow.
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(
                                (byte) 11, this.channelIds.size()));
                for (String iter : this.channelIds) {
                    oprot.writeString(iter);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Prints every field, unset ones as null, using the device's and description's own
        // toString. For example, an object holding only ids a and b prints
        // ServiceEndpointData(device:null, serviceDescription:null, channelIds:[a, b]).
        StringBuffer sb = new StringBuffer("ServiceEndpointData(");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        sb.append(", ");
        sb.append("serviceDescription:");
        if (this.serviceDescription == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceDescription);
        }
        sb.append(", ");
        sb.append("channelIds:");
        if (this.channelIds == null) {
            sb.append("null");
        } else {
            sb.append(this.channelIds);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of read and at the start of write. With an empty body, every combination
     * of set and unset fields passes.
     */
    public void validate() {
    }
}
