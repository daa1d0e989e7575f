package com.dallatia.camviewplus.exception;

/**
 * Thrown when data cannot be encrypted for the import server.
 */
public class EncryptException extends Exception {
    public EncryptException(String message) {
        super(message);
    }

    public EncryptException(String message, Throwable cause) {
        super(message, cause);
    }
}
