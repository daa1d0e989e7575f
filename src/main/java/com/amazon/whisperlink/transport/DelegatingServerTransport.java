/*
 * Wraps a TServerTransport and forwards listen, interrupt and close to it unchanged. acceptImpl()
 * is where subclasses wrap each accepted transport, and getDelegate() exposes the wrapped
 * instance.
 */
package com.amazon.whisperlink.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class DelegatingServerTransport extends TServerTransport {
    /**
     * Set once by the constructor; subclasses call delegate.accept() on it directly.
     */
    protected TServerTransport delegate;

    public DelegatingServerTransport(TServerTransport serverTransport) {
        this.delegate = serverTransport;
    }

    public void listen() throws org.apache.thrift.transport.TTransportException {
        delegate.listen();
    }

    public void interrupt() {
        delegate.interrupt();
    }

    /**
     * Subclasses override acceptImpl() to wrap the transport obtained from delegate.accept(). By default it is
     * returned unchanged.
     */
    protected TTransport acceptImpl() throws TTransportException {
        return delegate.accept();
    }

    public void close() {
        delegate.close();
    }

    public TServerTransport getDelegate() {
        return delegate;
    }
}
