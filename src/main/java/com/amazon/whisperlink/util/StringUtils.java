/*
 * Null-tolerant string checks: null counts as empty and as blank, and two nulls count as equal.
 */
package com.amazon.whisperlink.util;

/**
 * String checks used across the SDK.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Whitespace-only text such as "  " is blank here, though isEmpty reports it as non-empty.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b) {
        return isEqual(a, b);
    }
}
