/*
 * Checked Thrift TException built from either a message or a cause.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.TException;

public class TransportError extends TException {

    public TransportError(String msg) {
        super(msg);
    }

    public TransportError(Throwable t) {
        super(t);
    }
}
