/*
 * Holds a short version number and a string-to-string map and converts them to and from a Thrift
 * protocol. A short cannot be null, so version has a separate set flag in setFields, while entries
 * counts as set when non-null. read sets the flag whenever it reads a version. write always emits
 * the version and emits entries only when they are non-null.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class Dictionary implements Serializable {
    private static final int initialVersion = 0;
    private static final TField versionField = new TField("version", (byte) 6, (short) 1);
    private static final TField entriesField = new TField("entries", (byte) 13, (short) 2);
    // Set flags for primitive fields; index 0 tracks version.
    private boolean[] setFields;
    public Map<String, String> entries;
    public short version;

    public Dictionary() {
        this.setFields = new boolean[1];
    }

    /**
     * Marks version as set and keeps the caller's map itself, so later changes to that map show
     * through here.
     */
    public Dictionary(short s, Map<String, String> map) {
        this();
        this.version = s;
        this.setFields[0] = true;
        this.entries = map;
    }

    /**
     * Copies the set flags and the version, then fills a new HashMap with the same keys and
     * values, so either map can change without affecting the other. The strings themselves are
     * shared.
     */
    public Dictionary(Dictionary dictionary) {
        this.setFields = new boolean[1];
        System.arraycopy(dictionary.setFields, 0, this.setFields, 0, dictionary.setFields.length);
        this.version = dictionary.version;
        if (dictionary.isSetEntries()) {
            Map hashMap = new HashMap();
            for (Map.Entry<String, String> entry : dictionary.entries.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
            this.entries = hashMap;
        }
    }

    public Dictionary copy() {
        return new Dictionary(this);
    }

    public int getEntriesSize() {
        return this.entries == null ? 0 : this.entries.size();
    }

    /**
     * Creates a HashMap on first use, which marks entries as set. An existing key has its value
     * replaced, so the size does not grow.
     */
    public void putEntry(String key, String value) {
        if (this.entries == null) {
            this.entries = new HashMap();
        }
        this.entries.put(key, value);
    }

    public Map<String, String> getEntries() {
        return this.entries;
    }

    public void setEntries(Map<String, String> map) {
        this.entries = map;
    }

    public void unsetEntries() {
        this.entries = null;
    }

    public boolean isSetEntries() {
        return this.entries != null;
    }

    public void setEntriesIsSet(boolean value) {
        if (!value) {
            this.entries = null;
        }
    }

    public short getVersion() {
        return this.version;
    }

    public void setVersion(short s) {
        this.version = s;
        this.setFields[0] = true;
    }

    /**
     * Only clears the flag; version keeps its value and is still written by write(TProtocol).
     */
    public void unsetVersion() {
        this.setFields[0] = false;
    }

    public boolean isSetVersion() {
        return this.setFields[0];
    }

    public void setVersionIsSet(boolean value) {
        this.setFields[0] = value;
    }

    /**
     * Unlike unsetVersion, this also zeroes version, so a cleared dictionary writes version 0
     * followed by the stop marker.
     */
    public void clear() {
        setVersionIsSet(false);
        this.version = (short) 0;
        this.entries = null;
    }

    /**
     * The version is compared only when both flags are set, so two dictionaries whose flags are
     * both clear pass that step even if their versions differ. Entries come next, unset before
     * set, and TBaseHelper does the map comparison.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        Dictionary dictionary = (Dictionary) obj;
        int a = TBaseHelper.compareTo(isSetVersion(), dictionary.isSetVersion());
        if (a != 0) {
            return a;
        }
        if (isSetVersion()) {
            a = TBaseHelper.compareTo(this.version, dictionary.version);
            if (a != 0) {
                return a;
            }
        }
        a = TBaseHelper.compareTo(isSetEntries(), dictionary.isSetEntries());
        if (a != 0) {
            return a;
        }
        return !isSetEntries() ? 0 : TBaseHelper.compareTo(this.entries, dictionary.entries);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == null ? false : obj instanceof Dictionary ? equalsTo((Dictionary) obj) : false;
    }

    /**
     * Compares version values whatever the set flag says, in line with write, which always sends
     * the version. Entries must be both unset, or both set with contents equal under Map.equals.
     */
    public boolean equalsTo(Dictionary dictionary) {
        boolean equal = true;
        if (dictionary == null) {
            return false;
        }
        if (this.version != dictionary.version) {
            return false;
        }
        boolean isSetEntries = isSetEntries();
        boolean isSetEntries2 = dictionary.isSetEntries();
        if (isSetEntries || isSetEntries2) {
            if (!isSetEntries || !isSetEntries2 || !this.entries.equals(dictionary.entries)) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A constant true stands where a version flag would go, and the version is always
        // appended. This keeps the hash in step with equalsTo, which also ignores the flag.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.version);
        boolean isSetEntries = isSetEntries();
        builder.append(isSetEntries);
        if (isSetEntries) {
            builder.append(this.entries);
        }
        return builder.toHashCode();
    }

    /**
     * Fields missing from the stream keep their current values and flags. A version field whose
     * type byte is not 6 is skipped and leaves the flag untouched.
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
            int i;
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 6) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.version = protocol.readI16();
                    this.setFields[0] = true;
                    break;
                case (short) 2:
                    if (field.type != (byte) 13) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // Entries replace any earlier map. A repeated key keeps the last value read,
                    // so the map can end up with fewer than mapHeader.size entries.
                    TMap mapHeader = protocol.readMapBegin();
                    this.entries = new HashMap();
                    for (i = 0; i < mapHeader.size; i++) {
                        String key = protocol.readString();
                        this.entries.put(key, protocol.readString());
                    }
                    protocol.readMapEnd();
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    public void validate() {
    }

    /**
     * Field 1 always goes out, even when its flag is clear. Field 2 goes out only when entries is
     * non-null: a map header with string key and value types and the size, then each key and value
     * in the map's iteration order. For a map {a=1}, the output is the version, a header of size
     * 1, the strings a and 1, then the stop marker.
     */
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(new TStruct("Dictionary"));
        protocol.writeFieldBegin(versionField);
        protocol.writeI16(this.version);
        protocol.writeFieldEnd();
        if (this.entries != null) {
            protocol.writeFieldBegin(entriesField);
            protocol.writeMapBegin(new TMap((byte) 11, (byte) 11, this.entries.size()));
            for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        // version is always printed, even when its flag is clear; a new instance prints
        // Dictionary(version:0, entries:null).
        StringBuffer stringBuffer = new StringBuffer("Dictionary(");
        stringBuffer.append("version:");
        stringBuffer.append(this.version);
        stringBuffer.append(", ");
        stringBuffer.append("entries:");
        if (this.entries == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.entries);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
