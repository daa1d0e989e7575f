package com.amazon.whisperlink.transport;

/**
 * Every call to c() fails, while b() and a() do nothing.
 */
public class NonAcceptingTransport extends org.apache.b.d.e {
    @Override // org.apache.b.d.e
    public void b() {
    }

    @Override // org.apache.b.d.e
    public void a() {
    }

    @Override // org.apache.b.d.e
    protected org.apache.b.d.g c() throws org.apache.b.d.h {
        throw new org.apache.b.d.h("Can't accept connections with this transport.");
    }
}
