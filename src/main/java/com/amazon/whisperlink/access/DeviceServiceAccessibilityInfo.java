/*
 * Holds one device together with its last known access level and two lists of service
 * descriptions, one marked accessible and one inaccessible, and moves them to and from a Thrift
 * protocol. Reference fields count as set when non-null, while the int level has its own flag in
 * setFlags; the isSet methods, write, isEqualTo, hashCode and compareTo all branch on that
 * presence. read fills fields from a stream in whatever order they arrive until the stop field,
 * write emits them in field-id order 1 to 4, and both call validate. The copy constructor and
 * deepCopy build new lists, so the copy's lists can change on their own.
 */
package com.amazon.whisperlink.access;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift struct listing which services of a device are accessible and which are not.
 */
public class DeviceServiceAccessibilityInfo implements Serializable {
    /**
     * Wire descriptors: type 15 is a Thrift list, 12 a struct and 8 a 32-bit int, and the short is
     * the field id that read matches on and write emits.
     */
    private static final TField ACCESSIBLE_SERVICES_FIELD_DESC = new TField("accessibleServices", (byte) 15, (short) 3);
    private static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 1);
    /**
     * Index 0 of setFlags, also used as the literal zero for sizes, loop starts and the cleared
     * level.
     */
    private static final int DEFAULT_INDEX = 0;
    private static final TField INACCESSIBLE_SERVICES_FIELD_DESC = new TField("inaccessibleServices", (byte) 15, (short) 4);
    private static final TField LAST_KNOWN_ACCESS_LEVEL_FIELD_DESC = new TField("lastKnownAccessLevel", (byte) 8, (short) 2);
    public List<Description> accessibleServices;
    public DeviceInfo device;
    public List<Description> inaccessibleServices;
    public int lastKnownAccessLevel;
    /**
     * Presence flag for lastKnownAccessLevel only, since an int cannot be null; the other fields
     * use null for unset.
     */
    private boolean[] setFlags;

    /**
     * Leaves every field unset: null references, and level 0 with its flag false.
     */
    public DeviceServiceAccessibilityInfo() {
        this.setFlags = new boolean[1];
    }

    /**
     * Marks the level as set; inaccessibleServices stays null, so write omits field 4 until it is
     * assigned.
     */
    public DeviceServiceAccessibilityInfo(DeviceInfo device, int lastKnownAccessLevel, List<Description> accessibleServices) {
        this();
        this.device = device;
        this.lastKnownAccessLevel = lastKnownAccessLevel;
        setLastKnownAccessLevelIsSet(true);
        this.accessibleServices = accessibleServices;
    }

    /**
     * Copies the presence flag first, then builds a new DeviceInfo and new lists whose elements
     * pass through Description's copy constructor; absent fields stay null in the copy. The level
     * is copied even when its flag is false, so the value survives an unset state.
     */
    public DeviceServiceAccessibilityInfo(DeviceServiceAccessibilityInfo other) {
        this.setFlags = new boolean[1];
        System.arraycopy(other.setFlags, DEFAULT_INDEX, this.setFlags, DEFAULT_INDEX, other.setFlags.length);
        if (other.isSetDevice()) {
            this.device = new DeviceInfo(other.device);
        }
        this.lastKnownAccessLevel = other.lastKnownAccessLevel;
        if (other.isSetAccessibleServices()) {
            List<Description> __this__accessibleServices = new ArrayList();
            for (Description other_element : other.accessibleServices) {
                __this__accessibleServices.add(new Description(other_element));
            }
            this.accessibleServices = __this__accessibleServices;
        }
        if (other.isSetInaccessibleServices()) {
            List<Description> __this__inaccessibleServices = new ArrayList();
            for (Description other_element2 : other.inaccessibleServices) {
                __this__inaccessibleServices.add(new Description(other_element2));
            }
            this.inaccessibleServices = __this__inaccessibleServices;
        }
    }

    /**
     * Same result as the copy constructor: a new DeviceInfo, new lists and a copied flag.
     */
    public DeviceServiceAccessibilityInfo deepCopy() {
        return new DeviceServiceAccessibilityInfo(this);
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

    /**
     * Passing true has no effect, because presence of a reference field follows its value; only
     * false clears it.
     */
    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    public int getLastKnownAccessLevel() {
        return this.lastKnownAccessLevel;
    }

    public void setLastKnownAccessLevel(int lastKnownAccessLevel) {
        this.lastKnownAccessLevel = lastKnownAccessLevel;
        setLastKnownAccessLevelIsSet(true);
    }

    /**
     * Clears only the flag; the stored value remains, and write still sends it.
     */
    public void unsetLastKnownAccessLevel() {
        setLastKnownAccessLevelIsSet(false);
    }

    /**
     * Reads the flag, not the value, so after an unset the level may still be nonzero.
     */
    public boolean isSetLastKnownAccessLevel() {
        return this.setFlags[DEFAULT_INDEX];
    }

    public void setLastKnownAccessLevelIsSet(boolean value) {
        this.setFlags[DEFAULT_INDEX] = value;
    }

    /**
     * Reports 0 for a null list, so size alone can't tell an absent list from an empty one;
     * isSetAccessibleServices does.
     */
    public int getAccessibleServicesSize() {
        return this.accessibleServices == null ? DEFAULT_INDEX : this.accessibleServices.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping.
     */
    public Iterator<Description> getAccessibleServicesIterator() {
        return this.accessibleServices == null ? null : this.accessibleServices.iterator();
    }

    /**
     * Creates the list on first add, which makes the field count as set from then on.
     */
    public void addToAccessibleServices(Description elem) {
        if (this.accessibleServices == null) {
            this.accessibleServices = new ArrayList();
        }
        this.accessibleServices.add(elem);
    }

    public List<Description> getAccessibleServices() {
        return this.accessibleServices;
    }

    /**
     * Stores the caller's list itself, so later changes through either reference are shared.
     */
    public void setAccessibleServices(List<Description> accessibleServices) {
        this.accessibleServices = accessibleServices;
    }

    public void unsetAccessibleServices() {
        this.accessibleServices = null;
    }

    public boolean isSetAccessibleServices() {
        return this.accessibleServices != null;
    }

    /**
     * As with setDeviceIsSet, true is ignored and false nulls the list.
     */
    public void setAccessibleServicesIsSet(boolean value) {
        if (!value) {
            this.accessibleServices = null;
        }
    }

    public int getInaccessibleServicesSize() {
        return this.inaccessibleServices == null ? DEFAULT_INDEX : this.inaccessibleServices.size();
    }

    public Iterator<Description> getInaccessibleServicesIterator() {
        return this.inaccessibleServices == null ? null : this.inaccessibleServices.iterator();
    }

    /**
     * Same lazy creation as addToAccessibleServices.
     */
    public void addToInaccessibleServices(Description elem) {
        if (this.inaccessibleServices == null) {
            this.inaccessibleServices = new ArrayList();
        }
        this.inaccessibleServices.add(elem);
    }

    public List<Description> getInaccessibleServices() {
        return this.inaccessibleServices;
    }

    public void setInaccessibleServices(List<Description> inaccessibleServices) {
        this.inaccessibleServices = inaccessibleServices;
    }

    public void unsetInaccessibleServices() {
        this.inaccessibleServices = null;
    }

    public boolean isSetInaccessibleServices() {
        return this.inaccessibleServices != null;
    }

    public void setInaccessibleServicesIsSet(boolean value) {
        if (!value) {
            this.inaccessibleServices = null;
        }
    }

    /**
     * Reads field headers until one of type 0 (stop), then ends the struct and calls validate.
     * Each case checks the wire type before decoding; a mismatch or an unknown id is skipped with
     * TProtocolUtil.skip, so extra or retyped fields don't derail parsing. Fields missing from the
     * stream keep whatever value they had before, since nothing is reset first.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            TList _list;
            int _i;
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.device = new DeviceInfo();
                        this.device.read(iprot);
                        break;
                    }
                case (short) 2:
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // A received level is marked set even when it is 0.
                        this.lastKnownAccessLevel = iprot.readI32();
                        setLastKnownAccessLevelIsSet(true);
                        break;
                    }
                case (short) 3:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // For a list header of size 2, the list is created with capacity 2 and two
                        // Description structs are read in order; any previous list is replaced,
                        // not appended to.
                        _list = iprot.readListBegin();
                        this.accessibleServices = new ArrayList(_list.size);
                        for (_i = DEFAULT_INDEX; _i < _list.size; _i++) {
                            Description _elem0 = new Description();
                            _elem0.read(iprot);
                            this.accessibleServices.add(_elem0);
                        }
                        iprot.readListEnd();
                        break;
                    }
                case (short) 4:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        _list = iprot.readListBegin();
                        this.inaccessibleServices = new ArrayList(_list.size);
                        for (_i = DEFAULT_INDEX; _i < _list.size; _i++) {
                            Description _elem1 = new Description();
                            _elem1.read(iprot);
                            this.inaccessibleServices.add(_elem1);
                        }
                        iprot.readListEnd();
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes device (1), level (2), accessibleServices (3) and inaccessibleServices (4) in id
     * order, then the stop field. Null references are left out, so a reader sees them as absent.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("DeviceServiceAccessibilityInfo"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        // The level is always written, whether or not its flag is set, so a reader always gets
        // field 2 and marks it set.
        oprot.writeFieldBegin(LAST_KNOWN_ACCESS_LEVEL_FIELD_DESC);
        oprot.writeI32(this.lastKnownAccessLevel);
        oprot.writeFieldEnd();
        if (this.accessibleServices != null) {
            oprot.writeFieldBegin(ACCESSIBLE_SERVICES_FIELD_DESC);
            // The list header carries element type 12 (struct) and the count, followed by each
            // element's own struct encoding.
            oprot.writeListBegin(new TList((byte) 12, this.accessibleServices.size()));
            for (Description _iter0 : this.accessibleServices) {
                _iter0.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // Field 4 is written only when the list is non-null; an empty list still writes a header
        // of size 0.
        if (!(this.inaccessibleServices == null || this.inaccessibleServices == null)) {
            oprot.writeFieldBegin(INACCESSIBLE_SERVICES_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.inaccessibleServices.size()));
            for (Description _iter1 : this.inaccessibleServices) {
                _iter1.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Prints device, level and accessibleServices every time, showing null where absent;
     * inaccessibleServices appears only when non-null, so without it the output ends right after
     * accessibleServices.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("DeviceServiceAccessibilityInfo(");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        sb.append(", ");
        sb.append("lastKnownAccessLevel:");
        sb.append(this.lastKnownAccessLevel);
        sb.append(", ");
        sb.append("accessibleServices:");
        if (this.accessibleServices == null) {
            sb.append("null");
        } else {
            sb.append(this.accessibleServices);
        }
        if (this.inaccessibleServices != null) {
            sb.append(", ");
            sb.append("inaccessibleServices:");
            if (this.inaccessibleServices == null) {
                sb.append("null");
            } else {
                sb.append(this.inaccessibleServices);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so read and write accept any mix of present and absent fields.
     */
    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceServiceAccessibilityInfo) {
            return isEqualTo((DeviceServiceAccessibilityInfo) that);
        }
        return false;
    }

    /**
     * Compares field by field and returns false as soon as one differs. For each reference field,
     * both absent counts as equal and one absent as unequal; device uses DeviceInfo.deepEquals and
     * the lists use List.equals, which is order-sensitive. The level is compared by value alone,
     * ignoring its set flag.
     */
    public boolean isEqualTo(DeviceServiceAccessibilityInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_device;
        boolean that_present_device;
        if (isSetDevice()) {
            this_present_device = true;
        } else {
            this_present_device = false;
        }
        if (that.isSetDevice()) {
            that_present_device = true;
        } else {
            that_present_device = false;
        }
        if (this_present_device || that_present_device) {
            if (!this_present_device || !that_present_device) {
                return false;
            }
            if (!this.device.deepEquals(that.device)) {
                return false;
            }
        }
        if (this.lastKnownAccessLevel != that.lastKnownAccessLevel) {
            return false;
        }
        boolean this_present_accessibleServices;
        boolean that_present_accessibleServices;
        if (isSetAccessibleServices()) {
            this_present_accessibleServices = true;
        } else {
            this_present_accessibleServices = false;
        }
        if (that.isSetAccessibleServices()) {
            that_present_accessibleServices = true;
        } else {
            that_present_accessibleServices = false;
        }
        if (this_present_accessibleServices || that_present_accessibleServices) {
            if (!this_present_accessibleServices || !that_present_accessibleServices) {
                return false;
            }
            if (!this.accessibleServices.equals(that.accessibleServices)) {
                return false;
            }
        }
        boolean this_present_inaccessibleServices;
        boolean that_present_inaccessibleServices;
        if (isSetInaccessibleServices()) {
            this_present_inaccessibleServices = true;
        } else {
            this_present_inaccessibleServices = false;
        }
        if (that.isSetInaccessibleServices()) {
            that_present_inaccessibleServices = true;
        } else {
            that_present_inaccessibleServices = false;
        }
        if (this_present_inaccessibleServices || that_present_inaccessibleServices) {
            if (!this_present_inaccessibleServices || !that_present_inaccessibleServices) {
                return false;
            }
            if (!this.inaccessibleServices.equals(that.inaccessibleServices)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes each presence flag into the hash before the value, so an absent field and a present
     * one hash apart; the level adds a constant true followed by its value, matching isEqualTo's
     * value-only check.
     */
    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present_device = isSetDevice();
        builder.append(present_device);
        if (present_device) {
            builder.append(this.device);
        }
        builder.append(true);
        builder.append(this.lastKnownAccessLevel);
        boolean present_accessibleServices = isSetAccessibleServices();
        builder.append(present_accessibleServices);
        if (present_accessibleServices) {
            builder.append(this.accessibleServices);
        }
        boolean present_inaccessibleServices = isSetInaccessibleServices();
        builder.append(present_inaccessibleServices);
        if (present_inaccessibleServices) {
            builder.append(this.inaccessibleServices);
        }
        return builder.toHashCode();
    }

    /**
     * Orders an object of another class by class name; a null argument throws NullPointerException
     * at getClass. Within this class, fields are compared in id order, first by presence, where an
     * unset field sorts before a set one, then by value, and the first nonzero result is returned.
     * Unlike isEqualTo, the level's set flag takes part here.
     */
    public int compareTo(Object that) {
        if (!getClass().equals(that.getClass())) {
            return getClass().getName().compareTo(that.getClass().getName());
        }
        int lastComparison;
        DeviceServiceAccessibilityInfo typedThat = (DeviceServiceAccessibilityInfo) that;
        lastComparison = TBaseHelper.compareTo(isSetDevice(), typedThat.isSetDevice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice()) {
            lastComparison = this.device.compareTo(typedThat.device);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetLastKnownAccessLevel(), typedThat.isSetLastKnownAccessLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastKnownAccessLevel()) {
            lastComparison = TBaseHelper.compareTo(this.lastKnownAccessLevel, typedThat.lastKnownAccessLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetAccessibleServices(), typedThat.isSetAccessibleServices());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccessibleServices()) {
            lastComparison = TBaseHelper.compareTo(this.accessibleServices, typedThat.accessibleServices);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetInaccessibleServices(), typedThat.isSetInaccessibleServices());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInaccessibleServices()) {
            lastComparison = TBaseHelper.compareTo(this.inaccessibleServices, typedThat.inaccessibleServices);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns the object to the default-constructed state, including the level value and its flag.
     */
    public void clear() {
        this.device = null;
        setLastKnownAccessLevelIsSet(false);
        this.lastKnownAccessLevel = DEFAULT_INDEX;
        this.accessibleServices = null;
        this.inaccessibleServices = null;
    }
}
