/*
 * Checks a boolean option that takes at most one value: a single value passes through unchanged,
 * several values are rejected, and a null or empty input becomes a set holding just true.
 */
package com.amazon.whisperlink.endpoint;

import com.amazon.whisperplay.api.ValueFilter;

import java.util.HashSet;
import java.util.Iterator;

public class BooleanValueFilter implements ValueFilter<Boolean> {
    private final String name;

    public BooleanValueFilter(String name) {
        this.name = name;
    }

    /**
     * @exclude
     */
    public Iterable<Boolean> filter(Iterable<Boolean> values) {
        HashSet<Boolean> set;
        if (values == null) {
            set = new HashSet<Boolean>();
        } else {
            Iterator<Boolean> i = values.iterator();
            if (i.hasNext()) {
                i.next();
                // A second element means more than one value was given, so the option name goes
                // into the exception message.
                if (i.hasNext()) {
                    throw new IllegalArgumentException(name + " requires a single boolean value");
                }
                // Exactly one value: the caller's own iterable is returned, not a new set.
                return values;
            }
            // An empty iterable is treated the same as null.
            set = new HashSet<Boolean>();
        }

        // Default to true when no value is given
        set.add(true);

        return set;
    }

    /**
     * @exclude
     */
    public String getName() {
        return name;
    }

    public String describe(Iterable<Boolean> values) {
        // Reads only the first value, which filter limits to one.
        return values.iterator().next().toString();
    }

}
