/*
 * Defines three notification policy kinds as fixed instances with int values 0, 1 and 2,
 * implementing Thrift's TEnum so they can be sent as an i32. The private constructor keeps these
 * three the only instances. findByValue maps numbers back to them and findByName maps exact,
 * case-sensitive names, and both return null for anything else, including a null name.
 */
package com.amazon.whisperlink.subscription;

import java.io.Serializable;

 public class PolicyType implements Serializable, org.apache.thrift.TEnum
 {
    public static final PolicyType IMMEDIATE = new PolicyType(0);

    public static final PolicyType RATE_BASED = new PolicyType(1);

    public static final PolicyType VALUE_BASED = new PolicyType(2);

    private final int value;

    private PolicyType(int value) {
       this.value = value;
    }

    @Override
    public int getValue() {
       return this.value;
    }

    public static PolicyType findByValue(int value) {
       switch (value) {
          case 0:
             return IMMEDIATE;
          case 1:
             return RATE_BASED;
          case 2:
             return VALUE_BASED;
          default:
             return null;
       }
    }

    public static PolicyType findByName(String name) {
       if ("IMMEDIATE".equals(name))
           return IMMEDIATE;
       if ("RATE_BASED".equals(name))
           return RATE_BASED;
       if ("VALUE_BASED".equals(name))
           return VALUE_BASED;
       return null;
   }
}
