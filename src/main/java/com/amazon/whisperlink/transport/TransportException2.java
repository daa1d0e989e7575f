/*
 * Thrift protocol exception that carries an extra byte code next to Thrift's own type, message and
 * cause. Each constructor passes whichever of type, message and cause it gets to the matching
 * TProtocolException constructor, then stores the code.
 */
package com.amazon.whisperlink.transport;

/**
 * Exception for transport errors.
 */
public class TransportException2 extends org.apache.thrift.protocol.TProtocolException {

    /**
     * Set by every constructor. It is public and not final, so callers can read it or overwrite it
     * after construction.
     */
    public byte code;


    /**
     * Calls the no-argument TProtocolException constructor, so only the code is set.
     */
    public TransportException2(byte code) {
        this.code = code;
    }


    public TransportException2(byte code, int type) {
        super(type);
        this.code = code;
    }

    public TransportException2(byte code, int type, String message) {
        super(type, message);
        this.code = code;
    }

    public TransportException2(byte code, int type, String message, Throwable cause) {
        super(type, message, cause);
        this.code = code;
    }

    public TransportException2(byte code, int type, Throwable cause) {
        super(type, cause);
        this.code = code;
    }

    public TransportException2(byte code, String message) {
        super(message);
        this.code = code;
    }

    public TransportException2(byte code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public TransportException2(byte code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
