/*
 * Holds one device's description (a name, an id string, a type code, extended info, named routes,
 * two hints, another id and a protocol version) and moves it to and from an Apache Thrift protocol
 * as a struct named "Device" with field ids 1 to 9. String, map and struct fields count as present
 * when non-null, while the two int fields keep explicit presence flags in issetBitfield that the
 * setters, read and clear keep current. write emits fields in id order and ends with a stop field;
 * read loops over incoming fields until that stop marker, storing known ids and skipping others,
 * then calls validate. deepEquals, hashCode and compareTo walk the fields in id order and, for the
 * nullable fields, treat absent as distinct from any present value.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Mutable struct with public fields, so code may assign them directly; assigning deviceType or
 * extProtocolVersion that way leaves their presence flags as they were, unlike setDeviceType and
 * setExtProtocolVersion.
 */
public class DeviceInfo implements Serializable {
    /**
     * Field ids and type bytes here must agree with the case labels and type checks in read(TProtocol). write(TProtocol)
     * writes with these constants, so changing one side alone leaves written fields unread by this
     * class.
     */
    private static final TField ACCOUNT_HINT_FIELD_DESC = new TField("accountHint", (byte) 11, (short) 6);
    private static final TField CDS_ID_FIELD_DESC = new TField("cdsId", (byte) 11, (short) 8);
    private static final int DEVICE_TYPE_ISSET_ID = 0;
    private static final TField DEVICE_TYPE_FIELD_DESC = new TField("deviceType", (byte) 8, (short) 3);
    private static final TField EXT_PROTOCOL_VERSION_FIELD_DESC = new TField("extProtocolVersion", (byte) 8, (short) 9);
    private static final int EXT_PROTOCOL_VERSION_ISSET_ID = 1;
    private static final TField EX_INFO_FIELD_DESC = new TField("exInfo", (byte) 12, (short) 4);
    private static final TField FAMILY_HINT_FIELD_DESC = new TField("familyHint", (byte) 11, (short) 7);
    private static final TField FRIENDLY_NAME_FIELD_DESC = new TField("friendlyName", (byte) 11, (short) 1);
    private static final TField ROUTES_FIELD_DESC = new TField("routes", (byte) 13, (short) 5);
    private static final TField UUID_FIELD_DESC = new TField("uuid", (byte) 11, (short) 2);
    /**
     * Each reference field below uses null to mean "not present": write omits it, toString skips
     * the optional ones, and deepEquals only matches it against another null.
     */
    public String accountHint;
    public String cdsId;
    public int deviceType;
    public int extProtocolVersion;
    public ExtendedInfo exInfo;
    public String familyHint;
    public String friendlyName;
    // Set flags for the primitive fields: [0] deviceType, [1] extProtocolVersion
    private boolean[] issetBitfield = new boolean[2];
    /**
     * A null map is absent and is not written, while an empty map is present and is written as a
     * map header with zero entries, so the two survive a round trip as different states.
     */
    public Map<String, Route> routes;
    public String uuid;

    /**
     * Copy constructor used by deepCopy. The presence flags are copied first so the two ints keep
     * their set state; strings are shared because they are immutable, while exInfo, the routes map
     * and each Route value are new instances built from the source, so later changes to those
     * objects on one side do not show on the other.
     */
    public DeviceInfo(DeviceInfo __other) {
        System.arraycopy(__other.issetBitfield, 0, this.issetBitfield, 0, __other.issetBitfield.length);
        if (__other.friendlyName != null) {
            this.friendlyName = __other.friendlyName;
        }
        if (__other.uuid != null) {
            this.uuid = __other.uuid;
        }
        this.deviceType = __other.deviceType;
        if (__other.exInfo != null) {
            this.exInfo = new ExtendedInfo(__other.exInfo);
        }
        // Route keys are shared strings, but each value goes through new Route(...), so the copied
        // map holds no Route instance from the source map.
        if (__other.routes != null) {
            Map<String, Route> __this__routes = new HashMap<>();
            for (Map.Entry<String, Route> other_element : __other.routes.entrySet()) {
                __this__routes.put(other_element.getKey(), new Route(other_element.getValue()));
            }
            this.routes = __this__routes;
        }
        if (__other.accountHint != null) {
            this.accountHint = __other.accountHint;
        }
        if (__other.familyHint != null) {
            this.familyHint = __other.familyHint;
        }
        if (__other.cdsId != null) {
            this.cdsId = __other.cdsId;
        }
        // The int values are copied unconditionally; whether they count as set comes from the
        // flags copied at the top.
        this.extProtocolVersion = __other.extProtocolVersion;
    }

