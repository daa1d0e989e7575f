/*
 * Requires an option to have at least one value, passes non-empty input through unchanged, and
 * describes values as one comma-separated string.
 */
package com.amazon.whisperlink.endpoint;

import com.amazon.whisperplay.api.ValueFilter;

public class RequiredValuesFilter<I> implements ValueFilter<I> {
    private final String name;

    public RequiredValuesFilter(String name) {
        this.name = name;
    }

    private String join(Iterable<I> values) {
        StringBuffer b = new StringBuffer();

        for (I v : values) {
            // The comma is added only between values, so the values a, b and c give "a,b,c".
            if (b.length() > 0)
                b.append(",");

            b.append(v);
        }

        return b.toString();
    }

    /**
     * @exclude
     */
    public Iterable<I> filter(Iterable<I> values) {
        // A null or empty iterable throws; otherwise the caller's iterable is returned as is.
        if (values == null || !values.iterator().hasNext())
            throw new IllegalArgumentException(name + " must have at least one value");

        return values;
    }

    /**
     * @exclude
     */
    public String getName() {
        return name;
    }

    public String describe(Iterable<I> values) {
        return join(values);
    }

}
