package com.amazon.whisperplay.api;

/**
 * Checks and normalizes the values given for one named filter key of a service endpoint query.
 */
public interface ValueFilter<T> {
    String getName();

    /** The values to use; throws IllegalArgumentException for values the key does not take. */
    Iterable<T> filter(Iterable<T> values);

    String describe(Iterable<T> values);
}
