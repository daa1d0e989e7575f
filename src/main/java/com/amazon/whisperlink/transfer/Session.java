/*
 * Defines the Thrift struct that describes one transfer: an int session id, a string key, a long
 * total byte count, a DeviceCallback for the exporter and an optional MIME type. read and write
 * move it to and from a TProtocol using field ids 1 to 5. sessionId and totalBytes are primitives,
 * so their presence is tracked in the setFlags array, while the other three count as present
 * whenever they are non-null. The copy constructor, compareTo, matches and hashCode all follow
 * these presence rules, and exporters are compared and copied through DeviceCallback's own
 * methods.
 */
package com.amazon.whisperlink.transfer;

import com.amazon.whisperlink.device.DeviceCallback;

import java.io.Serializable;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class Session implements Serializable {
    private static final TField DATA_KEY_FIELD_DESC = new TField("dataKey", (byte) 11, (short) 2);
    private static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", (byte) 12, (short) 4);
    private static final TField MIME_TYPE_FIELD_DESC = new TField("mimeType", (byte) 11, (short) 5);
    private static final int SESSIONID_ISSET_ID = 0;
    private static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 8, (short) 1);
    private static final int TOTALBYTES_ISSET_ID = 1;
    private static final TField TOTAL_BYTES_FIELD_DESC = new TField("totalBytes", (byte) 10, (short) 3);
    public DeviceCallback dataExporter;
    public String mimeType;
    public int sessionId;
    /**
     * Index 0 marks sessionId and index 1 marks totalBytes. The unset methods clear a flag but
     * leave the number in place, while clear resets both flags and values.
     */
    private boolean[] setFlags = new boolean[2];
    public String dataKey;
    public long totalBytes;

    /**
     * Marks both primitive fields as set. mimeType stays null, so write omits field 5 for a
     * Session built this way.
     */
    public Session(int i, String str, long j, DeviceCallback deviceCallback2) {
        this();
        this.sessionId = i;
        setSessionIdIsSet(true);
        this.dataKey = str;
        this.totalBytes = j;
        setTotalBytesIsSet(true);
        this.dataExporter = deviceCallback2;
    }

    public void setSessionIdIsSet(boolean value) {
        this.setFlags[0] = value;
    }

    public void setTotalBytesIsSet(boolean value) {
        this.setFlags[1] = value;
    }

    /**
     * Reads fields until the STOP field of type 0. Each known id must arrive with its expected
     * type (8 for i32, 11 for string, 10 for i64, 12 for struct), and anything else is skipped.
     * Fields that do not arrive keep the values this object already held.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                // validate has an empty body, so a Session is accepted after reading whichever of
                // its fields are missing.
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.sessionId = iprot.readI32();
                    setSessionIdIsSet(true);
                    break;
                case (short) 2:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.dataKey = iprot.readString();
                    break;
                case (short) 3:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.totalBytes = iprot.readI64();
                    setTotalBytesIsSet(true);
                    break;
                case (short) 4:
                    if (field.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // A new DeviceCallback is created for each field 4 and parses its own nested
                    // struct from the stream.
                    this.dataExporter = new DeviceCallback();
                    this.dataExporter.read(iprot);
                    break;
                case (short) 5:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.mimeType = iprot.readString();
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * sessionId and totalBytes are written even when their set flags are false, so a Session read
     * back from this output always has both flags set. The three reference fields are written only
     * when present.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        TStruct struct = new TStruct("Session");
        oprot.writeStructBegin(struct);
        oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
        oprot.writeI32(this.sessionId);
        oprot.writeFieldEnd();
        if (this.dataKey != null) {
            oprot.writeFieldBegin(DATA_KEY_FIELD_DESC);
            oprot.writeString(this.dataKey);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TOTAL_BYTES_FIELD_DESC);
        oprot.writeI64(this.totalBytes);
        oprot.writeFieldEnd();
        if (this.dataExporter != null) {
            oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
            this.dataExporter.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.mimeType != null && isSetMimeType()) {
            oprot.writeFieldBegin(MIME_TYPE_FIELD_DESC);
            oprot.writeString(this.mimeType);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Delegates to the copy constructor below.
     */
    public Session copy() {
        return new Session(this);
    }

    /**
     * Resets both the flags and the values, which leaves the object in the state of new Session().
     */
    public void clear() {
        setSessionIdIsSet(false);
        this.sessionId = 0;
        this.dataKey = null;
        setTotalBytesIsSet(false);
        this.totalBytes = 0;
        this.dataExporter = null;
        this.mimeType = null;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    /**
     * Setting a value always marks it as set. For example, setSessionId(0) makes a Session compare
     * as different from an untouched one under compareTo, but not under matches, because matches
     * checks only the value 0.
     */
    public void setSessionId(int _sessionId) {
        this.sessionId = _sessionId;
        setSessionIdIsSet(true);
    }

    /**
     * Only the flag changes: getSessionId still returns the old value, and write still sends it.
     */
    public void unsetSessionId() {
        this.setFlags[0] = false;
    }

    public boolean isSetSessionId() {
        return this.setFlags[0];
    }

    public String getDataKey() {
        return this.dataKey;
    }

    public void setDataKey(String _dataKey) {
        this.dataKey = _dataKey;
    }

    public void unsetDataKey() {
        this.dataKey = null;
    }

    public boolean isSetDataKey() {
        return this.dataKey != null;
    }

    /**
     * Passing true does nothing. Only false has an effect, because a reference field counts as
     * present exactly when it is non-null.
     */
    public void setDataKeyIsSet(boolean value) {
        if (!value) {
            this.dataKey = null;
        }
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public void setTotalBytes(long _totalBytes) {
        this.totalBytes = _totalBytes;
        setTotalBytesIsSet(true);
    }

    /**
     * Like unsetSessionId, this leaves totalBytes unchanged and still written by write.
     */
    public void unsetTotalBytes() {
        this.setFlags[1] = false;
    }

    public boolean isSetTotalBytes() {
        return this.setFlags[1];
    }

    public DeviceCallback getDataExporter() {
        return this.dataExporter;
    }

    public void setDataExporter(DeviceCallback _dataExporter) {
        this.dataExporter = _dataExporter;
    }

    public void unsetDataExporter() {
        this.dataExporter = null;
    }

    public boolean isSetDataExporter() {
        return this.dataExporter != null;
    }

    public void setDataExporterIsSet(boolean value) {
        if (!value) {
            this.dataExporter = null;
        }
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String _mimeType) {
        this.mimeType = _mimeType;
    }

    public void unsetMimeType() {
        this.mimeType = null;
    }

    public boolean isSetMimeType() {
        return this.mimeType != null;
    }

    public void setMimeTypeIsSet(boolean value) {
        if (!value) {
            this.mimeType = null;
        }
    }

    public Session() {
    }

    /**
     * setFlags is copied element by element. dataExporter gets a new DeviceCallback built from
     * the other's, so the two Sessions never hold the same instance; the strings are shared.
     */
    public Session(Session other) {
        System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
        this.sessionId = other.sessionId;
        if (other.isSetDataKey()) {
            this.dataKey = other.dataKey;
        }
        this.totalBytes = other.totalBytes;
        if (other.isSetDataExporter()) {
            this.dataExporter = new DeviceCallback(other.dataExporter);
        }
        if (other.isSetMimeType()) {
            this.mimeType = other.mimeType;
        }
    }

    public void validate() {
    }

    /**
     * Compares field by field in declaration order. Presence is compared first, with absent
     * ordering before present, and then the value when both sides have it; the first nonzero
     * result is returned. For example, with both sessionIds set to 3 and 7, the result is negative
     * and later fields are never examined.
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison;
            Session typedOther = (Session) other;
            int lastComparison2 = TBaseHelper.compareTo(this.setFlags[0], typedOther.setFlags[0]);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (this.setFlags[0]) {
                lastComparison2 = TBaseHelper.compareTo(this.sessionId, typedOther.sessionId);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetDataKey(), typedOther.isSetDataKey());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDataKey()) {
                lastComparison2 = TBaseHelper.compareTo(this.dataKey, typedOther.dataKey);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison2 = TBaseHelper.compareTo(this.setFlags[1], typedOther.setFlags[1]);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (this.setFlags[1]) {
                lastComparison2 = TBaseHelper.compareTo(this.totalBytes, typedOther.totalBytes);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetDataExporter(), typedOther.isSetDataExporter());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDataExporter()) {
                // The order of two exporters is decided by DeviceCallback's own compareTo.
                lastComparison2 = this.dataExporter.compareTo((Object) typedOther.dataExporter);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetMimeType(), typedOther.isSetMimeType());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMimeType()) {
                lastComparison2 = TBaseHelper.compareTo(this.mimeType, typedOther.mimeType);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            return 0;
        }
        // Reached only when the other object has a different class; such objects are then ordered
        // by class name.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Session) {
            return matches((Session) that);
        }
        return false;
    }

    /**
     * sessionId and totalBytes are compared by value alone, ignoring their set flags. Each
     * reference field must be either absent on both sides or present and equal on both, so a
     * dataKey of "a" against a null dataKey gives false.
     */
    public boolean matches(Session that) {
        if (that == null || this.sessionId != that.sessionId) {
            return false;
        }
        boolean this_present_dataKey = isSetDataKey();
        boolean that_present_dataKey = that.isSetDataKey();
        // If either side has a dataKey, both must have one and the two must be equal.
        if ((this_present_dataKey || that_present_dataKey) && (!this_present_dataKey || !that_present_dataKey || !this.dataKey.equals(that.dataKey))) {
            return false;
        }
        if (this.totalBytes != that.totalBytes) {
            return false;
        }
        boolean this_present_dataExporter = isSetDataExporter();
        boolean that_present_dataExporter = that.isSetDataExporter();
        // Exporters are compared with DeviceCallback.equalsTo rather than equals.
        if ((this_present_dataExporter || that_present_dataExporter) && (!this_present_dataExporter || !that_present_dataExporter || !this.dataExporter.equalsTo(that.dataExporter))) {
            return false;
        }
        boolean this_present_mimeType = isSetMimeType();
        boolean that_present_mimeType = that.isSetMimeType();
        if ((this_present_mimeType || that_present_mimeType) && (!this_present_mimeType || !that_present_mimeType || !this.mimeType.equals(that.mimeType))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as matches. A constant true is appended before each primitive
        // field, and each reference field contributes its presence flag, followed by its value
        // only when it is present.
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        builder.append(true);
        builder.append(this.sessionId);
        boolean present_dataKey = isSetDataKey();
        builder.append(present_dataKey);
        if (present_dataKey) {
            builder.append(this.dataKey);
        }
        builder.append(true);
        builder.append(this.totalBytes);
        boolean present_dataExporter = isSetDataExporter();
        builder.append(present_dataExporter);
        if (present_dataExporter) {
            builder.append(this.dataExporter);
        }
        boolean present_mimeType = isSetMimeType();
        builder.append(present_mimeType);
        if (present_mimeType) {
            builder.append(this.mimeType);
        }
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // dataKey and dataExporter print as "null" when absent, but mimeType is left out of the
        // text entirely unless it is set.
        StringBuffer sb = new StringBuffer("Session(");
        sb.append("sessionId:");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("dataKey:");
        String str = this.dataKey == null ? "null" : this.dataKey;
        sb.append(str);
        sb.append(", ");
        sb.append("totalBytes:");
        sb.append(this.totalBytes);
        sb.append(", ");
        sb.append("dataExporter:");
        if (this.dataExporter == null) {
            sb.append("null");
        } else {
            sb.append(this.dataExporter);
        }
        if (isSetMimeType()) {
            sb.append(", ");
            sb.append("mimeType:");
            str = this.mimeType == null ? "null" : this.mimeType;
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }
}
