/*
 * Holds one Property together with two lists of DeviceCallback subscribers, one named valid and
 * one invalid, and moves them to and from a Thrift TProtocol. Each of the three fields counts as
 * set exactly when it is non-null, and there are no separate flags, so the isSet, unset and
 * setIsSet methods, equality, hashing, ordering and writing all test for null. write emits the
 * non-null fields in field-number order and ends with a stop marker, and read consumes fields
 * until that marker, so an object written by write can be read back by read. validate is called at
 * both ends.
 */
package com.amazon.whisperlink.access;

import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.subscription.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TException;

public class PropertySubscribers
  implements Serializable
{
  /**
   * Field number 1 on the wire; null means unset, and write leaves it out.
   */
  public Property property;
  /**
   * Field number 2; the two-argument constructor and setValidSubscribers keep the caller's list
   * itself rather than a copy.
   */
  public List<DeviceCallback> validSubscribers;
  public List<DeviceCallback> invalidSubscribers;
  /**
   * Descriptors handed to writeFieldBegin in write; read never looks at the names and matches
   * incoming fields only on the numbers 1, 2 and 3 and on these type codes.
   */
  private static final org.apache.thrift.protocol.TField PROPERTY_FIELD_DESC = new org.apache.thrift.protocol.TField("property", (byte)12, (short)1);
  private static final org.apache.thrift.protocol.TField VALID_SUBSCRIBERS_FIELD_DESC = new org.apache.thrift.protocol.TField("validSubscribers", (byte)15, (short)2);
  private static final org.apache.thrift.protocol.TField INVALID_SUBSCRIBERS_FIELD_DESC = new org.apache.thrift.protocol.TField("invalidSubscribers", (byte)15, (short)3);
  
  public PropertySubscribers() {}
  
  /**
   * Leaves invalidSubscribers null, so write omits field 3 and toString leaves it out.
   */
  public PropertySubscribers(Property property, List<DeviceCallback> validSubscribers)
  {
    this();
    this.property = property;
    this.validSubscribers = validSubscribers;
  }
  
  /**
   * Gives each set field fresh storage: property through the Property copy constructor, and each
   * list as a new ArrayList whose elements come from the DeviceCallback copy constructor, so
   * adding to or removing from the copy's lists leaves other's lists untouched. Fields unset in
   * other stay null here, and other itself must not be null.
   */
  public PropertySubscribers(PropertySubscribers other)
  {
    if (other.isSetProperty()) {
      this.property = new Property(other.property);
    }
    if (other.isSetValidSubscribers())
    {
      List<DeviceCallback> __this__validSubscribers = new ArrayList();
      for (DeviceCallback other_element : other.validSubscribers)
      {
        DeviceCallback elem1 = null;
        elem1 = new DeviceCallback(other_element);
        
        __this__validSubscribers.add(elem1);
      }
      this.validSubscribers = __this__validSubscribers;
    }
    if (other.isSetInvalidSubscribers())
    {
      List<DeviceCallback> __this__invalidSubscribers = new ArrayList();
      for (DeviceCallback other_element : other.invalidSubscribers)
      {
        DeviceCallback elem2 = null;
        elem2 = new DeviceCallback(other_element);
        
        __this__invalidSubscribers.add(elem2);
      }
      this.invalidSubscribers = __this__invalidSubscribers;
    }
  }
  
  public PropertySubscribers deepCopy()
  {
    return new PropertySubscribers(this);
  }
  
  public void clear()
  {
    this.property = null;
    this.validSubscribers = null;
    this.invalidSubscribers = null;
  }
  
  public Property getProperty()
  {
    return this.property;
  }
  
  public void setProperty(Property property)
  {
    this.property = property;
  }
  
  public void unsetProperty()
  {
    this.property = null;
  }
  
  /** Returns true if field property is set (has been assigned a value) and false otherwise */
  public boolean isSetProperty()
  {
    return this.property != null;
  }
  
  /**
   * Passing true does nothing; a field becomes set only when a non-null value is assigned.
   */
  public void setPropertyIsSet(boolean value)
  {
    if (!value) {
      this.property = null;
    }
  }
  
  /**
   * Returns 0 both when the list is unset and when it is empty, so this alone cannot tell the two
   * apart.
   */
  public int getValidSubscribersSize()
  {
    return this.validSubscribers == null ? 0 : this.validSubscribers.size();
  }
  
  /**
   * Returns null rather than an empty iterator while the list is unset, so callers must check
   * before iterating.
   */
  public Iterator<DeviceCallback> validSubscribersIterator()
  {
    return this.validSubscribers == null ? null : this.validSubscribers.iterator();
  }
  
  /**
   * Creates the list on first use, so after one call isSetValidSubscribers is true even if it was
   * false before.
   */
  public void addToValidSubscribers(DeviceCallback elem)
  {
    if (this.validSubscribers == null) {
      this.validSubscribers = new ArrayList();
    }
    this.validSubscribers.add(elem);
  }
  
  public List<DeviceCallback> getValidSubscribers()
  {
    return this.validSubscribers;
  }
  
  /**
   * Stores the caller's list itself; later changes made through either reference are seen by both.
   */
  public void setValidSubscribers(List<DeviceCallback> validSubscribers)
  {
    this.validSubscribers = validSubscribers;
  }
  
  public void unsetValidSubscribers()
  {
    this.validSubscribers = null;
  }
  
  /** Returns true if field validSubscribers is set (has been assigned a value) and false otherwise */
  public boolean isSetValidSubscribers()
  {
    return this.validSubscribers != null;
  }
  
  public void setValidSubscribersIsSet(boolean value)
  {
    if (!value) {
      this.validSubscribers = null;
    }
  }
  
  /**
   * Follows the same rule as getValidSubscribersSize: 0 for an unset list and for an empty one
   * alike.
   */
  public int getInvalidSubscribersSize()
  {
    return this.invalidSubscribers == null ? 0 : this.invalidSubscribers.size();
  }
  
  /**
   * Null while invalidSubscribers is unset, like validSubscribersIterator.
   */
  public Iterator<DeviceCallback> invalidSubscribersIterator()
  {
    return this.invalidSubscribers == null ? null : this.invalidSubscribers.iterator();
  }
  
  /**
   * Creates the list lazily on the first call, which also makes the field count as set.
   */
  public void addToInvalidSubscribers(DeviceCallback elem)
  {
    if (this.invalidSubscribers == null) {
      this.invalidSubscribers = new ArrayList();
    }
    this.invalidSubscribers.add(elem);
  }
  
  public List<DeviceCallback> getInvalidSubscribers()
  {
    return this.invalidSubscribers;
  }
  
  public void setInvalidSubscribers(List<DeviceCallback> invalidSubscribers)
  {
    this.invalidSubscribers = invalidSubscribers;
  }
  
  public void unsetInvalidSubscribers()
  {
    this.invalidSubscribers = null;
  }
  
  /** Returns true if field invalidSubscribers is set (has been assigned a value) and false otherwise */
  public boolean isSetInvalidSubscribers()
  {
    return this.invalidSubscribers != null;
  }
  
  public void setInvalidSubscribersIsSet(boolean value)
  {
    if (!value) {
      this.invalidSubscribers = null;
    }
  }
  
  /**
   * Only another PropertySubscribers can be equal; anything else, null included, gives false.
   */
  @Override
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof PropertySubscribers)) {
      return isEqualTo((PropertySubscribers)that);
    }
    return false;
  }
  
  /**
   * Two objects match when each field is unset in both, or set in both with equal values; a field
   * set on one side only makes them unequal. The lists go through List.equals, so order matters:
   * [a, b] and [b, a] differ.
   */
  public boolean isEqualTo(PropertySubscribers that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_property = isSetProperty();
    boolean that_present_property = that.isSetProperty();
    if ((this_present_property) || (that_present_property))
    {
      if (!(this_present_property && that_present_property)) {
        return false;
      }
      if (!this.property.equals(that.property)) {
        return false;
      }
    }
    boolean this_present_validSubscribers = isSetValidSubscribers();
    boolean that_present_validSubscribers = that.isSetValidSubscribers();
    if ((this_present_validSubscribers) || (that_present_validSubscribers))
    {
      if (!(this_present_validSubscribers && that_present_validSubscribers)) {
        return false;
      }
      if (!this.validSubscribers.equals(that.validSubscribers)) {
        return false;
      }
    }
    boolean this_present_invalidSubscribers = isSetInvalidSubscribers();
    boolean that_present_invalidSubscribers = that.isSetInvalidSubscribers();
    if ((this_present_invalidSubscribers) || (that_present_invalidSubscribers))
    {
      if (!(this_present_invalidSubscribers && that_present_invalidSubscribers)) {
        return false;
      }
      if (!this.invalidSubscribers.equals(that.invalidSubscribers)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Each field's presence flag is mixed in before its value, matching isEqualTo, so equal
    // objects hash alike; an unset field contributes only false.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    
    boolean present_property = isSetProperty();
    builder.append(present_property);
    if (present_property) {
      builder.append(this.property);
    }
    boolean present_validSubscribers = isSetValidSubscribers();
    builder.append(present_validSubscribers);
    if (present_validSubscribers) {
      builder.append(this.validSubscribers);
    }
    boolean present_invalidSubscribers = isSetInvalidSubscribers();
    builder.append(present_invalidSubscribers);
    if (present_invalidSubscribers) {
      builder.append(this.invalidSubscribers);
    }
    return builder.toHashCode();
  }
  
  /** Compares field by field: presence first, then value */
  public int compareTo(Object other)
  {
    // other must not be null, since other.getClass() is called before anything else; objects of
    // different classes are ordered by their class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    PropertySubscribers typedOther = (PropertySubscribers)other;
    
    // TBaseHelper orders false before true, so an object without property sorts before one with
    // it, and later fields are consulted only on a tie. Example: with equal properties, if this
    // has validSubscribers and typedOther does not, the result is positive.
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetProperty(), typedOther.isSetProperty());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProperty())
    {
      lastComparison = this.property.compareTo(typedOther.property);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetValidSubscribers(), typedOther.isSetValidSubscribers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValidSubscribers())
    {
      // For lists TBaseHelper compares sizes first and then elements in order, so a one-element
      // list sorts before a two-element list whatever the elements hold.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.validSubscribers, typedOther.validSubscribers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetInvalidSubscribers(), typedOther.isSetInvalidSubscribers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvalidSubscribers())
    {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.invalidSubscribers, typedOther.invalidSubscribers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /** Reads this struct from the given protocol */
  public void read(TProtocol iprot) throws TException
  {
    // Reads fields until field.type is 0. A field missing from the input keeps whatever value this
    // object already held.
    iprot.readStructBegin();
    while (true)
    {
      // A type of 0 is the stop marker that write puts down with writeFieldStop.
      org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      // Dispatches on field.id. A field with an unknown number, or whose type code differs from the
      // one in its FIELD_DESC constant, goes to TProtocolUtil.skip instead of being read.
      switch (field.id)
      {
      case 1: 
        if (field.type == 12)
        {
          // A new Property is built and filled from the stream, replacing any earlier one.
          this.property = new Property();
          this.property.read(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2: 
        if (field.type == 15)
        {
          org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
          // The list is sized from the count in the list header and replaced outright rather than
          // appended to, so if field 2 appears twice only the last list survives. Example: a
          // header with size 3 leads to three DeviceCallback reads before readListEnd.
          this.validSubscribers = new ArrayList(_list0.size);
          for (int _i1 = 0; _i1 < _list0.size; _i1++)
          {
            DeviceCallback _elem2 = null;
            _elem2 = new DeviceCallback();
            _elem2.read(iprot);
            this.validSubscribers.add(_elem2);
          }
          iprot.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3: 
        if (field.type == 15)
        {
          org.apache.thrift.protocol.TList _list3 = iprot.readListBegin();
          this.invalidSubscribers = new ArrayList(_list3.size);
          for (int _i4 = 0; _i4 < _list3.size; _i4++)
          {
            DeviceCallback _elem5 = null;
            _elem5 = new DeviceCallback();
            _elem5.read(iprot);
            this.invalidSubscribers.add(_elem5);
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
      // Runs after every field, skipped ones included, keeping each readFieldBegin paired with its
      // end.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    
    // validate checks nothing, so input with any of the fields missing is accepted.
    validate();
  }
  
  /** Writes this struct to the given protocol */
  public void write(TProtocol oprot)
    throws TException
  {
    // validate runs before any output and checks nothing, so any mix of null fields can be
    // written.
    validate();
    
    oprot.writeStructBegin(new TStruct("PropertySubscribers"));
    if (this.property != null)
    {
      oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
      this.property.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.validSubscribers != null)
    {
      oprot.writeFieldBegin(VALID_SUBSCRIBERS_FIELD_DESC);
      // The list header carries the element type code and the element count, which read uses to
      // know how many DeviceCallback values follow.
      oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, this.validSubscribers.size()));
      for (DeviceCallback _iter6 : this.validSubscribers) {
        _iter6.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // Field 3 is written only when non-null, like the two fields before it.
    if ((this.invalidSubscribers != null) && (isSetInvalidSubscribers()))
    {
      oprot.writeFieldBegin(INVALID_SUBSCRIBERS_FIELD_DESC);
      oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, this.invalidSubscribers.size()));
      for (DeviceCallback _iter7 : this.invalidSubscribers) {
        _iter7.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // Ends the field sequence; read's loop depends on this marker to stop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  @Override
  public String toString()
  {
    // property and validSubscribers are always printed, as "null" when unset, while
    // invalidSubscribers appears only when it is set.
    StringBuffer sb = new StringBuffer("PropertySubscribers(");
    
    sb.append("property:");
    if (this.property == null) {
      sb.append("null");
    } else {
      sb.append(this.property);
    }
    sb.append(", ");
    sb.append("validSubscribers:");
    if (this.validSubscribers == null) {
      sb.append("null");
    } else {
      sb.append(this.validSubscribers);
    }
    if (isSetInvalidSubscribers())
    {
      sb.append(", ");
      sb.append("invalidSubscribers:");
      if (this.invalidSubscribers == null) {
        sb.append("null");
      } else {
        sb.append(this.invalidSubscribers);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Checks nothing; both read and write call it.
   */
  public void validate() {}
}
