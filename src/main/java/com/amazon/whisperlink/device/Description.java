/*
 * Holds a service description (sid, friendlyName, accessLevel, security, flags, version,
 * minSupportedVersion and appData) and moves it to and from a Thrift protocol stream. The three
 * string fields count as present when non-null. Each of the five primitive fields tracks presence
 * in one slot of presenceFlags, which its setter and read set and its unset method clears. read
 * fills fields by numeric field id and skips unknown or mistyped ones, while write emits them in
 * id order. equals, hashCode and compareTo walk the fields in declaration order and check presence
 * before value, though not with the same presence rules.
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

public class Description
  implements Serializable
{
  /**
   * Slot indexes match the *_BIT constants: 0 accessLevel, 1 security, 2 flags, 3 version, 4
   * minSupportedVersion. The accessors index the array with literals, so changing a constant does
   * not move a slot.
   */
  private boolean[] presenceFlags = new boolean[5];
  /**
   * Each descriptor pairs the wire name with a Thrift type code (11 string, 8 i32, 6 i16) and a
   * field id. The ids do not follow declaration order: security is 6 and version is 4.
   */
  private static final TField SID_FIELD = new TField("sid", (byte)11, (short)1);
  private static final TField FRIENDLY_NAME_FIELD = new TField("friendlyName", (byte)11, (short)2);
  private static final TField ACCESS_LEVEL_FIELD = new TField("accessLevel", (byte)8, (short)3);
  private static final TField SECURITY_FIELD = new TField("security", (byte)8, (short)6);
  private static final TField FLAGS_FIELD = new TField("flags", (byte)8, (short)7);
  private static final TField VERSION_FIELD = new TField("version", (byte)6, (short)4);
  private static final TField MIN_SUPPORTED_VERSION_FIELD = new TField("minSupportedVersion", (byte)6, (short)8);
  private static final TField APP_DATA_FIELD = new TField("appData", (byte)11, (short)9);
  private static final int ACCESS_LEVEL_BIT = 0;
  private static final int SECURITY_BIT = 1;
  private static final int FLAGS_BIT = 2;
  private static final int VERSION_BIT = 3;
  private static final int MIN_SUPPORTED_VERSION_BIT = 4;
  public String sid;
  public String friendlyName;
  public int accessLevel;
  public int security;
  public int flags;
  public short version;
  public short minSupportedVersion;
  public String appData;

  /**
   * Assigns zero to four primitives without marking them present, so a fresh instance reports
   * isSetAccessLevel() as false even though write still emits the zero.
   */
  public Description()
  {
    this.accessLevel = 0;

    this.security = 0;

    this.flags = 0;

    this.version = 0;
  }

  /**
   * Marks the four int and short values present through their flag setters. minSupportedVersion
   * and appData stay absent, and sid or friendlyName count as present only if the argument is
   * non-null.
   */
  public Description(String sid, String friendlyName, int accessLevel, int security, int flags, short version)
  {
    this();
    this.sid = sid;
    this.friendlyName = friendlyName;
    this.accessLevel = accessLevel;
    setAccessLevelIsSet(true);
    this.security = security;
    setSecurityIsSet(true);
    this.flags = flags;
    setFlagsIsSet(true);
    this.version = version;
    setVersionIsSet(true);
  }

  /**
   * Copies the presence array first so the copy reports the same isSet state for the primitives.
   * Strings are assigned by reference. A null other throws NullPointerException at the arraycopy.
   */
  public Description(Description other)
  {
    // The copy is sized from other.presenceFlags, which always has five slots, so it fills this
    // array exactly.
    System.arraycopy(other.presenceFlags, 0, this.presenceFlags, 0, other.presenceFlags.length);
    if (other.isSetSid()) {
      this.sid = other.sid;
    }
    if (other.isSetFriendlyName()) {
      this.friendlyName = other.friendlyName;
    }
    this.accessLevel = other.accessLevel;
    this.security = other.security;
    this.flags = other.flags;
    this.version = other.version;
    this.minSupportedVersion = other.minSupportedVersion;
    if (other.isSetAppData())
      this.appData = other.appData;
  }

  public Description copy()
  {
    return new Description(this);
  }

  public String getSid()
  {
    return this.sid;
  }

  public void setSid(String sid)
  {
    this.sid = sid;
  }

  public void unsetSid()
  {
    this.sid = null;
  }

  public boolean isSetSid()
  {
    return this.sid != null;
  }

  /**
   * Passing true has no effect, because sid is present exactly when it is non-null. Only setSid
   * with a value can make it present.
   */
  public void setSidIsSet(boolean value)
  {
    if (!value)
      this.sid = null;
  }

  public String getFriendlyName()
  {
    return this.friendlyName;
  }

  public void setFriendlyName(String friendlyName)
  {
    this.friendlyName = friendlyName;
  }

  public void unsetFriendlyName()
  {
    this.friendlyName = null;
  }

  public boolean isSetFriendlyName()
  {
    return this.friendlyName != null;
  }

  public void setFriendlyNameIsSet(boolean value)
  {
    if (!value)
      this.friendlyName = null;
  }

  public int getAccessLevel()
  {
    return this.accessLevel;
  }

  /**
   * Storing the value and raising slot 0 together is what makes compareTo and toString treat the
   * value as assigned.
   */
  public void setAccessLevel(int accessLevel)
  {
    this.accessLevel = accessLevel;
    setAccessLevelIsSet(true);
  }

  /**
   * Clears only the flag. The stored value stays, is still written by write and still counts in
   * equals and hashCode.
   */
  public void unsetAccessLevel()
  {
    this.presenceFlags[0] = false;
  }

  public boolean isSetAccessLevel()
  {
    return this.presenceFlags[0];
  }

  public void setAccessLevelIsSet(boolean value)
  {
    this.presenceFlags[0] = value;
  }

  public int getSecurity()
  {
    return this.security;
  }

  public void setSecurity(int security)
  {
    this.security = security;
    setSecurityIsSet(true);
  }

  public void unsetSecurity()
  {
    this.presenceFlags[1] = false;
  }

  public boolean isSetSecurity()
  {
    return this.presenceFlags[1];
  }

  public void setSecurityIsSet(boolean value)
  {
    this.presenceFlags[1] = value;
  }

  public int getFlags()
  {
    return this.flags;
  }

  public void setFlags(int flags)
  {
    this.flags = flags;
    setFlagsIsSet(true);
  }

  /**
   * As with the other int fields, write and equals ignore this flag, while compareTo reads it.
   */
  public void unsetFlags()
  {
    this.presenceFlags[2] = false;
  }

  public boolean isSetFlags()
  {
    return this.presenceFlags[2];
  }

  public void setFlagsIsSet(boolean value)
  {
    this.presenceFlags[2] = value;
  }

  public short getVersion()
  {
    return this.version;
  }

  public void setVersion(short version)
  {
    this.version = version;
    setVersionIsSet(true);
  }

  public void unsetVersion()
  {
    this.presenceFlags[3] = false;
  }

  public boolean isSetVersion()
  {
    return this.presenceFlags[3];
  }

  public void setVersionIsSet(boolean value)
  {
    this.presenceFlags[3] = value;
  }

  public short getMinSupportedVersion()
  {
    return this.minSupportedVersion;
  }

  /**
   * This is the one primitive whose flag also decides whether write and toString include it.
   */
  public void setMinSupportedVersion(short minSupportedVersion)
  {
    this.minSupportedVersion = minSupportedVersion;
    setMinSupportedVersionIsSet(true);
  }

  /**
   * After this call the next write omits field 8, and a reader of that output keeps whatever
   * minSupportedVersion it already had.
   */
  public void unsetMinSupportedVersion()
  {
    this.presenceFlags[4] = false;
  }

  public boolean isSetMinSupportedVersion()
  {
    return this.presenceFlags[4];
  }

  public void setMinSupportedVersionIsSet(boolean value)
  {
    this.presenceFlags[4] = value;
  }

  public String getAppData()
  {
    return this.appData;
  }

  public void setAppData(String appData)
  {
    this.appData = appData;
  }

  public void unsetAppData()
  {
    this.appData = null;
  }

  public boolean isSetAppData()
  {
    return this.appData != null;
  }

  /**
   * Like setSidIsSet, true does nothing. Presence of appData depends only on it being non-null.
   */
  public void setAppDataIsSet(boolean value)
  {
    if (!value)
      this.appData = null;
  }

  // Reads the struct's fields from the protocol.
  public void read(TProtocol iprot)
    throws TException
  {
    iprot.readStructBegin();
    // The loop stops at a field header of type 0, the stop marker. Fields may arrive in any order,
    // and a repeated id overwrites the earlier value.
    while (true)
    {
      TField field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      // field.id is matched against the id given as the third argument of each descriptor. A known
      // id whose type differs from its descriptor goes to TProtocolUtil.skip like an unknown id, and the field
      // keeps its old value.
      switch (field.id)
      {
      case 1:
        if (field.type == 11) {
          this.sid = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 11) {
          this.friendlyName = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 8) {
          // The flag is raised only on a type match, so a mistyped field 3 leaves
          // isSetAccessLevel() unchanged as well as the value.
          this.accessLevel = iprot.readI32();
          setAccessLevelIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 6:
        if (field.type == 8) {
          this.security = iprot.readI32();
          setSecurityIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 7:
        if (field.type == 8) {
          this.flags = iprot.readI32();
          setFlagsIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == 6) {
          this.version = iprot.readI16();
          setVersionIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 8:
        // A field 8 seen on the wire marks minSupportedVersion present even if its value is zero,
        // so a later write sends it back.
        if (field.type == 6) {
          this.minSupportedVersion = iprot.readI16();
          setMinSupportedVersionIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 9:
        if (field.type == 11) {
          this.appData = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      default:
        TProtocolUtil.skip(iprot, field.type);
      }

      // Each field, whether read or skipped, is closed before the next header is read, which keeps
      // the stream aligned.
      iprot.readFieldEnd();
    }

    iprot.readStructEnd();
    // validate has an empty body, so a struct missing any field is still accepted.
    validate();
  }

  // Writes the struct's fields to the protocol.
  public void write(TProtocol oprot)
    throws TException
  {
    // validate runs before anything is written but rejects nothing.
    validate();

    oprot.writeStructBegin(new TStruct("Description"));
    // The null test and isSetSid() are the same condition. An absent sid is left out of the
    // output, not written as empty.
    if ((this.sid != null) && (isSetSid())) {
      oprot.writeFieldBegin(SID_FIELD);
      oprot.writeString(this.sid);
      oprot.writeFieldEnd();
    }
    if ((this.friendlyName != null) && (isSetFriendlyName())) {
      oprot.writeFieldBegin(FRIENDLY_NAME_FIELD);
      oprot.writeString(this.friendlyName);
      oprot.writeFieldEnd();
    }
    // accessLevel, version, security and flags are written on every call, whatever their flags
    // say, in id order 3, 4, 6, 7. An object from new Description() therefore still sends four
    // zeros.
    oprot.writeFieldBegin(ACCESS_LEVEL_FIELD);
    oprot.writeI32(this.accessLevel);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(VERSION_FIELD);
    oprot.writeI16(this.version);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SECURITY_FIELD);
    oprot.writeI32(this.security);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(FLAGS_FIELD);
    oprot.writeI32(this.flags);
    oprot.writeFieldEnd();
    // An unset minSupportedVersion is left out completely.
    if (isSetMinSupportedVersion()) {
      oprot.writeFieldBegin(MIN_SUPPORTED_VERSION_FIELD);
      oprot.writeI16(this.minSupportedVersion);
      oprot.writeFieldEnd();
    }
    if ((this.appData != null) && (isSetAppData())) {
      oprot.writeFieldBegin(APP_DATA_FIELD);
      oprot.writeString(this.appData);
      oprot.writeFieldEnd();
    }
    // The stop field ends the loop in read on the receiving side. Without it the reader would take
    // the next bytes as another field header.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Always prints the first six fields and adds minSupportedVersion only when flagged and appData
   * only when non-null. For example: Description(sid:null, friendlyName:tv, accessLevel:0,
   * security:0, flags:0, version:1).
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("Description(");
    sb.append("sid:");
    if (this.sid == null)
      sb.append("null");
    else {
      sb.append(this.sid);
    }
    sb.append(", ");
    sb.append("friendlyName:");
    if (this.friendlyName == null)
      sb.append("null");
    else {
      sb.append(this.friendlyName);
    }
    sb.append(", ");
    sb.append("accessLevel:");
    sb.append(this.accessLevel);
    sb.append(", ");
    sb.append("security:");
    sb.append(this.security);
    sb.append(", ");
    sb.append("flags:");
    sb.append(this.flags);
    sb.append(", ");
    sb.append("version:");
    sb.append(this.version);
    if (isSetMinSupportedVersion()) {
      sb.append(", ");
      sb.append("minSupportedVersion:");
      sb.append(this.minSupportedVersion);
    }
    if (isSetAppData()) {
      sb.append(", ");
      sb.append("appData:");
      if (this.appData == null)
        sb.append("null");
      else {
        sb.append(this.appData);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate()
  {
  }

  /**
   * A presence boolean goes in before each value, so an absent string and a present one hash
   * differently. accessLevel, security, flags and version are hashed as always present, the same
   * way isEqualTo compares them, so equal objects give equal hashes.
   */
  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();

    boolean present_sid = (this.sid != null) && (isSetSid());
    hcb.append(present_sid);
    if (present_sid) {
      hcb.append(this.sid);
    }
    boolean present_friendlyName = (this.friendlyName != null) && (isSetFriendlyName());
    hcb.append(present_friendlyName);
    if (present_friendlyName) {
      hcb.append(this.friendlyName);
    }
    boolean present_accessLevel = true;
    hcb.append(present_accessLevel);
    if (present_accessLevel) {
      hcb.append(this.accessLevel);
    }
    boolean present_security = true;
    hcb.append(present_security);
    if (present_security) {
      hcb.append(this.security);
    }
    boolean present_flags = true;
    hcb.append(present_flags);
    if (present_flags) {
      hcb.append(this.flags);
    }
    boolean present_version = true;
    hcb.append(present_version);
    if (present_version) {
      hcb.append(this.version);
    }
    // minSupportedVersion counts only when flagged, matching isEqualTo, where an unflagged value
    // is ignored whatever it holds.
    boolean present_minSupportedVersion = isSetMinSupportedVersion();
    hcb.append(present_minSupportedVersion);
    if (present_minSupportedVersion) {
      hcb.append(this.minSupportedVersion);
    }
    boolean present_appData = (isSetAppData()) && (this.appData != null);
    hcb.append(present_appData);
    if (present_appData) {
      hcb.append(this.appData);
    }
    return hcb.toHashCode();
  }

  // Orders by class name first, then field by field.
  public int compareTo(Object other)
  {
    // A null other throws NullPointerException here. An object of another class is ordered by
    // fully qualified class-name order alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    Description typedOther = (Description)other;

    // For each field, an absent one sorts before a present one (false before true), and values are
    // compared only when both sides are present. Here all five primitives are gated by their
    // flags, so equal values with different flags give a nonzero result.
    lastComparison = TBaseHelper.compareTo(isSetSid(), typedOther.isSetSid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSid()) {
      lastComparison = TBaseHelper.compareTo(this.sid, typedOther.sid);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetFriendlyName(), typedOther.isSetFriendlyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendlyName()) {
      lastComparison = TBaseHelper.compareTo(this.friendlyName, typedOther.friendlyName);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetAccessLevel(), typedOther.isSetAccessLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccessLevel()) {
      lastComparison = TBaseHelper.compareTo(this.accessLevel, typedOther.accessLevel);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetSecurity(), typedOther.isSetSecurity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecurity()) {
      lastComparison = TBaseHelper.compareTo(this.security, typedOther.security);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetFlags(), typedOther.isSetFlags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlags()) {
      lastComparison = TBaseHelper.compareTo(this.flags, typedOther.flags);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetMinSupportedVersion(), typedOther.isSetMinSupportedVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMinSupportedVersion()) {
      lastComparison = TBaseHelper.compareTo(this.minSupportedVersion, typedOther.minSupportedVersion);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetAppData(), typedOther.isSetAppData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppData()) {
      lastComparison = TBaseHelper.compareTo(this.appData, typedOther.appData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns true when each string is absent on both sides or equal, minSupportedVersion matches in
   * flag and, if set, in value, and the other four primitives match by value alone. For example,
   * new Description() and a second one given setAccessLevel(0) are equal.
   */
  public boolean isEqualTo(Description that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_sid = (this.sid != null) && (isSetSid());
    boolean that_present_sid = (that.sid != null) && (that.isSetSid());
    if ((this_present_sid) || (that_present_sid)) {
      if ((!this_present_sid) || (!that_present_sid))
        return false;
      if (!this.sid.equals(that.sid))
        return false;
    }
    boolean this_present_friendlyName = (this.friendlyName != null) && (isSetFriendlyName());
    boolean that_present_friendlyName = (that.friendlyName != null) && (that.isSetFriendlyName());
    if ((this_present_friendlyName) || (that_present_friendlyName)) {
      if ((!this_present_friendlyName) || (!that_present_friendlyName))
        return false;
      if (!this.friendlyName.equals(that.friendlyName))
        return false;
    }
    // These locals are fixed at true, so the checks below reduce to a plain value comparison and
    // the presence flags of these four fields play no part.
    boolean this_present_accessLevel = true;
    boolean that_present_accessLevel = true;
    if ((this_present_accessLevel) || (that_present_accessLevel)) {
      if ((!this_present_accessLevel) || (!that_present_accessLevel))
        return false;
      if (this.accessLevel != that.accessLevel)
        return false;
    }
    boolean this_present_security = true;
    boolean that_present_security = true;
    if ((this_present_security) || (that_present_security)) {
      if ((!this_present_security) || (!that_present_security))
        return false;
      if (this.security != that.security)
        return false;
    }
    boolean this_present_flags = true;
    boolean that_present_flags = true;
    if ((this_present_flags) || (that_present_flags)) {
      if ((!this_present_flags) || (!that_present_flags))
        return false;
      if (this.flags != that.flags)
        return false;
    }
    boolean this_present_version = true;
    boolean that_present_version = true;
    if ((this_present_version) || (that_present_version)) {
      if ((!this_present_version) || (!that_present_version))
        return false;
      if (this.version != that.version)
        return false;
    }
    boolean this_present_minSupportedVersion = isSetMinSupportedVersion();
    boolean that_present_minSupportedVersion = that.isSetMinSupportedVersion();
    if ((this_present_minSupportedVersion) || (that_present_minSupportedVersion)) {
      if ((!this_present_minSupportedVersion) || (!that_present_minSupportedVersion))
        return false;
      if (this.minSupportedVersion != that.minSupportedVersion)
        return false;
    }
    boolean this_present_appData = (this.appData != null) && (isSetAppData());
    boolean that_present_appData = (that.appData != null) && (that.isSetAppData());
    if ((this_present_appData) || (that_present_appData)) {
      if ((!this_present_appData) || (!that_present_appData))
        return false;
      if (!this.appData.equals(that.appData))
        return false;
    }
    return true;
  }

  /**
   * Accepts any Description, subclasses included, and defers to isEqualTo, which shares the
   * presence rules of hashCode.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof Description)) {
      return isEqualTo((Description)that);
    }
    return false;
  }

  /**
   * Resets every value to its default but lowers only the minSupportedVersion flag. The
   * accessLevel, security, flags and version flags keep their earlier state, so isSetAccessLevel()
   * can still be true after clear.
   */
  public void clear()
  {
    this.sid = null;
    this.friendlyName = null;
    this.accessLevel = 0;

    this.security = 0;

    this.flags = 0;

    this.version = 0;

    setMinSupportedVersionIsSet(false);
    this.minSupportedVersion = 0;
    this.appData = null;
  }
}
