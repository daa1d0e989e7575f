/* Stand-in for the AWS Mobile SDK remote configuration (not served): the attributes a client
 * sends with its sync requests. */
package com.amazonaws.mobileconnectors.remoteconfiguration;

import java.util.HashMap;
import java.util.Map;

public class Attributes {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void addAttribute(String name, Object value) {
        values.put(name, value);
    }

    public synchronized Map<String, Object> getAllAttributes() {
        return new HashMap<>(values);
    }
}
