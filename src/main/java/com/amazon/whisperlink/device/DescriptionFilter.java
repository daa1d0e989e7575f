package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.b.a_2;
import org.apache.b.b.d;
import org.apache.b.b.j;
import org.apache.b.b.m;
import org.apache.b.b.p;
import org.apache.b.e;
import org.apache.b.f;
import org.apache.b.k;

/**
 * Filter with a sid, a Device and an optional unavailable flag under ids 1 to 3. sid and device
 * count as set when non-null.
 */
public class DescriptionFilter
  implements Serializable, e
{
  /**
   * Single slot for unavailable, at UNAVAILABLE_BIT.
   */
  private boolean[] presenceFlags = new boolean[1];
  private static final d SID_FIELD = new d("sid", (byte)11, (short)1);
  private static final d DEVICE_FIELD = new d("device", (byte)12, (short)2);
  private static final d UNAVAILABLE_FIELD = new d("unavailable", (byte)2, (short)3);

  private static final int UNAVAILABLE_BIT = 0;
  public String sid;
  public Device device;
  public boolean unavailable;

  public DescriptionFilter()
  {
  }

  /**
   * Leaves unavailable unset, so b omits it until setUnavailable is called.
   */
  public DescriptionFilter(String sid, Device device)
  {
    this();
    this.sid = sid;
    this.device = device;
  }

  public DescriptionFilter(DescriptionFilter other)
  {
    System.arraycopy(other.presenceFlags, 0, this.presenceFlags, 0, other.presenceFlags.length);
    if (other.isSetSid()) {
      this.sid = other.sid;
    }
    if (other.isSetDevice()) {
      // device is copied through new Device(...), so the copy does not share it. sid is shared,
      // which is harmless because Strings are immutable.
      this.device = new Device(other.device);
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

  public Device getDevice()
  {
    return this.device;
  }

  public void setDevice(Device device)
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

  public void setDeviceIsSet(boolean value)
  {
    if (!value)
      this.device = null;
  }

  public boolean getUnavailable()
  {
    return this.unavailable;
  }

  public void setUnavailable(boolean unavailable)
  {
    this.unavailable = unavailable;
    setUnavailableIsSet(true);
  }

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
  public void a(j iprot)
    throws k
  {
    // Fields missing from the input keep their previous values.
    iprot.j();
    while (true)
    {
      d field = iprot.l();
      if (field.b == 0) {
        break;
      }
      switch (field.c)
      {
      case 1:
        if (field.b == 11) {
          this.sid = iprot.z();
        }
        else
        {
          m.a(iprot, field.b);
        }
        break;
      case 2:
        if (field.b == 12) {
          // A fresh Device is created for each occurrence, so any device already held is replaced
          // rather than read into. Type 12 matches DEVICE_FIELD.
          this.device = new Device();
          this.device.a(iprot);
        }
        else
        {
          m.a(iprot, field.b);
        }
        break;
      case 3:
        // Only type 2 matches UNAVAILABLE_FIELD. Setting the flag lets b write the value back even
        // when it is false.
        if (field.b == 2) {
          this.unavailable = iprot.t();
          setUnavailableIsSet(true);
        }
        else
        {
          m.a(iprot, field.b);
        }
        break;
      default:
        m.a(iprot, field.b);
      }

      iprot.m();
    }

    iprot.k();
    validate();
  }

  // Writes the struct's fields to the protocol.
  public void b(j oprot)
    throws k
  {
    validate();

    oprot.a(new p("DescriptionFilter"));
    if ((this.sid != null) && (isSetSid())) {
      oprot.a(SID_FIELD);
      oprot.a(this.sid);
      oprot.c();
    }
    if ((this.device != null) && (isSetDevice())) {
      oprot.a(DEVICE_FIELD);
      this.device.b(oprot);
      oprot.c();
    }
    // Written only when flagged. A set false value is written; an unset field is omitted.
    if (isSetUnavailable()) {
      oprot.a(UNAVAILABLE_FIELD);
      oprot.a(this.unavailable);
      oprot.c();
    }
    oprot.d();
    oprot.b();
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

  public int hashCode()
  {
    a_2 hcb = new a_2();

    boolean present_sid = (this.sid != null) && (isSetSid());
    hcb.a(present_sid);
    if (present_sid) {
      hcb.a(this.sid);
    }
    boolean present_device = (this.device != null) && (isSetDevice());
    hcb.a(present_device);
    if (present_device) {
      hcb.a(this.device);
    }
    boolean present_unavailable = isSetUnavailable();
    hcb.a(present_unavailable);
    if (present_unavailable) {
      hcb.a(this.unavailable);
    }
    return hcb.a();
  }

  // Orders by class name first, then field by field.
  public int a(Object other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DescriptionFilter typedOther = (DescriptionFilter)other;

    lastComparison = f.a(isSetSid(), typedOther.isSetSid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSid()) {
      lastComparison = f.a(this.sid, typedOther.sid);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = f.a(isSetDevice(), typedOther.isSetDevice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice()) {
      lastComparison = this.device.a((Object)typedOther.device);
      if (lastComparison != 0)
        return lastComparison;
    }
    lastComparison = f.a(isSetUnavailable(), typedOther.isSetUnavailable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnavailable()) {
      lastComparison = f.a(this.unavailable, typedOther.unavailable);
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
      // Devices are matched with deepEquals.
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

  public void clear()
  {
    this.sid = null;
    this.device = null;

    // Clearing the flag drops unavailable from b, toString, hashCode and equality.
    setUnavailableIsSet(false);
    this.unavailable = false;
  }
}