    /**
     * Sets the three core fields and marks deviceType as present; extProtocolVersion keeps its
     * flag off, so write omits field 9 until setExtProtocolVersion is called.
     */
    public DeviceInfo(String friendlyName, String uuid, int deviceType) {
        this();
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        this.deviceType = deviceType;
        setDeviceTypeIsSet(true);
    }

    public DeviceInfo() {
    }

    /**
     * Same result as the copy constructor; see there for which parts are shared and which are new.
     */
    public DeviceInfo deepCopy() {
        return new DeviceInfo(this);
    }

    /**
     * Returns the object to its just-constructed state: every reference field null, both flags
     * false and both ints 0, so a later read starts from nothing and only fills what the input
     * carries.
     */
    public void clear() {
        this.friendlyName = null;
        this.uuid = null;
        setDeviceTypeIsSet(false);
        this.deviceType = 0;
        this.exInfo = null;
        this.routes = null;
        this.accountHint = null;
        this.familyHint = null;
        this.cdsId = null;
        setExtProtocolVersionIsSet(false);
        this.extProtocolVersion = 0;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void unsetFriendlyName() {
        this.friendlyName = null;
    }

    /**
     * Presence is derived from non-null here, so there is no flag to keep in step for the string
     * and object fields.
     */
    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }

