/*
 * Holds a connection's destination and source device descriptions, a source services hash string
 * and an int version, and moves them to and from a Thrift protocol stream. The three object fields
 * count as present when non-null, while the version keeps a separate flag in isSet because an int
 * cannot be null. Comparison, equality, hashing and serialization all walk the four fields in
 * field-id order, looking at presence first and value second. read fills fields as their ids
 * arrive in the stream, and write emits the non-null object fields followed by the version, which
 * it writes in every case.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Only Serializable is declared, not Comparable, so compareTo is not picked up by sorted
 * collections without an explicit comparator.
 */
public class ConnectionInfo implements Serializable {

    /**
     * The field ids and type bytes here must match the ones checked when reading, or fields
     * written by write() are skipped on read.
     */
    private static final TField DESTINATION_FIELD_DESC = new TField("destination",
            (byte) 12, (short) 1);

    /**
     * Type byte 12 is Thrift's struct type; the payload is produced and consumed by DeviceInfo's
     * own write and read.
     */
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 12,
            (short) 2);

    /**
     * Type byte 11 is Thrift's string type; read accepts field 3 only when it arrives with this
     * type.
     */
    private static final TField SOURCE_SERVICES_HASH_FIELD_DESC = new TField(
            "sourceServicesHash", (byte) 11, (short) 3);

    /**
     * Type byte 8 is Thrift's 32-bit integer type, matching the writeI32 and readI32 calls.
     */
    private static final TField CONNECTION_INFO_VERSION_FIELD_DESC = new TField(
            "connectionInfoVersion", (byte) 8, (short) 4);

    public DeviceInfo destination;

    public DeviceInfo source;

    public String sourceServicesHash;

    /**
     * Defaults to 0, and 0 alone does not mean unset; isSet[0] records whether a value was given.
     */
    public int connectionInfoVersion;

    /**
     * One slot, index 0, flags the version as set; the other three fields need no slot because
     * null already marks them absent.
     */
    private boolean[] isSet = new boolean[1];
    private static final int SERIAL_VERSION = 0;

    public ConnectionInfo() {
    }

    /**
     * Device infos are copied through DeviceInfo's copy constructor, while the hash String is
     * shared because strings are immutable.
     */
    public ConnectionInfo(ConnectionInfo other) {

        // Copies the version's set flag; both arrays have length 1, so the copy fills the whole
        // array.
        System.arraycopy(other.isSet, 0, this.isSet, 0, other.isSet.length);
        if (other.isSetDestination()) {
            this.destination = new DeviceInfo(other.destination);
        }
        if (other.isSetSource()) {
            this.source = new DeviceInfo(other.source);
        }
        if (other.isSetSourceServicesHash()) {
            this.sourceServicesHash = other.sourceServicesHash;
        }
        // The version value is copied whether or not it is flagged set.
        this.connectionInfoVersion = other.connectionInfoVersion;
    }

    /**
     * Marks only the version as set; a null argument leaves that field absent, so a null hash
     * makes isSetSourceServicesHash false and write omits field 3.
     */
    public ConnectionInfo(DeviceInfo destination, DeviceInfo source,
            String sourceServicesHash, int connectionInfoVersion) {
        this();
        this.destination = destination;
        this.source = source;
        this.sourceServicesHash = sourceServicesHash;
        this.connectionInfoVersion = connectionInfoVersion;
        setConnectionInfoVersionIsSet(true);
    }

    public int compareTo(Object other) {

        // Objects of different classes are ordered by class name, before any cast is attempted.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ConnectionInfo typedOther = (ConnectionInfo) other;

        // Presence is compared before value: TBaseHelper's boolean comparison puts a set field
        // after an unset one, so a destination against a null destination returns a positive
        // result without looking at later fields.
        lastComparison = TBaseHelper.compareTo(isSetDestination(), typedOther.isSetDestination());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDestination()) {
            // Both destinations are non-null here because the presence check above matched.
            lastComparison = this.destination.compareTo((Object) typedOther.destination);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSource(), typedOther.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = this.source.compareTo((Object) typedOther.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSourceServicesHash(),
                typedOther.isSetSourceServicesHash());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSourceServicesHash()) {
            lastComparison = TBaseHelper.compareTo(this.sourceServicesHash,
                    typedOther.sourceServicesHash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetConnectionInfoVersion(),
                typedOther.isSetConnectionInfoVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }

        // The version value is compared only when both flags are set; with both flags cleared,
        // versions 3 and 5 compare as equal.
        if (isSetConnectionInfoVersion()) {
            lastComparison = TBaseHelper.compareTo(this.connectionInfoVersion,
                    typedOther.connectionInfoVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // All four fields tie.
        return 0;
    }

    /**
     * New DeviceInfo objects are made for destination and source, while the hash string is shared.
     */
    public ConnectionInfo deepCopy() {
        return new ConnectionInfo(this);
    }

    public void setConnectionInfoVersion(
            int connectionInfoVersion) {
        this.connectionInfoVersion = connectionInfoVersion;
        // Setting the flag makes compareTo treat the version as present.
        setConnectionInfoVersionIsSet(true);
    }

    /**
     * No flag needs updating: a non-null argument makes the hash present and null makes it absent.
     */
    public void setSourceServicesHash(
            String sourceServicesHash) {
        this.sourceServicesHash = sourceServicesHash;
    }

    /**
     * Each object field must be absent on both sides, or present on both and equal; device infos
     * are compared with deepEquals and the hash with String.equals.
     */
    public boolean isEquivalentTo(ConnectionInfo other) {

        if (other == null) {
            return false;
        }
        boolean this_present_destination = isSetDestination();
        boolean other_present_destination = other.isSetDestination();
        if (this_present_destination || other_present_destination) {
            if (!(this_present_destination && other_present_destination)) {
                return false;
            }
            if (!this.destination.deepEquals(other.destination)) {
                return false;
            }
        }
        boolean this_present_source = isSetSource();
        boolean other_present_source = other.isSetSource();
        if (this_present_source || other_present_source) {
            if (!(this_present_source && other_present_source)) {
                return false;
            }
            if (!this.source.deepEquals(other.source)) {
                return false;
            }
        }
        boolean this_present_sourceServicesHash = isSetSourceServicesHash();
        boolean other_present_sourceServicesHash = other.isSetSourceServicesHash();
        if (this_present_sourceServicesHash || other_present_sourceServicesHash) {
            if (!(this_present_sourceServicesHash && other_present_sourceServicesHash)) {
                return false;
            }
            if (!this.sourceServicesHash.equals(other.sourceServicesHash)) {
                return false;
            }
        }
        // The version is compared by value alone, without its flag, so two objects holding version
        // 0 match even when only one has it flagged set.
        return (other.connectionInfoVersion == this.connectionInfoVersion);

    }

    /**
     * Returns every field to its default: object fields null, version 0 and its flag cleared.
     */
    public void clear() {
        this.destination = null;
        this.source = null;
        this.sourceServicesHash = null;
        setConnectionInfoVersionIsSet(false);
        this.connectionInfoVersion = 0;
    }

    public void setSource(DeviceInfo source) {
        this.source = source;
    }

    public DeviceInfo getDestination() {
        return this.destination;
    }

    /**
     * Only false has an effect, clearing the hash; true changes nothing because presence follows
     * from a non-null value.
     */
    public void setSourceServicesHashIsSet(boolean value) {
        if (!value) {
            this.sourceServicesHash = null;
        }
    }

    public void unsetDestination() {
        this.destination = null;
    }

    /**
     * Only the flag in isSet[0] changes; the stored version value is left as it is.
     */
    public void setConnectionInfoVersionIsSet(boolean value) {

        this.isSet[0] = value;
    }

    public boolean isSetDestination() {
        return this.destination != null;
    }

    /**
     * Delegates to isEquivalentTo, so equality is field by field rather than by identity.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ConnectionInfo) {
            return isEquivalentTo((ConnectionInfo) that);
        }
        return false;
    }

    public DeviceInfo getSource() {
        return this.source;
    }

    public void unsetSource() {
        this.source = null;
    }

    public boolean isSetSource() {
        return this.source != null;
    }

    /**
     * Appends a presence boolean before each present value, in field order. The version's presence
     * is appended as true in every case and its value is always added, in line with
     * isEquivalentTo, which compares the version without its flag.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_destination = isSetDestination();
        builder.append(present_destination);
        if (present_destination) {
            builder.append(this.destination);
        }

        boolean present_source = isSetSource();
        builder.append(present_source);
        if (present_source) {
            builder.append(this.source);
        }

        boolean present_sourceServicesHash = isSetSourceServicesHash();
        builder.append(present_sourceServicesHash);
        if (present_sourceServicesHash) {
            builder.append(this.sourceServicesHash);
        }

        boolean present_connectionInfoVersion = true;
        builder.append(present_connectionInfoVersion);
        if (present_connectionInfoVersion) {
            builder.append(this.connectionInfoVersion);
        }

        return builder.toHashCode();
    }

    public String getSourceServicesHash() {
        return this.sourceServicesHash;
    }

    public void unsetSourceServicesHash() {
        this.sourceServicesHash = null;
    }

    public boolean isSetSourceServicesHash() {
        return this.sourceServicesHash != null;
    }

    public int getConnectionInfoVersion() {
        return this.connectionInfoVersion;
    }

    /**
     * Clears only the flag; the value stays and is still written by write.
     */
    public void unsetConnectionInfoVersion() {
        this.isSet[0] = false;

    }

    public boolean isSetConnectionInfoVersion() {
        return this.isSet[0];
    }

    public void setDestination(DeviceInfo destination) {
        this.destination = destination;
    }

    public void setDestinationIsSet(boolean value) {
        if (!value) {
            this.destination = null;
        }
    }

    public void setSourceIsSet(boolean value) {
        if (!value) {
            this.source = null;
        }
    }

    /**
     * Reads fields until the stop marker of type 0. A known id is taken only when its type byte
     * matches that field's descriptor; otherwise its payload is skipped, and unknown ids are
     * skipped too, so streams with extra fields still read. Fields missing from the stream keep
     * their current values, because nothing is cleared first.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
            case 1:
                if (schemeField.type == 12) {
                    // A fresh DeviceInfo is created for each occurrence, replacing any earlier
                    // object rather than merging into it.
                    this.destination = new DeviceInfo();
                    this.destination.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            case 2:
                if (schemeField.type == 12) {
                    this.source = new DeviceInfo();
                    this.source.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            case 3:
                if (schemeField.type == 11) {
                    this.sourceServicesHash = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            case 4:
                if (schemeField.type == 8) {
                    this.connectionInfoVersion = iprot.readI32();
                    // Receiving the field marks the version as set, so compareTo will then
                    // consider its value.
                    setConnectionInfoVersionIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after both taken and skipped fields, so the protocol stays in step with the
            // next field header.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(new TStruct("ConnectionInfo"));
        // Object fields are written only when non-null, so absent fields are left out of the
        // stream and a reader leaves them null.
        if ((this.destination != null) && (isSetDestination())) {
            oprot.writeFieldBegin(DESTINATION_FIELD_DESC);
            this.destination.write(oprot);
            oprot.writeFieldEnd();
        }
        if ((this.source != null) && (isSetSource())) {
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            this.source.write(oprot);
            oprot.writeFieldEnd();
        }
        if ((this.sourceServicesHash != null) && (isSetSourceServicesHash())) {
            oprot.writeFieldBegin(SOURCE_SERVICES_HASH_FIELD_DESC);
            oprot.writeString(this.sourceServicesHash);
            oprot.writeFieldEnd();
        }
        // The version is written even when isSet[0] is false, so a reader always sees it as set;
        // after clear() the output carries version 0.
        oprot.writeFieldBegin(CONNECTION_INFO_VERSION_FIELD_DESC);
        oprot.writeI32(this.connectionInfoVersion);
        oprot.writeFieldEnd();
        // The stop field ends the struct, and read's loop breaks when it meets it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() {
    }

    /**
     * Absent object fields print as null, while the version prints its raw value whether or not
     * its flag is set.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("ConnectionInfo(");
        sb.append("destination:");
        if (this.destination == null)
            sb.append("null");
        else {
            sb.append(this.destination);
        }
        sb.append(", ");
        sb.append("source:");
        if (this.source == null)
            sb.append("null");
        else {
            sb.append(this.source);
        }
        sb.append(", ");
        sb.append("sourceServicesHash:");
        if (this.sourceServicesHash == null)
            sb.append("null");
        else {
            sb.append(this.sourceServicesHash);
        }
        sb.append(", ");
        sb.append("connectionInfoVersion:");
        sb.append(this.connectionInfoVersion);
        sb.append(")");
        return sb.toString();
    }
}
