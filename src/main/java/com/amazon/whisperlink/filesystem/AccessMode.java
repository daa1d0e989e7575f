/*
 * Two fixed access modes, read and write, with wire values 0 and 1. Each can be looked up by that
 * value or by its exact upper-case name, and OpenArgs carries one as an i32.
 */
package com.amazon.whisperlink.filesystem;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class AccessMode implements Serializable, TEnum {
   public static final AccessMode READ = new AccessMode(0);
   public static final AccessMode WRITE = new AccessMode(1);
   private final int value;

   private AccessMode(int value) {
      this.value = value;
   }

   /**
    * Any value other than 0 or 1 returns null instead of throwing.
    */
   public static AccessMode findByValue(int value) {
      switch(value) {
      case 0:
         return READ;
      case 1:
         return WRITE;
      default:
         return null;
      }
   }

   /**
    * Matching is exact and case-sensitive, so "read", null or any other name returns null.
    */
   public static AccessMode findByName(String name) {
      return "READ".equals(name)?READ:("WRITE".equals(name)?WRITE:null);
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
