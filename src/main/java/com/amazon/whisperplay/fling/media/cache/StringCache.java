/*
 * Keeps one process-wide string-to-string map behind static get, put and clear; get returns null
 * for names never put or since cleared.
 */
package com.amazon.whisperplay.fling.media.cache;

import java.util.HashMap;
import java.util.Map;

public class StringCache {
    private static Map<String, String> entries = new HashMap<String, String>();

    public static String get(String name) {
        return entries.get(name);
    }

    public static void clear() {
        entries.clear();
    }

    public static void put(String name, String value) {
        entries.put(name, value);
    }
}
