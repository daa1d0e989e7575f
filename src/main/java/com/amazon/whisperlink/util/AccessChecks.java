package com.amazon.whisperlink.util;

public class AccessChecks {
    /**
     * For enum values, combine the given values with the current mask and
     * return an int to represent them all.
     */
    public static <T extends org.apache.thrift.TEnum> int combine(int current, T... values) {
        // With no values, current is returned unchanged. Values are OR-ed, so 1 and 4 give 5.
        for (T v : values) {
            current |= v.getValue();
        }
        return current;
    }

    /**
     * For enum values, combine all given values and
     * return an int to represent them all.
     */
    public static <T extends org.apache.thrift.TEnum> int combine(T... values) {
        return combine(0, values);
    }

    public static boolean isNone(int perms) {
        return perms == 0;
    }

    public static <T extends org.apache.thrift.TEnum> boolean hasAll(int perms, T required) {
        return containsAll(perms, required);
    }

    public static <T extends org.apache.thrift.TEnum> int toggle(int perms, T... values) {
        for (T v : values) {
            // XOR flips each bit, so toggling the same value twice restores the original mask.
            perms ^= v.getValue();
        }
        return perms;
    }

    /**
     * Check whether any of the specified enum permissions are contained in the
     * permissions mask.
     * @param perms  existing permission mask
     * @param values set of values
     * @param <T>    values must be org.apache.thrift.TEnum
     * @return true if the perms mask contains any of the values.
     */
    public static <T extends org.apache.thrift.TEnum> boolean containsAny(int perms, T... values) {
        // With no values, this returns false.
        return (perms & combine(values)) != 0;
    }

    // Methods for determining if a permission mask contains a set of enum values

    /**
     * This one checks to ensure that the permission mask contains
     * all of the specified permissions.
     * @param perms  the mask of permissions.
     * @param values the list of required permissions.
     * @param <T>    all values must be org.apache.thrift.TEnum
     * @return true if the permission mask contains values required.
     */
    public static <T extends org.apache.thrift.TEnum> boolean containsAll(int perms, T... values) {
        // With no values, allPerms is 0, so the check is true for any mask.
        int allPerms = combine(values);
        return (perms & allPerms) == allPerms;
    }

    public static <T extends org.apache.thrift.TEnum> boolean equalsAll(int perms, T... values) {
        // With no values, this is true only for an empty mask.
        return perms == combine(values);
    }

    /** Whether the level is the given one or a wider-reaching one. */
    public static <T extends org.apache.thrift.TEnum> boolean isAtLeast(int perms, T level) {
        return perms >= level.getValue();
    }
}
