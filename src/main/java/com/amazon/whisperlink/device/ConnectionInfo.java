package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.b.a_2;
import org.apache.b.b.d;
import org.apache.b.b.j;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.e;
import org.apache.b.f;
import org.apache.b.k;

/**
 * The three object fields count as set when non-null. The int version has an explicit flag in
 * isSet[0].
 */
public class ConnectionInfo implements Serializable, e {

    /**
     * The field ids and type bytes here must match the ones checked when reading, or fields
     * written by b() are skipped on read.
     */
    private static final d DESTINATION_FIELD_DESC = new d("destination",
            (byte) 12, (short) 1);

    private static final d SOURCE_FIELD_DESC = new d("source", (byte) 12,
            (short) 2);

    private static final d SOURCE_SERVICES_HASH_FIELD_DESC = new d(
            "sourceServicesHash", (byte) 11, (short) 3);

    private static final d CONNECTION_INFO_VERSION_FIELD_DESC = new d(
            "connectionInfoVersion", (byte) 8, (short) 4);

    public DeviceInfo destination;

    public DeviceInfo source;

    public String sourceServicesHash;

    public int connectionInfoVersion;

    private boolean[] isSet = new boolean[1];
    private static final int SERIAL_VERSION = 0;

    public ConnectionInfo() {
    }

    /**
     * DeviceInfo values are deep-copied. The hash string is shared, which is fine because Strings
     * are immutable.
     */
    public ConnectionInfo(ConnectionInfo other) {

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
        this.connectionInfoVersion = other.connectionInfoVersion;
    }

    /**
     * Only the version flag needs setting. The other fields count as set simply by being non-null.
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

    /**
     * Objects of different classes order by class name. Otherwise fields are compared in id order,
     * presence first and then value, and the first difference decides. A null argument throws
     * NullPointerException.
     */
    @Override
    public int a(Object other) {

        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ConnectionInfo typedOther = (ConnectionInfo) other;

        lastComparison = f.a(isSetDestination(), typedOther.isSetDestination());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDestination()) {
            lastComparison = this.destination.a((Object) typedOther.destination);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = f.a(isSetSource(), typedOther.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = this.source.a((Object) typedOther.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = f.a(isSetSourceServicesHash(),
                typedOther.isSetSourceServicesHash());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSourceServicesHash()) {
            lastComparison = f.a(this.sourceServicesHash,
                    typedOther.sourceServicesHash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = f.a(isSetConnectionInfoVersion(),
                typedOther.isSetConnectionInfoVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }

        if (isSetConnectionInfoVersion()) {
            lastComparison = f.a(this.connectionInfoVersion,
                    typedOther.connectionInfoVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        return 0;
    }

    public ConnectionInfo deepCopy() {
        return new ConnectionInfo(this);
    }

    public void setConnectionInfoVersion(
            int connectionInfoVersion) {
        this.connectionInfoVersion = connectionInfoVersion;
        setConnectionInfoVersionIsSet(true);
    }

    public void setSourceServicesHash(
            String sourceServicesHash) {
        this.sourceServicesHash = sourceServicesHash;
    }

    /**
     * The version is compared by raw value whatever its set flag, so an unset 0 equals a set 0.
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
        return (other.connectionInfoVersion == this.connectionInfoVersion);

    }

    /**
     * Returns the object to the state of the no-argument constructor.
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
     * Passing true has no effect. Presence only comes from assigning a non-null value.
     */
    public void setSourceServicesHashIsSet(boolean value) {
        if (!value) {
            this.sourceServicesHash = null;
        }
    }

    public void unsetDestination() {
        this.destination = null;
    }

    public void setConnectionInfoVersionIsSet(boolean value) {

        this.isSet[0] = value;
    }

    public boolean isSetDestination() {
        return this.destination != null;
    }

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
     * The version is always hashed, independent of its flag, which keeps hashCode consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        a_2 builder = new a_2();

        boolean present_destination = isSetDestination();
        builder.a(present_destination);
        if (present_destination) {
            builder.a(this.destination);
        }

        boolean present_source = isSetSource();
        builder.a(present_source);
        if (present_source) {
            builder.a(this.source);
        }

        boolean present_sourceServicesHash = isSetSourceServicesHash();
        builder.a(present_sourceServicesHash);
        if (present_sourceServicesHash) {
            builder.a(this.sourceServicesHash);
        }

        boolean present_connectionInfoVersion = true;
        builder.a(present_connectionInfoVersion);
        if (present_connectionInfoVersion) {
            builder.a(this.connectionInfoVersion);
        }

        return builder.a();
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
     * Reads fields until a field of type 0 ends the struct. Unknown ids and fields with an
     * unexpected type are skipped. Fields absent from the input keep whatever this object already
     * held.
     */
    @Override
    public void a(j iprot) throws k {
        iprot.j();
        while (true) {
            d schemeField = iprot.l();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
            case 1:
                if (schemeField.b == 12) {
                    // A fresh DeviceInfo replaces any existing one rather than being merged into
                    // it.
                    this.destination = new DeviceInfo();
                    this.destination.a(iprot);
                } else {
                    m.a(iprot, schemeField.b);
                }
                break;
            case 2:
                if (schemeField.b == 12) {
                    this.source = new DeviceInfo();
                    this.source.a(iprot);
                } else {
                    m.a(iprot, schemeField.b);
                }
                break;
            case 3:
                if (schemeField.b == 11) {
                    this.sourceServicesHash = iprot.z();
                } else {
                    m.a(iprot, schemeField.b);
                }
                break;
            case 4:
                if (schemeField.b == 8) {
                    // The version flag is set only when field 4 is present with the expected type.
                    this.connectionInfoVersion = iprot.w();
                    setConnectionInfoVersionIsSet(true);
                } else {
                    m.a(iprot, schemeField.b);
                }
                break;
            default:
                m.a(iprot, schemeField.b);
            }

            iprot.m();
        }

        iprot.k();
        validate();
    }

    /**
     * Null fields are left out of the output. The version is always written, even when its flag is
     * unset, so a read-back always marks it set.
     */
    @Override
    public void b(j oprot) throws k {
        validate();

        oprot.a(new p("ConnectionInfo"));
        if ((this.destination != null) && (isSetDestination())) {
            oprot.a(DESTINATION_FIELD_DESC);
            this.destination.b(oprot);
            oprot.c();
        }
        if ((this.source != null) && (isSetSource())) {
            oprot.a(SOURCE_FIELD_DESC);
            this.source.b(oprot);
            oprot.c();
        }
        if ((this.sourceServicesHash != null) && (isSetSourceServicesHash())) {
            oprot.a(SOURCE_SERVICES_HASH_FIELD_DESC);
            oprot.a(this.sourceServicesHash);
            oprot.c();
        }
        oprot.a(CONNECTION_INFO_VERSION_FIELD_DESC);
        oprot.a(this.connectionInfoVersion);
        oprot.c();
        oprot.d();
        oprot.b();
    }

    public void validate() {
    }

    /**
     * The version is printed whatever its set flag.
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
