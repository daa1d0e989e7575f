package com.amazon.whisperlink.transport;

import org.apache.b.d.g;
import org.apache.b.d.h;

/**
 * Forwards every call to delegate; subclasses override only what they change.
 */
public class DelegatingTransport extends g {
    protected g delegate;

    protected DelegatingTransport(g t) {
        delegate = t;
    }
    @Override
    public int a(byte[] buf, int off, int len) throws h {
        // Callers of a() must treat -1 as a result rather than a byte count. Error types other
        // than 4 are rethrown unchanged.
        try {
            return delegate.a(buf, off, len);
        } catch ( h e ) {
            // Error type 4 is reported as -1 instead of being thrown
            int errorType = e.b();
            if ( errorType == 4 ) {
                return -1;
            }
            else {
                throw e;
            }
        }
    }

    @Override
    public void a() throws h {
        delegate.a();
    }

    @Override
    public void a(int arg0) {
        delegate.a(arg0);
    }

    @Override
    public void b(byte[] buf, int off, int len) {
        delegate.b(buf, off, len);
    }

    @Override
    public int c(byte[] arg0, int arg1, int arg2) {
        try {
            return delegate.c(arg0, arg1, arg2);
        } catch ( h e ) {
            // Error type 4 is reported as -1 instead of being thrown
            int errorType = e.b();
            if ( errorType == 4 ) {
                return -1;
            }
            else {
                throw e;
            }
        }
    }

    @Override
    public boolean c() {
        // With a null delegate, c() returns false and d() and f() do nothing. The other methods
        // would throw NullPointerException.
        if ( delegate == null ) return false;
        return delegate.c();
    }

    @Override
    public void d() {
        if ( delegate == null ) return;
        // gracefully close the delegate transport
        try {
            // Buffered bytes get one attempt to go out before the delegate is closed.
            delegate.f();
        } catch(Exception e) {
            // a failed flush does not prevent closing
        }
        delegate.d();
    }

    public g getDelegate() {
        return delegate;
    }

    @Override
    public void f() {
        if ( delegate == null ) return;
        delegate.f();
    }

    @Override
    public byte[] g() {
        return delegate.g();
    }

    @Override
    public int h() {
        return delegate.h();
    }

    @Override
    public int i() {
        return delegate.i();
    }

    @Override
    public boolean j() {
        return delegate.j();
    }
}
