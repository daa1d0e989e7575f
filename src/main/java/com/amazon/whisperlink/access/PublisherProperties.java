/*
 * Pairs a publisher Description with a list of PropertySubscribers and moves both to and from a
 * Thrift TProtocol. Each field counts as set exactly when it is non-null, and copying, equality,
 * hashing, ordering and writing all test for that. write sends the publisher as field 1 and the
 * list as field 2, writing each element through PropertySubscribers.write, and read rebuilds each
 * element through PropertySubscribers.read, so each property and its subscriber lists travel
 * nested inside this struct.
 */
package com.amazon.whisperlink.access;

import com.amazon.whisperlink.device.Description;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TException;

public class PublisherProperties
  implements Serializable
{
  /**
   * Field number 1; null means unset, and write omits it.
   */
  public Description publisher;
  /**
   * Field number 2; the two-argument constructor and the setter keep the caller's list rather than
   * a copy.
   */
  public List<PropertySubscribers> propertySubscribers;
  /**
   * Descriptor handed to writeFieldBegin; read matches field 1 on its number and this type code
   * only.
   */
  private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte)12, (short)1);
  /**
   * The name string is spelled propertySubcribers, matching toString. The reading code never
   * compares names; it switches on field.id.
   */
  private static final org.apache.thrift.protocol.TField PROPERTY_SUBSCRIBERS_FIELD_DESC = new org.apache.thrift.protocol.TField("propertySubcribers", (byte)15, (short)2);
  
  public PublisherProperties() {}
  
  public PublisherProperties(Description publisher, List<PropertySubscribers> propertySubscribers)
  {
    this();
    this.publisher = publisher;
    this.propertySubscribers = propertySubscribers;
  }
  
  /**
   * Builds fresh storage for each set field: publisher through the Description copy constructor,
   * and a new ArrayList holding a PropertySubscribers copy of each element, which in turn copies
   * that element's Property and DeviceCallback lists. Unset fields stay null, and other must not
   * be null.
   */
  public PublisherProperties(PublisherProperties other)
  {
    if (other.isSetPublisher()) {
      this.publisher = new Description(other.publisher);
    }
    if (other.isSetPropertySubscribers())
    {
      List<PropertySubscribers> __this__propertySubscribers = new ArrayList();
      for (PropertySubscribers other_element : other.propertySubscribers)
      {
        PropertySubscribers elem3 = null;
        elem3 = new PropertySubscribers(other_element);
        
        __this__propertySubscribers.add(elem3);
      }
      this.propertySubscribers = __this__propertySubscribers;
    }
  }
  
  public PublisherProperties deepCopy()
  {
    return new PublisherProperties(this);
  }
  
  public void clear()
  {
    this.publisher = null;
    this.propertySubscribers = null;
  }
  
  public Description getPublisher()
  {
    return this.publisher;
  }
  
  public void setPublisher(Description publisher)
  {
    this.publisher = publisher;
  }
  
  public void unsetPublisher()
  {
    this.publisher = null;
  }
  
  /** Returns true if field publisher is set (has been assigned a value) and false otherwise */
  public boolean isSetPublisher()
  {
    return this.publisher != null;
  }
  
  /**
   * Passing true leaves the field untouched; only a non-null value sets it.
   */
  public void setPublisherIsSet(boolean value)
  {
    if (!value) {
      this.publisher = null;
    }
  }
  
  /**
   * Returns 0 for an unset list and for an empty one alike.
   */
  public int getPropertySubscribersSize()
  {
    return this.propertySubscribers == null ? 0 : this.propertySubscribers.size();
  }
  
  /**
   * Returns null while the list is unset, so callers must check before iterating.
   */
  public Iterator<PropertySubscribers> propertySubscribersIterator()
  {
    return this.propertySubscribers == null ? null : this.propertySubscribers.iterator();
  }
  
  /**
   * Creates the list on first use, which also makes the field count as set.
   */
  public void addToPropertySubscribers(PropertySubscribers elem)
  {
    if (this.propertySubscribers == null) {
      this.propertySubscribers = new ArrayList();
    }
    this.propertySubscribers.add(elem);
  }
  
  public List<PropertySubscribers> getPropertySubscribers()
  {
    return this.propertySubscribers;
  }
  
  /**
   * Stores the caller's list itself; changes through either reference are seen by both.
   */
  public void setPropertySubscribers(List<PropertySubscribers> propertySubscribers)
  {
    this.propertySubscribers = propertySubscribers;
  }
  
  public void unsetPropertySubscribers()
  {
    this.propertySubscribers = null;
  }
  
  /** Returns true if field propertySubscribers is set (has been assigned a value) and false otherwise */
  public boolean isSetPropertySubscribers()
  {
    return this.propertySubscribers != null;
  }
  
  public void setPropertySubscribersIsSet(boolean value)
  {
    if (!value) {
      this.propertySubscribers = null;
    }
  }
  
  @Override
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof PublisherProperties)) {
      return isEqualTo((PublisherProperties)that);
    }
    return false;
  }
  
  /**
   * publisher is compared with Description.isEqualTo, and the list with List.equals, which pairs
   * elements in order and compares each with PropertySubscribers.equals. A field set on one side
   * only makes the result false.
   */
  public boolean isEqualTo(PublisherProperties that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_publisher = isSetPublisher();
    boolean that_present_publisher = that.isSetPublisher();
    if ((this_present_publisher) || (that_present_publisher))
    {
      if (!(this_present_publisher && that_present_publisher)) {
        return false;
      }
      if (!this.publisher.isEqualTo(that.publisher)) {
        return false;
      }
    }
    boolean this_present_propertySubscribers = isSetPropertySubscribers();
    boolean that_present_propertySubscribers = that.isSetPropertySubscribers();
    if ((this_present_propertySubscribers) || (that_present_propertySubscribers))
    {
      if (!(this_present_propertySubscribers && that_present_propertySubscribers)) {
        return false;
      }
      if (!this.propertySubscribers.equals(that.propertySubscribers)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Presence flags go in before values, matching isEqualTo; an unset field contributes only
    // false.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    
    boolean present_publisher = isSetPublisher();
    builder.append(present_publisher);
    if (present_publisher) {
      builder.append(this.publisher);
    }
    boolean present_propertySubscribers = isSetPropertySubscribers();
    builder.append(present_propertySubscribers);
    if (present_propertySubscribers) {
      builder.append(this.propertySubscribers);
    }
    return builder.toHashCode();
  }
  
  /** Compares field by field: presence first, then value */
  public int compareTo(Object other)
  {
    // other must not be null, because its getClass is called first; objects of different classes
    // are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    PublisherProperties typedOther = (PublisherProperties)other;
    
    // An unset publisher sorts before a set one, since TBaseHelper orders false before true; the
    // list is compared only on a tie.
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPublisher(), typedOther.isSetPublisher());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPublisher())
    {
      lastComparison = this.publisher.compareTo(typedOther.publisher);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPropertySubscribers(), typedOther.isSetPropertySubscribers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPropertySubscribers())
    {
      // TBaseHelper compares list sizes before any element, so a list of one sorts before a list
      // of two.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.propertySubscribers, typedOther.propertySubscribers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /** Reads this struct from the given protocol */
  public void read(TProtocol iprot)
    throws TException
  {
    // Reads fields until field.type is 0. A field missing from the input keeps its earlier value, and
    // a field with an unknown number or a mismatched type code goes to TProtocolUtil.skip.
    iprot.readStructBegin();
    for (;;)
    {
      org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
      // A type of 0 is the stop marker written by writeFieldStop and ends the loop.
      if (field.type == 0) {
        break;
      }
      switch (field.id)
      {
      case 1: 
        if (field.type == 12)
        {
          // A new Description replaces any earlier publisher and is filled from the stream.
          this.publisher = new Description();
          this.publisher.read(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2: 
        if (field.type == 15)
        {
          org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
          // Sized from the header count and replaced rather than appended to. Each element is read
          // in full by PropertySubscribers.read, which runs until its own stop marker, so the
          // stream is positioned at the next element when the loop continues.
          this.propertySubscribers = new ArrayList(_list8.size);
          for (int _i9 = 0; _i9 < _list8.size; _i9++)
          {
            PropertySubscribers _elem10 = null;
            _elem10 = new PropertySubscribers();
            _elem10.read(iprot);
            this.propertySubscribers.add(_elem10);
          }
          iprot.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      default: 
        TProtocolUtil.skip(iprot, field.type);
      }
      // Runs after every field, skipped ones included, keeping begin and end calls paired.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    
    // validate checks nothing, so input missing either field is accepted.
    validate();
  }
  
  /** Writes this struct to the given protocol */
  public void write(TProtocol oprot)
    throws TException
  {
    // Runs before any output; it checks nothing, so null fields are simply omitted below.
    validate();
    
    oprot.writeStructBegin(new TStruct("PublisherProperties"));
    if (this.publisher != null)
    {
      oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
      this.publisher.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.propertySubscribers != null)
    {
      oprot.writeFieldBegin(PROPERTY_SUBSCRIBERS_FIELD_DESC);
      // The header holds the element type code and the count; each element then writes its own
      // fields and its own stop marker.
      oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, this.propertySubscribers.size()));
      for (PropertySubscribers _iter11 : this.propertySubscribers) {
        _iter11.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // Ends the field sequence that read's loop waits for.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  @Override
  public String toString()
  {
    // Both fields are always printed, as "null" when unset, and the list label is spelled as in
    // its descriptor.
    StringBuffer sb = new StringBuffer("PublisherProperties(");
    
    sb.append("publisher:");
    if (this.publisher == null) {
      sb.append("null");
    } else {
      sb.append(this.publisher);
    }
    sb.append(", ");
    sb.append("propertySubcribers:");
    if (this.propertySubscribers == null) {
      sb.append("null");
    } else {
      sb.append(this.propertySubscribers);
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Checks nothing; both read and write call it.
   */
  public void validate() {}
}
