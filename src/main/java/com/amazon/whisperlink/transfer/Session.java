package com.amazon.whisperlink.transfer;

import com.amazon.whisperlink.device.DeviceCallback2;

import java.io.Serializable;

import org.apache.b.b.d;
import org.apache.b.b.j;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.e;
import org.apache.b.f;
import org.apache.b.k;

/**
 * Fields by id: 1 sessionId, 2 dataKey, 3 totalBytes, 4 dataExporter, 5 mimeType. Only sessionId
 * and totalBytes track presence in setFlags (index 0 and 1). The other three count as set when
 * non-null.
 */
public class Session implements Serializable, e {
    private static final d DATA_KEY_FIELD_DESC = new d("dataKey", (byte) 11, (short) 2);
    private static final d DATA_EXPORTER_FIELD_DESC = new d("dataExporter", (byte) 12, (short) 4);
    private static final d MIME_TYPE_FIELD_DESC = new d("mimeType", (byte) 11, (short) 5);
    private static final int SESSIONID_ISSET_ID = 0;
    private static final d SESSION_ID_FIELD_DESC = new d("sessionId", (byte) 8, (short) 1);
    private static final int TOTALBYTES_ISSET_ID = 1;
    private static final d TOTAL_BYTES_FIELD_DESC = new d("totalBytes", (byte) 10, (short) 3);
    public DeviceCallback2 dataExporter;
    public String mimeType;
    public int sessionId;
    private boolean[] setFlags = new boolean[2];
    public String dataKey;
    public long totalBytes;

    /**
     * Marks both numeric fields as set. mimeType stays null, so write omits field 5.
     */
    public Session(int i, String str, long j, DeviceCallback2 deviceCallback2) {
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

    @Override
    public void a(j iprot) throws k {
        iprot.j();
        while (true) {
            d field = iprot.l();
            if (field.b == (byte) 0) {
                iprot.k();
                validate();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 8) {
                        m.a(iprot, field.b);
                        break;
                    }
                    this.sessionId = iprot.w();
                    setSessionIdIsSet(true);
                    break;
                case (short) 2:
                    if (field.b != (byte) 11) {
                        m.a(iprot, field.b);
                        break;
                    }
                    this.dataKey = iprot.z();
                    break;
                case (short) 3:
                    if (field.b != (byte) 10) {
                        m.a(iprot, field.b);
                        break;
                    }
                    this.totalBytes = iprot.x();
                    setTotalBytesIsSet(true);
                    break;
                case (short) 4:
                    if (field.b != (byte) 12) {
                        m.a(iprot, field.b);
                        break;
                    }
                    this.dataExporter = new DeviceCallback2();
                    this.dataExporter.a(iprot);
                    break;
                case (short) 5:
                    if (field.b != (byte) 11) {
                        m.a(iprot, field.b);
                        break;
                    }
                    this.mimeType = iprot.z();
                    break;
                default:
                    m.a(iprot, field.b);
                    break;
            }
            iprot.m();
        }
    }

    @Override
    public void b(j oprot) throws k {
        // sessionId and totalBytes are written even when their flags are false. dataKey,
        // dataExporter and mimeType are left out while null.
        validate();
        p struct = new p("Session");
        oprot.a(struct);
        oprot.a(SESSION_ID_FIELD_DESC);
        oprot.a(this.sessionId);
        oprot.c();
        if (this.dataKey != null) {
            oprot.a(DATA_KEY_FIELD_DESC);
            oprot.a(this.dataKey);
            oprot.c();
        }
        oprot.a(TOTAL_BYTES_FIELD_DESC);
        oprot.a(this.totalBytes);
        oprot.c();
        if (this.dataExporter != null) {
            oprot.a(DATA_EXPORTER_FIELD_DESC);
            this.dataExporter.b(oprot);
            oprot.c();
        }
        if (this.mimeType != null && isSetMimeType()) {
            oprot.a(MIME_TYPE_FIELD_DESC);
            oprot.a(this.mimeType);
            oprot.c();
        }
        oprot.d();
        oprot.b();
    }

