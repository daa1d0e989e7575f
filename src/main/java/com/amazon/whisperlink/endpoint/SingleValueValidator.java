/*
 * A ValueFilter that accepts only an iterable holding exactly one value, and rejects null, empty
 * or multi-valued input with an IllegalArgumentException naming the value.
 */
package com.amazon.whisperlink.endpoint;

import com.amazon.whisperplay.api.ValueFilter;

import java.util.Iterator;

public class SingleValueValidator<T> implements ValueFilter<T> {
	private final String name;

	public SingleValueValidator(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the first value's text; intended for input that filter has already accepted.
	 */
	public String describe(Iterable<T> values) {
		return values.iterator().next().toString();
	}

	public Iterable<T> filter(Iterable<T> values) {
		if (values == null) {
			throw new IllegalArgumentException(name + " can not be null");
		}

		Iterator<T> iter = values.iterator();
		if (!iter.hasNext()) {
			throw new IllegalArgumentException(name + " can not be empty");
		}

		iter.next();

		if (iter.hasNext()) {
			throw new IllegalArgumentException(name + " can only take a single value");
		}

		return values;
	}
}
