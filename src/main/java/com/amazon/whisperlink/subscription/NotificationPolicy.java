/*
 * Holds one notification policy as a PolicyType plus a free-form String value, and converts it to
 * and from a Thrift struct with field 1 as an i32 and field 2 as a string. A field counts as set
 * exactly when it is non-null, and the isSet, unset and copy methods, serialization, equality,
 * hashing and ordering all follow that rule. read decodes the type through PolicyType.findByValue,
 * so the write and read paths depend on getValue and findByValue agreeing on the same numbers.
 */
package com.amazon.whisperlink.subscription;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;

import org.apache.thrift.protocol.TStruct;

public class NotificationPolicy implements Serializable
{
   /**
    * Type 8 is Thrift's I32, which carries the policy type's int; field 2 uses type 11, STRING.
    */
   private static final org.apache.thrift.protocol.TField POLICY_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("policyType", (byte)8, (short)1);

   private static final org.apache.thrift.protocol.TField POLICY_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("policyValue", (byte)11, (short)2);

   public PolicyType policyType;

   public String policyValue;

   public NotificationPolicy()
   {
   }

   public NotificationPolicy(
         PolicyType policyType,
         String policyValue)
   {
      this();
      this.policyType = policyType;
      this.policyValue = policyValue;
   }

   /**
    * Copies references only; the result is still independent, because a PolicyType has a final
    * value with no setter and a String is immutable.
    */
   public NotificationPolicy(NotificationPolicy other)
   {
      if (other.isSetPolicyType())
         this.policyType = other.policyType;
      if (other.isSetPolicyValue())
         this.policyValue = other.policyValue;
   }

   public NotificationPolicy deepCopy()
   {
      return new NotificationPolicy(this);
   }

   public void clear()
   {
      this.policyType = null;
      this.policyValue = null;
   }

   public PolicyType getPolicyType()
   {
      return this.policyType;
   }

   public void setPolicyType(PolicyType policyType)
   {
      this.policyType = policyType;
   }

   public void unsetPolicyType()
   {
      this.policyType = null;
   }

   public boolean isSetPolicyType()
   {
      return this.policyType != null;
   }

   /**
    * Only false has an effect, and it clears the field; true cannot mark a field set without a
    * value, so it does nothing.
    */
   public void setPolicyTypeIsSet(boolean s)
   {
      if (!s) {
         this.policyType = null;
      }
   }

   public String getPolicyValue()
   {
      return this.policyValue;
   }

   public void setPolicyValue(String policyValue)
   {
      this.policyValue = policyValue;
   }

   public void unsetPolicyValue()
   {
      this.policyValue = null;
   }

   public boolean isSetPolicyValue()
   {
      return this.policyValue != null;
   }

   public void setPolicyValueIsSet(boolean s)
   {
      if (!s) {
         this.policyValue = null;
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
               if (field.type == 8) {
                  // findByValue returns null for any number other than 0, 1 or 2, so a received
                  // type of, say, 7 leaves policyType unset instead of failing the read.
                  this.policyType = PolicyType.findByValue(iprot.readI32());
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 2: 
               if (field.type == 11) {
                  this.policyValue = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            // Unknown field ids are skipped, so a struct with extra fields from a peer still
            // decodes.
            default: 
               TProtocolUtil.skip(iprot, field.type);
         }
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate checks nothing, so a struct with both fields absent reads back as an empty
      // policy.
      validate();
   }
   public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
   {
      validate();

      oprot.writeStructBegin(new TStruct("NotificationPolicy"));
      if (this.policyType != null) {
         oprot.writeFieldBegin(POLICY_TYPE_FIELD_DESC);
         // The type goes on the wire as its int from getValue(), the same number findByValue maps back.
         oprot.writeI32(this.policyType.getValue());
         oprot.writeFieldEnd();
      }
      if (this.policyValue != null) {
         oprot.writeFieldBegin(POLICY_VALUE_FIELD_DESC);
         oprot.writeString(this.policyValue);
         oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   /**
    * Unset fields print as null, for example NotificationPolicy(policyType:null, policyValue:x).
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer("NotificationPolicy(");

      sb.append("policyType:");
      if (this.policyType == null) {
         sb.append("null");
      } else {
         sb.append(this.policyType);
      }
      sb.append(", ");
      sb.append("policyValue:");
      if (this.policyValue == null) {
         sb.append("null");
      } else {
         sb.append(this.policyValue);
      }
      sb.append(")");
      return sb.toString();
   }

   public void validate()
   {
      // No required fields to check.
   }

   /**
    * A presence flag goes in before each value, so an unset field hashes differently from a set
    * one; the policy type contributes its int, and because only the three constants exist, equal
    * types give equal numbers and hashCode agrees with equals.
    */
   @Override
   public int hashCode()
   {
      org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

      boolean present_policyType = isSetPolicyType();
      builder.append(present_policyType);
      if (present_policyType)
         builder.append(policyType.getValue());

      boolean present_policyValue = isSetPolicyValue();
      builder.append(present_policyValue);
      if (present_policyValue)
         builder.append(policyValue);

      return builder.toHashCode();
   }
   /**
    * An object of another class orders by class name. Otherwise fields compare in id order, with
    * an unset field sorting before a set one because false orders before true, and the first
    * difference decides.
    */
   public int compareTo(Object other)
   {
      if (!getClass().equals(other.getClass())) {
         return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      NotificationPolicy typedOther = (NotificationPolicy)other;

      lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPolicyType(), typedOther.isSetPolicyType());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetPolicyType()) {        lastComparison = org.apache.thrift.TBaseHelper.compareTo(policyType, typedOther.policyType);
      if (lastComparison != 0) {
         return lastComparison;
      }
   }
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetPolicyValue(), typedOther.isSetPolicyValue());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetPolicyValue()) {        lastComparison = org.apache.thrift.TBaseHelper.compareTo(policyValue, typedOther.policyValue);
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
      if (that instanceof NotificationPolicy)
         return equals((NotificationPolicy)that);
      return false;
   }

   /**
    * Two unset fields count as equal, while one set and one unset do not. policyType is compared
    * by identity, which matches value equality because PolicyType's private constructor limits it
    * to its three constants.
    */
   public boolean equals(NotificationPolicy that)
   {
      if (that == null)
         return false;

      boolean this_present_policyType = isSetPolicyType();
      boolean that_present_policyType = that.isSetPolicyType();
      if (this_present_policyType || that_present_policyType) {
         if (!(this_present_policyType && that_present_policyType))
            return false;
         if (!this.policyType.equals(that.policyType))
            return false;
      }

      boolean this_present_policyValue = isSetPolicyValue();
      boolean that_present_policyValue = that.isSetPolicyValue();
      if (this_present_policyValue || that_present_policyValue) {
         if (!(this_present_policyValue && that_present_policyValue))
            return false;
         if (!this.policyValue.equals(that.policyValue))
            return false;
      }

      return true;
   }

}
