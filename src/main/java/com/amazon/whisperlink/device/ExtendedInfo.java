/*
 * Holds descriptive device details, six optional strings and an optional capabilities Dictionary,
 * and moves them to and from a Thrift protocol stream. A field counts as set exactly when it is
 * non-null, and the other members build on that rule. write emits only set fields, read fills only
 * the fields it finds, and equals, hashCode and compareTo test presence before they compare
 * values. read and write must agree on the field ids and type bytes held in the static
 * descriptors.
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

public class ExtendedInfo implements Serializable {
    /**
     * Each descriptor pairs a field name with a type byte and a field id, and the reader in read(TProtocol)
     * checks the same pairs, so any change here must be mirrored there. Capabilities is declared
     * first but carries id 7 and is written last.
     */
    private static final TField CAPABILITIES_DESC = new TField("capabilities", (byte) 12, (short) 7);
    /**
     * The six string fields use ids 1 through 6 in declaration order, and write emits them in that
     * same order before capabilities.
     */
    private static final TField DEVICE_CLASS_MAJOR_DESC = new TField("deviceClassMajor", (byte) 11, (short) 1);
    private static final TField DEVICE_CLASS_MINOR_DESC = new TField("deviceClassMinor", (byte) 11, (short) 2);
    private static final TField MANUFACTURER_DESC = new TField("manufacturer", (byte) 11, (short) 3);
    private static final TField MODEL_DESC = new TField("model", (byte) 11, (short) 4);
    private static final TField OS_MAJOR_DESC = new TField("OSMajor", (byte) 11, (short) 5);
    private static final TField OS_MINOR_DESC = new TField("OSMinor", (byte) 11, (short) 6);
    /**
     * Fields are public and can be assigned directly. Because null means unset, assigning null
     * directly has the same effect as calling the matching unset method.
     */
    public Dictionary capabilities;
    public String deviceClassMajor;
    public String deviceClassMinor;
    public String manufacturer;
    public String model;
    public String osMajor;
    public String osMinor;

    /**
     * Leaves every field null. That matters before read(), because read only assigns the fields
     * present in the stream.
     */
    public ExtendedInfo() {
    }

    /**
     * Stores the six strings as given, so a null argument leaves that field unset. Capabilities
     * stays null and must be set separately.
     */
    public ExtendedInfo(String deviceClassMajor, String deviceClassMinor, String manufacturer, String model, String osMajor, String osMinor) {
        this();
        this.deviceClassMajor = deviceClassMajor;
        this.deviceClassMinor = deviceClassMinor;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osMajor = osMajor;
        this.osMinor = osMinor;
    }

    /**
     * Copies only the fields that are set on other, so unset ones stay null here. Strings are
     * shared by reference, while capabilities gets a new Dictionary built from other's. A null
     * other throws NullPointerException.
     */
    public ExtendedInfo(ExtendedInfo other) {
        if (other.isSetDeviceClassMajor()) {
            this.deviceClassMajor = other.deviceClassMajor;
        }
        if (other.isSetDeviceClassMinor()) {
            this.deviceClassMinor = other.deviceClassMinor;
        }
        if (other.isSetManufacturer()) {
            this.manufacturer = other.manufacturer;
        }
        if (other.isSetModel()) {
            this.model = other.model;
        }
        if (other.isSetOsMajor()) {
            this.osMajor = other.osMajor;
        }
        if (other.isSetOsMinor()) {
            this.osMinor = other.osMinor;
        }
        if (other.isSetCapabilities()) {
            this.capabilities = new Dictionary(other.capabilities);
        }
    }

    public ExtendedInfo copy() {
        return new ExtendedInfo(this);
    }

    /**
     * Returns the object to the all-unset state, so a later write emits an empty struct holding
     * only the stop marker.
     */
    public void clear() {
        this.deviceClassMajor = null;
        this.deviceClassMinor = null;
        this.manufacturer = null;
        this.model = null;
        this.osMajor = null;
        this.osMinor = null;
        this.capabilities = null;
    }

    public String getDeviceClassMajor() {
        return this.deviceClassMajor;
    }

    public void setDeviceClassMajor(String deviceClassMajor) {
        this.deviceClassMajor = deviceClassMajor;
    }

    public void unsetDeviceClassMajor() {
        this.deviceClassMajor = null;
    }

    public boolean isSetDeviceClassMajor() {
        return this.deviceClassMajor != null;
    }

    /**
     * Passing true does nothing, because presence is derived from a non-null value and there is no
     * value to supply. Only false changes state, by clearing the field. The other setXxxIsSet
     * methods follow the same rule.
     */
    public void setDeviceClassMajorIsSet(boolean value) {
        if (!value) {
            this.deviceClassMajor = null;
        }
    }

    public String getDeviceClassMinor() {
        return this.deviceClassMinor;
    }

    public void setDeviceClassMinor(String deviceClassMinor) {
        this.deviceClassMinor = deviceClassMinor;
    }

    public void unsetDeviceClassMinor() {
        this.deviceClassMinor = null;
    }

    public boolean isSetDeviceClassMinor() {
        return this.deviceClassMinor != null;
    }

    public void setDeviceClassMinorIsSet(boolean value) {
        if (!value) {
            this.deviceClassMinor = null;
        }
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void unsetManufacturer() {
        this.manufacturer = null;
    }

    public boolean isSetManufacturer() {
        return this.manufacturer != null;
    }

    public void setManufacturerIsSet(boolean value) {
        if (!value) {
            this.manufacturer = null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void unsetModel() {
        this.model = null;
    }

    public boolean isSetModel() {
        return this.model != null;
    }

    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    public String getOsMajor() {
        return this.osMajor;
    }

    public void setOsMajor(String osMajor) {
        this.osMajor = osMajor;
    }

    public void unsetOsMajor() {
        this.osMajor = null;
    }

    public boolean isSetOsMajor() {
        return this.osMajor != null;
    }

    public void setOsMajorIsSet(boolean value) {
        if (!value) {
            this.osMajor = null;
        }
    }

    public String getOsMinor() {
        return this.osMinor;
    }

    public void setOsMinor(String osMinor) {
        this.osMinor = osMinor;
    }

    public void unsetOsMinor() {
        this.osMinor = null;
    }

    public boolean isSetOsMinor() {
        return this.osMinor != null;
    }

    public void setOsMinorIsSet(boolean value) {
        if (!value) {
            this.osMinor = null;
        }
    }

    public Dictionary getCapabilities() {
        return this.capabilities;
    }

    /**
     * Stores the caller's Dictionary reference as it is. Later changes made through that reference
     * show up here and in what write sends.
     */
    public void setCapabilities(Dictionary capabilities) {
        this.capabilities = capabilities;
    }

    public void unsetCapabilities() {
        this.capabilities = null;
    }

    public boolean isSetCapabilities() {
        return this.capabilities != null;
    }

    /**
     * As with the string fields, true is ignored and false drops the Dictionary reference.
     */
    public void setCapabilitiesIsSet(boolean value) {
        if (!value) {
            this.capabilities = null;
        }
    }

    /**
     * Decodes fields until the stop marker, dispatching on field id, so fields may arrive in any
     * order and a repeated id overwrites the earlier value. Fields missing from the stream are
     * left untouched, so reading into a reused object keeps its old values for them unless clear()
     * runs first.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // A type byte of 0 is the marker that write() ends with through writeFieldStop. It
            // leaves the loop before readFieldEnd is called.
            if (schemeField.type == (byte) 0) {
                break;
            }
            // Fields with an unknown id or an unexpected type are skipped
            switch (schemeField.id) {
                case (short) 1:
                    // The string fields accept only type byte 11, the same byte their descriptors
                    // carry. A sender using another type for id 1 leaves deviceClassMajor
                    // unchanged rather than causing a failure.
                    if (schemeField.type == (byte) 11) {
                        this.deviceClassMajor = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 2:
                    if (schemeField.type == (byte) 11) {
                        this.deviceClassMinor = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 3:
                    if (schemeField.type == (byte) 11) {
                        this.manufacturer = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 4:
                    if (schemeField.type == (byte) 11) {
                        this.model = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 5:
                    if (schemeField.type == (byte) 11) {
                        this.osMajor = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 6:
                    if (schemeField.type == (byte) 11) {
                        this.osMinor = iprot.readString();
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                case (short) 7:
                    if (schemeField.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // A fresh Dictionary is built for each id-7 field, replacing any earlier one
                    // instead of merging into it, and Dictionary.read consumes the nested value
                    // from the stream.
                    this.capabilities = new Dictionary();
                    this.capabilities.read(iprot);
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // readFieldEnd runs after every case, including the skipped ones, which keeps each
            // readFieldBegin paired with an end call.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // validate runs only after the whole struct, including its end, has been consumed.
        validate();
    }

    /**
     * Writes the struct header, then each non-null field under its descriptor in id order 1 to 7,
     * then the stop marker and the struct end. Null fields are omitted entirely, so a reader
     * leaves them unset. An empty string still counts as set and is written.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("ExtendedInfo"));
        if (this.deviceClassMajor != null) {
            oprot.writeFieldBegin(DEVICE_CLASS_MAJOR_DESC);
            oprot.writeString(this.deviceClassMajor);
            oprot.writeFieldEnd();
        }
        if (this.deviceClassMinor != null) {
            oprot.writeFieldBegin(DEVICE_CLASS_MINOR_DESC);
            oprot.writeString(this.deviceClassMinor);
            oprot.writeFieldEnd();
        }
        if (this.manufacturer != null) {
            oprot.writeFieldBegin(MANUFACTURER_DESC);
            oprot.writeString(this.manufacturer);
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(MODEL_DESC);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (this.osMajor != null) {
            oprot.writeFieldBegin(OS_MAJOR_DESC);
            oprot.writeString(this.osMajor);
            oprot.writeFieldEnd();
        }
        if (this.osMinor != null) {
            oprot.writeFieldBegin(OS_MINOR_DESC);
            oprot.writeString(this.osMinor);
            oprot.writeFieldEnd();
        }
        if (this.capabilities != null && this.capabilities != null) {
            // Capabilities go last, as a nested value that Dictionary.write emits between the
            // field begin and end calls.
            oprot.writeFieldBegin(CAPABILITIES_DESC);
            this.capabilities.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker is written even when no field was, because read() needs it to leave its
        // loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Always prints the six string fields, with the literal null for unset ones, but includes
        // capabilities only when it is set, so an unset Dictionary leaves no entry at all. The OS
        // labels use the wire names OSMajor and OSMinor rather than the Java field names.
        StringBuffer sb = new StringBuffer("ExtendedInfo(");
        sb.append("deviceClassMajor:");
        if (this.deviceClassMajor == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceClassMajor);
        }
        sb.append(", ");
        sb.append("deviceClassMinor:");
        if (this.deviceClassMinor == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceClassMinor);
        }
        sb.append(", ");
        sb.append("manufacturer:");
        if (this.manufacturer == null) {
            sb.append("null");
        } else {
            sb.append(this.manufacturer);
        }
        sb.append(", ");
        sb.append("model:");
        if (this.model == null) {
            sb.append("null");
        } else {
            sb.append(this.model);
        }
        sb.append(", ");
        sb.append("OSMajor:");
        if (this.osMajor == null) {
            sb.append("null");
        } else {
            sb.append(this.osMajor);
        }
        sb.append(", ");
        sb.append("OSMinor:");
        if (this.osMinor == null) {
            sb.append("null");
        } else {
            sb.append(this.osMinor);
        }
        if (isSetCapabilities()) {
            sb.append(", ");
            sb.append("capabilities:");
            if (this.capabilities == null) {
                sb.append("null");
            } else {
                sb.append(this.capabilities);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ExtendedInfo) {
            return isEqual((ExtendedInfo) that);
        }
        return false;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. Two unset values
     * match, one set and one unset do not, and two set values must be equal under equals(). For
     * example, a model that is null here and "" there is unequal, because the empty string counts
     * as set.
     */
    public boolean isEqual(ExtendedInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_deviceClassMajor;
        boolean that_present_deviceClassMajor;
        if (isSetDeviceClassMajor()) {
            this_present_deviceClassMajor = true;
        } else {
            this_present_deviceClassMajor = false;
        }
        if (that.isSetDeviceClassMajor()) {
            that_present_deviceClassMajor = true;
        } else {
            that_present_deviceClassMajor = false;
        }
        if (this_present_deviceClassMajor || that_present_deviceClassMajor) {
            if (!this_present_deviceClassMajor || !that_present_deviceClassMajor) {
                return false;
            }
            if (!this.deviceClassMajor.equals(that.deviceClassMajor)) {
                return false;
            }
        }
        boolean this_present_deviceClassMinor;
        boolean that_present_deviceClassMinor;
        if (isSetDeviceClassMinor()) {
            this_present_deviceClassMinor = true;
        } else {
            this_present_deviceClassMinor = false;
        }
        if (that.isSetDeviceClassMinor()) {
            that_present_deviceClassMinor = true;
        } else {
            that_present_deviceClassMinor = false;
        }
        if (this_present_deviceClassMinor || that_present_deviceClassMinor) {
            if (!this_present_deviceClassMinor || !that_present_deviceClassMinor) {
                return false;
            }
            if (!this.deviceClassMinor.equals(that.deviceClassMinor)) {
                return false;
            }
        }
        boolean this_present_manufacturer;
        boolean that_present_manufacturer;
        if (isSetManufacturer()) {
            this_present_manufacturer = true;
        } else {
            this_present_manufacturer = false;
        }
        if (that.isSetManufacturer()) {
            that_present_manufacturer = true;
        } else {
            that_present_manufacturer = false;
        }
        if (this_present_manufacturer || that_present_manufacturer) {
            if (!this_present_manufacturer || !that_present_manufacturer) {
                return false;
            }
            if (!this.manufacturer.equals(that.manufacturer)) {
                return false;
            }
        }
        boolean this_present_model;
        boolean that_present_model;
        if (isSetModel()) {
            this_present_model = true;
        } else {
            this_present_model = false;
        }
        if (that.isSetModel()) {
            that_present_model = true;
        } else {
            that_present_model = false;
        }
        if (this_present_model || that_present_model) {
            if (!this_present_model || !that_present_model) {
                return false;
            }
            if (!this.model.equals(that.model)) {
                return false;
            }
        }
        boolean this_present_osMajor;
        boolean that_present_osMajor;
        if (isSetOsMajor()) {
            this_present_osMajor = true;
        } else {
            this_present_osMajor = false;
        }
        if (that.isSetOsMajor()) {
            that_present_osMajor = true;
        } else {
            that_present_osMajor = false;
        }
        if (this_present_osMajor || that_present_osMajor) {
            if (!this_present_osMajor || !that_present_osMajor) {
                return false;
            }
            if (!this.osMajor.equals(that.osMajor)) {
                return false;
            }
        }
        boolean this_present_osMinor;
        boolean that_present_osMinor;
        if (isSetOsMinor()) {
            this_present_osMinor = true;
        } else {
            this_present_osMinor = false;
        }
        if (that.isSetOsMinor()) {
            that_present_osMinor = true;
        } else {
            that_present_osMinor = false;
        }
        if (this_present_osMinor || that_present_osMinor) {
            if (!this_present_osMinor || !that_present_osMinor) {
                return false;
            }
            if (!this.osMinor.equals(that.osMinor)) {
                return false;
            }
        }
        boolean this_present_capabilities;
        boolean that_present_capabilities;
        if (isSetCapabilities()) {
            this_present_capabilities = true;
        } else {
            this_present_capabilities = false;
        }
        if (that.isSetCapabilities()) {
            that_present_capabilities = true;
        } else {
            that_present_capabilities = false;
        }
        if (this_present_capabilities || that_present_capabilities) {
            if (!(this_present_capabilities && that_present_capabilities)) {
                return false;
            }
            // Capabilities equality is left to Dictionary.equals.
            if (!this.capabilities.equals(that.capabilities)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean present;
        // Starts true and is cleared only when capabilities is null, giving the same presence flag
        // the string fields compute.
        boolean capabilitiesPresent = true;
        HashCodeBuilder hcb = new HashCodeBuilder();
        if (this.deviceClassMajor != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.deviceClassMajor);
        }
        if (this.deviceClassMinor != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.deviceClassMinor);
        }
        if (this.manufacturer != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.manufacturer);
        }
        if (this.model != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.model);
        }
        if (this.osMajor != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.osMajor);
        }
        if (this.osMinor != null) {
            present = true;
        } else {
            present = false;
        }
        hcb.append(present);
        if (present) {
            hcb.append(this.osMinor);
        }
        if (this.capabilities == null) {
            capabilitiesPresent = false;
        }
        hcb.append(capabilitiesPresent);
        if (capabilitiesPresent) {
            hcb.append(this.capabilities);
        }
        return hcb.toHashCode();
    }

    /**
     * Orders by class name when the classes differ, then field by field in declaration order.
     * Presence is compared first, and since false sorts before true, an instance missing a field
     * sorts before one that has it. Values are compared only when both have the field. A null
     * otherObject throws NullPointerException at getClass().
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }
        ExtendedInfo typedOther = (ExtendedInfo) otherObject;
        int lastComparison = TBaseHelper.compareTo(isSetDeviceClassMajor(), typedOther.isSetDeviceClassMajor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceClassMajor()) {
            // Strings compare lexicographically, so a deviceClassMajor of "phone" sorts before
            // "tv", and the remaining fields are then never examined.
            lastComparison = TBaseHelper.compareTo(this.deviceClassMajor, typedOther.deviceClassMajor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetDeviceClassMinor(), typedOther.isSetDeviceClassMinor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceClassMinor()) {
            lastComparison = TBaseHelper.compareTo(this.deviceClassMinor, typedOther.deviceClassMinor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetManufacturer(), typedOther.isSetManufacturer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetManufacturer()) {
            lastComparison = TBaseHelper.compareTo(this.manufacturer, typedOther.manufacturer);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetModel(), typedOther.isSetModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel()) {
            lastComparison = TBaseHelper.compareTo(this.model, typedOther.model);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetOsMajor(), typedOther.isSetOsMajor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOsMajor()) {
            lastComparison = TBaseHelper.compareTo(this.osMajor, typedOther.osMajor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetOsMinor(), typedOther.isSetOsMinor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOsMinor()) {
            lastComparison = TBaseHelper.compareTo(this.osMinor, typedOther.osMinor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetCapabilities(), typedOther.isSetCapabilities());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCapabilities()) {
            // Ordering of two set capabilities is left to Dictionary.compareTo.
            lastComparison = this.capabilities.compareTo((Object) typedOther.capabilities);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both presence and value. That agrees with isEqual as
        // long as Dictionary's compareTo and equals agree.
        return 0;
    }
}