    /**
     * Passing true does nothing, since a non-null value is the only way to mark this field
     * present; only false has an effect, by nulling the value. The same holds for the other
     * reference fields' setXIsSet methods.
     */
    public void setFriendlyNameIsSet(boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void unsetUuid() {
        this.uuid = null;
    }

    public boolean isSetUuid() {
        return this.uuid != null;
    }

    public void setUuidIsSet(final boolean value) {
        if (!value) {
            this.uuid = null;
        }
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(final int deviceType) {
        this.deviceType = deviceType;
        setDeviceTypeIsSet(true);
    }

    /**
     * Clears only the flag; deviceType keeps its old value, so getDeviceType still returns it, and
     * write still emits field 3 because write does not check this flag.
     */
    public void unsetDeviceType() {
        this.issetBitfield[0] = false;
    }

    public boolean isSetDeviceType() {
        return this.issetBitfield[0];
    }

    /**
     * Writes slot 0 of issetBitfield, the one flag read by isSetDeviceType and compareTo.
     */
    public void setDeviceTypeIsSet(final boolean value) {
        this.issetBitfield[0] = value;
    }

    public ExtendedInfo getExInfo() {
        return this.exInfo;
    }

    public void setExInfo(ExtendedInfo exInfo) {
        this.exInfo = exInfo;
    }

    public void unsetExInfo() {
        this.exInfo = null;
    }

    public boolean isSetExInfo() {
        return this.exInfo != null;
    }

    public void setExInfoIsSet(boolean value) {
        if (!value) {
            this.exInfo = null;
        }
    }

    /**
     * Returns 0 both when routes is null and when it is an empty map, so this cannot tell the two
     * apart; use isSetRoutes for that.
     */
    public int getRoutesSize() {
        return this.routes == null ? 0 : this.routes.size();
    }

    /**
     * Creates the map on first use, which also makes routes present; putting an existing key
     * replaces the earlier Route, as HashMap.put does.
     */
    public void putToRoutes(String key, Route val) {
        if (this.routes == null) {
            this.routes = new HashMap<>();
        }
        this.routes.put(key, val);
    }

    public Map<String, Route> getRoutes() {
        return this.routes;
    }

    public void setRoutes(Map<String, Route> routes) {
        this.routes = routes;
    }

    public void unsetRoutes() {
        this.routes = null;
    }

    public boolean isSetRoutes() {
        return this.routes != null;
    }

    public void setRoutesIsSet(boolean value) {
        if (!value) {
            this.routes = null;
        }
    }

    public String getAccountHint() {
        return this.accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    public void unsetAccountHint() {
        this.accountHint = null;
    }

    public boolean isSetAccountHint() {
        return this.accountHint != null;
    }

    public void setAccountHintIsSet(boolean value) {
        if (!value) {
            this.accountHint = null;
        }
    }

    public String getFamilyHint() {
        return this.familyHint;
    }

    public void setFamilyHint(String familyHint) {
        this.familyHint = familyHint;
    }

    public void unsetFamilyHint() {
        this.familyHint = null;
    }

    public boolean isSetFamilyHint() {
        return this.familyHint != null;
    }

    public void setFamilyHintIsSet(boolean value) {
        if (!value) {
            this.familyHint = null;
        }
    }

    public String getCdsId() {
        return this.cdsId;
    }

    public void setCdsId(String cdsId) {
        this.cdsId = cdsId;
    }

    /**
     * Same effect as setCdsIdIsSet(false): nulls the field so it is absent for write, equals and
     * toString.
     */
    public void clearCdsId() {
        this.cdsId = null;
    }

    public boolean isSetCdsId() {
        return this.cdsId != null;
    }

    public void setCdsIdIsSet(boolean value) {
        if (!value) {
            this.cdsId = null;
        }
    }

    public int getExtProtocolVersion() {
        return this.extProtocolVersion;
    }

    public void setExtProtocolVersion(int extProtocolVersion) {
        this.extProtocolVersion = extProtocolVersion;
        setExtProtocolVersionIsSet(true);
    }

    /**
     * Clears slot 1 but keeps the stored value; write and toString then omit field 9, and
     * deepEquals, hashCode and compareTo treat it as absent.
     */
    public void unsetExtProtocolVersion() {
        this.issetBitfield[1] = false;
    }

    public boolean isSetExtProtocolVersion() {
        return this.issetBitfield[1];
    }

    public void setExtProtocolVersionIsSet(boolean value) {
        this.issetBitfield[1] = value;
    }

    /**
     * Any non-DeviceInfo argument, null included, yields false; otherwise the field-by-field check
     * in deepEquals decides.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceInfo) {
            return deepEquals((DeviceInfo) that);
        }
        return false;
    }

    /**
     * Each nullable field is tested the same way: if either side has it, both must have it and the
     * values must match. Two instances that both lack a field agree on it. For example, one with
     * familyHint "x" and one with familyHint null return false at that step, before later fields
     * are looked at.
     */
    public boolean deepEquals(DeviceInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_friendlyName = isSetFriendlyName();
        boolean that_present_friendlyName = that.isSetFriendlyName();
        if (this_present_friendlyName || that_present_friendlyName) {
            if (!(this_present_friendlyName && that_present_friendlyName)) {
                return false;
            }
            if (!this.friendlyName.equals(that.friendlyName)) {
                return false;
            }
        }
        boolean this_present_uuid = isSetUuid();
        boolean that_present_uuid = that.isSetUuid();
        if (this_present_uuid || that_present_uuid) {
            if (!(this_present_uuid && that_present_uuid)) {
                return false;
            }
            if (!this.uuid.equals(that.uuid)) {
                return false;
            }
        }
        // deviceType is compared by value alone, with no check of its presence flag, so an unset 0
        // and a set 0 compare equal here.
        if (this.deviceType != that.deviceType) {
            return false;
        }
        boolean this_present_exInfo = isSetExInfo();
        boolean that_present_exInfo = that.isSetExInfo();
        if (this_present_exInfo || that_present_exInfo) {
            if (!(this_present_exInfo && that_present_exInfo)) {
                return false;
            }
            // The nested struct is compared through ExtendedInfo.isEqual, not equals.
            if (!this.exInfo.isEqual(that.exInfo)) {
                return false;
            }
        }
        boolean this_present_routes = isSetRoutes();
        boolean that_present_routes = that.isSetRoutes();
        if (this_present_routes || that_present_routes) {
            if (!(this_present_routes && that_present_routes)) {
                return false;
            }
            // Map.equals requires the same key set with each pair of values equal under
            // Route.equals; iteration order of the two HashMaps does not matter.
            if (!this.routes.equals(that.routes)) {
                return false;
            }
        }
        boolean this_present_accountHint = isSetAccountHint();
        boolean that_present_accountHint = that.isSetAccountHint();
        if (this_present_accountHint || that_present_accountHint) {
            if (!(this_present_accountHint && that_present_accountHint)) {
                return false;
            }
            if (!this.accountHint.equals(that.accountHint)) {
                return false;
            }
        }
        boolean this_present_familyHint = isSetFamilyHint();
        boolean that_present_familyHint = that.isSetFamilyHint();
        if (this_present_familyHint || that_present_familyHint) {
            if (!(this_present_familyHint && that_present_familyHint)) {
                return false;
            }
            if (!this.familyHint.equals(that.familyHint)) {
                return false;
            }
        }
        boolean this_present_cdsId = isSetCdsId();
        boolean that_present_cdsId = that.isSetCdsId();
        if (this_present_cdsId || that_present_cdsId) {
            if (!(this_present_cdsId && that_present_cdsId)) {
                return false;
            }
            if (!this.cdsId.equals(that.cdsId)) {
                return false;
            }
        }
        // Unlike deviceType, extProtocolVersion takes part only when flagged; if neither side has
        // the flag, differing stored values still compare equal.
        boolean this_present_extProtocolVersion = isSetExtProtocolVersion();
        boolean that_present_extProtocolVersion = that.isSetExtProtocolVersion();
        if (this_present_extProtocolVersion || that_present_extProtocolVersion) {
            if (!(this_present_extProtocolVersion && that_present_extProtocolVersion)) {
                return false;
            }
            if (this.extProtocolVersion != that.extProtocolVersion) {
                return false;
            }
        }
        return true;
    }

    /**
     * Built with Commons Lang HashCodeBuilder, appending values in the same field order that
     * deepEquals checks.
     */
    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        // For each nullable field a presence boolean is appended before the value, so a null field
        // and a present one add different inputs to the hash rather than simply being skipped.
        boolean present_friendlyName = true;
        if (this.friendlyName == null) {
            present_friendlyName = false;
        }
        builder.append(present_friendlyName);
        if (present_friendlyName) {
            builder.append(this.friendlyName);
        }
        boolean present_uuid = true;
        if (this.uuid == null) {
            present_uuid = false;
        }
        builder.append(present_uuid);
        if (present_uuid) {
            builder.append(this.uuid);
        }
        // deviceType always contributes a literal true and its value, matching deepEquals, which
        // compares it whatever its flag.
        builder.append(true);
        builder.append(this.deviceType);
        boolean present_exInfo = true;
        if (this.exInfo == null) {
            present_exInfo = false;
        }
        builder.append(present_exInfo);
        if (present_exInfo) {
            builder.append(this.exInfo);
        }
        boolean present_routes = true;
        if (this.routes == null) {
            present_routes = false;
        }
        builder.append(present_routes);
        if (present_routes) {
            builder.append(this.routes);
        }
        boolean present_accountHint = true;
        if (this.accountHint == null) {
            present_accountHint = false;
        }
        builder.append(present_accountHint);
        if (present_accountHint) {
            builder.append(this.accountHint);
        }
        boolean present_familyHint = true;
        if (this.familyHint == null) {
            present_familyHint = false;
        }
        builder.append(present_familyHint);
        if (present_familyHint) {
            builder.append(this.familyHint);
        }
        boolean present_cdsId = true;
        if (this.cdsId == null) {
            present_cdsId = false;
        }
        builder.append(present_cdsId);
        if (present_cdsId) {
            builder.append(this.cdsId);
        }
        // This field's presence comes from its flag, not from a null check, so an unflagged value
        // adds only false to the hash.
        boolean present_extProtocolVersion = isSetExtProtocolVersion();
        builder.append(present_extProtocolVersion);
        if (present_extProtocolVersion) {
            builder.append(this.extProtocolVersion);
        }
        return builder.toHashCode();
    }

    /**
     * Orders first by class name when the classes differ, then field by field in id order,
     * returning the first nonzero result. For each field, presence is compared before value, with
     * an absent field ordered before a present one. For example, an instance with friendlyName
     * null sorts before one with friendlyName "TV", whatever their other fields hold. A null
     * argument throws from getClass().
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }
        int lastComparison;
        DeviceInfo other = (DeviceInfo) otherObject;
        // The value comparison below runs only when both sides have the field, since this presence
        // comparison has already returned when they differ.
        int lastComparison2 = TBaseHelper.compareTo(isSetFriendlyName(), other.isSetFriendlyName());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetFriendlyName()) {
            lastComparison2 = TBaseHelper.compareTo(this.friendlyName, other.friendlyName);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetUuid(), other.isSetUuid());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetUuid()) {
            lastComparison2 = TBaseHelper.compareTo(this.uuid, other.uuid);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetDeviceType(), other.isSetDeviceType());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetDeviceType()) {
            lastComparison2 = TBaseHelper.compareTo(this.deviceType, other.deviceType);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetExInfo(), other.isSetExInfo());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetExInfo()) {
            // Passed as Object so the ExtendedInfo compareTo taking Object is the one called.
            lastComparison2 = this.exInfo.compareTo((Object) other.exInfo);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetRoutes(), other.isSetRoutes());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetRoutes()) {
            // Map ordering is delegated to Thrift's TBaseHelper; both maps are known non-null here
            // because the presence check above matched.
            lastComparison2 = TBaseHelper.compareTo(this.routes, other.routes);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetAccountHint(), other.isSetAccountHint());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetAccountHint()) {
            lastComparison2 = TBaseHelper.compareTo(this.accountHint, other.accountHint);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetFamilyHint(), other.isSetFamilyHint());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetFamilyHint()) {
            lastComparison2 = TBaseHelper.compareTo(this.familyHint, other.familyHint);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetCdsId(), other.isSetCdsId());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetCdsId()) {
            lastComparison2 = TBaseHelper.compareTo(this.cdsId, other.cdsId);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = TBaseHelper.compareTo(isSetExtProtocolVersion(), other.isSetExtProtocolVersion());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetExtProtocolVersion()) {
            lastComparison = TBaseHelper.compareTo(this.extProtocolVersion, other.extProtocolVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fills this instance from the protocol. Fields absent from the input keep whatever value they
     * held before the call, so call clear() first to read into a reused instance. Field order in
     * the input does not matter, and a repeated id overwrites the earlier value.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            // Each pass consumes one field header; a type byte of 0 is the stop marker that write
            // ends with, and it is the only way out of the loop apart from an exception.
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            TMap routesHeader;
            short s = schemeField.id;
            int i;
            switch (s) {
                case (short) 1:
                    // Each case stores a value only when the type byte matches the one in that
                    // field's descriptor constant. On a mismatch, the received type goes to TProtocolUtil.skip
                    // and the field is left unchanged.
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.friendlyName = iprot.readString();
                    break;
                case (short) 2:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.uuid = iprot.readString();
                    break;
                case (short) 3:
                    if (schemeField.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // Reading field 3 also sets its flag, so after a round trip isSetDeviceType is
                    // true even if the writer's flag was off, because write always emits field 3.
                    this.deviceType = iprot.readI32();
                    setDeviceTypeIsSet(true);
                    break;
                case (short) 4:
                    if (schemeField.type != (byte) 12) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // A new ExtendedInfo replaces any existing one instead of reading into it, so
                    // no stale nested values are kept.
                    this.exInfo = new ExtendedInfo();
                    this.exInfo.read(iprot);
                    break;
                case (short) 5:
                    if (schemeField.type != (byte) 13) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    // Any earlier routes map is replaced, not merged into. The capacity hint is
                    // twice the declared entry count; for 3 entries it asks for 6, which HashMap
                    // rounds up to 8. Each entry is read as a string key followed by a Route
                    // struct, and a duplicate key keeps the last Route read.
                    routesHeader = iprot.readMapBegin();
                    this.routes = new HashMap<>(routesHeader.size * 2);
                    for (i = 0; i < routesHeader.size; i++) {
                        String routeKey = iprot.readString();
                        Route route = new Route();
                        route.read(iprot);
                        this.routes.put(routeKey, route);
                    }
                    iprot.readMapEnd();
                    break;
                case (short) 6:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.accountHint = iprot.readString();
                    break;
                case (short) 7:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.familyHint = iprot.readString();
                    break;
                case (short) 8:
                    if (schemeField.type != (byte) 11) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.cdsId = iprot.readString();
                    break;
                case (short) 9:
                    if (schemeField.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    this.extProtocolVersion = iprot.readI32();
                    setExtProtocolVersionIsSet(true);
                    break;
                // Field ids other than 1 to 9 are handed to TProtocolUtil.skip with their type and never stored.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // Every case, including the skip paths, has consumed exactly the field's payload, so
            // closing the field here leaves the stream at the next field header.
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes this instance as a struct named "Device": fields 1 to 9 in order, each omitted when
     * absent except deviceType, then a stop field. The output is what read consumes, so adding a
     * field means adding a case there with the same id and type byte.
     */
    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written, so a check added to validate can reject an instance
        // without leaving a partly written struct.
        validate();
        oprot.writeStructBegin(new TStruct("Device"));
        if (this.friendlyName != null) {
            oprot.writeFieldBegin(FRIENDLY_NAME_FIELD_DESC);
            oprot.writeString(this.friendlyName);
            oprot.writeFieldEnd();
        }
        if (this.uuid != null) {
            oprot.writeFieldBegin(UUID_FIELD_DESC);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        // Field 3 is written unconditionally, ignoring its presence flag, so an unset deviceType
        // still goes out with its stored value, 0 after clear().
        oprot.writeFieldBegin(DEVICE_TYPE_FIELD_DESC);
        oprot.writeI32(this.deviceType);
        oprot.writeFieldEnd();
        if (!(this.exInfo == null || this.exInfo == null)) {
            oprot.writeFieldBegin(EX_INFO_FIELD_DESC);
            this.exInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        if (!(this.routes == null || this.routes == null)) {
            oprot.writeFieldBegin(ROUTES_FIELD_DESC);
            // The type bytes 11 and 12 must stay in step with how a(TProtocol) reads each entry: a key via
            // iprot.readString(), then a Route via route.a.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 12, this.routes.size()));
            // Entries go out in the HashMap's iteration order, key then value; readers rebuild a
            // map, so the order does not matter to read.
            for (Map.Entry<String, Route> entry : this.routes.entrySet()) {
                oprot.writeString(entry.getKey());
                entry.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (!(this.accountHint == null || this.accountHint == null)) {
            oprot.writeFieldBegin(ACCOUNT_HINT_FIELD_DESC);
            oprot.writeString(this.accountHint);
            oprot.writeFieldEnd();
        }
        if (!(this.familyHint == null || this.familyHint == null)) {
            oprot.writeFieldBegin(FAMILY_HINT_FIELD_DESC);
            oprot.writeString(this.familyHint);
            oprot.writeFieldEnd();
        }
        if (!(this.cdsId == null || this.cdsId == null)) {
            oprot.writeFieldBegin(CDS_ID_FIELD_DESC);
            oprot.writeString(this.cdsId);
            oprot.writeFieldEnd();
        }
        // Field 9 is written only when its flag is set, so after unsetExtProtocolVersion it is
        // omitted even though the int still holds a value.
        if (isSetExtProtocolVersion()) {
            oprot.writeFieldBegin(EXT_PROTOCOL_VERSION_FIELD_DESC);
            oprot.writeI32(this.extProtocolVersion);
            oprot.writeFieldEnd();
        }
        // The stop field is what ends the loop in read; without it a reader would take whatever
        // follows as more fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * friendlyName, uuid and deviceType always appear; the other fields appear only when present.
     * For example, new DeviceInfo("TV", "u1", 5).toString() gives "Device(friendlyName:TV,
     * uuid:u1, deviceType:5)".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Device(");
        sb.append("friendlyName:");
        if (this.friendlyName == null) {
            sb.append("null");
        } else {
            sb.append(this.friendlyName);
        }
        sb.append(", ");
        sb.append("uuid:");
        if (this.uuid == null) {
            sb.append("null");
        } else {
            sb.append(this.uuid);
        }
        sb.append(", ");
        sb.append("deviceType:");
        sb.append(this.deviceType);
        // Each optional part brings its own leading ", " so that separators stay correct whichever
        // fields are absent.
        if (isSetExInfo()) {
            sb.append(", ");
            sb.append("exInfo:");
            if (this.exInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.exInfo);
            }
        }
        if (isSetRoutes()) {
            sb.append(", ");
            sb.append("routes:");
            if (this.routes == null) {
                sb.append("null");
            } else {
                sb.append(this.routes);
            }
        }
        if (isSetAccountHint()) {
            sb.append(", ");
            sb.append("accountHint:");
            if (this.accountHint == null) {
                sb.append("null");
            } else {
                sb.append(this.accountHint);
            }
        }
        if (isSetFamilyHint()) {
            sb.append(", ");
            sb.append("familyHint:");
            if (this.familyHint == null) {
                sb.append("null");
            } else {
                sb.append(this.familyHint);
            }
        }
        if (isSetCdsId()) {
            sb.append(", ");
            sb.append("cdsId:");
            if (this.cdsId == null) {
                sb.append("null");
            } else {
                sb.append(this.cdsId);
            }
        }
        if (isSetExtProtocolVersion()) {
            sb.append(", ");
            sb.append("extProtocolVersion:");
            sb.append(this.extProtocolVersion);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of read and at the start of write, so any check placed here applies to
     * both directions; it currently accepts every state.
     */
    public void validate() {
    }
}
