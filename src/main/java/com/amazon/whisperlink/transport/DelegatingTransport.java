package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Forwards every call to delegate; subclasses override only what they change.
 */
public class DelegatingTransport extends TTransport {
    protected TTransport delegate;

    protected DelegatingTransport(TTransport t) {
        delegate = t;
    }
    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        // Callers of read() must treat -1 as a result rather than a byte count. Error types other
        // than 4 are rethrown unchanged.
        try {
            return delegate.read(buf, off, len);
        } catch ( TTransportException e ) {
            // Error type 4 is reported as -1 instead of being thrown
            int errorType = e.getType();
            if ( errorType == 4 ) {
                return -1;
            }
            else {
                throw e;
            }
        }
    }

    @Override
    public void open() throws TTransportException {
        delegate.open();
    }

    @Override
    public void consumeBuffer(int arg0) {
        delegate.consumeBuffer(arg0);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        delegate.write(buf, off, len);
    }

    @Override
    public int readAll(byte[] arg0, int arg1, int arg2) throws TTransportException {
        try {
            return delegate.readAll(arg0, arg1, arg2);
        } catch ( TTransportException e ) {
            // Error type 4 is reported as -1 instead of being thrown
            int errorType = e.getType();
            if ( errorType == 4 ) {
                return -1;
            }
            else {
                throw e;
            }
        }
    }

    @Override
    public boolean isOpen() {
        // With a null delegate, isOpen() returns false and close() and flush() do nothing. The other methods
        // would throw NullPointerException.
        if ( delegate == null ) return false;
        return delegate.isOpen();
    }

    @Override
    public void close() {
        if ( delegate == null ) return;
        // gracefully close the delegate transport
        try {
            // Buffered bytes get one attempt to go out before the delegate is closed.
            delegate.flush();
        } catch(Exception e) {
            // a failed flush does not prevent closing
        }
        delegate.close();
    }

    public TTransport getDelegate() {
        return delegate;
    }

    @Override
    public void flush() throws TTransportException {
        if ( delegate == null ) return;
        delegate.flush();
    }

    @Override
    public byte[] getBuffer() {
        return delegate.getBuffer();
    }

    @Override
    public int getBufferPosition() {
        return delegate.getBufferPosition();
    }

    @Override
    public int getBytesRemainingInBuffer() {
        return delegate.getBytesRemainingInBuffer();
    }

    @Override
    public boolean peek() {
        return delegate.peek();
    }
}
