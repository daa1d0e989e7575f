/*
 * Holds a filter made of an optional sid, an optional nested DeviceInfo and an optional
 * unavailable boolean, and moves it to and from a Thrift protocol stream. sid and device count as
 * present when non-null, while unavailable has its own presence slot, set by its setter and by
 * read. write emits only present fields. equals, hashCode and compareTo check presence before
 * value for all three fields, so an absent field and a default value are never treated as the
 * same.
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

public class DescriptionFilter
  implements Serializable
{
  /**
   * Slot 0 is UNAVAILABLE_BIT, the only primitive field here.
   */
  private boolean[] presenceFlags = new boolean[1];
  private static final TField SID_FIELD = new TField("sid", (byte)11, (short)1);
  /**
   * Type code 12 marks a nested struct and 2 a boolean, so device goes on the wire as its own
   * field-by-field struct.
   */
  private static final TField DEVICE_FIELD = new TField("device", (byte)12, (short)2);
  private static final TField UNAVAILABLE_FIELD = new TField("unavailable", (byte)2, (short)3);

  private static final int UNAVAILABLE_BIT = 0;
  public String sid;
  public DeviceInfo device;
  public boolean unavailable;

  public DescriptionFilter()
  {
  }

  /**
   * Leaves unavailable absent. A filter built here writes only sid and device, and only those that
   * are non-null.
   */
  public DescriptionFilter(String sid, DeviceInfo device)
  {
    this();
    this.sid = sid;
    this.device = device;
  }

  /**
   * The presence slot is copied so unavailable keeps its set or unset state. device is rebuilt
   * through DeviceInfo's copy constructor, so the copy holds a different top-level DeviceInfo
   * object. sid is shared by reference.
   */
  public DescriptionFilter(DescriptionFilter other)
  {
    System.arraycopy(other.presenceFlags, 0, this.presenceFlags, 0, other.presenceFlags.length);
    if (other.isSetSid()) {
      this.sid = other.sid;
    }
    if (other.isSetDevice()) {
      this.device = new DeviceInfo(other.device);
    }
    this.unavailable = other.unavailable;
  }

  public DescriptionFilter copy()
  {
    return new DescriptionFilter(this);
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

  public void setSidIsSet(boolean value)
  {
    if (!value)
      this.sid = null;
  }

  public DeviceInfo getDevice()
  {
    return this.device;
  }

  public void setDevice(DeviceInfo device)
  {
    this.device = device;
  }

  public void unsetDevice()
  {
    this.device = null;
  }

  public boolean isSetDevice()
  {
    return this.device != null;
  }

  /**
   * Passing true has no effect, because device is present exactly when it is non-null.
   */
  public void setDeviceIsSet(boolean value)
  {
    if (!value)
      this.device = null;
  }

  public boolean getUnavailable()
  {
    return this.unavailable;
  }

  /**
   * Setting false still marks the field present, so write sends an explicit false rather than
   * omitting it.
   */
  public void setUnavailable(boolean unavailable)
  {
    this.unavailable = unavailable;
    setUnavailableIsSet(true);
  }

  /**
   * Clears only the flag. The stored boolean stays but is no longer written, hashed or compared.
   */
  public void unsetUnavailable()
  {
    this.presenceFlags[0] = false;
  }

  public boolean isSetUnavailable()
  {
    return this.presenceFlags[0];
  }

  public void setUnavailableIsSet(boolean value)
  {
    this.presenceFlags[0] = value;
  }

  // Reads the struct's fields from the protocol.
  public void read(TProtocol iprot)
    throws TException
  {
    iprot.readStructBegin();
    while (true)
    {
      // A header of type 0 is the stop marker and ends the loop.
      TField field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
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
        // For a struct-typed field 2, a new DeviceInfo is created and given the same stream to
        // read. Any earlier device is replaced rather than merged.
        if (field.type == 12) {
          this.device = new DeviceInfo();
          this.device.read(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 2) {
          // Reading any boolean for field 3, false included, marks unavailable present.
          this.unavailable = iprot.readBool();
          setUnavailableIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      default:
        TProtocolUtil.skip(iprot, field.type);
      }

      iprot.readFieldEnd();
    }

    iprot.readStructEnd();
    validate();
  }

  // Writes the struct's fields to the protocol.
  public void write(TProtocol oprot)
    throws TException
  {
    validate();

    oprot.writeStructBegin(new TStruct("DescriptionFilter"));
    // sid and device are left out when null.
    if ((this.sid != null) && (isSetSid())) {
      oprot.writeFieldBegin(SID_FIELD);
      oprot.writeString(this.sid);
      oprot.writeFieldEnd();
    }
    if ((this.device != null) && (isSetDevice())) {
      oprot.writeFieldBegin(DEVICE_FIELD);
      this.device.write(oprot);
      oprot.writeFieldEnd();
    }
    // Only the flag decides this, so a flagged false is written and an unflagged true is not.
    if (isSetUnavailable()) {
      oprot.writeFieldBegin(UNAVAILABLE_FIELD);
      oprot.writeBool(this.unavailable);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("DescriptionFilter(");
    sb.append("sid:");
    if (this.sid == null)
      sb.append("null");
    else {
      sb.append(this.sid);
    }
    sb.append(", ");
    sb.append("device:");
    if (this.device == null)
      sb.append("null");
    else {
      sb.append(this.device);
    }
    // unavailable shows only when flagged, so an unset true does not appear in the text.
    if (isSetUnavailable()) {
      sb.append(", ");
      sb.append("unavailable:");
      sb.append(this.unavailable);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate()
  {
  }

  /**
   * Each field contributes its presence boolean and then, if present, its value. device goes in
   * through HashCodeBuilder's append(Object), so its contribution is DeviceInfo's own hashCode.
   */
  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();

    boolean present_sid = (this.sid != null) && (isSetSid());
    hcb.append(present_sid);
    if (present_sid) {
      hcb.append(this.sid);
    }
    boolean present_device = (this.device != null) && (isSetDevice());
    hcb.append(present_device);
    if (present_device) {
      hcb.append(this.device);
    }
    boolean present_unavailable = isSetUnavailable();
    hcb.append(present_unavailable);
    if (present_unavailable) {
      hcb.append(this.unavailable);
    }
    return hcb.toHashCode();
  }

  // Orders by class name first, then field by field.
  public int compareTo(Object other)
  {
    // A null other throws NullPointerException. An object of a different class is ordered by class
    // name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DescriptionFilter typedOther = (DescriptionFilter)other;

    // Within each field, absent sorts before present, and values are compared only when both are
    // present.
    lastComparison = TBaseHelper.compareTo(isSetSid(), typedOther.isSetSid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSid()) {
      lastComparison = TBaseHelper.compareTo(this.sid, typedOther.sid);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetDevice(), typedOther.isSetDevice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice()) {
      // Ordering of nested devices is left to DeviceInfo's compareTo(Object).
      lastComparison = this.device.compareTo((Object) typedOther.device);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetUnavailable(), typedOther.isSetUnavailable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnavailable()) {
      lastComparison = TBaseHelper.compareTo(this.unavailable, typedOther.unavailable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public boolean isEqualTo(DescriptionFilter that)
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
    boolean this_present_device = (this.device != null) && (isSetDevice());
    boolean that_present_device = (that.device != null) && (that.isSetDevice());
    if ((this_present_device) || (that_present_device)) {
      if ((!this_present_device) || (!that_present_device))
        return false;
      // Devices are compared with DeviceInfo.deepEquals rather than equals.
      if (!this.device.deepEquals(that.device))
        return false;
    }
    boolean this_present_unavailable = isSetUnavailable();
    boolean that_present_unavailable = that.isSetUnavailable();
    if ((this_present_unavailable) || (that_present_unavailable)) {
      if ((!this_present_unavailable) || (!that_present_unavailable))
        return false;
      if (this.unavailable != that.unavailable)
        return false;
    }
    return true;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof DescriptionFilter)) {
      return isEqualTo((DescriptionFilter)that);
    }
    return false;
  }

  /**
   * Unlike the flag-free fields, unavailable needs its flag lowered as well as its value reset to
   * be absent again.
   */
  public void clear()
  {
    this.sid = null;
    this.device = null;

    setUnavailableIsSet(false);
    this.unavailable = false;
  }
}
