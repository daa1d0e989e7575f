/*
 * Apache Thrift struct that describes a media item as three optional strings, source, metadata and
 * extra, on field ids 1, 2 and 3. Each field counts as set exactly when it is non-null, so the
 * setters, the unset methods and setIsSet(false) just assign or clear the reference. write sends
 * only set fields, and read fills fields from matching ids and skips everything else. equals,
 * compareTo and toString walk the fields in the same order: source, metadata, extra.
 */
package com.amazon.whisperlink.player.service;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PlayerMediaInfo implements Serializable {
    /**
     * All three descriptors use Thrift type 11, the string type; read identifies fields by these
     * id numbers, not by the names.
     */
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 11, (short) 1);
    private static final TField METADATA_FIELD_DESC = new TField("metadata", (byte) 11, (short) 2);
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 11, (short) 3);
    /**
     * The fields are public for direct access, and assigning null to one is the same as unsetting
     * it.
     */
    public String extra;
    public String metadata;
    public String source;

    public PlayerMediaInfo() {
    }

    /**
     * Each non-null field of the argument is assigned and null fields stay null, so which fields
     * are set carries over unchanged.
     */
    public PlayerMediaInfo(PlayerMediaInfo mediaInfo) {
        if (mediaInfo.source != null) {
            this.source = mediaInfo.source;
        }
        if (mediaInfo.metadata != null) {
            this.metadata = mediaInfo.metadata;
        }
        if (mediaInfo.extra != null) {
            this.extra = mediaInfo.extra;
        }
    }

    /**
     * Any argument may be null, which leaves that field unset.
     */
    public PlayerMediaInfo(String str, String str2, String str3) {
        this();
        this.source = str;
        this.metadata = str2;
        this.extra = str3;
    }

    /**
     * Compares field by field: first whether source is set in both, then the source strings, then
     * the same two steps for metadata and for extra. For example, objects with source "a" and
     * source "b" give a negative result before metadata is looked at.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        PlayerMediaInfo other = (PlayerMediaInfo) obj;
        int result = TBaseHelper.compareTo(isSetSource(), other.isSetSource());
        if (result != 0) {
            return result;
        }
        if (isSetSource()) {
            result = TBaseHelper.compareTo(this.source, other.source);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetMetadata(), other.isSetMetadata());
        if (result != 0) {
            return result;
        }
        if (isSetMetadata()) {
            result = TBaseHelper.compareTo(this.metadata, other.metadata);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(isSetExtra(), other.isSetExtra());
        if (result != 0) {
            return result;
        }
        if (isSetExtra()) {
            result = TBaseHelper.compareTo(this.extra, other.extra);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Goes through the copy constructor; strings are immutable, so sharing them keeps the copy
     * independent.
     */
    public PlayerMediaInfo deepCopy() {
        return new PlayerMediaInfo(this);
    }

    public void setSource(String str) {
        this.source = str;
    }

    /**
     * Reads until the stop field. Fields may arrive in any order, and a repeated id simply
     * overwrites the earlier value.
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
                    // A source id that carries any type other than string is skipped, leaving
                    // source as it was.
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.source = protocol.readString();
                    break;
                case (short) 2:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.metadata = protocol.readString();
                    break;
                case (short) 3:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.extra = protocol.readString();
                    break;
                // Ids other than 1 to 3 are skipped, so a struct carrying additional fields still
                // decodes.
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // readFieldEnd runs after every field, including skipped ones.
            protocol.readFieldEnd();
        }
    }

    /**
     * Only false has an effect, because true cannot mark a field set without a value.
     */
    public void setSourceIsSet(boolean value) {
        if (!value) {
            this.source = null;
        }
    }

    /**
     * Compared one field at a time: a pair is equal when both are null, or both are non-null and
     * String.equals matches. So a null source and an empty source count as different.
     */
    public boolean fieldsEqual(PlayerMediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return false;
        }
        boolean isSetSource = isSetSource();
        boolean isSetSource2 = mediaInfo.isSetSource();
        if (isSetSource || isSetSource2) {
            if (!isSetSource || !isSetSource2) {
                return false;
            }
            if (!this.source.equals(mediaInfo.source)) {
                return false;
            }
        }
        isSetSource = isSetMetadata();
        isSetSource2 = mediaInfo.isSetMetadata();
        if (isSetSource || isSetSource2) {
            if (!isSetSource || !isSetSource2) {
                return false;
            }
            if (!this.metadata.equals(mediaInfo.metadata)) {
                return false;
            }
        }
        isSetSource = isSetExtra();
        isSetSource2 = mediaInfo.isSetExtra();
        if (isSetSource || isSetSource2) {
            if (!isSetSource || !isSetSource2) {
                return false;
            }
            if (!this.extra.equals(mediaInfo.extra)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets all three fields to unset.
     */
    public void clearFields() {
        this.source = null;
        this.metadata = null;
        this.extra = null;
    }

    public void setMetadata(String str) {
        this.metadata = str;
    }

    /**
     * validate runs first and checks nothing here. Then each non-null field is written in id
     * order, followed by the stop field.
     */
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(new TStruct("SimplePlayerMediaInfo"));
        if (this.source != null) {
            protocol.writeFieldBegin(SOURCE_FIELD_DESC);
            protocol.writeString(this.source);
            protocol.writeFieldEnd();
        }
        if (this.metadata != null) {
            protocol.writeFieldBegin(METADATA_FIELD_DESC);
            protocol.writeString(this.metadata);
            protocol.writeFieldEnd();
        }
        if (this.extra != null) {
            protocol.writeFieldBegin(EXTRA_FIELD_DESC);
            protocol.writeString(this.extra);
            protocol.writeFieldEnd();
        }
        // Without the stop field, read would keep requesting fields past the end of the struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setMetadataIsSet(boolean value) {
        if (!value) {
            this.metadata = null;
        }
    }

    public String getSource() {
        return this.source;
    }

    public void setExtra(String str) {
        this.extra = str;
    }

    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }
    }

    public void unsetSource() {
        this.source = null;
    }

    public boolean isSetSource() {
        return this.source != null;
    }

    /**
     * Null and objects that are not PlayerMediaInfo are unequal; matching objects go through
     * fieldsEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlayerMediaInfo) {
            return fieldsEqual((PlayerMediaInfo) obj);
        }
        return false;
    }

    public String getMetadata() {
        return this.metadata;
    }

    public void unsetMetadata() {
        this.metadata = null;
    }

    public boolean isSetMetadata() {
        return this.metadata != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public String getExtra() {
        return this.extra;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    public boolean isSetExtra() {
        return this.extra != null;
    }

    /**
     * Every field is optional, so no combination of set fields is rejected.
     */
    public void validate() {
    }

    /**
     * All three fields always appear, with unset ones shown as null, e.g.
     * SimplePlayerMediaInfo(source:song.mp3, metadata:null, extra:null).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("SimplePlayerMediaInfo(");
        stringBuffer.append("source:");
        if (this.source == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.source);
        }
        stringBuffer.append(", ");
        stringBuffer.append("metadata:");
        if (this.metadata == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.metadata);
        }
        stringBuffer.append(", ");
        stringBuffer.append("extra:");
        if (this.extra == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.extra);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