    public Session copy() {
        return new Session(this);
    }

    /**
     * Leaves the object in the same state as the no-arg constructor.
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

    public void setSessionId(int _sessionId) {
        this.sessionId = _sessionId;
        setSessionIdIsSet(true);
    }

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
     * Passing true has no effect; presence of dataKey follows only from it being non-null. The
     * same holds for the other *IsSet(boolean) setters of reference fields.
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

    public void unsetTotalBytes() {
        this.setFlags[1] = false;
    }

    public boolean isSetTotalBytes() {
        return this.setFlags[1];
    }

    public DeviceCallback2 getDataExporter() {
        return this.dataExporter;
    }

    public void setDataExporter(DeviceCallback2 _dataExporter) {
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
     * setFlags is copied element by element. dataExporter gets a new DeviceCallback2 built from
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
            this.dataExporter = new DeviceCallback2(other.dataExporter);
        }
        if (other.isSetMimeType()) {
            this.mimeType = other.mimeType;
        }
    }

    public void validate() {
    }

    @Override
    public int a(Object other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison;
            Session typedOther = (Session) other;
            int lastComparison2 = f.a(this.setFlags[0], typedOther.setFlags[0]);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (this.setFlags[0]) {
                lastComparison2 = f.a(this.sessionId, typedOther.sessionId);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = f.a(isSetDataKey(), typedOther.isSetDataKey());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDataKey()) {
                lastComparison2 = f.a(this.dataKey, typedOther.dataKey);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison2 = f.a(this.setFlags[1], typedOther.setFlags[1]);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (this.setFlags[1]) {
                lastComparison2 = f.a(this.totalBytes, typedOther.totalBytes);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = f.a(isSetDataExporter(), typedOther.isSetDataExporter());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDataExporter()) {
                lastComparison2 = this.dataExporter.a((Object) typedOther.dataExporter);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            lastComparison = f.a(isSetMimeType(), typedOther.isSetMimeType());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMimeType()) {
                lastComparison2 = f.a(this.mimeType, typedOther.mimeType);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }
            return 0;
        }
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
     * sessionId and totalBytes are compared by value alone, ignoring their set flags. The other
     * fields are equal when both are null, or both are non-null and equal.
     */
    public boolean matches(Session that) {
        if (that == null || this.sessionId != that.sessionId) {
            return false;
        }
        boolean this_present_dataKey = isSetDataKey();
        boolean that_present_dataKey = that.isSetDataKey();
        if ((this_present_dataKey || that_present_dataKey) && (!this_present_dataKey || !that_present_dataKey || !this.dataKey.equals(that.dataKey))) {
            return false;
        }
        if (this.totalBytes != that.totalBytes) {
            return false;
        }
        boolean this_present_dataExporter = isSetDataExporter();
        boolean that_present_dataExporter = that.isSetDataExporter();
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
        org.apache.b.a_2 builder = new org.apache.b.a_2();
        // A constant true stands in for presence of sessionId and totalBytes. This keeps hashCode
        // in line with matches, which ignores their flags.
        builder.a(true);
        builder.a(this.sessionId);
        boolean present_dataKey = isSetDataKey();
        builder.a(present_dataKey);
        if (present_dataKey) {
            builder.a(this.dataKey);
        }
        builder.a(true);
        builder.a(this.totalBytes);
        boolean present_dataExporter = isSetDataExporter();
        builder.a(present_dataExporter);
        if (present_dataExporter) {
            builder.a(this.dataExporter);
        }
        boolean present_mimeType = isSetMimeType();
        builder.a(present_mimeType);
        if (present_mimeType) {
            builder.a(this.mimeType);
        }
        return builder.a();
    }

    @Override
    public String toString() {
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
        // mimeType appears in the text only when it is non-null.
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
