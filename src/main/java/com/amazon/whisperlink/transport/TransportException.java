/*
 * TException subtype built from a message or a wrapped cause; callers can catch it apart from
 * TransportError.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.TException;

public class TransportException extends TException {
    public TransportException(String msg) {
        super(msg);
    }

    public TransportException(Throwable t) {
        super(t);
    }
}
