/*
 * Wraps an optional list of Description entries and moves it to and from a Thrift protocol stream
 * as a single list-of-structs field. The list counts as present when non-null, so an empty list is
 * present and is written with size zero. read and write hand each element to Description.read and
 * Description.write. Copying rebuilds the list with a copy of every entry.
 */
package com.amazon.whisperlink.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class DescriptionList
  implements Serializable
{
  /**
   * Type code 15 marks a list field. The element type, 12 for struct, is given separately when the
   * list header is written.
   */
  private static final TField SERVICES_FIELD = new TField("services", (byte)15, (short)1);
  public List<Description> services;

  public DescriptionList()
  {
  }

  public DescriptionList(List<Description> services)
  {
    this();
    this.services = services;
  }

  /**
   * The new list is always an ArrayList, whatever list type the source held, and each entry is a
   * new Description. A null entry in the source throws NullPointerException in Description's copy
   * constructor.
   */
  public DescriptionList(DescriptionList other)
  {
    if (other.isSetServices()) {
      List __this__services = new ArrayList();
      for (Iterator it = other.services.iterator(); it.hasNext(); ) { Description other_element = (Description)it.next();
        __this__services.add(new Description(other_element));
      }
      this.services = __this__services;
    }
  }

  public DescriptionList copy()
  {
    return new DescriptionList(this);
  }

  /**
   * An absent list reports size 0, the same as an empty one, so use isSetServices to tell them
   * apart.
   */
  public int getServicesSize()
  {
    return this.services == null ? 0 : this.services.size();
  }

  /**
   * Returns null rather than an empty iterator when no list is held, so callers must check before
   * iterating.
   */
  public Iterator<Description> getServicesIterator()
  {
    return this.services == null ? null : this.services.iterator();
  }

  /**
   * Creates the list on first use, which also makes the field present.
   */
  public void addToServices(Description elem)
  {
    if (this.services == null) {
      this.services = new ArrayList();
    }
    this.services.add(elem);
  }

  public List<Description> getServices()
  {
    return this.services;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to it show up here and in the
   * next write.
   */
  public void setServices(List<Description> services)
  {
    this.services = services;
  }

  public void unsetServices()
  {
    this.services = null;
  }

  public boolean isSetServices()
  {
    return this.services != null;
  }

  public void setServicesIsSet(boolean value)
  {
    if (!value)
      this.services = null;
  }

  // Reads the struct's fields from the protocol.
  public void read(TProtocol iprot)
    throws TException
  {
    iprot.readStructBegin();
    while (true)
    {
      TField field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id)
      {
      case 1:
        if (field.type == 15) {
          // The header gives the element count, which the loop below uses to know how many
          // Description structs to read.
          org.apache.thrift.protocol.TList list = iprot.readListBegin();
          // list.size serves as both initial capacity and element count. A negative value makes the
          // ArrayList constructor throw IllegalArgumentException. Any list already held is
          // replaced.
          this.services = new ArrayList(list.size);
          for (int i = 0; i < list.size; i++) {
            Description element = new Description();
            // Each element reads its own fields up to its stop marker, which leaves the stream at
            // the next element.
            element.read(iprot);
            this.services.add(element);
          }
          iprot.readListEnd();
        } else {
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

    oprot.writeStructBegin(new TStruct("DescriptionList"));
    if ((this.services != null) && (isSetServices())) {
      oprot.writeFieldBegin(SERVICES_FIELD);
      // The header records struct elements and the current size. A null entry throws
      // NullPointerException when its write is called.
      oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, this.services.size()));
      for (Description service : this.services) {
        service.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("DescriptionList(");
    sb.append("services:");
    if (this.services == null)
      sb.append("null");
    else {
      sb.append(this.services);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate()
  {
  }

  public int hashCode()
  {
    HashCodeBuilder hcb = new HashCodeBuilder();

    // The list's own hashCode combines its elements' hashCode values in order, so two lists of
    // equal descriptions in the same order hash alike.
    boolean present_services = (this.services != null) && (isSetServices());
    hcb.append(present_services);
    if (present_services) {
      hcb.append(this.services);
    }
    return hcb.toHashCode();
  }

  // Orders by class name first, then by the services list.
  public int compareTo(Object other)
  {
    // A null other throws NullPointerException. An object of another class is ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DescriptionList typedOther = (DescriptionList)other;

    // An absent list sorts before a present one, and the lists are compared only when both are
    // present.
    lastComparison = TBaseHelper.compareTo(isSetServices(), typedOther.isSetServices());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServices()) {
      lastComparison = TBaseHelper.compareTo(this.services, typedOther.services);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public boolean isEqualTo(DescriptionList that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_services = (this.services != null) && (isSetServices());
    boolean that_present_services = (that.services != null) && (that.isSetServices());
    if ((this_present_services) || (that_present_services)) {
      if ((!this_present_services) || (!that_present_services))
        return false;
      // List.equals compares position by position with Description.equals, so the same entries in
      // a different order are not equal.
      if (!this.services.equals(that.services))
        return false;
    }
    return true;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof DescriptionList)) {
      return isEqualTo((DescriptionList)that);
    }
    return false;
  }

  /**
   * Drops the list reference, making services absent. The old list object is not emptied.
   */
  public void clear()
  {
    this.services = null;
  }
}
