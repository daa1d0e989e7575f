/*
 * Process-wide map from string keys to objects, shared through static get and put; putting a key
 * again replaces its value, and a missing key yields null.
 */
package com.amazon.whisperlink.transport;

import java.util.HashMap;

public class ObjectRegistry {
    static HashMap<String, Object> store = new HashMap<String, Object>();

    public static Object getValue(String key) {
        return store.get(key);
    }

    public static void putValue(String key, Object value) {
        store.put(key, value);
    }
}
