/*
 * Holds one key/value pair of Strings and converts it to and from a Thrift struct with both fields
 * as strings, at ids 1 and 2; the notification args in this package carry it singly or in lists. A
 * field counts as set exactly when it is non-null, and copying, serialization, equality, hashing
 * and ordering all follow that rule.
 */
package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;

import org.apache.thrift.protocol.TStruct;

public class Property implements Serializable
{
   private static final org.apache.thrift.protocol.TField KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("key", (byte)11, (short)1);

   private static final org.apache.thrift.protocol.TField VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("value", (byte)11, (short)2);

   public String key;

   public String value;

   public Property()
   {
   }

   public Property(
         String key,
         String value)
   {
      this();
      this.key = key;
      this.value = value;
   }

   /**
    * Strings are immutable, so copying the references gives an independent object; deepCopy relies
    * on this.
    */
   public Property(Property other)
   {
      if (other.isSetKey())
         this.key = other.key;
      if (other.isSetValue())
         this.value = other.value;
   }

   public Property deepCopy()
   {
      return new Property(this);
   }

   public void clear()
   {
      this.key = null;
      this.value = null;
   }

   public String getKey()
   {
      return this.key;
   }

   public void setKey(String key)
   {
      this.key = key;
   }

   public void unsetKey()
   {
      this.key = null;
   }

   public boolean isSetKey()
   {
      return this.key != null;
   }

   /**
    * Only false has an effect and clears the key; true does nothing, because a key without a value
    * cannot be marked set.
    */
   public void setKeyIsSet(boolean s)
   {
      if (!s) {
         this.key = null;
      }
   }

   public String getValue()
   {
      return this.value;
   }

   public void setValue(String value)
   {
      this.value = value;
   }

   public void unsetValue()
   {
      this.value = null;
   }

   public boolean isSetValue()
   {
      return this.value != null;
   }

   public void setValueIsSet(boolean s)
   {
      if (!s) {
         this.value = null;
      }
   }
   public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
   {
      org.apache.thrift.protocol.TField field;
      iprot.readStructBegin();
      while (true)
      {
         field = iprot.readFieldBegin();
         if (field.type == 0) { 
            break;
         }
         switch (field.id)
         {
            case 1: 
               // A key field of any type other than string is skipped, which leaves key null.
               if (field.type == 11) {
                  this.key = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 2: 
               if (field.type == 11) {
                  this.value = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default: 
               // Unknown ids are skipped, so extra fields from a peer do not break decoding.
               TProtocolUtil.skip(iprot, field.type);
         }
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate checks nothing, so a Property with neither field present round-trips as an empty
      // struct.
      validate();
   }
   /**
    * Null fields are left out of the output, so reading it back gives null for them again.
    */
   public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
   {
      validate();

      oprot.writeStructBegin(new TStruct("Property"));
      if (this.key != null) {
         oprot.writeFieldBegin(KEY_FIELD_DESC);
         oprot.writeString(this.key);
         oprot.writeFieldEnd();
      }
      if (this.value != null) {
         oprot.writeFieldBegin(VALUE_FIELD_DESC);
         oprot.writeString(this.value);
         oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer("Property(");

      sb.append("key:");
      if (this.key == null) {
         sb.append("null");
      } else {
         sb.append(this.key);
      }
      sb.append(", ");
      sb.append("value:");
      if (this.value == null) {
         sb.append("null");
      } else {
         sb.append(this.value);
      }
      sb.append(")");
      return sb.toString();
   }

   public void validate()
   {
      // No required fields to check.
   }

   /**
    * Each value is preceded by its presence flag, so (key set, value unset) and (key unset, value
    * set) feed different sequences to the builder.
    */
   @Override
   public int hashCode()
   {
      org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

      boolean present_key = isSetKey();
      builder.append(present_key);
      if (present_key)
         builder.append(key);

      boolean present_value = isSetValue();
      builder.append(present_value);
      if (present_value)
         builder.append(value);

      return builder.toHashCode();
   }
   /**
    * Another class orders by class name. Otherwise key decides first, with unset before set and
    * then by String order, and value is compared only on equal keys; for example, key a sorts
    * before key b whatever their values.
    */
   public int compareTo(Object other)
   {
      if (!getClass().equals(other.getClass())) {
         return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      Property typedOther = (Property)other;

      lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetKey(), typedOther.isSetKey());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetKey()) {        lastComparison = org.apache.thrift.TBaseHelper.compareTo(key, typedOther.key);
      if (lastComparison != 0) {
         return lastComparison;
      }
   }
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetValue(), typedOther.isSetValue());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetValue()) {        lastComparison = org.apache.thrift.TBaseHelper.compareTo(value, typedOther.value);
      if (lastComparison != 0) {
         return lastComparison;
      }
   }
      return 0;
   }

   @Override
   public boolean equals(Object that)
   {
      if (that == null)
         return false;
      if (that instanceof Property)
         return equals((Property)that);
      return false;
   }

   /**
    * Both fields unset on both sides counts as equal; one side set and the other unset is unequal.
    */
   public boolean equals(Property that)
   {
      if (that == null)
         return false;

      boolean this_present_key = isSetKey();
      boolean that_present_key = that.isSetKey();
      if (this_present_key || that_present_key) {
         if (!(this_present_key && that_present_key))
            return false;
         if (!this.key.equals(that.key))
            return false;
      }

      boolean this_present_value = isSetValue();
      boolean that_present_value = that.isSetValue();
      if (this_present_value || that_present_value) {
         if (!(this_present_value && that_present_value))
            return false;
         if (!this.value.equals(that.value))
            return false;
      }

      return true;
   }

}
