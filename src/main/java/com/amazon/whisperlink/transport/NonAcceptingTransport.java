package com.amazon.whisperlink.transport;

/**
 * Every call to acceptImpl() fails, while listen(), close() and interrupt() do nothing.
 */
public class NonAcceptingTransport extends org.apache.thrift.transport.TServerTransport {
    @Override // org.apache.thrift.transport.TServerTransport
    public void interrupt() {
    }

    @Override // org.apache.thrift.transport.TServerTransport
    public void listen() {
    }

    @Override // org.apache.thrift.transport.TServerTransport
    public void close() {
    }

    @Override // org.apache.thrift.transport.TServerTransport
    protected org.apache.thrift.transport.TTransport acceptImpl() throws org.apache.thrift.transport.TTransportException {
        throw new org.apache.thrift.transport.TTransportException("Can't accept connections with this transport.");
    }
}
