package com.amazon.whisperlink.transport;

import org.apache.b.d.e;
import org.apache.b.d.g;
import org.apache.b.d.h;

public class DelegatingServerTransport extends e {
    protected e delegate;

    public DelegatingServerTransport(e serverTransport) {
        this.delegate = serverTransport;
    }

    public void a() {
        delegate.a();
    }

    public void b() {
        delegate.b();
    }

    /**
     * Subclasses override c() to wrap the transport obtained from delegate.g(). By default it is
     * returned unchanged.
     */
    protected g c() throws h {
        return delegate.g();
    }

    public void d() {
        delegate.d();
    }

    public e getDelegate() {
        return delegate;
    }
}
