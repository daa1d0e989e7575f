/*
 * Holds an activity record (a key, a provider type, an access level, property and device lists and
 * two string identifiers) and converts it to and from a Thrift protocol stream. write emits each
 * non-null field tagged with its numeric id and type code. read walks the incoming fields by id
 * and skips unknown ids or mismatched types, so the id and type pairs in the static descriptors
 * and the switch in read must agree. A field counts as set exactly when it is non-null, and every
 * isSet check, the copy constructor, compareTo, hashCode, isEqualTo and toString rely on that
 * rule.
 */
package com.amazon.whisperlink.activity;

import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.subscription.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class WPActivity implements Serializable {
    /**
     * Each descriptor pairs a wire name, a Thrift type code and a field id; for example
     * accessLevel is type 8 (a 32-bit integer) with id 3. The switch in read hard-codes the same
     * ids and codes, so a change here must be mirrored there.
     */
    private static final TField ACCESS_LEVEL_FIELD_DESC = new TField("accessLevel", (byte) 8, (short) 3);
    private static final TField APPLICATION_ID_FIELD_DESC = new TField("applicationId", (byte) 11, (short) 7);
    private static final TField DEVICES_INVOLVED_FIELD_DESC = new TField("devicesInvolved", (byte) 15, (short) 5);
    private static final TField KEY_FIELD_DESC = new TField("key", (byte) 12, (short) 1);
    private static final TField PROPERTIES_FIELD_DESC = new TField("properties", (byte) 15, (short) 4);
    private static final TField STORE_ID_FIELD_DESC = new TField("storeId", (byte) 11, (short) 6);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
    /**
     * Public fields can be assigned directly, bypassing the setters; because presence is just
     * non-null, assigning null here has the same effect as the matching unset call.
     */
    public AccessLevel accessLevel;
    public String applicationId;
    public List<DeviceInfo> devicesInvolved;
    public BasicActivityKey key;
    public List<Property> properties;
    public String storeId;
    public ActivityProviderType type;

    public WPActivity() {
    }

    /**
     * Sets only the key and type, leaving the other five fields null and therefore unset, so write
     * will omit them.
     */
    public WPActivity(BasicActivityKey key, ActivityProviderType type) {
        this();
        this.key = key;
        this.type = type;
    }

    /**
     * Deep-copies the key and each list element through their copy constructors and builds fresh
     * ArrayLists, so later adds to either object do not affect the other; enum and String values
     * are shared. A null other throws NullPointerException at the first isSetKey call.
     */
    public WPActivity(WPActivity other) {
        if (other.isSetKey()) {
            this.key = new BasicActivityKey(other.key);
        }
        if (other.isSetType()) {
            this.type = other.type;
        }
        if (other.isSetAccessLevel()) {
            this.accessLevel = other.accessLevel;
        }
        // An unset list stays null in the copy rather than becoming an empty list, so
        // isSetProperties gives the same answer on both objects.
        if (other.isSetProperties()) {
            List<Property> __this__properties = new ArrayList();
            for (Property other_element : other.properties) {
                __this__properties.add(new Property(other_element));
            }
            this.properties = __this__properties;
        }
        if (other.isSetDevicesInvolved()) {
            List<DeviceInfo> __this__devicesInvolved = new ArrayList();
            for (DeviceInfo other_element2 : other.devicesInvolved) {
                __this__devicesInvolved.add(new DeviceInfo(other_element2));
            }
            this.devicesInvolved = __this__devicesInvolved;
        }
        if (other.isSetStoreId()) {
            this.storeId = other.storeId;
        }
        if (other.isSetApplicationId()) {
            this.applicationId = other.applicationId;
        }
    }

    /**
     * Checks nothing, so no field is required: read accepts a stream with no fields and write
     * accepts an object with every field null.
     */
    public void validate() {
    }

    /**
     * Returns the object to the state of the no-argument constructor, with all seven fields unset.
     */
    public void clear() {
        this.key = null;
        this.type = null;
        this.accessLevel = null;
        this.properties = null;
        this.devicesInvolved = null;
        this.storeId = null;
        this.applicationId = null;
    }

    /**
     * Writes fields in ascending id order, 1 through 7, and omits any null field, so an object
     * built with the two-argument constructor sends only ids 1 and 2. Each list is written as a
     * header with element type 12 (struct) and the current size, followed by each element's own
     * write; the size is taken before iterating, so the list must not change during the call.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("WPActivity"));
        if (this.key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            this.key.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.type != null) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            // Enums travel as their numeric getValue, matching the readI32 and findByValue path in
            // read.
            oprot.writeI32(this.type.getValue());
            oprot.writeFieldEnd();
        }
        if (this.accessLevel != null && isSetAccessLevel()) {
            oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
            oprot.writeI32(this.accessLevel.getValue());
            oprot.writeFieldEnd();
        }
        if (this.properties != null && isSetProperties()) {
            oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
            for (Property _iter3 : this.properties) {
                _iter3.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (!(this.devicesInvolved == null || !isSetDevicesInvolved() || this.devicesInvolved == null)) {
            oprot.writeFieldBegin(DEVICES_INVOLVED_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.devicesInvolved.size()));
            for (DeviceInfo _iter4 : this.devicesInvolved) {
                _iter4.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (!(this.storeId == null || !isSetStoreId() || this.storeId == null)) {
            oprot.writeFieldBegin(STORE_ID_FIELD_DESC);
            oprot.writeString(this.storeId);
            oprot.writeFieldEnd();
        }
        if (!(this.applicationId == null || !isSetApplicationId() || this.applicationId == null)) {
            oprot.writeFieldBegin(APPLICATION_ID_FIELD_DESC);
            oprot.writeString(this.applicationId);
            oprot.writeFieldEnd();
        }
        // The stop marker is what read treats as the end of the struct; without it a reader would
        // keep consuming the bytes that follow.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public BasicActivityKey getKey() {
        return this.key;
    }

    public void setKey(BasicActivityKey key) {
        this.key = key;
    }

    public void unsetKey() {
        this.key = null;
    }

    public boolean isSetKey() {
        return this.key != null;
    }

    /**
     * Passing true leaves the field unchanged, because presence is derived from the value; only
     * false has an effect, clearing it. The other setXxxSet methods behave the same way.
     */
    public void setKeySet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public ActivityProviderType getType() {
        return this.type;
    }

    public void setType(ActivityProviderType type) {
        this.type = type;
    }

    public void unsetType() {
        this.type = null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    public void setTypeSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    public AccessLevel getAccessLevel() {
        return this.accessLevel;
    }

    public void setAccessLevel(AccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    public void unsetAccessLevel() {
        this.accessLevel = null;
    }

    public boolean isSetAccessLevel() {
        return this.accessLevel != null;
    }

    public void setAccessLevelSet(boolean value) {
        if (!value) {
            this.accessLevel = null;
        }
    }

    /**
     * Returns 0 for both an unset list and an empty one, so it cannot tell them apart;
     * isSetProperties does.
     */
    public int getPropertiesSize() {
        return this.properties == null ? 0 : this.properties.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<Property> getPropertiesIterator() {
        return this.properties == null ? null : this.properties.iterator();
    }

    /**
     * Creates the list on first use, so after one call isSetProperties becomes true and write will
     * send the field.
     */
    public void addProperty(Property elem) {
        if (this.properties == null) {
            this.properties = new ArrayList();
        }
        this.properties.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by write, hashCode and
     * equals.
     */
    public List<Property> getProperties() {
        return this.properties;
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public void unsetProperties() {
        this.properties = null;
    }

    public boolean isSetProperties() {
        return this.properties != null;
    }

    public void setPropertiesSet(boolean value) {
        if (!value) {
            this.properties = null;
        }
    }

    public int getDevicesInvolvedSize() {
        return this.devicesInvolved == null ? 0 : this.devicesInvolved.size();
    }

    /**
     * Like the properties iterator, this yields null when the device list is unset.
     */
    public Iterator<DeviceInfo> getDevicesInvolvedIterator() {
        return this.devicesInvolved == null ? null : this.devicesInvolved.iterator();
    }

    /**
     * Lazily creates the device list as addProperty does, which marks the field as set.
     */
    public void addDeviceInvolved(DeviceInfo elem) {
        if (this.devicesInvolved == null) {
            this.devicesInvolved = new ArrayList();
        }
        this.devicesInvolved.add(elem);
    }

    public List<DeviceInfo> getDevicesInvolved() {
        return this.devicesInvolved;
    }

    public void setDevicesInvolved(List<DeviceInfo> devicesInvolved) {
        this.devicesInvolved = devicesInvolved;
    }

    public void unsetDevicesInvolved() {
        this.devicesInvolved = null;
    }

    public boolean isSetDevicesInvolved() {
        return this.devicesInvolved != null;
    }

    public void setDevicesInvolvedSet(boolean value) {
        if (!value) {
            this.devicesInvolved = null;
        }
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void unsetStoreId() {
        this.storeId = null;
    }

    public boolean isSetStoreId() {
        return this.storeId != null;
    }

    public void setStoreIdSet(boolean value) {
        if (!value) {
            this.storeId = null;
        }
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void unsetApplicationId() {
        this.applicationId = null;
    }

    public boolean isSetApplicationId() {
        return this.applicationId != null;
    }

    public void setApplicationIdSet(boolean value) {
        if (!value) {
            this.applicationId = null;
        }
    }

    /**
     * Reads fields until the stop marker, dispatching on field id. A field whose id is unknown or
     * whose type code differs from the expected one is skipped with TProtocolUtil.skip, which
     * consumes its bytes and keeps the stream aligned for the next field header. Fields absent
     * from the stream keep whatever value the object already had, so call clear first when reusing
     * an instance.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // field type 0 marks the end of the struct
            if (field.type == 0) {
                // The struct end is consumed before validate, so the stream is already positioned
                // past this struct when validation runs.
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        this.key = new BasicActivityKey();
                        this.key.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        // The wire carries only the number; the stored value is whatever
                        // findByValue maps it to, and the field counts as unset if that result is
                        // null.
                        this.type = ActivityProviderType.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        this.accessLevel = AccessLevel.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 15) {
                        TList list = iprot.readListBegin();
                        // The list is presized from the count in the header; for a count of 3,
                        // three Property structs are read in order, each consuming its own fields
                        // up to its own stop marker.
                        this.properties = new ArrayList<Property>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            Property elem = new Property();
                            elem.read(iprot);
                            this.properties.add(elem);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 15) {
                        TList list = iprot.readListBegin();
                        // Replaces any previous device list rather than appending to it.
                        this.devicesInvolved = new ArrayList<DeviceInfo>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            DeviceInfo elem = new DeviceInfo();
                            elem.read(iprot);
                            this.devicesInvolved.add(elem);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.storeId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.applicationId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so streams carrying extra fields still parse.
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Each field, handled or skipped, is closed before the next header is read.
            iprot.readFieldEnd();
        }
    }

    /**
     * Orders by field in id order: for each field an unset value sorts before a set one, two set
     * values are compared by value, and the first difference decides. For example, an object with
     * no key sorts before any object with a key, whatever its other fields. An argument of another
     * class is ordered by class name, and a null argument throws NullPointerException at getClass.
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison;
            WPActivity typedOther = (WPActivity) other;
            // The booleans compare false before true, which is what puts unset fields first.
            lastComparison = TBaseHelper.compareTo(isSetKey(), typedOther.isSetKey());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetKey()) {
                // Delegates to the key's own compareTo, so the key type's ordering decides among
                // objects with keys.
                lastComparison = this.key.compareTo((Object) typedOther.key);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetType(), typedOther.isSetType());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetType()) {
                lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetAccessLevel(), typedOther.isSetAccessLevel());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAccessLevel()) {
                lastComparison = TBaseHelper.compareTo(this.accessLevel, typedOther.accessLevel);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetProperties(), typedOther.isSetProperties());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetProperties()) {
                lastComparison = TBaseHelper.compareTo(this.properties, typedOther.properties);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetDevicesInvolved(), typedOther.isSetDevicesInvolved());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDevicesInvolved()) {
                lastComparison = TBaseHelper.compareTo(this.devicesInvolved, typedOther.devicesInvolved);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetStoreId(), typedOther.isSetStoreId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetStoreId()) {
                lastComparison = TBaseHelper.compareTo(this.storeId, typedOther.storeId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetApplicationId(), typedOther.isSetApplicationId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetApplicationId()) {
                lastComparison = TBaseHelper.compareTo(this.applicationId, typedOther.applicationId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Same as the copy constructor, so the result is deep for the key and list elements.
     */
    public WPActivity copy() {
        return new WPActivity(this);
    }

    @Override
    public int hashCode() {
        // Appends a presence flag before each field's value, so an unset field and a set one
        // contribute differently. Enums enter as their numeric getValue rather than as the enum
        // object.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_key = isSetKey();
        builder.append(present_key);
        if (present_key) {
            builder.append(this.key);
        }
        boolean present_type = isSetType();
        builder.append(present_type);
        if (present_type) {
            builder.append(this.type.getValue());
        }
        boolean present_accessLevel = isSetAccessLevel();
        builder.append(present_accessLevel);
        if (present_accessLevel) {
            builder.append(this.accessLevel.getValue());
        }
        boolean present_properties = isSetProperties();
        builder.append(present_properties);
        if (present_properties) {
            builder.append(this.properties);
        }
        boolean present_devicesInvolved = isSetDevicesInvolved();
        builder.append(present_devicesInvolved);
        if (present_devicesInvolved) {
            builder.append(this.devicesInvolved);
        }
        boolean present_storeId = isSetStoreId();
        builder.append(present_storeId);
        if (present_storeId) {
            builder.append(this.storeId);
        }
        boolean present_applicationId = isSetApplicationId();
        builder.append(present_applicationId);
        if (present_applicationId) {
            builder.append(this.applicationId);
        }
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Accepts any instance of WPActivity, subclasses included, whereas compareTo requires the
        // exact same class.
        if (that instanceof WPActivity) {
            return isEqualTo((WPActivity) that);
        }
        return false;
    }

    /**
     * Checks each field in id order. If neither object has it set, the field is ignored; if only
     * one has it, or both have it with different values, the result is false. The key is compared
     * with its isEqualTo and the other fields with equals, so lists match only with equal elements
     * in the same order. The two flag variables are reused for every field.
     */
    public boolean isEqualTo(WPActivity that) {
        boolean this_present_key;
        boolean that_present_key;
        if (that == null) {
            return false;
        }
        this_present_key = isSetKey();
        that_present_key = that.isSetKey();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.key.isEqualTo(that.key))) {
            return false;
        }
        this_present_key = isSetType();
        that_present_key = that.isSetType();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.type.equals(that.type))) {
            return false;
        }
        this_present_key = isSetAccessLevel();
        that_present_key = that.isSetAccessLevel();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.accessLevel.equals(that.accessLevel))) {
            return false;
        }
        this_present_key = isSetProperties();
        that_present_key = that.isSetProperties();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.properties.equals(that.properties))) {
            return false;
        }
        this_present_key = isSetDevicesInvolved();
        that_present_key = that.isSetDevicesInvolved();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.devicesInvolved.equals(that.devicesInvolved))) {
            return false;
        }
        this_present_key = isSetStoreId();
        that_present_key = that.isSetStoreId();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.storeId.equals(that.storeId))) {
            return false;
        }
        this_present_key = isSetApplicationId();
        that_present_key = that.isSetApplicationId();
        if ((this_present_key || that_present_key) && !(this_present_key && that_present_key && this.applicationId.equals(that.applicationId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Always prints key and type, as null when unset, while the other five fields appear only
        // when set; an empty object renders as WPActivity(key:null, type:null).
        StringBuffer sb = new StringBuffer("WPActivity(");
        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        if (isSetAccessLevel()) {
            sb.append(", ");
            sb.append("accessLevel:");
            if (this.accessLevel == null) {
                sb.append("null");
            } else {
                sb.append(this.accessLevel);
            }
        }
        if (isSetProperties()) {
            sb.append(", ");
            sb.append("properties:");
            if (this.properties == null) {
                sb.append("null");
            } else {
                sb.append(this.properties);
            }
        }
        if (isSetDevicesInvolved()) {
            sb.append(", ");
            sb.append("devicesInvolved:");
            if (this.devicesInvolved == null) {
                sb.append("null");
            } else {
                sb.append(this.devicesInvolved);
            }
        }
        if (isSetStoreId()) {
            sb.append(", ");
            sb.append("storeId:");
            sb.append(this.storeId == null ? "null" : this.storeId);
        }
        if (isSetApplicationId()) {
            sb.append(", ");
            sb.append("applicationId:");
            sb.append(this.applicationId == null ? "null" : this.applicationId);
        }
        return sb.append(")").toString();
    }
}
