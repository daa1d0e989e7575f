/*
 * Holds a device record, a callback service description and two optional strings, and moves them
 * to and from a Thrift protocol. read fills the fields from a stream of numbered fields until it
 * reaches a stop marker. write emits only the non-null fields, in id order, and then the stop
 * marker, so read consumes exactly what write produced. A field counts as set exactly when it is
 * non-null, and the isSet, unset and setXIsSet methods, compareTo, equalsTo, hashCode and toString
 * all rely on that rule.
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

public class DeviceCallback implements Serializable {
    /**
     * The field ids and type bytes in these descriptors must match the cases checked in read(TProtocol). A
     * field whose type byte differs from its descriptor's is handed to TProtocolUtil.skip instead of being
     * assigned.
     */
    private static final TField callbackServiceField = new TField("callbackService", (byte) 12, (short) 2);
    private static final TField commChannelIdField = new TField("commChannelId", (byte) 11, (short) 3);
    private static final TField connInfoField = new TField("connInfo", (byte) 11, (short) 4);
    private static final TField deviceField = new TField("device", (byte) 12, (short) 1);
    /**
     * These four public fields may be assigned directly. Every method here treats null as unset,
     * so assigning null drops a field from write output and from comparisons.
     */
    public Description callbackService;
    public String commChannelId;
    public String connInfo;
    public DeviceInfo device;

    public DeviceCallback() {
    }

    /**
     * Copies only the fields that are set on the source. The two struct fields get new objects
     * built by the DeviceInfo and Description constructors from the source's values. The strings
     * are shared references, which immutable Java strings allow. Fields unset on the source stay
     * null here.
     */
    public DeviceCallback(DeviceCallback deviceCallback2) {
        if (deviceCallback2.isSetDevice()) {
            this.device = new DeviceInfo(deviceCallback2.device);
        }
        if (deviceCallback2.isSetCallbackService()) {
            this.callbackService = new Description(deviceCallback2.callbackService);
        }
        if (deviceCallback2.isSetCommChannelId()) {
            this.commChannelId = deviceCallback2.commChannelId;
        }
        if (deviceCallback2.isSetConnInfo()) {
            this.connInfo = deviceCallback2.connInfo;
        }
    }

    /**
     * Stores both arguments by reference, so later changes to them show through this object. The
     * two string fields stay unset.
     */
    public DeviceCallback(DeviceInfo device, Description description) {
        this();
        this.device = device;
        this.callbackService = description;
    }

    public DeviceCallback copy() {
        return new DeviceCallback(this);
    }

    public Description getCallbackService() {
        return this.callbackService;
    }

    public void setCallbackService(Description description) {
        this.callbackService = description;
    }

    public void unsetCallbackService() {
        this.callbackService = null;
    }

    public boolean isSetCallbackService() {
        return this.callbackService != null;
    }

    /**
     * Passing true does nothing, because being set just means being non-null; only false has an
     * effect, which is to clear the field. The other setXIsSet methods behave the same way.
     */
    public void setCallbackServiceIsSet(boolean value) {
        if (!value) {
            this.callbackService = null;
        }
    }

    public DeviceInfo getDevice() {
        return this.device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void unsetDevice() {
        this.device = null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    public String getCommChannelId() {
        return this.commChannelId;
    }

    public void setCommChannelId(String str) {
        this.commChannelId = str;
    }

    public void unsetCommChannelId() {
        this.commChannelId = null;
    }

    public boolean isSetCommChannelId() {
        return this.commChannelId != null;
    }

    public void setCommChannelIdIsSet(boolean value) {
        if (!value) {
            this.commChannelId = null;
        }
    }

    public String getConnInfo() {
        return this.connInfo;
    }

    public void setConnInfo(String str) {
        this.connInfo = str;
    }

    public void unsetConnInfo() {
        this.connInfo = null;
    }

    public boolean isSetConnInfo() {
        return this.connInfo != null;
    }

    public void setConnInfoIsSet(boolean value) {
        if (!value) {
            this.connInfo = null;
        }
    }

    /**
     * Afterwards every isSet method returns false, and write emits only the stop marker.
     */
    public void clear() {
        this.device = null;
        this.callbackService = null;
        this.commChannelId = null;
        this.connInfo = null;
    }

    /**
     * Fields are compared in id order. At each field an unset value sorts before a set one, values
     * are compared only when both are set, and the first nonzero result is returned. For example,
     * if both devices are equal and only this object has callbackService, the flag step returns a
     * positive number and the strings are never examined. A null argument throws
     * NullPointerException at obj.getClass().
     */
    public int compareTo(Object obj) {
        // An object of a different class is ordered by class name, so no cast is attempted.
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        DeviceCallback deviceCallback2 = (DeviceCallback) obj;
        int a = TBaseHelper.compareTo(isSetDevice(), deviceCallback2.isSetDevice());
        if (a != 0) {
            return a;
        }
        int compareTo;
        if (isSetDevice()) {
            compareTo = this.device.compareTo((Object) deviceCallback2.device);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        a = TBaseHelper.compareTo(isSetCallbackService(), deviceCallback2.isSetCallbackService());
        if (a != 0) {
            return a;
        }
        if (isSetCallbackService()) {
            compareTo = this.callbackService.compareTo((Object) deviceCallback2.callbackService);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        a = TBaseHelper.compareTo(isSetCommChannelId(), deviceCallback2.isSetCommChannelId());
        if (a != 0) {
            return a;
        }
        if (isSetCommChannelId()) {
            a = TBaseHelper.compareTo(this.commChannelId, deviceCallback2.commChannelId);
            if (a != 0) {
                return a;
            }
        }
        a = TBaseHelper.compareTo(isSetConnInfo(), deviceCallback2.isSetConnInfo());
        if (a != 0) {
            return a;
        }
        if (isSetConnInfo()) {
            compareTo = TBaseHelper.compareTo(this.connInfo, deviceCallback2.connInfo);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof admits subclasses, unlike compareTo, which requires the exact same class.
        // Null and unrelated types are unequal.
        return obj == null ? false : obj instanceof DeviceCallback ? equalsTo((DeviceCallback) obj) : false;
    }

    /**
     * Two fields match when both are unset, or when both are set and their values match; one set
     * and one unset is a mismatch. device uses deepEquals, callbackService uses isEqualTo, and the
     * strings use String.equals.
     */
    public boolean equalsTo(DeviceCallback deviceCallback2) {
        boolean equal = true;
        if (deviceCallback2 == null) {
            return false;
        }
        boolean isSetDevice = isSetDevice();
        boolean isSetDevice2 = deviceCallback2.isSetDevice();
        if ((isSetDevice || isSetDevice2) && (!isSetDevice || !isSetDevice2 || !this.device.deepEquals(deviceCallback2.device))) {
            return false;
        }
        isSetDevice = isSetCallbackService();
        isSetDevice2 = deviceCallback2.isSetCallbackService();
        if ((isSetDevice || isSetDevice2) && (!isSetDevice || !isSetDevice2 || !this.callbackService.isEqualTo(deviceCallback2.callbackService))) {
            return false;
        }
        isSetDevice = isSetCommChannelId();
        isSetDevice2 = deviceCallback2.isSetCommChannelId();
        if ((isSetDevice || isSetDevice2) && (!isSetDevice || !isSetDevice2 || !this.commChannelId.equals(deviceCallback2.commChannelId))) {
            return false;
        }
        boolean isSetConnInfo = isSetConnInfo();
        isSetDevice2 = deviceCallback2.isSetConnInfo();
        if (isSetConnInfo || isSetDevice2) {
            if (!isSetConnInfo || !isSetDevice2 || !this.connInfo.equals(deviceCallback2.connInfo)) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean isSetDevice = isSetDevice();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.device);
        }
        isSetDevice = isSetCallbackService();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.callbackService);
        }
        isSetDevice = isSetCommChannelId();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.commChannelId);
        }
        isSetDevice = isSetConnInfo();
        builder.append(isSetDevice);
        if (isSetDevice) {
            builder.append(this.connInfo);
        }
        return builder.toHashCode();
    }

    /**
     * Starts from the current field values. Fields absent from the stream keep whatever they held,
     * and a field that appears twice keeps the last value read. Struct fields get a fresh object
     * that reads itself from the same protocol, and strings come from readString.
     */
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is the stop marker that write emits through writeFieldStop; it is the only
            // exit from this loop.
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // An unknown field id, or a known id whose type byte differs from its descriptor
            // constant, goes to TProtocolUtil.skip and leaves the field unchanged.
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
                    if (field.type != (byte) 12) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.callbackService = new Description();
                    this.callbackService.read(protocol);
                    break;
                case (short) 3:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.commChannelId = protocol.readString();
                    break;
                case (short) 4:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.connInfo = protocol.readString();
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // Runs after every field, skipped ones included, to pair with readFieldBegin.
            protocol.readFieldEnd();
        }
    }

    public void validate() {
    }

    /**
     * Writes device (id 1), callbackService (id 2), commChannelId (id 3) and connInfo (id 4) in
     * that order, each only when non-null. Example: with only device and connInfo set, the output
     * is field 1, field 4, then the stop marker, and read restores those two fields while leaving
     * the others untouched.
     */
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(new TStruct("DeviceCallback"));
        if (this.device != null) {
            protocol.writeFieldBegin(deviceField);
            this.device.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.callbackService != null) {
            protocol.writeFieldBegin(callbackServiceField);
            this.callbackService.write(protocol);
            protocol.writeFieldEnd();
        }
        if (!(this.commChannelId == null || this.commChannelId == null)) {
            protocol.writeFieldBegin(commChannelIdField);
            protocol.writeString(this.commChannelId);
            protocol.writeFieldEnd();
        }
        if (!(this.connInfo == null || this.connInfo == null)) {
            protocol.writeFieldBegin(connInfoField);
            protocol.writeString(this.connInfo);
            protocol.writeFieldEnd();
        }
        // The stop marker is what ends the loop in read.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("DeviceCallback(");
        stringBuffer.append("device:");
        if (this.device == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.device);
        }
        stringBuffer.append(", ");
        stringBuffer.append("callbackService:");
        if (this.callbackService == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.callbackService);
        }
        if (isSetCommChannelId()) {
            stringBuffer.append(", ");
            stringBuffer.append("commChannelId:");
            if (this.commChannelId == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.commChannelId);
            }
        }
        if (isSetConnInfo()) {
            stringBuffer.append(", ");
            stringBuffer.append("connInfo:");
            if (this.connInfo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.connInfo);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
