package com.amazon.whisperplay.exception;

import org.apache.thrift.TException;

/**
 * Thrown when a value read from or written to the wire does not fit the type it is meant for.
 */
public class ValidationException extends TException {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
