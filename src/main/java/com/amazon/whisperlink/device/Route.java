/*
 * Holds one route for a device, made of hardwareAddr, ipv4, ipv6 and uri strings plus two int
 * ports, and reads and writes it as a Thrift struct with field ids 1 to 6. A string counts as
 * present when it is non-null; each port instead has a flag in setFlags, since an int cannot be
 * null. read, write, sameAs, hashCode, compareTo and toString all check those flags, so a port
 * whose flag is clear is ignored by each of them. The port setters raise the flag, but assigning
 * the public port fields directly does not.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class Route implements Serializable {
  public String hardwareAddr;
  public String ipv4;
  public String ipv6;
  public String uri;
  public int unsecurePort;
  public int securePort;
  
  // Presence flags: [0] for unsecurePort, [1] for securePort.
  private boolean[] setFlags = new boolean[2];
  /**
   * read matches these ids and types and write emits them, so changing an id or type breaks
   * decoding with any peer that uses the current ones.
   */
  private static final TField HARDWARE_ADDR_FIELD = new TField("hardwareAddr", TType.STRING, (short)1);
  private static final TField IPV4_FIELD = new TField("ipv4", TType.STRING, (short)2);
  private static final TField IPV6_FIELD = new TField("ipv6", TType.STRING, (short)3);
  private static final TField URI_FIELD = new TField("uri", TType.STRING, (short)4);
  private static final TField UNSECURE_PORT_FIELD = new TField("unsecurePort", TType.I32, (short)5);
  private static final TField SECURE_PORT_FIELD = new TField("securePort", TType.I32, (short)6);
  private static final int ZERO_VALUE = 0;
  private static final int ONE_VALUE = 1;
  
  public Route() {
  }
  
  /**
   * Flags are copied first, then each field. Strings are immutable, so sharing the references is
   * enough for an independent copy, and a null source field leaves the copy's field null.
   */
  public Route(Route route) {
    System.arraycopy(route.setFlags, 0, this.setFlags, 0, route.setFlags.length);
    if (route.hardwareAddr != null)
      this.hardwareAddr = route.hardwareAddr; 
    if (route.ipv4 != null)
      this.ipv4 = route.ipv4; 
    if (route.ipv6 != null)
      this.ipv6 = route.ipv6; 
    if (route.uri != null)
      this.uri = route.uri; 
    this.unsecurePort = route.unsecurePort;
    this.securePort = route.securePort;
  }
  
  /**
   * Compares fields in declaration order, checking presence first and the value only when both
   * sides have it; the first nonzero result is returned. Example: if this has hardwareAddr and o
   * does not, the presence comparison is nonzero and is returned without looking at ipv4 or later
   * fields. Objects of another class are ordered by class name, and a null o throws
   * NullPointerException.
   */
  public int compareTo(Object o) {
    if (!getClass().equals(o.getClass()))
      return getClass().getName().compareTo(o.getClass().getName()); 
    Route route = (Route)o;
    int i = TBaseHelper.compareTo(this.hardwareAddr != null, route.hardwareAddr != null);
    if (i != 0)
      return i; 
    if (this.hardwareAddr != null) {
      i = TBaseHelper.compareTo(this.hardwareAddr, route.hardwareAddr);
      if (i != 0)
        return i; 
    } 
    i = TBaseHelper.compareTo(this.ipv4 != null, route.ipv4 != null);
    if (i != 0)
      return i; 
    if (this.ipv4 != null) {
      i = TBaseHelper.compareTo(this.ipv4, route.ipv4);
      if (i != 0)
        return i; 
    } 
    i = TBaseHelper.compareTo(this.ipv6 != null, route.ipv6 != null);
    if (i != 0)
      return i; 
    if (this.ipv6 != null) {
      i = TBaseHelper.compareTo(this.ipv6, route.ipv6);
      if (i != 0)
        return i; 
    } 
    i = TBaseHelper.compareTo(this.uri != null, route.uri != null);
    if (i != 0)
      return i; 
    if (this.uri != null) {
      i = TBaseHelper.compareTo(this.uri, route.uri);
      if (i != 0)
        return i; 
    } 
    // For ports, presence is the flag, not the value, so two routes whose unset ports hold
    // different values still tie here.
    i = TBaseHelper.compareTo(this.setFlags[0], route.setFlags[0]);
    if (i != 0)
      return i; 
    if (this.setFlags[0]) {
      i = TBaseHelper.compareTo(this.unsecurePort, route.unsecurePort);
      if (i != 0)
        return i; 
    } 
    i = TBaseHelper.compareTo(this.setFlags[1], route.setFlags[1]);
    if (i != 0)
      return i; 
    if (this.setFlags[1]) {
      i = TBaseHelper.compareTo(this.securePort, route.securePort);
      if (i != 0)
        return i; 
    } 
    return 0;
  }
  
  public Route deepCopy() {
    return new Route(this);
  }
  
  public void setUnsecurePort(int unsecurePort) {
    this.unsecurePort = unsecurePort;
    this.setFlags[0] = true;
  }
  
  public void setHardwareAddr(String hardwareAddr) {
    this.hardwareAddr = hardwareAddr;
  }
  
  /**
   * Reads fields until the stop marker, skipping unknown ids and wrong types. Fields absent from
   * the input keep their current values and flags, so reading into a used instance merges with it;
   * clear resets the instance for a fresh decode.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP)
        break; 
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.hardwareAddr = iprot.readString();
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.ipv4 = iprot.readString();
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.ipv6 = iprot.readString();
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        case 4:
          if (field.type == TType.STRING) {
            this.uri = iprot.readString();
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        case 5:
          if (field.type == TType.I32) {
            this.unsecurePort = iprot.readI32();
            // The flag is raised only when a port is actually read, which is how write and sameAs
            // later know the port arrived.
            this.setFlags[0] = true;
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        case 6:
          if (field.type == TType.I32) {
            this.securePort = iprot.readI32();
            this.setFlags[1] = true;
            break;
          } 
          TProtocolUtil.skip(iprot, field.type);
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      } 
      iprot.readFieldEnd();
    } 
    iprot.readStructEnd();
    validate();
  }
  
  /**
   * Passing true does nothing, since a string is present exactly when non-null; only false has an
   * effect, clearing the field. The ipv4, ipv6 and uri variants follow the same rule.
   */
  public void setHardwareAddrIsSet(boolean value) {
    if (!value)
      this.hardwareAddr = null; 
  }
  
  /**
   * For each field, both absent counts as a match and one present with one absent fails at once.
   * Example: routes with unsecurePort 80 and 0 but neither flag set are equal, because the values
   * are never compared; with both flags set they differ.
   */
  public boolean sameAs(Route route) {
    if (route == null)
      return false; 
    boolean bool1 = (this.hardwareAddr != null);
    boolean bool2 = (route.hardwareAddr != null);
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (!this.hardwareAddr.equals(route.hardwareAddr))
        return false; 
    } 
    bool1 = (this.ipv4 != null);
    bool2 = (route.ipv4 != null);
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (!this.ipv4.equals(route.ipv4))
        return false; 
    } 
    bool1 = (this.ipv6 != null);
    bool2 = (route.ipv6 != null);
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (!this.ipv6.equals(route.ipv6))
        return false; 
    } 
    bool1 = (this.uri != null);
    bool2 = (route.uri != null);
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (!this.uri.equals(route.uri))
        return false; 
    } 
    bool1 = this.setFlags[0];
    bool2 = route.setFlags[0];
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (this.unsecurePort != route.unsecurePort)
        return false; 
    } 
    bool1 = this.setFlags[1];
    bool2 = route.setFlags[1];
    if (bool1 || bool2) {
      if (!bool1 || !bool2)
        return false; 
      if (this.securePort != route.securePort)
        return false; 
    } 
    return true;
  }
  
  /**
   * Zeroes the port values as well as their flags, so a later setUnsecurePortIsSet(true) or
   * setSecurePortIsSet(true) exposes 0 rather than an old value.
   */
  public void clear() {
    this.hardwareAddr = null;
    this.ipv4 = null;
    this.ipv6 = null;
    this.uri = null;
    setUnsecurePortIsSet(false);
    this.unsecurePort = 0;
    setSecurePortIsSet(false);
    this.securePort = 0;
  }
  
  public void setSecurePort(int securePort) {
    this.securePort = securePort;
    this.setFlags[1] = true;
  }
  
  public void setIpv4(String ipv4) {
    this.ipv4 = ipv4;
  }
  
  public void validate() {}
  
  /**
   * Only present fields are emitted: null strings and ports with a clear flag are left out. A port
   * set to 0 through setUnsecurePort is written as 0, but one assigned straight to the public
   * field without its flag is not written at all.
   */
  public void write(TProtocol oprot) throws TException {
    validate();
    TStruct struct = new TStruct("Route");
    oprot.writeStructBegin(struct);
    if (this.hardwareAddr != null && this.hardwareAddr != null) {
      oprot.writeFieldBegin(HARDWARE_ADDR_FIELD);
      oprot.writeString(this.hardwareAddr);
      oprot.writeFieldEnd();
    } 
    if (this.ipv4 != null && this.ipv4 != null) {
      oprot.writeFieldBegin(IPV4_FIELD);
      oprot.writeString(this.ipv4);
      oprot.writeFieldEnd();
    } 
    if (this.ipv6 != null && this.ipv6 != null) {
      oprot.writeFieldBegin(IPV6_FIELD);
      oprot.writeString(this.ipv6);
      oprot.writeFieldEnd();
    } 
    if (this.uri != null && this.uri != null) {
      oprot.writeFieldBegin(URI_FIELD);
      oprot.writeString(this.uri);
      oprot.writeFieldEnd();
    } 
    if (this.setFlags[0]) {
      oprot.writeFieldBegin(UNSECURE_PORT_FIELD);
      oprot.writeI32(this.unsecurePort);
      oprot.writeFieldEnd();
    } 
    if (this.setFlags[1]) {
      oprot.writeFieldBegin(SECURE_PORT_FIELD);
      oprot.writeI32(this.securePort);
      oprot.writeFieldEnd();
    } 
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public void setIpv4IsSet(boolean value) {
    if (!value)
      this.ipv4 = null; 
  }
  
  public String getHardwareAddr() {
    return this.hardwareAddr;
  }
  
  public void setIpv6(String ipv6) {
    this.ipv6 = ipv6;
  }
  
  public void setIpv6IsSet(boolean value) {
    if (!value)
      this.ipv6 = null; 
  }
  
  public void unsetHardwareAddr() {
    this.hardwareAddr = null;
  }
  
  public void setUri(String uri) {
    this.uri = uri;
  }
  
  public void setUriIsSet(boolean value) {
    if (!value)
      this.uri = null; 
  }
  
  /**
   * Changes presence only. false hides the stored value from write, equality, hashing and toString
   * without zeroing it, and true exposes whatever value is stored.
   */
  public void setUnsecurePortIsSet(boolean value) {
    this.setFlags[0] = value;
  }
  
  public boolean isSetHardwareAddr() {
    return (this.hardwareAddr != null);
  }
  
  /**
   * Delegates to sameAs, so equality follows the same presence rules. An instance of a Route
   * subclass also passes the instanceof test, whereas compareTo orders different classes apart by
   * name.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false; 
    if (that instanceof Route)
      return sameAs((Route)that); 
    return false;
  }
  
  public String getIpv4() {
    return this.ipv4;
  }
  
  public void setSecurePortIsSet(boolean value) {
    this.setFlags[1] = value;
  }
  
  public void unsetIpv4() {
    this.ipv4 = null;
  }
  
  public boolean isSetIpv4() {
    return (this.ipv4 != null);
  }
  
  /**
   * Feeds each field's presence, and its value only when present, into the commons-lang3
   * HashCodeBuilder. This mirrors sameAs, so equal routes hash alike, and unset port values never
   * affect the hash.
   */
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    boolean present_hardwareAddr = (this.hardwareAddr != null);
    builder.append(present_hardwareAddr);
    if (present_hardwareAddr)
      builder.append(this.hardwareAddr); 
    boolean present_ipv4 = (this.ipv4 != null);
    builder.append(present_ipv4);
    if (present_ipv4)
      builder.append(this.ipv4); 
    boolean present_ipv6 = (this.ipv6 != null);
    builder.append(present_ipv6);
    if (present_ipv6)
      builder.append(this.ipv6); 
    boolean present_uri = (this.uri != null);
    builder.append(present_uri);
    if (present_uri)
      builder.append(this.uri); 
    boolean present_unsecurePort = this.setFlags[0];
    builder.append(present_unsecurePort);
    if (present_unsecurePort)
      builder.append(this.unsecurePort); 
    boolean present_securePort = this.setFlags[1];
    builder.append(present_securePort);
    if (present_securePort)
      builder.append(this.securePort); 
    return builder.toHashCode();
  }
  
  public String getIpv6() {
    return this.ipv6;
  }
  
  public void unsetIpv6() {
    this.ipv6 = null;
  }
  
  public boolean isSetIpv6() {
    return (this.ipv6 != null);
  }
  
  public String getUri() {
    return this.uri;
  }
  
  public void unsetUri() {
    this.uri = null;
  }
  
  public boolean isSetUri() {
    return (this.uri != null);
  }
  
  public int getUnsecurePort() {
    return this.unsecurePort;
  }
  
  public void unsetUnsecurePort() {
    this.setFlags[0] = false;
  }
  
  public boolean isSetUnsecurePort() {
    return this.setFlags[0];
  }
  
  public int getSecurePort() {
    return this.securePort;
  }
  
  public void unsetSecurePort() {
    this.setFlags[1] = false;
  }
  
  public boolean isSetSecurePort() {
    return this.setFlags[1];
  }
  
  /**
   * Lists only present fields, separated by commas. Example: a route with only ipv4 "a" and
   * securePort 443 set prints Route(ipv4:a, securePort:443), and an empty route prints Route().
   */
  public String toString() {
    StringBuffer sb = new StringBuffer("Route(");
    boolean first = true;
    if (this.hardwareAddr != null) {
      sb.append("hardwareAddr:");
      sb.append((this.hardwareAddr == null) ? "null" : this.hardwareAddr);
      first = false;
    } 
    if (this.ipv4 != null) {
      if (!first)
        sb.append(", "); 
      sb.append("ipv4:");
      sb.append((this.ipv4 == null) ? "null" : this.ipv4);
      first = false;
    } 
    if (this.ipv6 != null) {
      if (!first)
        sb.append(", "); 
      sb.append("ipv6:");
      sb.append((this.ipv6 == null) ? "null" : this.ipv6);
      first = false;
    } 
    if (this.uri != null) {
      if (!first)
        sb.append(", "); 
      sb.append("uri:");
      sb.append((this.uri == null) ? "null" : this.uri);
      first = false;
    } 
    if (this.setFlags[0]) {
      if (!first)
        sb.append(", "); 
      sb.append("unsecurePort:");
      sb.append(this.unsecurePort);
      first = false;
    } 
    if (this.setFlags[1]) {
      if (!first)
        sb.append(", "); 
      sb.append("securePort:");
      sb.append(this.securePort);
    } 
    sb.append(")");
    return sb.toString();
  }
}
